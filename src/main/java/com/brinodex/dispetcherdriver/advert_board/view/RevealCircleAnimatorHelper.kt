/*
 * Plays a circular reveal on a screen's root view, growing from (or shrinking back to) a point
 * recorded by whoever opened that Activity or Fragment. The opener stores the point as a nested
 * Bundle through the companion's addBundleValues overloads. A helper built from the target
 * Activity or Fragment reads that Bundle once and removes it. start then waits for the next layout
 * pass, because the reveal radius needs the view's measured size. Once that pass runs, the reveal
 * plays and an optional background colour cross-fade follows it.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.hypot

class RevealCircleAnimatorHelper {

    /**
     * Duration in milliseconds, shared by the reveal and the colour fade.
     */
    private val CIRCULAR_SPEED = 700L

    /**
     * Stays -1 unless a reveal point was read; start treats a negative value as "no reveal
     * requested".
     */
    private var mSourceX = -1f
    private var mSourceY = -1f

    /**
     * A Fragment reads its point from its arguments.
     */
    constructor(fragment: Fragment, container: ViewGroup? = null) {
        if (extractBundleValues(fragment.arguments)) {
            // Removing the entry lets a second helper built for the same fragment find nothing, so
            // the reveal does not replay.
            fragment.arguments?.remove(EXTRAS)
            if (container != null) {
                // Makes the point relative to the container. For example, a point x of 300 with a
                // container at x 100 becomes 200. A container at or beyond the point clamps to 0.
                mSourceX = if (container.x < mSourceX) mSourceX - container.x else 0f
                mSourceY = if (container.y < mSourceY) mSourceY - container.y else 0f

            }
        }

    }

    /**
     * An Activity reads its point from its launch intent.
     */
    constructor(activity: Activity) {
        if (extractBundleValues(activity.intent.extras)) {
            // Turns off the default window transition so only the reveal is seen.
            activity.overridePendingTransition(0, 0)
            activity.intent.removeExtra(EXTRAS)
        }
    }

    /**
     * Returns true only when the nested Bundle exists. Bundle.getFloat gives 0f for a missing key,
     * so a Bundle without coordinates reveals from 0,0.
     */
    private fun extractBundleValues(extras: Bundle?): Boolean {
        val bundle = extras?.getBundle(EXTRAS)
        return bundle?.let {
            mSourceX = it.getFloat(SOURCE_X)
            mSourceY = it.getFloat(SOURCE_Y)
            true
        } ?: false
    }

    /**
     * Has an effect only when a point was read. The work is deferred to the next layout of
     * rootLayout, so calling start before the view is measured is expected.
     */
    fun start(
        rootLayout: View,
        fromColor: Int? = null,
        targetColor: Int? = null,
        reverse: Boolean = false,
        onAnimationEnd: ((Animator) -> Unit)? = null
    ) {
        if (mSourceX >= 0 && mSourceY >= 0) {
            rootLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    startCircularAnimation(v, fromColor, targetColor, reverse, onAnimationEnd)
                    // Removes itself so the animation runs on the first layout change only.
                    v?.removeOnLayoutChangeListener(this)
                }
            })
        }
    }

    private fun startCircularAnimation(
        rootLayout: View?, fromColor: Int?, targetColor: Int?,
        reverse: Boolean, onAnimationEnd: ((Animator) -> Unit)?
    ) {
        if(rootLayout == null)
            return

        // The float point is truncated to whole pixels here.
        val circularAnimator = getCircularAnimator(
            rootLayout,
            mSourceX.toInt(),
            mSourceY.toInt(),
            CIRCULAR_SPEED,
            reverse
        )

        val animatorSet = AnimatorSet()

        if (fromColor != null && targetColor != null) {
            val colorAnimator = getColorCrossFadeAnimator(
                rootLayout,
                fromColor,
                targetColor,
                CIRCULAR_SPEED
            )
            // The colour fade starts only after the reveal finishes.
            animatorSet.play(circularAnimator).before(colorAnimator)
        } else {
            animatorSet.play(circularAnimator)
        }

        // The callback is tied to the reveal alone, so it fires before any colour fade has run.
        onAnimationEnd?.let {
            circularAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    it(animation)

                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
        }

        animatorSet.start()
    }

    private fun getCircularAnimator(
        targetView: View,
        sourceX: Int,
        sourceY: Int,
        speed: Long,
        reverse: Boolean,
    ): Animator {
        // The view's diagonal, e.g. 1080 by 1920 gives about 2203, is enough to cover the whole
        // view.
        val maxRadius = hypot(
            targetView.width.toDouble(), targetView.height.toDouble()
        ).toFloat()

        // Reverse swaps the radii so the circle shrinks to nothing.
        val radius = if (reverse) maxRadius to 0f else 0f to maxRadius

        val animator = ViewAnimationUtils.createCircularReveal(
            targetView, sourceX, sourceY,
            radius.first, radius.second
        )

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = speed
        return animator
    }

    private fun getColorCrossFadeAnimator(
        targetView: View,
        fromColor: Int,
        targetColor: Int,
        speed: Long
    ): ValueAnimator {
        // ofArgb blends each colour channel separately rather than the raw int.
        val colorAnimator = ValueAnimator.ofArgb(fromColor, targetColor)

        colorAnimator.interpolator = AccelerateDecelerateInterpolator()
        colorAnimator.duration = speed

        colorAnimator.addUpdateListener { animation ->
            targetView.setBackgroundColor(animation.animatedValue as Int)
        }

        // End and cancel both force targetColor, so the view never stays on an in-between shade.
        colorAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                targetView.setBackgroundColor(targetColor)
            }

            override fun onAnimationCancel(animation: Animator) {
                targetView.setBackgroundColor(targetColor)
            }
        })

        // Shows the start colour at once, since this animator waits for the reveal to finish
        // first.
        targetView.setBackgroundColor(fromColor)
        return colorAnimator
    }

    companion object {
        private const val EXTRAS = "reveal-circle-extra"
        private const val SOURCE_X = "source_x"
        private const val SOURCE_Y = "source_y"

        fun addBundleValues(intent: Intent, sourceView: View?) {
            // A null view writes nothing, so the opened screen will not animate.
            sourceView?.let {
                intent.putExtra(EXTRAS, RevealCircleAnimatorHelper.createBundle(sourceView))
            }
        }

        fun addBundleValues(
            intent: Intent, sourceViewCenterX: Float,
            sourceViewCenterY: Float
        ) {
            intent.putExtra(
                EXTRAS,
                createBundle(sourceViewCenterX, sourceViewCenterY)
            )
        }

        fun addBundleValues(arguments: Bundle, sourceView: View?) {
            sourceView?.let {
                arguments.putBundle(EXTRAS, createBundle(sourceView))
            }
        }

        /**
         * Centre in the view's parent coordinates. width / 2 is integer division, so x 40 and
         * width 101 give 90.
         */
        private fun createBundle(sourceView: View): Bundle {
            return createBundle(
                sourceView.x + (sourceView.width / 2),
                sourceView.y + (sourceView.height / 2)
            )
        }

        private fun createBundle(
            sourceViewCenterX: Float,
            sourceViewCenterY: Float
        ): Bundle {
            val xy = Bundle()
            xy.putFloat(SOURCE_X, sourceViewCenterX)
            xy.putFloat(SOURCE_Y, sourceViewCenterY)
            return xy
        }

        /**
         * Must run before start so the stored point is read.
         */
        fun create(fragment: Fragment, container: ViewGroup? = null): RevealCircleAnimatorHelper {
            return RevealCircleAnimatorHelper(fragment, container)
        }

        fun create(activity: Activity): RevealCircleAnimatorHelper {
            return RevealCircleAnimatorHelper(activity)
        }
    }
}
