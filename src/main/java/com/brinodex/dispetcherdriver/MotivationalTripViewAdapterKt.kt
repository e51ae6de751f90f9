/*
 * Gives any View a short horizontal shake.
 */
@file:JvmName("MotivationalTripViewAdapterKt")

package com.brinodex.dispetcherdriver

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

internal fun View.shakeButton() {

  // Slides between -5 and 5 converted units in 80 ms legs, reversing for two repeats.
  val shakeAnimation = TranslateAnimation((-5f).toPx(), 5f.toPx(), .0f, .0f).apply {
    duration = 80L
    repeatMode = Animation.REVERSE
    repeatCount = 2
  }

  startAnimation(shakeAnimation)
}
