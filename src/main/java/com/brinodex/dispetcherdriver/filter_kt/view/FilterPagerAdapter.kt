package com.brinodex.dispetcherdriver.filter_kt.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FilterPagerAdapter(fragmentActivity: FragmentActivity,
                         private val listOfId: List<Int>) : FragmentStateAdapter(fragmentActivity) {
    // More than two filters are paged endlessly
    override fun getItemCount(): Int = if (listOfId.size <= 2) listOfId.size else Int.MAX_VALUE
    override fun createFragment(position: Int): Fragment {
        // Positions wrap around the list. With three ids, positions 1, 4 and 7 all create the
        // fragment for listOfId[1].
        return FilterFragment.newInstance(listOfId[position % listOfId.size])
    }

    override fun getItemId(position: Int): Long {
        // The item id is the adapter position, so wrapped positions keep distinct ids.
        return position.toLong()
    }
}
