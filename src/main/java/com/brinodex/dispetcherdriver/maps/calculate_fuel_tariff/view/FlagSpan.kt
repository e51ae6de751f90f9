/*
 * Places the given flag drawable, baseline-aligned, over the first character of a spannable. The
 * text must have at least one character, which serves as the image placeholder.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

internal class FlagSpan(private val flag: Drawable): (Spannable) -> Unit {
    override fun invoke(span: Spannable) {
        span.setSpan(ImageSpan(flag, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, 0)

    }
}
