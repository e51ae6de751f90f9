/*
 * Builds display pieces for trip screens: a description followed by a distance with the distance
 * part set in a medium font, a one-line transport summary, and a waypoint list whose top and
 * bottom shadow views fade as the first or last row scrolls past the list edge. The helpers share
 * no state and take the app context from Application.getContext().
 */
package com.brinodex.dispetcherdriver.trip.view

import android.graphics.Rect
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.trip.service.TransportData

object Utils {

    fun formatTripLength(stringRes: Int, length: Long): Spanned {
        val descriptionString = Application.getContext().getString(stringRes)
        val lengthString = MetricSystemManager.getValidDistanceString(length.toDouble())
        val descriptionAndLength = descriptionString + " " + lengthString
        val returnSpanNable = SpannableString(descriptionAndLength)
        // The font range starts at the description's length and runs to the end, so it covers the
        // joining space and the distance text but not the description.
        return returnSpanNable.setFont(Font.Medium, descriptionString.length, returnSpanNable.length) as Spanned
    }

    /**
     * Gives "type, weight., mark license"; when capacity is 0 or less, the weight and its "., "
     * are left out entirely.
     */
    fun TransportData.formatData(): SpannableStringBuilder {
        return SpannableStringBuilder()
            .append(ApplicationGlobals.shortTransportType(Application.getContext(), transportType.name)).append(", ")
            .append(if (capacity > 0) (MetricSystemManager.getValidWeightString(capacity) + "., ") else "")
            .append("$mark $license")
    }


    fun RecyclerView.configureWaypointList(
        topShadow: View,
        bottomShadow: View) {
        val manager = LinearLayoutManager(Application.getContext())
            setLayoutManager(manager)
            // Shadow alphas change only inside this callback, so before the first scroll both
            // shadows keep whatever alpha they already had.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A row that is not laid out returns null, which leaves its shadow at alpha 1.
                    val topView = manager.findViewByPosition(0)
                    val bottomView =
                        manager.findViewByPosition(manager.getItemCount() - 1)
                    val slRect = Rect()
                    this@configureWaypointList.getGlobalVisibleRect(slRect)
                    val topViewRect = Rect()
                    val bottomViewRect = Rect()
                    var alphaTop = 1f
                    var alphaBottom = 1f
                    if (topView != null && topView.getGlobalVisibleRect(topViewRect)) {
                        // Pixels of the first row still visible below the list's top edge; for a
                        // 100 px row with 40 px visible, alpha is 1 - 0.4 = 0.6, and a fully
                        // visible row gives 0, hiding the shadow.
                        val coverage = topViewRect.bottom - slRect.top
                        alphaTop = 1 - Math.min(
                            coverage.toFloat() / topView.height,
                            1f
                        )
                    }
                    if (bottomView != null && bottomView.getGlobalVisibleRect(
                            bottomViewRect
                        )
                    ) {
                        // Mirror of the top case, measured from the last row's top edge to the
                        // list's bottom edge.
                        val coverage = slRect.bottom - bottomViewRect.top
                        alphaBottom = 1 - Math.min(
                            coverage.toFloat() / bottomView.height,
                            1f
                        )
                    }
                    topShadow.alpha = alphaTop
                    bottomShadow.alpha = alphaBottom
                }
            })
    }
}
