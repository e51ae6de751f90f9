/*
 * Supplies the trips pager's two pages: position 0 builds a trip list fragment for executing
 * trips, position 1 one for archived trips, and any other position throws.
 */
package com.brinodex.dispetcherdriver.trip.list.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brinodex.dispetcherdriver.trip.model.TripListType

class MyTripsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

  override fun getItemCount(): Int = 2

  override fun createFragment(position: Int): Fragment = when (position) {
    0 -> TripListFragment.newIntent(TripListType.Executing)
    1 -> TripListFragment.newIntent(TripListType.Archive)
    else -> throw IllegalStateException("Wrong pager position: $position")
  }

}
