/*
 * Gives any plain View half opacity during ACTION_DOWN and ACTION_MOVE and full opacity otherwise;
 * the class is open, so subclasses inherit this press feedback.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.translucent

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

open class TranslucentView: View {

    constructor(context: Context?): super(context) {}
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {}

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE) {
            this.alpha = 0.5f
        } else {
            this.alpha = 1f
        }
        // The superclass result is returned unchanged, so the alpha change never consumes or
        // blocks the event.
        return super.onTouchEvent(event)
    }
}
