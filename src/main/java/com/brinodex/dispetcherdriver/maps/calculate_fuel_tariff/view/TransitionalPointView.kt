/*
 * Inflates one route point cell and sets it up once, in the constructor, from a read-only state.
 * The role picks the connector lines, circle image and label. The text, and whether it is null,
 * decide the field's default-state check and background. Clearing the field reports the cell's
 * position to the listener, so that position must match the index the listener expects.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.TransitionalPointType
import com.brinodex.dispetcherdriver.hideIf
import com.brinodex.dispetcherdriver.showIf
import kotlinx.android.synthetic.main.cell_transition_point.view.*

class TransitionalPointView(
    context: Context, val state: TransitionalPointState, private val pointListener: TransitionalPointListener,
) : ConstraintLayout(context) {

    init {
        // Inflation must come first, because every synthetic view reference below is resolved from
        // the inflated layout.
        inflate(context, R.layout.cell_transition_point, this)
        topLine.hideIf(state.type == TransitionalPointType.DEPARTURE)
        bottomLine.hideIf(state.type == TransitionalPointType.DESTINATION)
        circleStatus.setImageResource(
            when (state.type) {
                TransitionalPointType.DEPARTURE -> R.drawable.circle_from
                // Intermediate and destination points share one circle image, and only departure
                // differs.
                TransitionalPointType.TRANSITIONAL, TransitionalPointType.DESTINATION -> R.drawable.circle_to
            }
        )
        directionLabel.setText(
            when (state.type) {
                TransitionalPointType.DEPARTURE -> R.string.transitional_point_label_start
                TransitionalPointType.TRANSITIONAL -> R.string.transitional_point_label_intermediate
                TransitionalPointType.DESTINATION -> R.string.transitional_point_label_end
            }
        )
        transitionalPointImage.setImageResource(state.imageRes)
        editImageView.showIf(state.pos == 0 && state.type == TransitionalPointType.DEPARTURE)
        // The lambda is true for departure and for a destination with no text; a transitional
        // point always gives false, even when its text is null.
        transitionalPointText.setCheckDefaultState {
            state.type == TransitionalPointType.DEPARTURE || (
                state.type != TransitionalPointType.TRANSITIONAL && state.text == null
                )
        }
        transitionalPointText.addClearButtonAction {
            pointListener.clearPoint(state.pos)
        }
        transitionalPointText.setText(state.text)
        // Passing 0 removes the background, so departure and any point with text show no
        // underline.
        transitionalPointText.setBackgroundResource(if (state.text == null && state.type != TransitionalPointType.DEPARTURE) {
            R.drawable.edit_text_with_underline_grey_calculate_distance
        } else {
            0
        })
    }
}
