/*
 * Loads a fixed Mapbox outdoors style into the layout's mapView and localizes its labels to the
 * device locale. It then builds a MapController, asks the subclass for its MapUI and hands that to
 * onMapReady. A style load error is only recorded to Crashlytics, so in that case onMapReady is
 * never called.
 */
package com.brinodex.dispetcherdriver.maps

import android.os.Build
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R

abstract class MapsActivity : AbstractBaseActivity() {
    private var mapUI: MapUI? = null

    protected abstract fun getLayoutRes(): Int

    abstract fun onMapReady(mapUI: MapUI)

    abstract fun createMapUI(mapController: MapController): MapUI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())
        val mapView = findViewById<MapView>(R.id.mapView)
        mapView.getMapboxMap().loadStyleUri(
            "mapbox://styles/mapbox/outdoors-v11",
            { style ->
                val locale = if (Build.VERSION.SDK_INT >= 24)
                        // On API 24 and later the configuration holds a locale list, and its first
                        // entry is the primary locale.
                        resources.configuration.getLocales().get(0)
                    else resources.configuration.locale

                (style as StyleInterface).localizeLabels(locale)
                onMapLoaded(mapView, style)

            },
            OnMapLoadErrorListener {
                FirebaseCrashlytics.getInstance().recordException(Exception(it.toString()))
            }
        )
    }

    private fun onMapLoaded(mapView: MapView, style: Style) {
        val mapController = MapController(mapView)
        val mapUI = createMapUI(mapController)
        // Kept so onDestroy can detach the location listener.
        this.mapUI = mapUI
        onMapReady(mapUI)
    }

    override fun onDestroy() {
        // This is null when the style never loaded, and then nothing is detached.
        mapUI?.disableLocationListener()
        super.onDestroy()
    }

}
