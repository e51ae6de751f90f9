// Stand-in for Mapbox Maps v10's com.mapbox.maps.MapboxMap (the SDK isn't served here): keeps the
// camera and the loaded style, projects with Web Mercator and answers rendered-feature queries from
// the features the app put in the style's sources.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

/**
 * The map of one [MapView]: camera, style and listeners. Callbacks come on the main looper.
 */
class MapboxMap internal constructor(private val mapView: MapView) {
    private val handler = Handler(Looper.getMainLooper())
    private val idleListeners = mutableListOf<OnMapIdleListener>()
    private var idlePending = false
    private var loadedStyle: Style? = null

    /**
     * The camera here has no pitch, so every projection below is flat, whereas the real
     * CameraState also carries a pitch that tilts the view.
     */
    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0)
        private set

    /**
     * Unlike Mapbox, which fetches and parses the style document, this stub loads nothing: a URI
     * containing "://" gives, on the next main-looper turn, an empty style with no sources or
     * layers, and any other URI reports an error.
     */
    fun loadStyleUri(
        styleUri: String,
        onStyleLoaded: Style.OnStyleLoaded? = null,
        onMapLoadErrorListener: OnMapLoadErrorListener? = null
    ) {
        handler.post {
            if (!styleUri.contains("://")) {
                onMapLoadErrorListener?.onMapLoadError(MapLoadingErrorEventData("style", "Bad style uri: $styleUri"))
                return@post
            }
            val style = Style(styleUri, mapView)
            loadedStyle = style
            mapView.invalidate()
            onStyleLoaded?.onStyleLoaded(style)
            notifyIdle()
        }
    }

    /** The loaded style, or null before loadStyleUri has called back. */
    fun getStyle(): Style? = loadedStyle

    fun setCamera(cameraOptions: CameraOptions) {
        moveCamera(cameraOptions)
        notifyIdle()
    }

    /** Moves the camera without the map going idle yet (an animation is under way). */
    internal fun moveCamera(cameraOptions: CameraOptions) {
        cameraState = applied(cameraOptions)
        mapView.invalidate()
    }

    fun addOnMapIdleListener(onMapIdleListener: OnMapIdleListener) {
        idleListeners.add(onMapIdleListener)
    }

    fun removeOnMapIdleListener(onMapIdleListener: OnMapIdleListener) {
        idleListeners.remove(onMapIdleListener)
    }

    fun pixelForCoordinate(coordinate: Point) = project(coordinate, cameraState)

    fun coordinateForPixel(pixel: ScreenCoordinate) = unproject(pixel, cameraState)

    /** The camera that fits the points into the view less the padding (bearing 0). */
    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets): CameraOptions {
        if (coordinates.isEmpty()) return cameraState.toCameraOptions()
        val minX = coordinates.minOf { mercX(it.longitude()) }
        val maxX = coordinates.maxOf { mercX(it.longitude()) }
        val minY = coordinates.minOf { mercY(it.latitude()) }
        val maxY = coordinates.maxOf { mercY(it.latitude()) }
        val frameWidth = mapView.width - padding.left - padding.right
        val frameHeight = mapView.height - padding.top - padding.bottom
        val zoom = if (frameWidth <= 0 || frameHeight <= 0 || (maxX == minX && maxY == minY)) cameraState.zoom
        else log2(min(frameWidth / (maxX - minX), frameHeight / (maxY - minY)) / worldSize(0.0)).coerceIn(0.0, 22.0)
        // The camera center sits at the padded anchor; shift it so the box is centered in the frame.
        val size = worldSize(zoom)
        val anchor = anchor(cameraState.padding)
        val center = fromMerc(
            (minX + maxX) / 2 - (padding.left + frameWidth / 2 - anchor.x) / size,
            (minY + maxY) / 2 - (padding.top + frameHeight / 2 - anchor.y) / size
        )
        return CameraOptions.Builder().center(center).zoom(zoom).bearing(0.0).build()
    }

    fun cameraForCoordinateBounds(bounds: CoordinateBounds, padding: EdgeInsets) =
        cameraForCoordinates(listOf(bounds.southwest, bounds.northeast), padding)

    /** The bounds of the view's corners under the given camera, and its zoom. */
    fun coordinateBoundsZoomForCamera(camera: CameraOptions): CoordinateBoundsZoom {
        val state = applied(camera)
        val w = mapView.width.toDouble()
        val h = mapView.height.toDouble()
        val corners = listOf(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(w, 0.0), ScreenCoordinate(0.0, h), ScreenCoordinate(w, h))
            .map { unproject(it, state) }
        val bounds = CoordinateBounds(
            Point.fromLngLat(corners.minOf { it.longitude() }, corners.minOf { it.latitude() }),
            Point.fromLngLat(corners.maxOf { it.longitude() }, corners.maxOf { it.latitude() })
        )
        return CoordinateBoundsZoom(bounds, state.zoom)
    }

    /**
     * Finds the features of the asked layers' sources whose geometry lies within the layer's reach
     * of the screen point; the callback gets them on the main looper.
     */
    fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryFeaturesCallback) {
        // The real method returns a Cancelable and tests rendered shapes; this stub returns
        // nothing, never reports an error, and counts a feature as hit when its screen distance
        // from the point is within the layer's hit radius in dp.
        val at = geometry.screenCoordinate
        val density = mapView.resources.displayMetrics.density
        val found = mutableListOf<QueriedFeature>()
        loadedStyle?.let { style ->
            for (layer in style.layers.values.reversed()) {
                if (options.layerIds?.contains(layer.layerId) == false) continue
                val features = style.sources[layer.sourceId]?.features ?: continue
                features.filter { feature -> feature.geometry()?.let { distance(at, it) <= layer.hitRadius * density } == true }
                    .forEach { found.add(QueriedFeature(it, layer.sourceId, null)) }
            }
        }
        handler.post { callback.run(Expected(null, found)) }
    }

    /** The geometry's points (one list per line or ring; a single point for points) on screen. */
    internal fun screenParts(geometry: Geometry): List<List<ScreenCoordinate>> {
        val parts: List<List<Point>> = when (geometry) {
            is Point -> listOf(listOf(geometry))
            is MultiPoint -> geometry.coordinates().map { listOf(it) }
            is LineString -> listOf(geometry.coordinates())
            is MultiLineString -> geometry.coordinates()
            is Polygon -> geometry.coordinates()
            is MultiPolygon -> geometry.coordinates().flatten()
            else -> emptyList()
        }
        return parts.map { part -> part.map { pixelForCoordinate(it) } }
    }

    /**
     * Idle here means only that a posted task ran, so several changes before it give one event,
     * with no wait for tiles or rendering as in the real map.
     */
    internal fun notifyIdle() {
        if (idlePending) return
        idlePending = true
        handler.post {
            idlePending = false
            idleListeners.toList().forEach { it.onMapIdle(MapIdleEventData(SystemClock.uptimeMillis())) }
        }
    }

    private fun distance(at: ScreenCoordinate, geometry: Geometry): Double = screenParts(geometry).minOfOrNull { part ->
        if (part.size == 1) hypot(part[0].x - at.x, part[0].y - at.y)
        else part.zipWithNext { a, b -> segmentDistance(at, a, b) }.minOrNull() ?: Double.MAX_VALUE
    } ?: Double.MAX_VALUE

    private fun applied(o: CameraOptions) = CameraState(
        o.center ?: cameraState.center, o.padding ?: cameraState.padding, o.zoom ?: cameraState.zoom, o.bearing ?: cameraState.bearing
    )

    private fun worldSize(zoom: Double) = 512.0 * mapView.resources.displayMetrics.density * 2.0.pow(zoom)

    private fun anchor(p: EdgeInsets) =
        ScreenCoordinate(p.left + (mapView.width - p.left - p.right) / 2, p.top + (mapView.height - p.top - p.bottom) / 2)

    private fun project(point: Point, camera: CameraState): ScreenCoordinate {
        val size = worldSize(camera.zoom)
        val anchor = anchor(camera.padding)
        val angle = Math.toRadians(-camera.bearing)
        val dx = (mercX(point.longitude()) - mercX(camera.center.longitude())) * size
        val dy = (mercY(point.latitude()) - mercY(camera.center.latitude())) * size
        return ScreenCoordinate(anchor.x + dx * cos(angle) - dy * sin(angle), anchor.y + dx * sin(angle) + dy * cos(angle))
    }

    private fun unproject(pixel: ScreenCoordinate, camera: CameraState): Point {
        val size = worldSize(camera.zoom)
        val anchor = anchor(camera.padding)
        val angle = Math.toRadians(-camera.bearing)
        val x = pixel.x - anchor.x
        val y = pixel.y - anchor.y
        return fromMerc(
            mercX(camera.center.longitude()) + (x * cos(angle) + y * sin(angle)) / size,
            mercY(camera.center.latitude()) + (-x * sin(angle) + y * cos(angle)) / size
        )
    }
}

private fun mercX(longitude: Double) = (longitude + 180) / 360

private fun mercY(latitude: Double) =
    (1 - ln(tan(PI / 4 + Math.toRadians(latitude.coerceIn(-85.0511, 85.0511)) / 2)) / PI) / 2

private fun fromMerc(x: Double, y: Double) =
    Point.fromLngLat(x * 360 - 180, Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2))

private fun segmentDistance(p: ScreenCoordinate, a: ScreenCoordinate, b: ScreenCoordinate): Double {
    val dx = b.x - a.x
    val dy = b.y - a.y
    val t = if (dx == 0.0 && dy == 0.0) 0.0 else (((p.x - a.x) * dx + (p.y - a.y) * dy) / (dx * dx + dy * dy)).coerceIn(0.0, 1.0)
    return hypot(p.x - a.x - t * dx, p.y - a.y - t * dy)
}
