// Stand-in for Mapbox Maps v10's polyline annotations (com.mapbox.maps.plugin.annotation.generated:
// PolylineAnnotation, PolylineAnnotationOptions, PolylineAnnotationManager); the SDK isn't served here.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

/** What a polyline annotation is made of. */
class PolylineAnnotationOptions {
    var points: List<Point> = emptyList()
    var lineWidth: Double? = null
    var lineColor: Int? = null
    var lineJoin: LineJoin? = null
    var lineOpacity: Double? = null
    var lineSortKey: Double? = null

    fun withPoints(points: List<Point>) = apply { this.points = points }

    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }

    fun withLineColor(lineColor: Int) = apply { this.lineColor = lineColor }

    fun withLineJoin(lineJoin: LineJoin) = apply { this.lineJoin = lineJoin }

    fun withLineOpacity(lineOpacity: Double) = apply { this.lineOpacity = lineOpacity }

    fun withLineSortKey(lineSortKey: Double) = apply { this.lineSortKey = lineSortKey }
}

/** A line on the map. */
class PolylineAnnotation internal constructor(id: Long, val options: PolylineAnnotationOptions) :
    Annotation<LineString>(id, LineString.fromLngLats(options.points)) {
    /**
     * Unlike the real plugin, which draws line joins and orders lines by sort key, this stub sets
     * only color, opacity and width, so lineJoin and lineSortKey have no effect.
     */
    override fun paint(paint: Paint, density: Float): Bitmap? {
        paint.color = options.lineColor ?: Color.BLACK
        paint.alpha = ((options.lineOpacity ?: 1.0) * 255).toInt()
        paint.strokeWidth = (options.lineWidth ?: 1.0).toFloat() * density
        return null
    }
}

/** Creates and deletes polyline annotations. */
class PolylineAnnotationManager internal constructor(mapView: MapView) :
    AnnotationManager<PolylineAnnotation, PolylineAnnotationOptions>(mapView) {
    override fun build(id: Long, option: PolylineAnnotationOptions) = PolylineAnnotation(id, option)
}

fun AnnotationPlugin.createPolylineAnnotationManager() = PolylineAnnotationManager(mapView).also { managers.add(it) }
