/*
 * Fades the text to half opacity while it is pressed or dragged over and back to full opacity on
 * any other touch action, then leaves click handling to TextView.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.translucent

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

class TranslucentTextView: TextView {

    constructor(context: Context?): super(context) {}
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {}

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event makes both comparisons false, so it resets alpha to 1 rather than dimming.
        if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE) {
            this.alpha = 0.5f
        } else {
            this.alpha = 1f
        }
        return super.onTouchEvent(event)
    }
}
