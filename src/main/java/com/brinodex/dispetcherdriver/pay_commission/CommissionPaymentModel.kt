package com.brinodex.dispetcherdriver.pay_commission

import com.brinodex.dispetcherdriver.CargoModelForPayment

import java.io.Serializable

/**
 * Serializable requires every field type to be serializable too, including CargoModelForPayment,
 * PaymentType and ProductType. gateway and gatewayMerchantId must be non-null for Google Pay,
 * because startGooglePayTransaction unwraps them with !!.
 */
data class CommissionPaymentModel(
    val totalFee: Double,
    val bonusFee: Double,
    val payFee: Double,
    val type: PaymentType,
    val currency: String,
    val savedCardNumber: String?,
    val savedCardToken: String?,
    val orders: ArrayList<CargoModelForPayment>,
    val paymentTypes: ArrayList<PaymentType>,
    val transactionType: ProductType,
    //for Google Pay
    val gateway: String?,
    val gatewayMerchantId: String?
) : Serializable {

    /**
     * Возвращаем значение комиссии для передачи с результатом транзакции. Возлагается только для мобильного пополнения
     * */
    fun payFeeForPaymentTransactionResult(): Double? = if (transactionType == ProductType.fillBalanceMobile) payFee else null
}
