package com.brinodex.dispetcherdriver.Utils

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.brinodex.dispetcherdriver.MotivationalTripViewAdapter

/**
 * Root of a main-menu banner with demo trips (subscription, partial registration). It keeps the
 * adapter that fills its trip list, so a banner shown again only reloads the data.
 */
class MotivationalTripViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    var tripAdapter: MotivationalTripViewAdapter? = null
}
