// Stand-in for Mapbox Maps v10's annotation plugin (com.mapbox.maps.plugin.annotation: AnnotationPlugin,
// Annotation, AnnotationManager); the SDK isn't served here.
package com.mapbox.maps.plugin.annotation

import android.graphics.Bitmap
import android.graphics.Paint
import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView

/**
 * The map's annotation managers.
 */
class AnnotationPlugin internal constructor(internal val mapView: MapView) {
    val managers = mutableListOf<AnnotationManager<*, *>>()
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin

/**
 * A shape the app put on the map.
 */
abstract class Annotation<G : Geometry>(val id: Long, val geometry: G) {
    /** Sets the paint for this annotation; returns its icon, if it has one. */
    internal abstract fun paint(paint: Paint, density: Float): Bitmap?
}

/**
 * Creates and deletes annotations of one kind; each change redraws the map.
 */
abstract class AnnotationManager<T : Annotation<*>, O>(private val mapView: MapView) {
    val annotations = mutableListOf<T>()

    protected abstract fun build(id: Long, option: O): T

    fun create(option: O): T = build(++lastId, option).also {
        annotations.add(it)
        mapView.invalidate()
    }

    fun create(options: List<O>): List<T> = options.map { create(it) }

    fun delete(annotation: T) {
        annotations.remove(annotation)
        mapView.invalidate()
    }

    private companion object {
        var lastId = 0L
    }
}
