/*
 * Lists when an order is paid. Gson maps each constant to the JSON value in its SerializedName,
 * and toString shows a localized label looked up by the lower-cased constant name, so AT_LOADING
 * uses the key at_loading.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.google.gson.annotations.SerializedName
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.getResourceString

import java.util.Locale

enum class PaymentMoment {
    @SerializedName("prepayment")
    PREPAYMENT,

    @SerializedName("at_unloading")
    AT_UNLOADING,

    @SerializedName("at_loading")
    AT_LOADING,

    @SerializedName("according_to_documents")
    ACCORDING_TO_DOCUMENTS,

    @SerializedName("according_to_documents_with_delay")
    ACCORDING_TO_DOCUMENTS_WITH_DELAY;

    override fun toString(): String =
            Application.getContext().getResourceString(name.toLowerCase(Locale.ROOT))
}
