// Stand-in for Mapbox Maps v10's com.mapbox.maps.Style (the SDK isn't served here): the loaded style's
// sources, layers and images as the app adds and changes them.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import java.util.Locale

/**
 * A loaded style; every change redraws the map view.
 */
class Style internal constructor(val styleURI: String, private val mapView: MapView) : StyleInterface {
    /** Sources by id, in the order added. */
    val sources = LinkedHashMap<String, GeoJsonSource>()

    /** Layers by id, bottom first. */
    val layers = LinkedHashMap<String, Layer>()

    /** Images by id, as symbol layers name them. */
    val images = HashMap<String, Bitmap>()

    override var labelLocale: Locale? = null

    /** Called once the style has loaded. */
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    /** Sets a source property; "data" replaces a GeoJSON source's features with the given GeoJSON text. */
    fun setStyleSourceProperty(sourceId: String, property: String, value: Value) {
        sources[sourceId]?.setProperty(property, value.contents)
    }

    fun setStyleLayerProperty(layerId: String, property: String, value: Value) {
        layers[layerId]?.setProperty(property, value.contents)
    }

    fun removeStyleLayer(layerId: String) {
        layers.remove(layerId)
        changed()
    }

    fun removeStyleSource(sourceId: String) {
        sources.remove(sourceId)
        changed()
    }

    fun styleSourceExists(sourceId: String) = sources.containsKey(sourceId)

    fun styleLayerExists(layerId: String) = layers.containsKey(layerId)

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
        changed()
    }

    internal fun changed() = mapView.invalidate()
}
