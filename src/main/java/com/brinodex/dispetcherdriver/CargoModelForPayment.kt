/*
 * Immutable, Serializable payment record for one cargo of a trip: route cities, name, capacity,
 * completion timestamp, fracht amount with its currency, and commission.
 */
package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.Models.City

import java.io.Serializable

data class CargoModelForPayment (
    val id: Long,
    val tripId: Long,
    val compositeId: String,
    val from: City,
    val to: City,
    val name: String,
    val capacity: Double,
    val completedTimestamp: Long,
    val fracht: Double,
    val currency: String,
    val commission: Double
):  Serializable
