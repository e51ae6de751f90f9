/*
 * Shows the same simple trip-list layout as AssistantTripsActivity, differing only in the toolbar
 * title, which comes from the daily-orders menu string.
 */
package com.brinodex.dispetcherdriver.trip.list.view

import android.os.Bundle
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R

class DailyTripsActivity : AbstractBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_trip_list)

        val globals = ApplicationGlobals.getInstance()
        globals.setupToolbar(
            getString(R.string.daily_orders_menu),
            findViewById(R.id.toolBar)
        )
    }

}
