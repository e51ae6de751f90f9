// Stand-in for Mapbox Maps v10's point annotations (com.mapbox.maps.plugin.annotation.generated:
// PointAnnotation, PointAnnotationOptions, PointAnnotationManager); the SDK isn't served here.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

/** What a point annotation is made of. */
class PointAnnotationOptions {
    var point: Point? = null
    var iconImage: Bitmap? = null

    fun withPoint(point: Point) = apply { this.point = point }

    fun withIconImage(iconImage: Bitmap) = apply { this.iconImage = iconImage }
}

/** A marker on the map. */
class PointAnnotation internal constructor(id: Long, val options: PointAnnotationOptions) :
    Annotation<Point>(id, requireNotNull(options.point)) {
    override fun paint(paint: Paint, density: Float): Bitmap? {
        paint.color = Color.RED
        paint.strokeWidth = 2 * density
        return options.iconImage
    }
}

/** Creates and deletes point annotations. */
class PointAnnotationManager internal constructor(mapView: MapView) :
    AnnotationManager<PointAnnotation, PointAnnotationOptions>(mapView) {
    override fun build(id: Long, option: PointAnnotationOptions) = PointAnnotation(id, option)
}

fun AnnotationPlugin.createPointAnnotationManager() = PointAnnotationManager(mapView).also { managers.add(it) }
