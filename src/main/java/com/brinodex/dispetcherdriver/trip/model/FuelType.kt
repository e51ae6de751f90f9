/*
 * Fuel kinds that Gson maps from lowercase JSON names, each shown to users through a string
 * resource.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.google.gson.annotations.SerializedName
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.R
import java.util.Locale

enum class FuelType {
    @SerializedName("diesel")
    DIESEL,
    @SerializedName("lpg")
    LPG,
    @SerializedName("gasoline")
    GASOLINE;

    override fun toString(): String {
        // The label is read through the application context on each call and lowercased with the
        // default locale, so the display text is separate from the serialized name.
        return when (this) {
            DIESEL -> Application.getContext().getString(R.string.fuel_diesel_uppercase)
            LPG -> Application.getContext().getString(R.string.fuel_gas_uppercase)
            GASOLINE -> Application.getContext().getString(R.string.fuel_petrol_uppercase)

        }.toLowerCase(Locale.getDefault())
    }

}
