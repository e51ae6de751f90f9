/*
 * Wraps a waypoint as a no-argument callback that starts a call to its customer's phone number
 * through the app-wide globals and returns makeCall's Boolean result.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapWaypoint

internal class CallCustomer(private val waypoint: RouteOnMapWaypoint) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return ApplicationGlobals.getInstance().makeCall(waypoint.customerPhoneNumber)
    }

}
