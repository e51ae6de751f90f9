// Stand-in for Mapbox Maps v10's SymbolLayer and its symbolLayer { } builder
// (com.mapbox.maps.extension.style.layers.generated); the SDK isn't served here.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

/**
 * A layer drawing its source's points with a style image.
 */
class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val hitRadius get() = 16 * number("icon-size", 1.0)

    fun iconImage(iconImage: String) = apply { setProperty("icon-image", iconImage) }

    fun iconSize(iconSize: Double) = apply { setProperty("icon-size", iconSize) }

    fun iconAllowOverlap(iconAllowOverlap: Boolean) = apply { setProperty("icon-allow-overlap", iconAllowOverlap) }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)
