/*
 * Holds one statistics result: a mid value plus its value series.
 */
package com.brinodex.dispetcherdriver.market_statistics

data class OrderStatistics(
    val mid: Double,
    val stat: ArrayList<Double>
)
