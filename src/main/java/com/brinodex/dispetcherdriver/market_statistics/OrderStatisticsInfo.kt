/*
 * Holds the loaded transports and weights used to build transport choices.
 */
package com.brinodex.dispetcherdriver.market_statistics

data class OrderStatisticsInfo(
    val transports: ArrayList<OrderStatisticsTransport>,
    val weights: ArrayList<Int>
)
