/*
 * Carries a trip's waypoints with the current execution point, timing, currency, cargo name and
 * composite id, either set directly or copied from a Trip.
 */
package com.brinodex.dispetcherdriver.trip.execution.veiwModel

import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.Waypoint

/**
 * When only waypoints are passed, progress and timing stay null and the text fields stay empty
 * strings.
 */
data class WaypointDataHolder(
    val waypoints: List<Waypoint>,
    val currentExecutionPoint: Int? = null,
    val tripDepartureDate: Long? = null,
    val nextArrivalTimestamp: Long? = null,
    val orderCurrency: String = "",
    val cargoName: String = "",
    val compositeId: String = ""
) {
    /**
     * toMutableList builds a new list, so later changes to the trip's waypoint list don't reach
     * this holder.
     */
    constructor(trip: Trip) : this(
        waypoints = trip.waypoints.toMutableList(),
        currentExecutionPoint = trip.pointNumber,
        tripDepartureDate = trip.departureDate,
        nextArrivalTimestamp = trip.nextArrivalTimestamp,
        orderCurrency = trip.currency,
        cargoName = trip.cargoName,
        compositeId = trip.compositeId
    )
}
