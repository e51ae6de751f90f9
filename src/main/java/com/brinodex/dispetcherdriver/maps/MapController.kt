/*
 * Wraps a Mapbox MapView so the rest of the app can move the camera, track the device location,
 * draw point and polyline annotations, add one dashed line layer and query rendered features. The
 * view and both annotation managers are read through the weak delegate, and every call goes
 * through nullable getters, so each operation quietly does nothing when a value is null. Camera
 * helpers build partial CameraOptions and hand them to setCamera, flyCamera or easeCamera.
 * currentLocation is only filled after attachLocationListener registers its listener, so
 * animateToCurrentLocation does nothing before that.
 */
package com.brinodex.dispetcherdriver.maps

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.CoordinateBoundsZoom
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.toCameraOptions
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.weak
import timber.log.Timber

class MapController(mapView: MapView) {

    /**
     * Held through the weak delegate, so mapboxMap, style and every method below must handle a
     * null view.
     */
    private val mapView by weak(mapView)
    /**
     * Computed on each access rather than cached, so it follows the current map and style of the
     * view.
     */
    private val mapboxMap get() = mapView?.getMapboxMap()
    private val style get() = mapboxMap?.getStyle()

    /**
     * The initializer uses the non-null constructor parameter, so the manager is created once when
     * the controller is built.
     */
    private val polylineAnnotationManager by weak(mapView
        .annotations
        .createPolylineAnnotationManager())

    private val pointAnnotationManager by weak(mapView
        .annotations
        .createPointAnnotationManager())

    /**
     * Kept in a field so that detachLocationListener can remove the same instance that
     * attachLocationListener added.
     */
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener {
        this.currentLocation = it
    }
    /**
     * Stays null until the first indicator update arrives after attachLocationListener.
     */
    var currentLocation: Point? = null
        private set

    val cameraCenter: Point?
        get() = mapboxMap?.cameraState?.center

    /**
     * Runs on the constructor parameter, so the compass and scale bar are hidden even before any
     * listener is attached.
     */
    init {
        mapView.compass.enabled = false
        mapView.scalebar.enabled = false
    }

