/*
 * Gson maps AMOUNT to and from "count" and AVERAGE to and from "fracht".
 */
package com.brinodex.dispetcherdriver.market_statistics

import com.google.gson.annotations.SerializedName

enum class StatisticsType {
    @SerializedName("count") AMOUNT,
    @SerializedName("fracht") AVERAGE
}
