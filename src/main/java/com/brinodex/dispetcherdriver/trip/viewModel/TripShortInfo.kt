/*
 * Condenses a Trip into short route texts, country flag images and a cargo line.
 */
package com.brinodex.dispetcherdriver.trip.viewModel

import androidx.annotation.DrawableRes
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.trip.model.Trip
import kotlin.math.roundToInt

data class TripShortInfo (
    val firstWaypoint: String,
    val lastWaypoint: String,
    @DrawableRes val firstWaypointFlag: Int,
    @DrawableRes val lastWaypointFlag: Int,
    val cargoDetails: String
) {
    /**
     * Keeps each city up to its first comma and adds " —" to the first one. Weight is rounded and
     * appended only when it is not 0.0, e.g. "Sand" with 12.6 gives "Sand, 13". An empty waypoint
     * list makes first() throw.
     */
    constructor(trip: Trip) : this(
        trip.waypoints.first()!!.city.split(',').first() + " —",
        trip.waypoints.last()!!.city.split(',').first(),
        ApplicationGlobals.getInstance().findCountryByAlpha2(trip.waypoints.first()!!.country).correspondingImageId,
        ApplicationGlobals.getInstance().findCountryByAlpha2(trip.waypoints.last()!!.country).correspondingImageId,
        if (trip.cargoWeight == 0.0) trip.cargoName else (trip.cargoName + ", " + trip.cargoWeight.roundToInt())
    )
}
