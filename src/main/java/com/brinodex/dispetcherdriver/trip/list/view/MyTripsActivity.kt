/*
 * Shows the driver's trips in two tabs, current and archive, with pages from MyTripsPagerAdapter
 * and tab titles set by a TabLayoutMediator. It also watches the view model's count of unseen
 * trips and shows it as a red number badge on the first tab.
 */
package com.brinodex.dispetcherdriver.trip.list.view

import android.graphics.Color
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.trip.list.viewModel.MyTripsViewModel

class MyTripsActivity : BaseMvvmActivity<MyTripsViewModel>() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_my_trips)
    ApplicationGlobals.getInstance().setupToolbar(getString(R.string.orders_in_work), findViewById(R.id.toolBar))
    findViewById<ViewPager2>(R.id.myTripsPager).adapter = MyTripsPagerAdapter(this)
    // Tab positions must match the adapter's page order: 0 is current, 1 is archive.
    TabLayoutMediator(findViewById(R.id.myTripsTabLayout), findViewById(R.id.myTripsPager)) { tab, position ->
      if (position == 0) {
        tab.text = getString(R.string.tab_title_current)
      }
      if (position == 1) {
        tab.text = getString(R.string.tab_title_archive)
      }
    }.attach()
    // This observer is registered after attach() has filled the tab layout, so tab 0 exists here.
    // A count of 0 removes the badge; any other count, such as 3, shows that number.
    viewModel.notSeenTripsAmount.observe(this) { amount ->
      val tab = findViewById<TabLayout>(R.id.myTripsTabLayout).getTabAt(0)!!
      if (amount == 0) {
        tab.removeBadge()
      } else {
        tab.getOrCreateBadge().apply {
          setBackgroundColor(Color.parseColor("#de454b"))
          number = amount
        }
      }
    }
  }
}
