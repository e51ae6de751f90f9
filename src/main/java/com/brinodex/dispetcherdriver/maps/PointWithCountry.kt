/*
 * Pairs a geographic point with an optional country and exposes its latitude and longitude.
 */
package com.brinodex.dispetcherdriver.maps

import com.mapbox.geojson.Point

data class PointWithCountry(
    val point: Point,
    val country: String? = null,
) {
    val lat get() = point.latitude()
    val lon get() = point.longitude()
}
