// Stand-in for Mapbox Maps v10's com.mapbox.maps.MapView (the SDK isn't served here): a plain View that
// holds the MapboxMap and its plugins, turns taps into map clicks and draws the style's sources and the
// annotations simply.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.mapbox.geojson.Geometry
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import kotlin.math.hypot

/**
 * The map view: a background, each layer's features, the annotations and the location indicator.
 */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val mapboxMap = MapboxMap(this)
    internal val annotationPlugin = AnnotationPlugin(this)
    internal val gesturesPlugin = GesturesPlugin()
    internal val locationPlugin = LocationComponentPlugin(this)
    internal val compassPlugin = CompassPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private var downX = 0f
    private var downY = 0f

    fun getMapboxMap() = mapboxMap

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = mapboxMap.notifyIdle()

    /** A tap (a touch that hardly moves) becomes a map click at the touched coordinate. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> if (hypot(event.x - downX, event.y - downY) < 10 * density) {
                gesturesPlugin.click(mapboxMap.coordinateForPixel(ScreenCoordinate(event.x.toDouble(), event.y.toDouble())))
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(238, 235, 228))
        mapboxMap.getStyle()?.let { style ->
            for (layer in style.layers.values) {
                paint.color = layer.properties["line-color"] as? Int ?: Color.DKGRAY
                paint.strokeWidth = ((layer.properties["line-width"] as? Number)?.toFloat() ?: 2f) * density
                paint.pathEffect = (layer.properties["line-dasharray"] as? List<*>)?.let { dashes ->
                    DashPathEffect(dashes.map { (it as Number).toFloat() * paint.strokeWidth }.toFloatArray(), 0f)
                }
                val icon = style.images[layer.properties["icon-image"] as? String]
                style.sources[layer.sourceId]?.features?.forEach { feature -> feature.geometry()?.let { draw(canvas, it, icon) } }
                paint.pathEffect = null
            }
        }
        for (annotation in annotationPlugin.managers.flatMap { it.annotations }) {
            draw(canvas, annotation.geometry, annotation.paint(paint, density))
        }
        locationPlugin.position?.takeIf { locationPlugin.settings.enabled }?.let {
            paint.color = Color.BLUE
            draw(canvas, it, null)
        }
    }

    private fun draw(canvas: Canvas, geometry: Geometry, icon: Bitmap?) {
        for (part in mapboxMap.screenParts(geometry)) {
            val first = part.firstOrNull() ?: continue
            if (part.size == 1 && icon != null) {
                canvas.drawBitmap(icon, first.x.toFloat() - icon.width / 2, first.y.toFloat() - icon.height / 2, paint)
            } else if (part.size == 1) {
                canvas.drawCircle(first.x.toFloat(), first.y.toFloat(), 4 * density, paint)
            } else {
                val path = Path()
                path.moveTo(first.x.toFloat(), first.y.toFloat())
                part.drop(1).forEach { path.lineTo(it.x.toFloat(), it.y.toFloat()) }
                paint.style = Paint.Style.STROKE
                canvas.drawPath(path, paint)
                paint.style = Paint.Style.FILL
            }
        }
    }
}
