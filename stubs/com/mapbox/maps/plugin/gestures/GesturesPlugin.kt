// Stand-in for Mapbox Maps v10's gestures plugin (com.mapbox.maps.plugin.gestures); the SDK isn't served here.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

/** Hears a tap on the map; returns true when it handled the tap. */
fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

/**
 * The map's gestures: a tap on the view reaches the click listeners, in the order added,
 * until one handles it.
 */
class GesturesPlugin internal constructor() {
    private val clickListeners = mutableListOf<OnMapClickListener>()

    fun addOnMapClickListener(onMapClickListener: OnMapClickListener) {
        clickListeners.add(onMapClickListener)
    }

    internal fun click(point: Point) = clickListeners.toList().any { it.onMapClick(point) }
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin
