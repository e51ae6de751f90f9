// Stand-in for Mapbox Maps v10's event data (com.mapbox.maps.extension.observable.eventdata); the SDK
// isn't served here.
package com.mapbox.maps.extension.observable.eventdata

/** The map became idle at [begin] (uptime millis). */
data class MapIdleEventData(val begin: Long)

/** The style failed to load. */
data class MapLoadingErrorEventData(val type: String, val message: String)
