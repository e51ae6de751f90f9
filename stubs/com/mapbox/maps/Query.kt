// Stand-in for Mapbox Maps v10's rendered-feature query types (com.mapbox.maps: RenderedQueryGeometry,
// RenderedQueryOptions, QueriedFeature, QueryFeaturesCallback); the SDK isn't served here.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature

/**
 * Where to query: a screen point.
 */
class RenderedQueryGeometry private constructor(val screenCoordinate: ScreenCoordinate) {
    companion object {
        @JvmStatic
        fun valueOf(screenCoordinate: ScreenCoordinate) = RenderedQueryGeometry(screenCoordinate)
    }
}

/**
 * The layers to query (null: all layers); the filter is not applied.
 */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Value?)

/**
 * A feature found under the query point and the id of the source that holds it.
 */
class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?)

/**
 * Receives the features a query found, topmost layer first.
 */
fun interface QueryFeaturesCallback {
    fun run(features: Expected<String, List<QueriedFeature>>)
}
