// Stand-in for Mapbox Maps v10's camera types (com.mapbox.maps: CameraOptions, CameraState, EdgeInsets,
// ScreenCoordinate, CoordinateBounds, CoordinateBoundsZoom, toCameraOptions); the SDK isn't served here.
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * A camera change: only the fields that are set are applied.
 */
class CameraOptions internal constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?
) {
    /** Builds a [CameraOptions]. */
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?) = apply { this.center = center }

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }

        fun bearing(bearing: Double?) = apply { this.bearing = bearing }

        fun build() = CameraOptions(center, null, zoom, bearing)
    }
}

/**
 * Where the camera is now.
 */
class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double, val bearing: Double)

fun CameraState.toCameraOptions() = CameraOptions(center, padding, zoom, bearing)

/**
 * Insets in pixels, in the order top, left, bottom, right.
 */
class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

/**
 * A point on the map view, in pixels from its top left corner.
 */
data class ScreenCoordinate(val x: Double, val y: Double)

/**
 * A longitude/latitude box.
 */
data class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun south() = southwest.latitude()

    fun west() = southwest.longitude()

    fun north() = northeast.latitude()

    fun east() = northeast.longitude()
}

/**
 * What a camera shows: its bounds and zoom.
 */
data class CoordinateBoundsZoom(val bounds: CoordinateBounds, val zoom: Double)
