// Stand-in for Mapbox Maps v10's Layer base and addLayer extension (com.mapbox.maps.extension.style.layers);
// the SDK isn't served here.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

/**
 * A style layer drawing one source, with its paint/layout properties by their style names.
 */
abstract class Layer(val layerId: String, val sourceId: String) {
    val properties = HashMap<String, Any?>()
    internal var style: Style? = null

    /** How far (in dp) from a feature a rendered query still hits it. */
    internal open val hitRadius: Double get() = 8.0

    internal fun setProperty(name: String, value: Any?) {
        properties[name] = value
        style?.changed()
    }

    protected fun number(name: String, default: Double) = (properties[name] as? Number)?.toDouble() ?: default
}

/** Adds the layer on top of the style's layers. */
fun Style.addLayer(layer: Layer) {
    layer.style = this
    layers[layer.layerId] = layer
    changed()
}
