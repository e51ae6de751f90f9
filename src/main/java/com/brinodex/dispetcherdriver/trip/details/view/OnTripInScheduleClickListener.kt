/*
 * Callback a schedule page uses to report a tapped trip; tripId may be null.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripDate
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripScheduleStatus

interface OnTripInScheduleClickListener {
    fun onTripClick(tripId: Long?, orderId: Long, date: TripDate, status: TripScheduleStatus)
}
