package com.brinodex.dispetcherdriver.TruckMaps

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.brinodex.dispetcherdriver.Places.PlaceType
import com.brinodex.dispetcherdriver.maps.MapboxIdGenerator
import com.brinodex.dispetcherdriver.maps.MapboxIdGenerator.IdType

/**
 * Keeps the places map's markers as style sources and symbol layers. Markers of one place type
 * and one discount share a source and a layer ("…_<type>_<discount>", the ids the map's click
 * query and TruckMapsMapUI use); each type also has a layer for its selected marker. Every
 * marker is a point feature whose "id" property is the place id.
 */
class SymbolLayersManager(private val activity: TruckMapsActivity) {

    /** The features of every marker source, by source id, as last given to the style. */
    private val features = HashMap<String, MutableList<Feature>>()

    private val ids: MapboxIdGenerator get() = activity.mapboxIdGenerator

    /**
     * Shows the given markers of a place type, replacing the ones shown before; null clears them.
     */
    fun addSymbolLayer(style: Style, placeType: PlaceType, markers: List<MarkerModel>?) {
        val type = placeType.textRepresentation
        val sourcePrefix = ids.getStringMapboxId(IdType.SOURCE, type) + "_"
        features.keys.filter { it.startsWith(sourcePrefix) }.forEach { setFeatures(style, it, mutableListOf()) }

        markers.orEmpty().groupBy { it.discount }.forEach { (discount, group) ->
            val sourceId = ids.getStringMapboxId(IdType.SOURCE, type, discount)
            val layerId = ids.getStringMapboxId(IdType.LAYER, type, discount)
            val imageId = ids.getStringMapboxId(IdType.IMAGE, type, discount)
            if (!style.styleSourceExists(sourceId)) style.addSource(geoJsonSource(sourceId) {
                featureCollection(FeatureCollection.fromFeatures(arrayOf()))
            })
            addImage(style, imageId, "marker_$type")
            if (!style.styleLayerExists(layerId)) style.addLayer(symbolLayer(layerId, sourceId) {
                iconImage(imageId)
                iconAllowOverlap(true)
            })
            setFeatures(style, sourceId, group.map { markerFeature(it) }.toMutableList())
        }
    }

    /**
     * Adds the empty source and the layer that show a place type's selected marker.
     */
    fun addSymbolLayerForSelectedMarkers(style: Style, type: String) {
        val sourceId = ids.getStringMapboxId(IdType.SOURCE_SELECTED, type)
        val layerId = ids.getStringMapboxId(IdType.SELECTED_LAYER, type)
        val imageId = ids.getStringMapboxId(IdType.IMAGE_SELECTED, type)
        if (!style.styleSourceExists(sourceId)) style.addSource(geoJsonSource(sourceId) {
            featureCollection(FeatureCollection.fromFeatures(arrayOf()))
        })
        addImage(style, imageId, "marker_${type}_pressed")
        if (!style.styleLayerExists(layerId)) style.addLayer(symbolLayer(layerId, sourceId) {
            iconImage(imageId)
            iconAllowOverlap(true)
        })
    }

    /**
     * Removes the marker with the given place id from the source, or, given a type's source id
     * without a discount, from every source of that type.
     */
    fun removeFeatureFromSource(style: Style, sourceId: String, featureId: String) {
        features.keys.filter { it == sourceId || it.startsWith(sourceId + "_") }.forEach { id ->
            val list = features.getValue(id)
            if (list.removeAll { it.getStringProperty("id") == featureId }) setFeatures(style, id, list)
        }
    }

    fun addFeatureToSource(style: Style, sourceId: String, feature: Feature) {
        setFeatures(style, sourceId, features.getOrPut(sourceId) { mutableListOf() }.apply { add(feature) })
    }

    private fun setFeatures(style: Style, sourceId: String, list: MutableList<Feature>) {
        features[sourceId] = list
        style.setStyleSourceProperty(sourceId, "data", Value(FeatureCollection.fromFeatures(list).toJson()))
    }

    private fun markerFeature(marker: MarkerModel) = Feature.fromGeometry(marker.location).apply {
        addStringProperty("id", marker.id.toString())
    }

    private fun addImage(style: Style, imageId: String, drawableName: String) {
        val resId = activity.resources.getIdentifier(drawableName, "drawable", activity.packageName)
        if (resId == 0) return
        ContextCompat.getDrawable(activity, resId)?.let { style.addImage(imageId, it.toBitmap()) }
    }
}
