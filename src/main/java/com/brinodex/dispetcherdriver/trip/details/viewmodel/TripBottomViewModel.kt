/*
 * Drives the trip screen's bottom panel by mapping each trip from the inherited tripLiveData to
 * BottomViewData and running the panel's actions. Each action launches in viewModelScope and does
 * its network call through APIUtils or TripRepository; the approval actions then write the result
 * to the local trip table on the IO dispatcher. Outcomes reach the UI through one-shot events, and
 * on failure a hide-preloader event fires before the processed error is posted to the inherited
 * errorEvent.
 */
package com.brinodex.dispetcherdriver.trip.details.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.Utils.service_utils.EmptyOutcome
import com.brinodex.dispetcherdriver.Utils.service_utils.Outcome
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.trip.details.service.BottomViewData
import com.brinodex.dispetcherdriver.trip.details.service.BottomViewDataBuilder
import com.brinodex.dispetcherdriver.trip.model.OrderExecutor
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.service.tripDaoWrite
import com.brinodex.dispetcherdriver.trip.viewModel.TripViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TripBottomViewModel(application: Application, extras: Bundle?) : TripViewModel(application, extras) {

    /**
     * Rebuilt on every trip emission, and the builder receives this view model along with the
     * trip.
     */
    val bottomViewData: LiveData<BottomViewData> = tripLiveData.map { trip ->
            BottomViewDataBuilder.build(trip, this)
    }

    val showTripSentToDriverAlert = SingleLiveEvent<OrderExecutor?>()
    val showCustomerPhonesEvent = SingleLiveEvent<ArrayList<Phone>>()

    /**
     * Approval actions and the call action each hide only their own button's preloader.
     */
    val approvementButtonHidePreloader = SingleLiveEvent<Unit>()
    val actionButtonHidePreloader = SingleLiveEvent<Unit>()


    fun callCustomer(clientId: Long, orderId: Long, tripId: Long, asSubdriverId: Long) {
        viewModelScope.launch {
            try {
                // The lookup runs off the main thread, and the non-null assertion turns a missing
                // data payload into an exception caught below like any network failure.
                val data = withContext(Dispatchers.IO) {
                    APIUtils.getAPIService().getClientPhoneNumbers(hashMapOf(
                            "clientId" to clientId,
                            "orderId" to orderId,
                            "tripId" to tripId,
                            "asSubdriverId" to asSubdriverId
                    )).data!!
                }
                // setValue works here because viewModelScope resumes on the main dispatcher after
                // withContext.
                showCustomerPhonesEvent.setValue(data)

            } catch (e: Throwable) {
                actionButtonHidePreloader.call()
                errorEvent.postValue(e.processError())
            }
        }
    }

    fun approveTripByDriver(orderId: Long, tripId: Long, executorId: Long) {
        viewModelScope.launch {
            when (val outcome = TripRepository.forceAction(orderId, tripId)) {
                is Outcome.Success -> {
                    // The force-action result unpacks into status, waypoint number and next
                    // arrival timestamp.
                    val (status, waypointNumber, nextArrivalTimestamp) = outcome.value
                    withContext(Dispatchers.IO) {
                        // The local row key joins the three ids with pipes, so order 12, trip 3
                        // and executor 7 give "12|3|7".
                        tripDaoWrite().updateTripAfterForceAction("$orderId|$tripId|$executorId", status, waypointNumber, nextArrivalTimestamp)
                    }
                }
                is Outcome.Error -> {
                    approvementButtonHidePreloader.call()
                    errorEvent.postValue(outcome.cause.processError())
                }
            }
        }
    }

    fun approveTripByAssistant(orderId: Long, tripId: Long, executorId: Long, assistantFracht: Long, assistantComment: String?, driverArrivalTimestamp: Long) {
        viewModelScope.launch {
            when (val outcome = TripRepository.approveTripByAssistant(orderId, tripId, assistantFracht, assistantComment, driverArrivalTimestamp)) {
                is EmptyOutcome.Success -> {
                    withContext(Dispatchers.IO) {
                        tripDaoWrite().updateTripAfterAssistantApprovement("$orderId|$tripId|$executorId", assistantFracht, assistantComment)
                    }
                }
                is EmptyOutcome.Error -> {
                    approvementButtonHidePreloader.call()
                    errorEvent.postValue(outcome.cause.processError())
                    // Returning here skips the sent-to-driver alert.
                    return@launch
                }
                else -> return@launch
            }
            // Sends null when no trip has loaded yet.
            showTripSentToDriverAlert.setValue(tripLiveData.value?.let { it.subdriver!! })
        }
    }

}
