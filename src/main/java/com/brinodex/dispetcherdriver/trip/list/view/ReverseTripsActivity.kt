/*
 * Lists reverse trips under a toolbar whose title carries the current count. A live RealmResults
 * query for the Reverse trip list is made when the activity is constructed. Its change listener
 * rewrites the title whenever the stored list changes. The ReverseTripParameter from newIntent is
 * read into a lateinit field at the end of onCreate, so it cannot be read before then.
 */
package com.brinodex.dispetcherdriver.trip.list.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder
import com.brinodex.dispetcherdriver.trip.model.ReverseTripParameter
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.service.tripDaoRead
import io.realm.RealmResults

class ReverseTripsActivity : AbstractBaseActivity() {

  private val reverseTrips: RealmResults<OrderedTripListHolder>

  companion object {
    const val REVERSE_TRIP_PARAMETER_EXTRA = "reverseTripParameterExtra"

    fun newIntent(context: Context, param: ReverseTripParameter)
      = Intent(context, ReverseTripsActivity::class.java).apply {
      putExtra(REVERSE_TRIP_PARAMETER_EXTRA, param)
    }
  }

  /**
   * The init block runs at construction, before onCreate, so tripRealm must already be usable
   * then.
   */
  init {
    reverseTrips = tripRealm.tripDaoRead().getTripList(TripListType.Reverse)
  }

  lateinit var reverseTripParameter: ReverseTripParameter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_simple_trip_list)
    ApplicationGlobals.getInstance().setupToolbar(getString(R.string.reverse_trips), findViewById(R.id.toolBar))
    // The count comes from the first holder's tripList. With no holder or an empty list, the title
    // is plain; with 4 trips, the title gets ": 4" appended.
    reverseTrips.addChangeListener { trips ->
      val tripsNumber = trips.firstOrNull()?.tripList?.size ?: 0
      val toolbarTitle = if (tripsNumber == 0) {
        getString(R.string.reverse_trips)
      } else {
        getString(R.string.reverse_trips) + ": " + tripsNumber
      }
      ApplicationGlobals.getInstance().setupToolbar(toolbarTitle, findViewById(R.id.toolBar))
    }
    // The extra is required: missing extras throw a null-pointer error, and a value of another
    // type throws ClassCastException.
    reverseTripParameter = intent.extras!!.getSerializable(REVERSE_TRIP_PARAMETER_EXTRA) as ReverseTripParameter
  }
}
