/*
 * Draws a trip list card whose look follows five boolean flags. Each flag is delegated to AfterSet
 * together with refreshLayout, and XML attributes set four of them while the card is being
 * constructed. refreshLayout recolours every TextView, picks the background drawable, moves two
 * guidelines and tints the dividers. It finds each child by id with safe calls, so absent views
 * are skipped. onFinishInflate runs it once the children exist, and touch handling fades the card.
 */
package com.brinodex.dispetcherdriver.trip.list.view.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.AfterSet
import com.xfinity.dahdit.DottedLine

class TripCard constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Binds this card's refreshLayout as the callback, which is why the delegate has to be an
     * inner class.
     */
    inner class RefreshAfterSet<T>(initialValue: T) : AfterSet<T>(initialValue, ::refreshLayout)

    var darkMode: Boolean by RefreshAfterSet(true)

    var priceDetailsHidden: Boolean by RefreshAfterSet(true)

    var isRegular: Boolean by RefreshAfterSet(false)

    var isTakenByAnotherDriver: Boolean by RefreshAfterSet(false)

    var isVerifiedClient: Boolean by RefreshAfterSet(false)

    /**
     * Child views are not attached yet during construction, so any refresh here finds nothing;
     * onFinishInflate runs refreshLayout again once they are.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TripCard,
            0, 0
        ).apply {
            try {
                darkMode = getBoolean(R.styleable.TripCard_darkMode, false)
                priceDetailsHidden = getBoolean(R.styleable.TripCard_priceDetailsHidden, true)
                isRegular = getBoolean(R.styleable.TripCard_isRegular, true)
                isVerifiedClient = getBoolean(R.styleable.TripCard_isVerifiedClient, true)
            } finally {
                // The TypedArray is recycled even when a read throws.
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        refreshLayout()
    }

    fun refreshLayout() {
        updateChildrenTextViewTextColor(this)
        updateBackground()
        updateBody()
        updateDividers()
        invalidate()
        requestLayout()
    }

    private fun updateChildrenTextViewTextColor(child: View) {
        // The commission value keeps its own text color
        if (child == child.findViewById<TextView>(R.id.commissionValue)) {
            return
        }

        if (child is TextView) {
            child.setTextColor(if (darkMode) Color.WHITE else Color.BLACK)
        } else if (child is ViewGroup) {
            // Walks the whole subtree depth-first, starting from the card itself.
            for (i in 0 until child.childCount) {
                val nextChild = child.getChildAt(i)
                updateChildrenTextViewTextColor(nextChild)
            }
        }
    }

    private fun updateBackground() {
        findViewById<FrameLayout>(R.id.cardBackgroundImage)?.setBackgroundResource(
            when {
                darkMode -> when (priceDetailsHidden) {
                    true -> R.drawable.trip_card_black_no_price
                    false -> R.drawable.trip_card_black
                }
                isVerifiedClient -> R.drawable.trip_card_golden
                isRegular -> R.drawable.trip_card_yellow
                else -> R.drawable.trip_card_green
            }
        )
        findViewById<DottedLine>(R.id.dottedLine)?.paint?.color = Color.parseColor(
            if (darkMode) "#22FFFFFF" else "#000000"
        )
    }

    private fun updateBody() {
        findViewById<Guideline>(R.id.guideline1)?.setGuidelinePercent(when {
            // With price details hidden, guideline1 sits at 72% and guideline2 at 100%, the
            // parent's edge; when they are shown, they sit at 53.5% and 75%.
            priceDetailsHidden -> 0.72f
            else -> 0.535f
        })

        findViewById<Guideline>(R.id.guideline2)?.setGuidelinePercent(when {
            priceDetailsHidden -> 1.0f
            else -> 0.75f
        })
    }

    private fun updateDividers() {
        val dividerColor = ContextCompat.getColor(context,
            when {
                darkMode -> R.color.dark_theme_50per_white_color
                else -> R.color.dark_theme_50per_black_color
            })
        findViewById<View>(R.id.verticalDivider1)?.setBackgroundColor(dividerColor)
        findViewById<View>(R.id.verticalDivider2)?.setBackgroundColor(dividerColor)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event or any other action gives full opacity; down and move halve it.
        val alpha = when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> 0.5f
            else -> 1.0f
        }

        // A trip taken by another driver stays faded: 0.25 at rest and 0.125 while pressed.
        this.alpha =
            if (isTakenByAnotherDriver)
                0.25f * alpha
            else
                alpha

        return super.onTouchEvent(event)
    }
}
