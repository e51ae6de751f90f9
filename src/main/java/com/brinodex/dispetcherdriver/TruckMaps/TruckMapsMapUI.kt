/*
 * Manages the truck map's marker selection and route drawing on a Mapbox style. A selected
 * marker's feature is moved out of its regular source into a per-place-type "selected" source, and
 * that source's layer is scaled between icon sizes 0.5 and 1 by short animations.
 * selectedMarkerLayerId is the shared selection flag, set when a grow animation ends. When a
 * marker is already selected, the shrink runs before the grow. Routes are a solid polyline
 * annotation plus a dashed layer, and most steps cast context to TruckMapsActivity to reach its id
 * generator, layer manager, selected model and UI state.
 */
package com.brinodex.dispetcherdriver.TruckMaps

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBoundsZoom
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.brinodex.dispetcherdriver.maps.MapController
import com.brinodex.dispetcherdriver.maps.MapUI
import com.brinodex.dispetcherdriver.maps.MapboxIdGenerator

class TruckMapsMapUI(context: Activity, mapController: MapController): MapUI(context, mapController) {

    /**
     * Solid route annotation; non-null is what routeExist treats as a drawn route.
     */
    private var currentRoute: PolylineAnnotation? = null
    /**
     * Layer id of the highlighted marker, or null when none; assigned only in the grow animation's
     * end callback.
     */
    var selectedMarkerLayerId: String? = null

    init {
        enableLocationListener()
    }

    fun addSelectedMarker(markerModel: MarkerModel, callback: Runnable) {
        // If the map, style or activity is unavailable, nothing moves or animates and callback is
        // never run.
        val controller = mapController ?: return
        val style = controller.style() ?: return
        val activity = context as TruckMapsActivity? ?: return

        val selectedMarkerFeature = Feature.fromGeometry(
            Point.fromLngLat(
                markerModel.location.longitude(),
                markerModel.location.latitude()
            )
        )
        // The "id" property uses the same string passed to removeFeatureFromSource, so the regular
        // and selected copies share a key.
        selectedMarkerFeature.addStringProperty("id", markerModel.id.toString())

        val selectedLayerId = activity.mapboxIdGenerator.getStringMapboxId(MapboxIdGenerator.IdType.SELECTED_LAYER, markerModel.placeType.textRepresentation)
        // Built but not started here; until it ends, selectedMarkerLayerId still names the
        // previous layer.
        val selectSymbolAnimation = selectSymbolLayerMarkerAnimation(style, selectedLayerId) {
            selectedMarkerLayerId = selectedLayerId
            callback.run()
        }

        if (markerSelected()) {
            val deselectSymbolAnimation = deselectSymbolMarkerAnimation(selectedMarkerLayerId) {
                // Restores whatever activity.selectedMarkerModel holds when the shrink ends,
                // before the new marker leaves its regular source.
                returnToSource(style, activity, activity.selectedMarkerModel)
                activity.symbolLayersManager.removeFeatureFromSource(
                    style,
                    activity.mapboxIdGenerator.getStringMapboxId(
                        MapboxIdGenerator.IdType.SOURCE,
                        markerModel.placeType.textRepresentation, markerModel.discount
                    ), markerModel.id.toString()
                )
                val markerSelectedSource = activity.mapboxIdGenerator.getStringMapboxId(MapboxIdGenerator.IdType.SOURCE_SELECTED, markerModel.placeType.textRepresentation)
                // Replaces the selected source's data with a single-feature collection, so that
                // source holds one marker at a time.
                style.setStyleSourceProperty(
                    markerSelectedSource, "data",
                    Value(FeatureCollection.fromFeatures(arrayOf(selectedMarkerFeature)).toJson())
                )
            }
            // Shrink the previously selected marker first, then grow the new one
            val animatorSet = AnimatorSet()
            // Each animator lasts 200 ms, so the swap takes about 400 ms before callback runs.
            animatorSet.playSequentially(deselectSymbolAnimation, selectSymbolAnimation)
            animatorSet.start()

        } else {
            activity.symbolLayersManager.removeFeatureFromSource(
                style,
                activity.mapboxIdGenerator.getStringMapboxId(
                    MapboxIdGenerator.IdType.SOURCE,
                    markerModel.placeType.textRepresentation, markerModel.discount
                ), markerModel.id.toString()
            )
            val markerSelectedSource = activity.mapboxIdGenerator.getStringMapboxId(MapboxIdGenerator.IdType.SOURCE_SELECTED, markerModel.placeType.textRepresentation)
            style.setStyleSourceProperty(
                markerSelectedSource, "data",
                Value(FeatureCollection.fromFeatures(arrayOf(selectedMarkerFeature)).toJson())
            )
            // With nothing selected, the feature moves at once and only the 200 ms grow plays.
            selectSymbolAnimation.start()
        }
    }

