/*
 * This subclass of MotivationalTripViewAdapter changes the container's styling in the open and
 * close hooks. Opening removes the side margins, sets the same color that getBgColor returns, pads
 * the app bar by 16.toPx() on both sides, and shows the link with an up arrow and no underline.
 * Before closing, the drawable background and down arrow come back. After closing, the 16.toPx()
 * margins, zero padding and underline are restored.
 */
package com.brinodex.dispetcherdriver

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

class SubscriptionDemoTripsAdapter(parentViewGroup: ViewGroup): MotivationalTripViewAdapter(parentViewGroup) {

    override val actionButton: View = parentViewGroup.findViewById(R.id.paySubscriptionButton)

    override fun getBgColor(): Int = Color.parseColor("#D6E3CC")

    init {
        // The link starts underlined, which matches the closed state.
        listExpandLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
    }

    override fun beforeOpen() {

        parentViewGroup.setBackgroundColor(Color.parseColor("#D6E3CC"))
        parentViewGroup.layoutParams = (parentViewGroup.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 0
            marginEnd = 0
        }

        val startLeftPadding = 16.toPx()
        val startRightPadding = 16.toPx()
        appBarLayout.setPaddingRelative(startLeftPadding, appBarLayout.paddingTop, startRightPadding, appBarLayout.paddingBottom)

        listExpandLink.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0, R.drawable.subscription_drop_down_arrow_up)
        // Only the underline bit is cleared, and the other paint flags are kept.
        listExpandLink.setPaintFlags(listExpandLink.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())

    }

    override fun afterOpen() {
    }

    override fun beforeClose() {
        parentViewGroup.setBackgroundResource(R.drawable.subscription_view_stub_background)
        listExpandLink.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0, R.drawable.subscription_drop_down_arrow)
    }

    override fun afterClose() {

        parentViewGroup.layoutParams = (parentViewGroup.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 16.toPx()
            marginEnd = 16.toPx()
        }

        appBarLayout.setPaddingRelative(0, appBarLayout.paddingTop, 0, appBarLayout.paddingBottom)

        // This sets the flags to exactly the underline flag.
        listExpandLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

    }
}
