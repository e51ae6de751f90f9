/*
 * Groups card number, expiry month and year, and CVV strings.
 */
package com.brinodex.dispetcherdriver.pay_commission

data class CardModel(
    val cardNumber: String,
    val expiredMonth: String,
    val expiredYear: String,
    val CVV: String

)
