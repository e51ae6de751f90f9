/*
 * Lists payment providers; Gson maps each constant to its lowercase @SerializedName, while the
 * unannotated AssetPayments keeps its own constant name.
 */
package com.brinodex.dispetcherdriver.pay_commission

import com.google.gson.annotations.SerializedName

enum class PaymentType {
    AssetPayments,
    @SerializedName("stripe") Stripe,
    @SerializedName("modulbank") Modulbank,
    @SerializedName("dragonpay") DragonPay,
    @SerializedName("bonus") Bonus,
    @SerializedName("liqpay") LiqPay,
    @SerializedName("ibox") IBox,
    @SerializedName("transfer") Transfer,
    @SerializedName("gpay") GooglePay
}
