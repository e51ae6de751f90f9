package com.brinodex.dispetcherdriver

import androidx.viewpager.widget.ViewPager

/**
 * Endless paging for a CircularBindingViewPagerAdapter, whose list carries a copy of the last
 * item in front and of the first item at the end: settling on a copy jumps, without animation, to
 * the real item it stands for.
 */
class CircularViewPagerHandler(private val viewPager: ViewPager) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager.SCROLL_STATE_IDLE) return
        val count = viewPager.adapter?.count ?: return
        // Two or fewer pages carry no copies.
        if (count < 3) return
        when (viewPager.currentItem) {
            0 -> viewPager.setCurrentItem(count - 2, false)
            count - 1 -> viewPager.setCurrentItem(1, false)
        }
    }
}
