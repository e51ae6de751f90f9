/*
 * Binds each Transport page of a circular pager and then fits that page's two city labels, the
 * origin and the destination, into one row. The base class binds the item first. The labels are
 * then measured at their natural width, and the free width is shared between them. Finally they
 * are set to truncate with an ellipsis, and the origin and destination icons are shown. Because
 * the item's filter is dereferenced with !!, a Transport without a filter throws
 * NullPointerException here.
 */
package com.brinodex.dispetcherdriver

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.brinodex.dispetcherdriver.filter_kt.service.Filter
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.filter_kt.service.imageResourceIdForLocation

class DriverLogistTransportCircularBindingViewPagerAdapter : CircularBindingViewPagerAdapter<Transport>() {

    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: Transport
    ) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        val pagerFragment = binding.root

        val filter = item.filter!!
        setCurrentFilter(pagerFragment,filter)
    }

    /**
     * The free width is the screen width minus 100dp for the image and 60dp for margins. For
     * example, with density 2 and a 1080px screen that gives 1080 - 200 - 120 = 760px.
     */
    private fun setCurrentFilter(pagerFragment: View,filter: Filter) {
        val density = ApplicationGlobals.getInstance().density
        val filterFirstCity: TextView = pagerFragment.findViewById(R.id.filterFirstCity)
        val filterSecondCity: TextView = pagerFragment.findViewById(R.id.filterSecondCity)

        // measure(0, 0) passes UNSPECIFIED specs, so each view reports the width of its content
        // without a parent limit.
        pagerFragment.measure(0, 0)
        val screenWidth = ApplicationGlobals.getInstance().getScreenWidth()
        val defaultImageWidth = (100 * density).toInt()
        val idealTextViewWidth = screenWidth - defaultImageWidth - (60 * density).toInt()

        // Ellipsizing is turned off before measuring so that measuredWidth is the full text width
        // and not an already truncated one.
        filterFirstCity.ellipsize = null
        filterSecondCity.ellipsize = null

        filterSecondCity.measure(0, 0)
        var secondCityTextViewWidth: Int = filterSecondCity.measuredWidth
        var secondCityLayoutParams: ConstraintLayout.LayoutParams =
            filterSecondCity.layoutParams as ConstraintLayout.LayoutParams

        filterFirstCity.measure(0, 0)
        var firstCityTextViewWidth: Int = filterFirstCity.measuredWidth
        var firstCityLayoutParams: ConstraintLayout.LayoutParams =
            filterFirstCity.layoutParams as ConstraintLayout.LayoutParams

        // Shrink the city labels so that both fit into the available width
        if (firstCityTextViewWidth + secondCityTextViewWidth > idealTextViewWidth) {
            // If the first label plus 100dp still fits, the first label keeps its width and the
            // second gets the rest. For example, with first 300 and second 600 against 760, the
            // second becomes 460.
            if (firstCityTextViewWidth + defaultImageWidth < idealTextViewWidth) {
                secondCityTextViewWidth = idealTextViewWidth - firstCityTextViewWidth
            } else {
                // Otherwise the second label is capped at 100dp and the first takes the remainder.
                // For example, with first 700 and second 600, the second becomes 200 and the first
                // 560.
                secondCityTextViewWidth = kotlin.math.min(defaultImageWidth, secondCityTextViewWidth)
                firstCityTextViewWidth = idealTextViewWidth - secondCityTextViewWidth
            }
        }

        firstCityLayoutParams.width = firstCityTextViewWidth
        secondCityLayoutParams.width = secondCityTextViewWidth

        // Setting layoutParams again makes the view request a new layout, so the changed widths
        // take effect.
        pagerFragment.findViewById<TextView>(R.id.filterFirstCity).layoutParams =
            firstCityLayoutParams
        pagerFragment.findViewById<TextView>(R.id.filterSecondCity).layoutParams =
            secondCityLayoutParams

        // Truncation is restored only after the widths are fixed, so any overflow ends in an
        // ellipsis.
        pagerFragment.findViewById<TextView>(R.id.filterFirstCity).ellipsize =
            TextUtils.TruncateAt.END
        pagerFragment.findViewById<TextView>(R.id.filterSecondCity).ellipsize =
            TextUtils.TruncateAt.END

        pagerFragment.findViewById<ImageView>(R.id.filterFirstCityImage)
            .setImageResource(filter.from.imageResourceIdForLocation)
        pagerFragment.findViewById<ImageView>(R.id.filterSecondCityImage)
            .setImageResource(filter.to.imageResourceIdForLocation)
    }

}
