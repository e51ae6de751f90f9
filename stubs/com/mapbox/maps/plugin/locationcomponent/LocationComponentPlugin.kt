// Stand-in for Mapbox Maps v10's location component plugin (com.mapbox.maps.plugin.locationcomponent);
// the SDK isn't served here. Positions come from Android's LocationManager.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D

/** Hears each new position of the location indicator. */
fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

/** The location component's settings. */
class LocationComponentSettings {
    var enabled = false
    var locationPuck: LocationPuck = LocationPuck2D()
}

/**
 * Shows the device position: while enabled it follows every LocationManager provider and tells
 * its listeners each new position.
 */
class LocationComponentPlugin internal constructor(private val mapView: MapView) : LocationListener {
    private val listeners = mutableListOf<OnIndicatorPositionChangedListener>()
    private val locationManager get() = mapView.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val settings = LocationComponentSettings()

    /** The last position shown, or null before the first fix. */
    var position: Point? = null
        private set

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
        locationManager.removeUpdates(this)
        if (!settings.enabled) return
        try {
            locationManager.allProviders.forEach { locationManager.requestLocationUpdates(it, 0L, 0f, this, Looper.getMainLooper()) }
        } catch (e: SecurityException) {
            // Without the location permission the indicator stays where it is, as on a device.
        }
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.remove(listener)
    }

    override fun onLocationChanged(location: Location) {
        val point = Point.fromLngLat(location.longitude, location.latitude)
        position = point
        listeners.toList().forEach { it.onIndicatorPositionChanged(point) }
        mapView.invalidate()
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin
