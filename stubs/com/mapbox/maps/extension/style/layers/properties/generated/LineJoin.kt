// Stand-in for Mapbox Maps v10's LineJoin (com.mapbox.maps.extension.style.layers.properties.generated);
// the SDK isn't served here.
package com.mapbox.maps.extension.style.layers.properties.generated

/** How line segments are joined. */
enum class LineJoin(val value: String) {
    BEVEL("bevel"),
    ROUND("round"),
    MITER("miter")
}
