/*
 * Draws routes on the route screen's map, either as a solid, semi-transparent polyline annotation
 * or as a dashed line layer in a lighter colour. The location listener is switched on as soon as
 * the object is built. Both draw methods do nothing when mapController is null.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import android.app.Activity
import android.graphics.Color

import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.brinodex.dispetcherdriver.maps.MapController
import com.brinodex.dispetcherdriver.maps.MapUI

class RoutOnMapActivityMapUI(context: Activity, mapController: MapController) : MapUI(context, mapController) {
    init {
        enableLocationListener()
    }

    fun drawRoute(route: List<Point>) {
        val options = PolylineAnnotationOptions()
            .withPoints(route)
            .withLineWidth(3.0)
            .withLineColor(Color.parseColor("#c94936"))

            .withLineJoin(LineJoin.ROUND)
            .withLineOpacity(0.7)
            .withLineSortKey(1.0)
        mapController?.createPolylineAnnotation(options)

    }

    fun drawDashedRoute(route: List<Point>) {
        mapController?.run {
            // Wraps the single route as the only line of a MultiLineString, the geometry type the
            // dashed layer call takes.
            val routeLineString = MultiLineString.fromLngLats(arrayListOf(route))
            createDashedPolylineLayer(
                routeLineString, listOf(2.5, 1.4), 3.0,
                Color.parseColor("#d57a6a"),
                0.0,
                LineJoin.ROUND
            )
        }
    }
}
