/*
 * Immutable, Serializable record of one payment transaction: its provider, the product paid for,
 * optional card and token details, and the fee.
 */
package com.brinodex.dispetcherdriver.pay_commission

import java.io.Serializable

data class PaymentTransactionResult (
    val transactionId: String,
    val type: PaymentType,
    val transactionType: ProductType,
    val cardNumber: String? = null,
    val paymentToken: String? = null,
    val paymentTokenExpireDate: String? = null,
    val transactionState: String? = null,
    val gpayToken: String? = null,
    val payFee: Double?
): Serializable
