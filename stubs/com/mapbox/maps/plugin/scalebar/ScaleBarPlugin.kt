// Stand-in for Mapbox Maps v10's scale bar plugin (com.mapbox.maps.plugin.scalebar); the SDK isn't served here.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

/** The map's scale bar; only whether it is shown. */
class ScaleBarPlugin internal constructor() {
    var enabled = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin
