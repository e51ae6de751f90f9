/*
 * Holds a waypoint in the form sent to the server, with required coordinates.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service

import java.io.Serializable

data class TransitionalWaypointServer(
    var lat: Double,
    var lon: Double,
    val country: String?
) : Serializable
