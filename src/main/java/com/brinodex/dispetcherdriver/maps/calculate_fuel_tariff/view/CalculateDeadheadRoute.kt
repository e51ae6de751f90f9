/*
 * Asks the backend for the deadhead route, from the deadhead position to the last waypoint in the
 * activity data. Both points go as a two-element list under the "waypoints" key, deadhead first.
 * The deadhead point reuses the unloading point's country.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.DataResponse
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapActivityData
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapServerModel
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.TransitionalWaypointServer
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.toTransitionalWaypointServer

internal suspend fun calculateDeadheadRoute(routeOnMapData: RouteOnMapActivityData): DataResponse<RouteOnMapServerModel.RouteData> {
    // last() throws NoSuchElementException if the waypoint list is empty.
    val unloadingWaypointServer = routeOnMapData.waypoints.last().toTransitionalWaypointServer()
    // The !! operators throw NullPointerException unless both deadhead coordinates were set
    // beforehand.
    val deadheadWaypointServer: TransitionalWaypointServer = TransitionalWaypointServer(
        routeOnMapData.deadheadLat!!,
        routeOnMapData.deadheadLon!!,
        unloadingWaypointServer.country
    )

    return APIUtils.getAPIService().calculateWay(
        hashMapOf("waypoints" to listOf(deadheadWaypointServer, unloadingWaypointServer))
    )
}
