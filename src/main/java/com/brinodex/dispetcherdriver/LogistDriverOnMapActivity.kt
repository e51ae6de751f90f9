/*
 * Shows one driver's position on a map. onCreate reads the driver name and coordinates from the
 * launching intent and sets the toolbar. onMapReady runs later: it places a marker at the stored
 * point and centres the camera there. The coordinates are kept in fields so that the later map
 * callback can use them.
 */
package com.brinodex.dispetcherdriver

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.mapbox.geojson.Point
import com.brinodex.dispetcherdriver.maps.MapController
import com.brinodex.dispetcherdriver.maps.MapUI
import com.brinodex.dispetcherdriver.maps.MapsActivity

class LogistDriverOnMapActivity : MapsActivity(){
    override fun getLayoutRes() = R.layout.activity_logist_driver_on_map

    override fun createMapUI(mapController: MapController): MapUI {
        return MapUI(this, mapController)
    }

    var lon = 0.0
    var lat = 0.0

    lateinit var subdriverName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ApplicationGlobals.getInstance().setCurrentContext(this)

        // Throws if the launching intent has no subdriverName extra.
        subdriverName = intent.getStringExtra("subdriverName")!!

        lat = intent.getDoubleExtra("lat", 0.0)
        lon = intent.getDoubleExtra("lon", 0.0)

        ApplicationGlobals.getInstance().setupToolbar(findViewById<Toolbar>(R.id.actionBar), getString(R.string.driver_on_map), subdriverName)
    }


    override fun onMapReady(mapUI: MapUI) {
        // Point.fromLngLat takes longitude first, then latitude.
        val mapPoint = Point.fromLngLat(lon, lat)

        mapUI.addMarker(mapPoint to BitmapFactory.decodeResource(resources, R.drawable.logist_driver_on_map))
        mapUI.centerCameraOnPoint(mapPoint)
        // The location button moves the camera back to the driver's point.
        findViewById<View>(R.id.currentLocationButton).setOnClickListener {
            mapUI.moveCameraToPoint(mapPoint, null)
        }
    }
}
