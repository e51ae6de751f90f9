/*
 * Screen that shows the shared simple trip-list layout and titles its toolbar with the
 * daily-orders string via the app-wide globals; only the content view and toolbar are set up here.
 */
package com.brinodex.dispetcherdriver.trip.list.view

import android.os.Bundle
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R

class AssistantTripsActivity: AbstractBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_trip_list)

        val globals = ApplicationGlobals.getInstance()
        globals.setupToolbar(
            getString(R.string.daily_orders),
            findViewById(R.id.toolBar)
        )
    }
}
