// Stand-in for Mapbox Maps v10's location pucks (com.mapbox.maps.plugin.LocationPuck, LocationPuck2D);
// the SDK isn't served here.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

/** How the location indicator looks. */
sealed class LocationPuck

/** A flat location indicator made of images. */
data class LocationPuck2D(
    val topImage: Drawable? = null,
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null
) : LocationPuck()