    fun deselectMarker(callback: Runnable?) {
        // The block runs after the shrink's own end listener has emptied the selected source.
        deselectSymbolMarkerAnimation(selectedMarkerLayerId) {
            val activity = context as TruckMapsActivity? ?: return@deselectSymbolMarkerAnimation
            val selectedMarkerModel = activity.selectedMarkerModel

            getStyle {style -> returnToSource(style, activity, selectedMarkerModel) }
            selectedMarkerLayerId = null
            activity.selectedMarkerModel = null

            if (routeExist()) {
                removeRoute()
            }

            // Only in PLACE_INFO is the bottom sheet set to half-expanded, the loading view hidden
            // and the top state popped.
            if (activity.currentActivityState == TruckMapsActivity.TruckMapsActivityState.PLACE_INFO) {
                activity.truckMapsActivityUI.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                activity.truckMapsActivityUI.loadingView.visibility = View.GONE
                activity.truckMapsActivityStatesStack.pop()
            }
            callback?.run()
        }.start()
        // Cleared synchronously right after start, so markerSelected is false during the shrink;
        // the animator already holds the old layer id as its parameter.
        selectedMarkerLayerId = null
    }

    /**
     * Puts the marker back in its regular source. That source id also depends on the discount, as
     * does the removal in addSelectedMarker.
     */
    private fun returnToSource(style: Style, activity: TruckMapsActivity, markerModel: MarkerModel) {
        val markerFeature = Feature.fromGeometry(
            Point.fromLngLat(
                markerModel.location.longitude(),
                markerModel.location.latitude()
            )
        )
        // Same "id" key that removeFeatureFromSource receives, so a later removal finds this
        // feature.
        markerFeature.addStringProperty("id", markerModel.id.toString())
        val source = activity.mapboxIdGenerator.getStringMapboxId(
            MapboxIdGenerator.IdType.SOURCE,
            markerModel.placeType.textRepresentation, markerModel.discount
        )
        activity.symbolLayersManager.addFeatureToSource(
            style, source, markerFeature
        )
    }

    fun markerSelected(): Boolean {
        return selectedMarkerLayerId != null
    }

