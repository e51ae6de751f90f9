package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service

import java.io.Serializable

data class RouteOnMapActivityData(
    val routeModel: RouteOnMapServerModel,
    val waypoints: List<RouteOnMapWaypoint>,
    val tripCurrentWaypointPos : Int? = null,
    val deadheadLat : Double? = null,
    val deadheadLon : Double? = null,
    val deadheadDistance : Double? = null
): Serializable {
    /**
     * Both null and -1 mean no current waypoint, which hides the trip details.
     */
    val areTripDetailsVisible = tripCurrentWaypointPos != null && tripCurrentWaypointPos != -1
    /**
     * Depends only on distance; deadheadLat and deadheadLon may still be null.
     */
    val isDeadheadVisible = deadheadDistance != null
}
