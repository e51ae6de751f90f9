// Stand-in for Mapbox Maps v10's GeoJsonSource and its geoJsonSource { } builder
// (com.mapbox.maps.extension.style.sources.generated); the SDK isn't served here.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.gson.GeometryGeoJson
import com.mapbox.maps.Style
import org.json.JSONObject

/**
 * A GeoJSON source: the features it holds, set from a geometry, a feature collection or GeoJSON text.
 */
class GeoJsonSource(val sourceId: String) {
    var features: List<Feature> = emptyList()
        private set
    internal var style: Style? = null

    fun geometry(value: Geometry) = update(listOf(Feature.fromGeometry(value)))

    fun featureCollection(value: FeatureCollection) = update(value.features() ?: emptyList())

    fun data(value: String) = update(
        when (JSONObject(value).optString("type")) {
            "FeatureCollection" -> FeatureCollection.fromJson(value).features() ?: emptyList()
            "Feature" -> listOf(Feature.fromJson(value))
            else -> listOf(Feature.fromGeometry(GeometryGeoJson.fromJson(value)))
        }
    )

    internal fun setProperty(name: String, value: Any?) {
        if (name == "data") data(value.toString())
    }

    private fun update(features: List<Feature>): GeoJsonSource {
        this.features = features
        style?.changed()
        return this
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit) = GeoJsonSource(id).apply(block)
