/*
 * Extension functions turn trip waypoints and transitional waypoints into the map waypoint model,
 * and turn map or trip waypoints into the server waypoint, which keeps only latitude, longitude
 * and country.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service

import com.brinodex.dispetcherdriver.trip.model.Waypoint

/**
 * The current-location flag is always false for trip waypoints.
 */
fun Waypoint.toRouteOnMapWaypoint(): RouteOnMapWaypoint {
    return RouteOnMapWaypoint(
        lat,
        lon,
        country,
        false,
        city,
        typeEnum,
        customerName,
        customerPhone?.phone
    )
}

/**
 * Throws a NullPointerException if lat or lon is null; the type and customer fields are left null.
 */
fun TransitionalWaypoint.toRouteOnMapWaypoint(): RouteOnMapWaypoint {
    return RouteOnMapWaypoint(
        this.lat!!,
        this.lon!!,
        this.country,
        this.isCurrentLocation,
        this.city,
        null,
        null,
        null
    )
}

fun RouteOnMapWaypoint.toTransitionalWaypointServer(): TransitionalWaypointServer {
    return TransitionalWaypointServer(
        this.lat,
        this.lon,
        this.country
    )
}

fun Waypoint.toTransitionalWaypointServer(): TransitionalWaypointServer {
    return TransitionalWaypointServer(
        this.lat,
        this.lon,
        this.country
    )
}
