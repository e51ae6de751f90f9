package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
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

    /**
     * The deadhead route, from the driver's position to the current waypoint, as calculateWay
     * gives it; only for data whose deadhead is visible.
     */
    suspend fun routeData() = waypoints[tripCurrentWaypointPos?.takeIf { it != -1 } ?: 0].let { target ->
        APIUtils.getAPIService().calculateWay(hashMapOf<String, Any>("waypoints" to listOf(
            TransitionalWaypointServer(deadheadLat!!, deadheadLon!!, null),
            TransitionalWaypointServer(target.lat, target.lon, target.country))))
    }
}
