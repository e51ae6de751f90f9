/*
 * Lists the kinds of trip lists; Gson reads and writes each constant by its SerializedName string.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.google.gson.annotations.SerializedName

enum class TripListType {
    @SerializedName("push") Push,
    @SerializedName("todayOrders") TodayOrders,
    @SerializedName("archive") Archive,
    @SerializedName("executing") Executing,
    @SerializedName("todayOrdersAssistant") TodayOrdersAssistant,
    @SerializedName("reverse") Reverse,
    /**
     * Motivation has no SerializedName, so Gson uses the constant name itself.
     */
    Motivation,
}
