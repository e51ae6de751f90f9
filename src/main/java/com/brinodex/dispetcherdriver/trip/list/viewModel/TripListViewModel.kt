/*
 * Reads the trip list type and an optional reverse-trip parameter from the extras, then watches a
 * Realm query and republishes the first result holder's trips through LiveData. The UI gets a
 * detached copy of that list plus a flag for the empty-list stub. updateList and rejectTrip run
 * server calls in viewModelScope and report failures through errorEvent. The Realm instance opened
 * at construction is closed in onCleared, after which the query result must not be used.
 */
package com.brinodex.dispetcherdriver.trip.list.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.Utils.service_utils.EmptyOutcome
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder
import com.brinodex.dispetcherdriver.trip.model.ReverseTripParameter
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.service.TripDaoRead
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.service.tripDaoRead
import io.realm.RealmResults
import kotlinx.coroutines.launch

class TripListViewModel(application: Application, extras: Bundle) :
    BaseAndroidViewModel(application, extras) {

    private val realm = RealmDatabase.tripInstance()

    private val tripDao: TripDaoRead = realm.tripDaoRead()
    private val tripType: TripListType
    private val reverseTripParameter: ReverseTripParameter?

    private val tripListRealm: RealmResults<OrderedTripListHolder>
    private val tripList = MutableLiveData<List<TripPreview>>()

    val emptyListStubIsVisible: LiveData<Boolean>
    val tripListLiveData: LiveData<List<TripPreview>>

    val isListLoading = MutableLiveData(false)

    init {
        // The caller must put a TripListType under "tripType"; a missing or different value fails
        // this hard cast.
        tripType = extras.getSerializable("tripType") as TripListType
        // Safe cast, so a missing extra just leaves the parameter null.
        reverseTripParameter = extras.getSerializable("reverseTripParameterExtra") as? ReverseTripParameter

        // Until the first change callback sets tripList, neither mapped LiveData emits anything.
        emptyListStubIsVisible = tripList.map { it.isEmpty() }
        // Detached copies so the UI never touches live Realm objects
        tripListLiveData = tripList.map { realm.copyFromRealm(it) }


        tripListRealm = TripRepository.getTripListRealm(tripType, tripDao)
        // When the query has no holder, an empty list is published, so the stub becomes visible.
        tripListRealm.addChangeListener { results, _ ->
            val listHolder = results.firstOrNull()
            tripList.value = listHolder?.tripList ?: emptyList()
        }
    }


    override fun onCleared() {
        realm.close()
        super.onCleared()
    }

    fun updateList() {
        viewModelScope.launch {
            // Push lists never show the loading indicator; every other type does while the request
            // runs.
            isListLoading.postValue(tripType != TripListType.Push)
            val update = TripRepository.updateTripListServer(tripType, reverseTripParameter)
            if (update is EmptyOutcome.Error) {
                errorEvent.value = update.cause.processError()
            }
            // Reset on both success and error.
            isListLoading.postValue(false)
        }
    }

    fun rejectTrip(tripIds: TripIdentification) = viewModelScope.launch {
        val result = TripRepository.rejectPushTrip(tripIds)
        // The trip is dropped from local push trips only after the server accepted the rejection.
        when (result) {
            is EmptyOutcome.Success -> TripRepository.removeTripFromPushTrips(tripIds.compositeId)
            is EmptyOutcome.Error -> errorEvent.postValue(result.cause.processError())
        }
    }
}
