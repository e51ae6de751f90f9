/*
 * Units read from JSON by Gson, whose display text comes from MetricSystemManager rather than the
 * enum name.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.google.gson.annotations.SerializedName
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager

enum class MeasureUnit {
    @SerializedName("kilometer")
    KILOMETER,
    @SerializedName("ton")
    TON;

    override fun toString(): String {
        // Labels are fetched on every call, not cached here.
        return when (this) {
            KILOMETER -> MetricSystemManager.getValidDistanceLabel()
            TON -> MetricSystemManager.getValidWeightLabelShort()
        }
    }
}
