/*
 * Holds one payment transaction's data: ids, a payment token with its expiry, optional HTML and
 * 3DS redirect values, state, error code and message.
 */
package com.brinodex.dispetcherdriver.pay_commission

import java.io.Serializable

/**
 * Java serialization of an instance also needs PaymentType and ProductType to be serializable.
 */
data class TransactionModelAssetPayments(
    val transactionId: String,
    var type: PaymentType,
    //Assets
    val signature: String?,
    val AssetPaymentsKey: String,
    val paymentToken: String,
    val paymentTokenExpireDate: String,
    val htmlIframeForm: String?,
    val htmlContent: String?,
    val redirectUrl3DS: String?,
    val transactionState: String,
    val errorCode: Int,
    val responseMessage: String,
    var transactionType: ProductType ,
    var email: String?,
    var url: String?,
    var overTheCounterURLPrefix: String?
)  : Serializable
