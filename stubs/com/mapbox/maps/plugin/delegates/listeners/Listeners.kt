// Stand-in for Mapbox Maps v10's map listeners (com.mapbox.maps.plugin.delegates.listeners); the SDK
// isn't served here.
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData

/** Called when the map has settled after a change. */
fun interface OnMapIdleListener {
    fun onMapIdle(eventData: MapIdleEventData)
}

/** Called when a style fails to load. */
fun interface OnMapLoadErrorListener {
    fun onMapLoadError(eventData: MapLoadingErrorEventData)
}
