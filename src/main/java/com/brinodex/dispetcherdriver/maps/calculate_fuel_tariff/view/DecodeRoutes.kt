/*
 * Decodes each encoded route string into its own list of map points, keeping the input order.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import com.mapbox.geojson.Point
import com.brinodex.dispetcherdriver.Decoders.WayDecoder

internal fun decodeRoutes(
    encodedRoutes: List<String>
): List<List<Point>> {
    return encodedRoutes.map { route ->
        WayDecoder.decodeWayToGeopointsArray(route)
    }
}
