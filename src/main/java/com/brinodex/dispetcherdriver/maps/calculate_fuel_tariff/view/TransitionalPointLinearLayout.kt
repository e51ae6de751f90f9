/*
 * Rebuilds a vertical list of route point cells from a list of waypoints, giving each cell a role
 * by its position, and appends a final row for adding a point. A click on the first cell opens the
 * supplied popup under its text field. A click on any other cell is forwarded to the listener, and
 * so is a click on the add row. updateList must be called again whenever the points change.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.TransitionalPointType
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.TransitionalWaypoint
import com.brinodex.dispetcherdriver.toPx

class TransitionalPointLinearLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    fun updateList(
        points: List<TransitionalWaypoint>,
        transitionalPointListener: TransitionalPointListener,
        popupWindow: PopupWindow
    ) {
        // Clearing first lets each call fully replace the earlier cells and add row instead of
        // appending duplicates.
        removeAllViews()
        for ((pos, point) in points.withIndex()) {
            // The first matching branch wins: with three points, positions 0, 1 and 2 become
            // departure, transitional and destination, while a single point becomes departure
            // only, and an empty list yields just the add row.
            val type = when (pos) {
                0 -> TransitionalPointType.DEPARTURE
                points.lastIndex -> TransitionalPointType.DESTINATION
                else -> TransitionalPointType.TRANSITIONAL
            }
            val transitionalPointView = TransitionalPointView(
                getContext(),
                TransitionalPointState(pos, type, point.flagImageRes, point.locationText),
                transitionalPointListener
            ).apply {
                setOnClickListener {
                    if (pos == 0) {
                        // Only the first point opens the popup, anchored to its text field and
                        // shifted up by 10 converted through toPx.
                        popupWindow.showAsDropDown(findViewById<CustomEditText>(R.id.transitionalPointText), 0, (-10).toPx())
                    } else {
                        transitionalPointListener.goToLocationChooser(pos, point.country)
                    }
                }
                // The text field gets the same handler as the cell, so tapping the field acts like
                // tapping the cell.
                findViewById<CustomEditText>(R.id.transitionalPointText).setOnClickListener {
                    if (pos == 0) {
                        popupWindow.showAsDropDown(findViewById<CustomEditText>(R.id.transitionalPointText), 0, (-10).toPx())
                    } else {
                        transitionalPointListener.goToLocationChooser(pos, point.country)
                    }
                }
            }
            addView(transitionalPointView)
        }
        // The add row is appended after all point cells, so it always stays last.
        addView(TextView(getContext()).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).also { it.topMargin = 4.toPx() }
            setPaddingRelative(37.toPx(), 10.toPx(), 0, 10.toPx())
            setBackgroundColor(Color.parseColor("#42424A"))
            text = getContext().getString(R.string.add_transitional_point)
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.dark_theme_text_white_color))
            setOnClickListener {
                transitionalPointListener.addPoint()
            }
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_point, 0, 0, 0)
            compoundDrawablePadding = 22.toPx()
            gravity = Gravity.CENTER_VERTICAL
        })
    }
}
