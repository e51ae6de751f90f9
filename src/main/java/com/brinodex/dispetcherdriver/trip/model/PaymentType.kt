/*
 * Lists order payment types with their JSON values for Gson. toString builds the resource key from
 * a fixed prefix and the lower-cased name, so CASH_CARD gives order_payment_type_cash_card.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.google.gson.annotations.SerializedName
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.getResourceString

import java.util.Locale

enum class PaymentType {
    @SerializedName("cash")
    CASH,

    @SerializedName("cashless")
    CASHLESS,

    @SerializedName("cash_card")
    CASH_CARD,

    @SerializedName("cashless_vat")
    CASHLESS_VAT,

    @SerializedName("online")
    ONLINE;

    override fun toString(): String =
            Application.getContext().getResourceString("order_payment_type_${name.toLowerCase(Locale.ENGLISH)}")
}
