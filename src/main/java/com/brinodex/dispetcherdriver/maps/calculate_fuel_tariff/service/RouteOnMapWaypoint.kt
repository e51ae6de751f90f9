/*
 * Map waypoint model whose two computed properties depend on isCurrentLocation: the current
 * location gets a fixed icon and a localized label, and any other point gets its country's flag
 * and its city name.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service

import androidx.annotation.DrawableRes
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.trip.model.Waypoint

import java.io.Serializable

data class RouteOnMapWaypoint(
    var lat: Double,
    var lon: Double,
    val country: String?,
    val isCurrentLocation: Boolean,
    var city : String?,
    var loadingType : Waypoint.Type?,
    var customerName : String?,
    var customerPhoneNumber : String?
) : Serializable {

    val flagImageRes: Int
        @DrawableRes
        get() = if (isCurrentLocation) {
            R.drawable.curent_location
        } else {
            // Finds the flag image by two-letter country code through the global application
            // instance.
            ApplicationGlobals.getInstance().findCountryByAlpha2(country).correspondingImageId
        }

    val locationText: String?
        get() = if (isCurrentLocation) {
            Application.getContext().getString(R.string.current_geoposition)
        } else city
}
