/*
 * Carries one statistics query: period, transport type, weight and statistics type.
 */
package com.brinodex.dispetcherdriver.market_statistics

import com.brinodex.dispetcherdriver.filter_kt.service.TransportType

data class OrderStatisticsInput(
    val period: Int,
    val transportType: TransportType,
    val weight: Int,
    val type: StatisticsType
)
