// Stand-in for Mapbox Maps v10's compass plugin (com.mapbox.maps.plugin.compass); the SDK isn't served here.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

/** The map's compass; only whether it is shown. */
class CompassPlugin internal constructor() {
    var enabled = true
}

val MapView.compass: CompassPlugin
    get() = compassPlugin