    fun attachLocationListener(){

        // The puck image is the drawable drawn into a bitmap of 30 by 30, each converted by toPx;
        // if the drawable cannot be loaded, bearingImage is null.
        mapView?.location?.updateSettings {
            enabled = true
            locationPuck = LocationPuck2D(
                bearingImage = AppCompatResources.getDrawable(Application.getContext(), R.drawable.map_marker_point)
                    ?.toBitmap(30.toPx(), 30.toPx())
                    ?.let { BitmapDrawable(Application.getContext().resources, it) }
            )
        }

        mapView?.location?.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

    fun detachLocationListener(){
        mapView?.location?.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

    fun addOnIdleListener(onMapIdleListener: OnMapIdleListener){
        mapboxMap?.addOnMapIdleListener(onMapIdleListener)
    }

    fun removeOnIdleListener(onMapIdleListener: OnMapIdleListener){
        mapboxMap?.removeOnMapIdleListener(onMapIdleListener)
    }

    fun addOnMapClickListener(onMapClickListener: OnMapClickListener){
        mapView?.gestures?.addOnMapClickListener(onMapClickListener)
    }

    fun setCamera(cameraOptions: CameraOptions) {
        mapboxMap?.setCamera(cameraOptions)
    }

    /**
     * Long animated flight of 1500 ms; afterAnimation runs once, whether the flight ends or is
     * cancelled.
     */
    fun flyCamera(cameraOptions: CameraOptions, afterAnimation: Runnable? = null) {
        mapboxMap?.flyTo(
            cameraOptions = cameraOptions,
            animationOptions = mapAnimationOptions {
                duration(1500)
                interpolator(AccelerateDecelerateInterpolator())
                animatorListener(notifyOnce(afterAnimation))
            }
        )
    }

    /**
     * Short 300 ms ease, used for small moves such as zoom steps and bearing reset.
     */
    fun easeCamera(cameraOptions: CameraOptions, afterAnimation: Runnable? = null) {
        mapboxMap?.easeTo(
            cameraOptions = cameraOptions,
            animationOptions = mapAnimationOptions {
                duration(300)
                interpolator(AccelerateDecelerateInterpolator())
                animatorListener(notifyOnce(afterAnimation))
            }
        )
    }

    /**
     * Runs afterAnimation once, on end or cancel, so callers are still notified when another
     * camera move interrupts the animation.
     */
    private fun notifyOnce(afterAnimation: Runnable?) = object : AnimatorListenerAdapter() {
        // Android calls onAnimationCancel and then onAnimationEnd for a cancelled animator, so
        // without this flag afterAnimation would run twice.
        private var notified = false

        override fun onAnimationEnd(animation: Animator?) = runAfterAnimation()

        override fun onAnimationCancel(animation: Animator?) = runAfterAnimation()

        private fun runAfterAnimation() {
            if (!notified) { notified = true; afterAnimation?.run() }
        }
    }

    /**
     * Only zoom is set, so the center and bearing stay as they are while the camera flies.
     */
    fun updateZoomLevel(zoom: Double, callback: Runnable?) {
        val cameraOptions = CameraOptions.Builder().zoom(zoom).build()
        flyCamera(cameraOptions, callback)
    }

    fun incrementZoom() {
        // Returns without moving if the map or its camera state is null; for example, zoom 11.4
        // eases to 12.4 over 300 ms.
        val currentZoom = mapboxMap?.cameraState?.zoom ?: return
        val cameraOptions = CameraOptions.Builder().zoom(currentZoom + 1).build()
        easeCamera(cameraOptions = cameraOptions)
    }

    fun decrementZoom() {
        val currentZoom = mapboxMap?.cameraState?.zoom ?: return
        // Same as incrementZoom but one level out, for example 11.4 eases to 10.4; this method
        // applies no lower bound.
        val cameraOptions = CameraOptions.Builder().zoom(currentZoom - 1).build()
        easeCamera(cameraOptions = cameraOptions)
    }

    fun resetBearing() {
        // A bearing of 0 turns the map back to north-up, while center and zoom are left unchanged.
        val cameraOptions = CameraOptions.Builder().bearing(0.0).build()
        easeCamera(cameraOptions)
    }

    fun setCameraOnRoute(
        points: List<Point>,
        paddingLeft: Double,
        paddingTop: Double,
        paddingRight: Double,
        paddingBottom: Double
    ) {
        // EdgeInsets takes top, left, bottom, right, so the left/top/right/bottom parameters are
        // reordered here.
        val cameraOptions = mapboxMap?.cameraForCoordinates(
            coordinates = points,
            padding = EdgeInsets(
                paddingTop,
                paddingLeft,
                paddingBottom,
                paddingRight
            )
        )
        // Jumps straight to the fitted camera with no animation, unlike easeCameraOnBoundingBox.
        cameraOptions?.let(::setCamera)
    }

    fun easeCameraOnBoundingBox(
        boundingBox: CoordinateBounds,
        paddingLeft: Double,
        paddingTop: Double,
        paddingRight: Double,
        paddingBottom: Double
    ) {
        // Same inset reordering as setCameraOnRoute, but the fitted camera is eased in over 300
        // ms.
        mapboxMap?.cameraForCoordinateBounds(
            bounds = boundingBox,
            padding = EdgeInsets(paddingTop, paddingLeft, paddingBottom, paddingRight)
        )?.let {
            easeCamera(it)
        }
    }

    fun animateToCurrentLocation() {
        // Does nothing until a location has been received; zooms to 14, closer than the 12 used by
        // animateToLocation.
        val point = currentLocation ?: return
        val cameraOptions = CameraOptions.Builder().center(point).zoom(14.0).build()
        flyCamera(cameraOptions = cameraOptions)
    }

    fun animateToLocation(point: Point, afterAnimation: Runnable?) {
        val cameraOptions = CameraOptions.Builder().center(point).zoom(12.0).build()
        flyCamera(cameraOptions = cameraOptions, afterAnimation = afterAnimation)
    }

    /**
     * Returns null when the manager is no longer available.
     */
    fun createPolylineAnnotation(options: PolylineAnnotationOptions): PolylineAnnotation? =
        polylineAnnotationManager?.create(options)

    fun removePolylineAnnotation(polyline: PolylineAnnotation) {
        polylineAnnotationManager?.delete(polyline)
    }

    fun createDashedPolylineLayer(
        multiLine: MultiLineString,
        lineDasharray: List<Double>,
        lineWidth: Double,
        lineColor: Int,
        lineSortKey: Double,
        lineJoin: LineJoin
    ) {
        // Both ids are requested with the fixed DASH_ID, and removeDashedPolylineLayer requests
        // the same type and DASH_ID pairs to find what this method added.
        val dashedSourceId = MapboxIdGenerator().getStringMapboxId(
            MapboxIdGenerator.IdType.DASHED_LINE_SOURCE,
            DASH_ID
        )
        val dashedLayerId = MapboxIdGenerator().getStringMapboxId(
            MapboxIdGenerator.IdType.DASHED_LINE_LAYER,
            DASH_ID
        )
        // The source is added before the layer, because the layer refers to it by dashedSourceId.
        style?.addSource(geoJsonSource(dashedSourceId) { geometry(multiLine) })
        style?.addLayer(
            lineLayer(dashedLayerId, dashedSourceId) {
                lineDasharray(lineDasharray)
                lineWidth(lineWidth)
                lineColor(lineColor)
                lineSortKey(lineSortKey)
                lineJoin(lineJoin)
            }
        )
    }

    fun removeDashedPolylineLayer() {
        // The layer goes first, since it still references the source that is removed next.
        style?.removeStyleLayer(
            MapboxIdGenerator().getStringMapboxId(
                MapboxIdGenerator.IdType.DASHED_LINE_LAYER,
                DASH_ID
            )
        )
        style?.removeStyleSource(
            MapboxIdGenerator().getStringMapboxId(
                MapboxIdGenerator.IdType.DASHED_LINE_SOURCE,
                DASH_ID
            )
        )
    }

    /**
     * The pair's first value is the position and its second value is the icon bitmap.
     */
    fun createPointAnnotation(point: Pair<Point, Bitmap>): PointAnnotation? {
        val pointAnnotationOptions = PointAnnotationOptions()
            .withPoint(point.first)
            .withIconImage(point.second)
        return pointAnnotationManager?.create(pointAnnotationOptions)
    }

    /**
     * Creates all annotations in one call to the manager and returns an empty list if the manager
     * is gone.
     */
    fun createPointAnnotations(points: List<Pair<Point, Bitmap>>): List<PointAnnotation> {
        val pointAnnotationOptions = points.map {
            PointAnnotationOptions()
                .withPoint(it.first)
                .withIconImage(it.second)
        }
        return pointAnnotationManager?.create(pointAnnotationOptions) ?: emptyList()
    }

    /**
     * Recomputed on each read from the current camera state, giving the visible bounds together
     * with the zoom.
     */
    val coordinateBoundsZoom: CoordinateBoundsZoom?
        get() = mapboxMap?.cameraState?.toCameraOptions()?.let {
            mapboxMap?.coordinateBoundsZoomForCamera(it)
        }

    /**
     * Gives callers access to the private style getter, so it is null when the map or its style is
     * unavailable.
     */
    fun style(): Style? {
        return this.style
    }

    /**
     * A null layerIds list puts no layer limit on the query, and the second argument of
     * RenderedQueryOptions passes no filter.
     */
    fun queryFeaturesInPoint(point: Point, layerIds: ArrayList<String>?, callback: QueryFeaturesCallback) {
        val pixel = mapboxMap?.pixelForCoordinate(point)
        // When the point cannot be turned into a screen pixel, the error is logged and callback is
        // never called.
        if (pixel == null) {
            Timber.e("Failed attempt to queryRenderedFeatures. Cause: pixel for point: $point is null")
            return
        }

        mapboxMap?.queryRenderedFeatures(
            RenderedQueryGeometry.valueOf(pixel),
            RenderedQueryOptions(layerIds, null),
            callback
        )
    }

    companion object {
        /**
         * The single index passed to MapboxIdGenerator for both the dashed line source id and its
         * layer id.
         */
        private const val DASH_ID = 0
    }
}
