/*
 * Gives a ViewPager2 one AdvertListFragment per entry in tabTypes: public adverts at position 0,
 * own adverts at 1.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AdvertPagerAdapter(fragment: FragmentActivity)
    : FragmentStateAdapter(fragment) {

    /**
     * Array order fixes the tab order, and its size fixes the page count.
     */
    private val tabTypes = arrayOf(AdvertListType.PUBLIC_ADVERTS, AdvertListType.OWN_ADVERTS)

    override fun getItemCount(): Int {
        return tabTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        return AdvertListFragment.newInstance(tabTypes[position])
    }
}
