/*
 * Counts the trip proposals that came from push. A Realm change listener copies the latest push
 * trip list into LiveData, and the proposal count is derived from it. The Realm instance opened
 * here is closed when the model is cleared.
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

class PushTripsViewModel : BaseAndroidViewModel {

    private val realm = RealmDatabase.tripInstance()
    private val tripDao = realm.tripDaoRead()

    private val tripListRealm = TripRepository.getTripListRealm(TripListType.Push, tripDao)
    private val tripList: MutableLiveData<List<TripPreview>> = MutableLiveData()

    /**
     * Every trip in the push list counts here, whether or not it has been seen.
     */
    val proposalAmount: LiveData<Int> = Transformations.map(tripList) { it.count() }

    constructor(application: Application, extras: Bundle?) : super(application, extras) {
        // If the query returns no results, the list becomes empty and the proposal count becomes
        // 0.
        tripListRealm.addChangeListener { results ->
            tripList.value = results.firstOrNull()?.tripList ?: listOf()
        }
    }

    /**
     * Closing the Realm releases the instance that the push query and its listener depend on.
     */
    override fun onCleared() {
        realm.close()
        super.onCleared()
    }
}
