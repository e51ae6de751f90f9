/*
 * Lets a waypoint list receive a new data holder to display.
 */
package com.brinodex.dispetcherdriver.trip.view

import com.brinodex.dispetcherdriver.trip.execution.veiwModel.WaypointDataHolder

interface WaypointsAdapter {
    fun updateList(dataHolder: WaypointDataHolder)
}