    private fun selectSymbolLayerMarkerAnimation(style: Style, markerLayerId: String, onAnimationEndCallback: Runnable?): ValueAnimator {
        val valueAnimator = ValueAnimator()
        // Icon size runs from 0.5 to 1, the midpoint of the range being 0.75.
        valueAnimator.setObjectValues(0.5f, 1f)
        valueAnimator.duration = 200L
        valueAnimator.addUpdateListener { valueAnimator1 ->
            val floatValue = valueAnimator1.animatedValue as Float
            val value = Value.valueOf(floatValue.toDouble())
            // Called on every animation frame, writing icon-size straight onto the layer.
            style.setStyleLayerProperty(
                markerLayerId,
                "icon-size",
                value
            )
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Runs after the final frame, so the layer is at full size when the callback sees
                // it.
                onAnimationEndCallback?.run()
            }
        })
        return valueAnimator
    }

    private fun deselectSymbolMarkerAnimation(
        markerLayerId: String?,
        onAnimationEndCallback: Runnable?
    ): ValueAnimator {
        // The fallback animator has no listeners, so onAnimationEndCallback is never run on this
        // path.
        val style = mapController?.style() ?: return ValueAnimator()
        val activity = context as TruckMapsActivity? ?: return ValueAnimator()

        val valueAnimator = ValueAnimator()
        valueAnimator.setObjectValues(1f, 0.5f)
        valueAnimator.duration = 200L

        valueAnimator.addUpdateListener { valueAnimator ->
            val layerId = markerLayerId!!
            val floatValue = valueAnimator.animatedValue as Float
            val value = Value.valueOf(floatValue.toDouble())
            style.setStyleLayerProperty(
                layerId,
                "icon-size",
                value
            )
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // The source is chosen from activity.selectedMarkerModel as it is when the
                // animation ends, not when it was created.
                val selectedSource = activity.mapboxIdGenerator.getStringMapboxId(
                    MapboxIdGenerator.IdType.SOURCE_SELECTED,
                    activity.selectedMarkerModel.placeType.textRepresentation
                )
                // An empty collection clears the highlighted copy before the callback puts the
                // marker back in its regular source.
                val selectedSourceFeature = FeatureCollection.fromFeatures(arrayOf())
                style.setStyleSourceProperty(
                    selectedSource, "data",
                    Value(selectedSourceFeature.toJson())
                )
                onAnimationEndCallback?.run()
            }
        })

        return valueAnimator
    }

    fun drawRoute(points: List<Point>, destination: Point?) {
        val controller = mapController ?: return

        // Clears any earlier route first; removeRoute also reshows the way button in PLACE_INFO,
        // which happens on every draw.
        removeRoute()
        // Dashed connectors: current location to route start, route end to destination
        val pathDriverTruck = mutableListOf<Point?>()
        pathDriverTruck.add(controller.currentLocation)
        // points must be non-empty: points[0] and points[size-1] fail on an empty list, and a
        // single point serves as both ends.
        pathDriverTruck.add(points[0])
        val pathTruckPlace = mutableListOf<Point?>()
        pathTruckPlace.add(points[points.size-1])
        pathTruckPlace.add(destination)

        val lineStrings = arrayListOf<LineString>()
        lineStrings.add(LineString.fromLngLats(pathDriverTruck))
        lineStrings.add(LineString.fromLngLats(pathTruckPlace))

        val routeFeature = MultiLineString.fromLineStrings(lineStrings)
        // Dasharray values are in multiples of line width; at width 3.0 that is 1.5 px dashes with
        // 4.8 px gaps.
        val lineDasharray = mutableListOf<Double>()
        lineDasharray.add(0.5)
        lineDasharray.add(1.6)
        controller.createDashedPolylineLayer(routeFeature, lineDasharray, 3.0,
            Color.parseColor("#c94936"), 0.0, LineJoin.ROUND)
        // Only the solid annotation is kept; the dashed layer is removed through
        // removeDashedPolylineLayer.
        currentRoute = controller.createPolylineAnnotation(
            PolylineAnnotationOptions()
                .withPoints(points)
                // Style the polyline that will be added to the map.
                .withLineWidth(3.0)
                .withLineColor(Color.parseColor("#c94936"))
                .withLineJoin(LineJoin.ROUND)
                .withLineOpacity(0.7)
                // Set the sort key property to control the order of the line annotations.
                .withLineSortKey(1.0)
        )
    }

    fun removeRoute() {
        val controller = mapController ?: return
        controller.removeDashedPolylineLayer()
        // The annotation is removed only when one exists, and then the field is reset so
        // routeExist turns false.
        if (currentRoute != null) {
            controller.removePolylineAnnotation(currentRoute!!)
            currentRoute = null
        }

        // Restores the way button and floating button only when the screen is in PLACE_INFO.
        val activity = context as TruckMapsActivity?
        if (activity != null && activity.currentActivityState == TruckMapsActivity.TruckMapsActivityState.PLACE_INFO) {
            activity.truckMapsActivityUI.wayButton.show()
            activity.truckMapsActivityUI.floatingActionButtonBehavior.setButtonInvisible(false)
        }
    }

    fun getCoordinateBoundsWithZoom() : CoordinateBoundsZoom? {
        val controller = mapController
        // Null when the controller is absent.
        return controller?.coordinateBoundsZoom
    }

    /**
     * A fun interface, so callers such as deselectMarker pass a lambda.
     */
    fun interface StyleUI {
        fun onNonNullStyle(style: Style)
    }

    fun getStyle(function: StyleUI) {
        // With no controller or style, function is skipped without notice.
        mapController?.style()?.let { function.onNonNullStyle(it) }
    }

    fun routeExist(): Boolean {
        return currentRoute != null
    }

    fun findFeaturesInPoint(
        point: Point?,
        layerIds: java.util.ArrayList<String>?,
        callback: QueryFeaturesCallback?
    ) {
        val controller = mapController ?: return
        // point and callback must be non-null; the !! casts throw NullPointerException otherwise,
        // while layerIds may be null.
        controller.queryFeaturesInPoint(point!!, layerIds, callback!!)
    }
}
