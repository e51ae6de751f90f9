/*
 * An immutable vehicle description whose equality compares all four fields.
 */
package com.brinodex.dispetcherdriver.trip.service

import com.brinodex.dispetcherdriver.filter_kt.service.TransportType

data class TransportData(
    val transportType: TransportType,
    val capacity: Double,
    val mark: String,
    val license: String
)
