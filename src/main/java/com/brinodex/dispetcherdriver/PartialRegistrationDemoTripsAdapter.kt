/*
 * Styles the expandable trip list for the partial registration demo. It sets a dark background and
 * the upgrade button as the action button. The expand link is blue and underlined just before the
 * list closes, and turns white with no underline just before it opens.
 */
package com.brinodex.dispetcherdriver

import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class PartialRegistrationDemoTripsAdapter(parentViewGroup: ViewGroup): MotivationalTripViewAdapter(parentViewGroup) {

    override val actionButton: View = parentViewGroup.findViewById(R.id.upgradeToAdvancedMode)

    override fun getBgColor(): Int = Color.parseColor("#5A5964")

    private val linkPassiveColor = Color.WHITE
    private val linkActiveColor = Color.parseColor("#7dc9ff")

    init {
        // While the list is collapsed, pressing the link removes the underline, and releasing or
        // cancelling puts it back, giving touch feedback.
        listExpandLink.setOnTouchListener { v, event ->
            if (!isExpanded) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        (v as TextView).paintFlags =
                            v.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        (v as TextView).paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the link's normal click handling
            // still runs.
            false
        }
    }

    override fun beforeOpen() {
        listExpandLink.setTextColor(linkPassiveColor)
        listExpandLink.paintFlags = 0
    }

    override fun afterOpen() {

    }

    override fun beforeClose() {
        listExpandLink.setTextColor(linkActiveColor)
        listExpandLink.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun afterClose() {

    }
}
