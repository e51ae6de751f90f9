/*
 * Holds the payment type, product type, fee and currency of a submitted payment.
 */
package com.brinodex.dispetcherdriver.pay_commission

data class SubmittedPaymentResult(
    val type: PaymentType,
    val transactionType: ProductType,
    val payFee: Double,
    val currency: String,
)
