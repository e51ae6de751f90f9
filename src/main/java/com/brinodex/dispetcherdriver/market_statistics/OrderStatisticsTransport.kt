/*
 * Holds a transport's identity, capacity and dimensions; Transport.convert maps it to a Transport,
 * snapping capacity to a listed weight.
 */
package com.brinodex.dispetcherdriver.market_statistics

import com.brinodex.dispetcherdriver.filter_kt.service.TransportType

data class OrderStatisticsTransport(
    val capacity: Double,
    val mark: String,
    val licensePlate: String,
    val transportId: Long,
    val transportType: TransportType,
    val width: Double,
    val height: Double,
    val length: Double
)
