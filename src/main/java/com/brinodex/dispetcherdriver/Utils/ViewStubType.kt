/*
 * Lists the banner kinds that can appear at the top of the screen and finds each one's view.
 * SUBSCRIPTION and ACTIVATION share one layout, so both return the same view. The companion scans
 * the types in declaration order for the banner currently on screen.
 */
package com.brinodex.dispetcherdriver.Utils

import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import com.brinodex.dispetcherdriver.R

enum class ViewStubType {
    SUBSCRIPTION,
    PARTIAL_REGISTRATION,
    TECHNICAL_WORKS,
    PARTNER_CHANGE,
    ACTIVATION,
    OFF_LINE,
    CONFIRM_FILTER_RELEVANCE;


    // The stub id is found until it is inflated; afterwards the inflated layout id is used.
    fun getView(context: FragmentActivity): View = when (this) {
        // Because the layout is shared, switching between these two types counts as the same view
        // and only resets its animation.
        SUBSCRIPTION, ACTIVATION -> context.findViewById(R.id.subscriptionViewStub)
            ?: context.findViewById(R.id.subscriptionView)
        TECHNICAL_WORKS -> context.findViewById(R.id.technicalWorksViewStub)
            ?: context.findViewById(R.id.technicalWorksView)
        PARTIAL_REGISTRATION -> context.findViewById(R.id.partialRegistrationViewStub)
            ?: context.findViewById(R.id.partialRegistrationView)
        PARTNER_CHANGE -> context.findViewById(R.id.noOrdersMessageLayoutViewStub)
            ?: context.findViewById(R.id.noOrdersMessageLayoutView)
        OFF_LINE -> context.findViewById(R.id.offLineViewStub)
            ?: context.findViewById(R.id.offLineView)
        CONFIRM_FILTER_RELEVANCE -> context.findViewById(R.id.confirmFilterRelevanceViewStub)
            ?: context.findViewById(R.id.confirmFilterRelevanceView)
    }

    companion object {
        /**
         * This skips uninflated stubs and returns the first visible one in declaration order, or
         * null if none is visible.
         */
        fun getVisibleInflatedView(context: FragmentActivity): View? =
            values().asSequence().map { it.getView(context) }.firstOrNull {
                it !is ViewStub && it.visibility == View.VISIBLE
            }
    }
}
