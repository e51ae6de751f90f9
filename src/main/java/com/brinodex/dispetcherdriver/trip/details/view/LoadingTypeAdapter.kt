/*
 * Renders loading types as a row of styled chips inside a FlexboxLayout, using an extension
 * function kept in a singleton. Each chip is a single-line TextView with a white label and a
 * matching background when the executor supports the type, or a grey label and a mismatch
 * background when it does not.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.inSpans

import com.google.android.flexbox.FlexboxLayout
import com.brinodex.dispetcherdriver.Models.LoadingType
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFontAndSize
import com.brinodex.dispetcherdriver.toPx

object LoadingTypeAdapter {
    /**
     * Clears the layout first, so each call replaces the previous chips rather than appending to
     * them. Containment uses List.contains, so it relies on LoadingType equality.
     */
    fun FlexboxLayout.setLoadingTypes(types: List<LoadingType>, executorTypes: List<LoadingType>) {
        removeAllViews()
        // Types the executor supports come first
        val sorted = types.sortedWith(compareBy { !executorTypes.contains(it) })
        // sortedWith is stable, so the supported types and the unsupported types each keep their
        // original order.
        sorted.map { type ->
            val tv = TextView(context)
            tv.isSingleLine = true
            val isAllowed = executorTypes.contains(type)
            tv.text = SpannableStringBuilder().inSpans(
                ForegroundColorSpan(Color.parseColor(if (isAllowed) "#FFFFFF" else "#A5A5A5"))
            ) {
                append(type.stringRepresentation(context))
            }.setFontAndSize(Font.Regular, 15)
            tv.background = ContextCompat.getDrawable(
                context, if (isAllowed)
                    R.drawable.loading_type_matches
                else
                    R.drawable.loading_type_not_matches
            )
            // Horizontal padding is 10 units on each side, converted through toPx, with a 2-unit
            // bottom and no top.
            tv.setPadding(10.toPx(), 0, 10.toPx(), 2.toPx())
            tv
        }.forEach(this::addView)
    }
}
