/*
 * Serializable card details to save: number, payment token and its expiry.
 */
package com.brinodex.dispetcherdriver.pay_commission

import java.io.Serializable

data class SavePaymentCardModel(val cardNumber: String, val paymentToken: String, val paymentTokenExpireDate: String) :
    Serializable
