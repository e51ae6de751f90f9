/*
 * Counts the executing trips the driver has not seen yet. A Realm change listener copies the
 * latest executing trip list into LiveData, and the unseen count is derived from that list. The
 * Realm instance opened here is closed when the model is cleared.
 */
package com.brinodex.dispetcherdriver.trip.list.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.service.tripDaoRead

class MyTripsViewModel : BaseAndroidViewModel {

    private val realm = RealmDatabase.tripInstance()
    private val tripDao = realm.tripDaoRead()

    private val tripListRealm = TripRepository.getTripListRealm(TripListType.Executing, tripDao)
    private val tripList: MutableLiveData<List<TripPreview>> = MutableLiveData()

    /**
     * This is recalculated on every list update. It has no value until the first Realm change
     * callback arrives.
     */
    val notSeenTripsAmount: LiveData<Int> = Transformations.map(tripList) {
        it.filter { tripIt ->
            tripIt.isSeen.not()
        }.count()
    }

    constructor(application: Application, extras: Bundle?) : super(application, extras) {
        // If the query returns no results, the list becomes empty and the unseen count becomes 0.
        tripListRealm.addChangeListener { results ->
            tripList.value = results.firstOrNull()?.tripList ?: listOf()
        }
    }

    /**
     * Closing the Realm releases the instance that the query and its listener depend on.
     */
    override fun onCleared() {
        realm.close()
        super.onCleared()
    }
}
