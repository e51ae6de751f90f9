// Stand-in for Mapbox Maps v10's addSource extension (com.mapbox.maps.extension.style.sources); the SDK
// isn't served here.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/** Adds the source to the style (replacing one with the same id). */
fun Style.addSource(source: GeoJsonSource) {
    source.style = this
    sources[source.sourceId] = source
    changed()
}
