/*
 * Result of a trip action: its status, plus a nullable waypoint, next-arrival time and next trip.
 */
package com.brinodex.dispetcherdriver.trip.execution.service

import com.brinodex.dispetcherdriver.trip.model.TripStatus

data class TripActionResult(
    val status: TripStatus,
    val waypointNumber: Int?,
    val nextArrivalTimestamp: Long?,
    val nextTrip: NextTrip?
)
