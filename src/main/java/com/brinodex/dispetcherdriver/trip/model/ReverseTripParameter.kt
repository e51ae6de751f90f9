/*
 * Groups the order, trip and transport identifiers into one Serializable value.
 */
package com.brinodex.dispetcherdriver.trip.model

import java.io.Serializable

data class ReverseTripParameter(val orderId: Long, val tripId: Long, val transportId: Long) : Serializable
