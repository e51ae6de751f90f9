/*
 * Animates a two-option switch between "average" and "amount" on the statistics screen. Four
 * animators run as one toggle: three colour fades for the transport area, the slider tint and the
 * slider-background stroke, plus one moving the slider sideways. animate(true) moves every
 * animator toward its end values, and animate(false) plays them back toward the start. The
 * position animator also swaps the buttons' typefaces and text colours once the slider passes half
 * its own width.
 */
package com.brinodex.dispetcherdriver.market_statistics

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.toPx

class OrderStatisticsSliderAnimator(context: MarketStatisticsActivity) {

    private val animationDuration = 100L

    // animation for transport slider
    private val transportColorAnimator = context.colorAnimator(
        R.color.order_statistics_transport_average,
        R.color.order_statistics_transport_amount
    )

    // animation for slider
    private val sliderColorAnimator = context.colorAnimator(
        R.color.order_statistics_slider_average,
        R.color.order_statistics_slider_amount
    )

    // animation for slider's background
    private val sliderBackgroundColorAnimator = context.colorAnimator(
        R.color.order_statistics_slider_background_average,
        R.color.order_statistics_slider_background_amount
    )

    /**
     * The button on the inactive side gets the light face, and the selected one gets the medium
     * face.
     */
    private val light = Typeface.create("sans-serif-light", Typeface.NORMAL)
    private val medium = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    private val averageButtonTextColor = Color.parseColor("#504A05")
    private val amountButtonTextColor = Color.parseColor("#504A05")


    // animation for slider (its position)
    private val sliderAnimator = ValueAnimator.ofFloat(0f, 0f).apply {
        duration = animationDuration
    }

    init {
        // animation from x of view to right
        context.findViewById<ImageView>(R.id.slider).apply {
            // Posted so the width is read after layout; until then the slider does not move.
            post {
                sliderAnimator.setFloatValues(
                    0f, context.findViewById<ImageView>(R.id.slider).width.toFloat()
                )
            }
        }

        transportColorAnimator.addUpdateListener { animator ->
            val color = animator.animatedValue as Int
            context.findViewById<ImageView>(R.id.arrowLeft).setBackgroundColor(color)
            context.findViewById<ImageView>(R.id.arrowRight).setBackgroundColor(color)
            context.findViewById<ViewPager2>(R.id.transportPager).setBackgroundColor(color)
        }

        sliderColorAnimator.addUpdateListener { animator ->
            val color = animator.animatedValue as Int
            context.findViewById<ImageView>(R.id.slider).setColorFilter(color)
        }

        sliderBackgroundColorAnimator.addUpdateListener { animator ->
            val color = animator.animatedValue as Int
            // Expects the background drawable to be a GradientDrawable, or the cast throws.
            val drawable = context.findViewById<ImageView>(R.id.sliderBackground).drawable as GradientDrawable
            drawable.setStroke(1.toPx(), color)
        }

        sliderAnimator.addUpdateListener { animator ->
            val position = animator.animatedValue as Float
            // For example, a 200 px slider has a midpoint of 100. At or past that, the amount side
            // takes the medium typeface.
            val middle = context.findViewById<ImageView>(R.id.slider).width.toFloat() / 2

            context.findViewById<ImageView>(R.id.slider).translationX = position

            if (position >= middle) {
                context.findViewById<RadioButton>(R.id.averageButton).typeface = light
                context.findViewById<RadioButton>(R.id.amountButton).typeface = medium
                context.findViewById<RadioButton>(R.id.averageButton).setTextColor(Color.WHITE)
                context.findViewById<RadioButton>(R.id.amountButton).setTextColor(averageButtonTextColor)
            } else {
                context.findViewById<RadioButton>(R.id.averageButton).typeface = medium
                context.findViewById<RadioButton>(R.id.amountButton).typeface = light
                context.findViewById<RadioButton>(R.id.averageButton).setTextColor(amountButtonTextColor)
                context.findViewById<RadioButton>(R.id.amountButton).setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Resolves resource ids to colours and blends them per ARGB channel with ArgbEvaluator.
     */
    private fun Context.colorAnimator(startColor: Int, endColor: Int): ValueAnimator {
        return ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextCompat.getColor(this, startColor),
            ContextCompat.getColor(this, endColor)
        ).apply {
            duration = animationDuration
        }
    }

    /**
     * If it is still running, reverse() flips direction from the current point rather than jumping
     * back to the start.
     */
    private fun forward(animator: ValueAnimator) {
        if (animator.isRunning) animator.reverse()
        else animator.start()
    }

    private fun backward(animator: ValueAnimator) {
        // A stopped animator runs from its end values back to its start values.
        animator.reverse()
    }

    fun animate(forward: Boolean) {
        // All four animators share one duration, so they stay in step.
        val animations = listOf(
            transportColorAnimator, sliderColorAnimator,
            sliderBackgroundColorAnimator, sliderAnimator
        )

        animations.forEach {
            if (forward) forward(it)
            else backward(it)
        }
    }
}
