// Stand-in for Mapbox Maps v10's camera animation plugin (com.mapbox.maps.plugin.animation: flyTo,
// easeTo, MapAnimationOptions); the SDK isn't served here.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/**
 * How a camera move is animated.
 */
class MapAnimationOptions private constructor(
    val duration: Long?,
    val interpolator: TimeInterpolator?,
    val animatorListener: Animator.AnimatorListener?
) {
    /** Builds [MapAnimationOptions]. */
    class Builder {
        private var duration: Long? = null
        private var interpolator: TimeInterpolator? = null
        private var animatorListener: Animator.AnimatorListener? = null

        fun duration(duration: Long) = apply { this.duration = duration }

        fun interpolator(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }

        fun animatorListener(animatorListener: Animator.AnimatorListener) = apply { this.animatorListener = animatorListener }

        fun build() = MapAnimationOptions(duration, interpolator, animatorListener)
    }

    companion object {
        fun mapAnimationOptions(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}

fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
    animateTo(cameraOptions, animationOptions)

fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
    animateTo(cameraOptions, animationOptions)

/**
 * Moves the camera to the target at once; the listener hears the start now and the end on the main
 * looper, as after a finished animation, and the map goes idle after that end.
 */
private fun MapboxMap.animateTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions?) {
    val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationOptions?.duration ?: 300L)
    val listener = animationOptions?.animatorListener
    listener?.onAnimationStart(animator)
    moveCamera(cameraOptions)
    Handler(Looper.getMainLooper()).post {
        listener?.onAnimationEnd(animator)
        notifyIdle()
    }
}
