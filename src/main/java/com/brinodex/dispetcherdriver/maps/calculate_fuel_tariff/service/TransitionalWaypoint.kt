/*
 * Holds a serializable route waypoint whose coordinates may still be unset. It also picks what the
 * UI shows for it: a fixed current-location icon and localized label for the user's own position,
 * otherwise the country's flag image and the city name.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R

import java.io.Serializable

data class TransitionalWaypoint(
    var lat: Double?,
    var lon: Double?,
    val country: String?,
    val isCurrentLocation: Boolean,
    var city: String?,
    var isUnloadingPoint: Boolean = false
) : Serializable {

    /**
     * Only the coordinates count, so a waypoint with a city but a null lat or lon is still
     * unfilled.
     */
    fun isFilled() = lat != null && lon != null

    val flagImageRes: Int
        get() = if (isCurrentLocation) {
            R.drawable.curent_location
        } else {
            ApplicationGlobals.getInstance().findCountryByAlpha2(country).correspondingImageId
        }

    val locationText: String?
        get() = if (isCurrentLocation) {
            Application.getContext().getString(R.string.current_geoposition)
        } else {
            city
        }

}
