/*
 * Turns reverse-trip identifiers into named pairs, giving an empty array for null, and builds them
 * from a Trip.
 */
@file:JvmName("ReverseTripParameterKt")

package com.brinodex.dispetcherdriver.trip.model

fun ReverseTripParameter?.toPairArray() = this?.let {
    arrayOf("transportId" to transportId, "orderId" to orderId, "tripId" to tripId)
} ?: arrayOf()

/**
 * subdriver must be non-null here, or the !! throws.
 */
fun Trip.getReverseTripParameter() = ReverseTripParameter(orderId, tripId, subdriver!!.transportId)
