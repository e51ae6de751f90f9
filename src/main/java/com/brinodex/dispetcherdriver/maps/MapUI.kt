/*
 * Gives screens a narrow map API that forwards each call to a MapController. The activity and
 * controller are held through weak delegates, so each forwarding call uses a null-safe call. Once
 * the delegate yields null, the call does nothing or returns Unit. The init block differs: it
 * wires the zoom, compass and current-location buttons to the constructor parameter itself, so
 * those click handlers keep the controller reachable.
 */
package com.brinodex.dispetcherdriver.maps

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.weak

open class MapUI(activity: Activity, mapController: MapController) {
    val cameraCenter
        get() = mapController?.cameraCenter

    val currentLocation
        get() = mapController?.currentLocation

    protected val context by weak(activity)
    protected val mapController by weak(mapController)

    fun enableLocationListener() {
        mapController?.attachLocationListener()
    }

    fun disableLocationListener() {
        mapController?.detachLocationListener()
    }

    fun addOnIdleListener(listener: OnMapIdleListener) {
        mapController?.addOnIdleListener(listener)
    }

    fun removeOnIdleListener(listener: OnMapIdleListener) {
        mapController?.removeOnIdleListener(listener)
    }

    fun addOnMapClickListener(listener: OnMapClickListener) {
        mapController?.addOnMapClickListener(listener)
    }

    /**
     * Returns whatever the controller creates for the markers, or Unit when no controller is
     * available, hence the Any return type.
     */
    fun addMarkers(markers: List<Pair<Point, Bitmap>>): Any {
        return mapController?.createPointAnnotations(markers) ?: Unit
    }

    fun addMarker(marker: Pair<Point, Bitmap>): Any {
        return mapController?.createPointAnnotation(marker) ?: Unit
    }

    fun centerCameraOnPoint(point: Point?) {
        // Zoom is always set to 12; a null point leaves the center unset in the options.
        mapController?.setCamera(
            CameraOptions.Builder()
                .center(point)
                .zoom(12.0)
                .build()
        )
    }

    fun moveCameraToPoint(point: Point, afterAnimation : Runnable?) {
        mapController?.animateToLocation(point, afterAnimation)
    }

    fun moveMapCameraToRoute(routePoints: List<Point>, bottomSheetHeight: Int){
        // Bottom padding is the bottom sheet height plus a 15 margin converted by toPx, so the
        // fitted route stays above the sheet.
        val bottomPaddingPx = bottomSheetHeight.toDouble() + 15.toPx().toDouble()
        val sidePaddingPx = 35.toPx().toDouble()
        val topPaddingPx = 15.toPx().toDouble()
        mapController?.setCameraOnRoute(routePoints, sidePaddingPx, topPaddingPx,sidePaddingPx,bottomPaddingPx)
    }


    fun updateZoomLevel(
        zoom: Double,
        callback: Runnable? = null
    ) {
        mapController?.updateZoomLevel(zoom, callback)
    }

    /**
     * The activity layout must contain all four button ids, or findViewById returns null and the
     * setOnClickListener call throws.
     */
    init {
        activity.findViewById<View>(R.id.zoomInButton).setOnClickListener { mapController.incrementZoom() }

        activity.findViewById<View>(R.id.zoomOutButton).setOnClickListener { mapController.decrementZoom() }

        activity.findViewById<View>(R.id.compass).setOnClickListener { mapController.resetBearing() }

        activity.findViewById<View>(R.id.currentLocationButton).setOnClickListener {
            mapController.animateToCurrentLocation()
        }
    }
}
