// Stand-in for Mapbox Maps v10's LineLayer and its lineLayer { } builder
// (com.mapbox.maps.extension.style.layers.generated); the SDK isn't served here.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * A layer drawing its source's geometries as lines.
 */
class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val hitRadius get() = maxOf(number("line-width", 1.0) / 2, 4.0)

    fun lineDasharray(lineDasharray: List<Double>) = apply { setProperty("line-dasharray", lineDasharray) }

    fun lineWidth(lineWidth: Double) = apply { setProperty("line-width", lineWidth) }

    fun lineColor(lineColor: Int) = apply { setProperty("line-color", lineColor) }

    fun lineSortKey(lineSortKey: Double) = apply { setProperty("line-sort-key", lineSortKey) }

    fun lineJoin(lineJoin: LineJoin) = apply { setProperty("line-join", lineJoin.value) }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit) = LineLayer(layerId, sourceId).apply(block)
