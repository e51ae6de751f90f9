/*
 * Slides a highlight image between the courier and carrier radio buttons and restyles both as it
 * moves. One ValueAnimator drives the slider's translationX from minus its width up to zero, and
 * its update listener picks which button looks chosen from the current offset. forward plays
 * toward zero, the carrier side, and backward plays back toward minus the width, the courier side.
 */
package com.brinodex.dispetcherdriver

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity

class ProfileDriverTypeSliderAnimator (context: MyProfileActivity) {

    private val animationDuration = 100L

    /**
     * Starts with a 0-to-0 range, so an animation run before layout lands at 0 and styles carrier
     * as chosen.
     */
    private val sliderAnimator = ValueAnimator
        .ofFloat(0f, 0f)
        .apply { duration = animationDuration }

    private val light: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    private val medium: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    private val chosenButtonTextColor: Int = ContextCompat.getColor(context, R.color.woodland)

    init {
        // Posted so the range is set after layout, when the slider's measured width is known
        // instead of 0.
        context.findViewById<ImageView>(R.id.slider).post {
            sliderAnimator.setFloatValues(-context.findViewById<ImageView>(R.id.slider).width.toFloat(), 0f)
        }
        sliderAnimator.addUpdateListener { animator ->
            val width = -context.findViewById<ImageView>(R.id.slider).width.toFloat()
            val translation = animator.animatedValue as Float
            context.findViewById<ImageView>(R.id.slider).translationX = translation
            // With a 200 px slider the range is -200..0 and the threshold is -100, so -50 styles
            // carrier as chosen and -150 styles courier.
            if (translation >= width / 2) { // picking carrier
                context.findViewById<RadioButton>(R.id.courierButton).typeface = light
                context.findViewById<RadioButton>(R.id.carrierButton).typeface = medium
                context.findViewById<RadioButton>(R.id.courierButton).setTextColor(Color.WHITE)
                context.findViewById<RadioButton>(R.id.carrierButton).setTextColor(chosenButtonTextColor)
            } else { // picking courier
                context.findViewById<RadioButton>(R.id.courierButton).typeface = medium
                context.findViewById<RadioButton>(R.id.carrierButton).typeface = light
                context.findViewById<RadioButton>(R.id.courierButton).setTextColor(chosenButtonTextColor)
                context.findViewById<RadioButton>(R.id.carrierButton).setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * If an animation is playing, reverse turns it around from the current offset instead of
     * restarting from minus the width.
     */
    fun forward() {
        when {
            sliderAnimator.isRunning -> sliderAnimator.reverse()
            else -> sliderAnimator.start()
        }
    }

    /**
     * Reversing plays from 0 back to minus the width, and courier takes the chosen style once the
     * offset passes the midpoint.
     */
    fun backward() {
        sliderAnimator.reverse()
    }
}
