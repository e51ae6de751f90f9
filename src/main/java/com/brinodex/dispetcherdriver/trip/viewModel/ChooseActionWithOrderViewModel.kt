/*
 * Drives the screen where a driver acts on one trip: accepting, holding or rejecting it, or
 * fetching the customer's phone numbers. Display state comes from mapping the trip LiveData
 * inherited from TripViewModel. Actions read the current trip resource and do nothing unless it
 * holds a Success. Each action goes through performAction, which sets actionInProcess, calls
 * ChooseActionRepository, and on success refreshes server trip lists and the local database. It
 * then hands off to onActionPerformed, which finishes the activity with the action for a search
 * trip, or otherwise reloads the trip, unlocks the buttons or triggers back navigation.
 */
package com.brinodex.dispetcherdriver.trip.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.Utils.service_utils.EmptyOutcome
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import com.brinodex.dispetcherdriver.trip.service.ChooseActionRepository
import com.brinodex.dispetcherdriver.trip.service.TripCancelReason
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.service.tripDaoWrite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChooseActionWithOrderViewModel(
    application: Application, extras: Bundle?
) : TripViewModel(application, extras) {
    val tripShortInfo = tripLiveData.map { TripShortInfo(it) }
    val showBackButton = tripLiveData.map { it.statusEnum != TripStatus.SEARCH }
    val showCustomerPhonesEvent = SingleLiveEvent<ArrayList<Phone>>()
    /**
     * Throws when the trip has no subdriver, because subdriver is force-unwrapped.
     */
    val tripIdentification = tripLiveData.map {
        TripIdentification(it.orderId, it.tripId, it.subdriver!!.id)
    }

    /**
     * Pairs the remaining hold time with the hold end timestamp; for example, holdOrderExpired 900
     * and holdOrderExpires 300 give the pair (600, holdOrderEndTimestamp).
     */
    val heldOrderTimerValues = tripLiveData.map {
        val remains = it.holdOrderExpired - it.holdOrderExpires
        remains to it.holdOrderEndTimestamp
    }

    /**
     * Busy flag shared by every action; both derived values below come from it, so the action
     * buttons are disabled exactly while the preloader is shown.
     */
    private val actionInProcess = MutableLiveData(false)
    val enableActionButtons = actionInProcess.map { !it }
    val showFragmentPreloader = actionInProcess.map { it }

    val frachtOfferDetails = tripLiveData.map {
        Triple(it.isFrachtOffer, it.fracht, it.currency)
    }

    /**
     * Nothing happens unless the trip is loaded as Success. The phones are emitted once through
     * showCustomerPhonesEvent. Any failure, including a missing customer, subdriver or response
     * data, goes to errorEvent instead.
     */
    fun callCustomer() {
        val tripResource = tripResource.value
        if (tripResource is Resource.Success) {
            viewModelScope.launch {
                try {
                    val trip = tripResource.value
                    val response = APIUtils.getAPIService().getClientPhoneNumbers(
                        hashMapOf(
                            "clientId" to trip.customer!!.id,
                            "orderId" to trip.orderId,
                            "tripId" to trip.tripId,
                            "asSubdriverId" to trip.subdriver!!.id,
                        )
                    )

                    showCustomerPhonesEvent.postValue(response.data!!)
                } catch (e: Throwable) {
                    errorEvent.postValue(e.processError())
                }
            }
        }
    }

    /**
     * Picks the accept variant from the current status: SEARCH gives AcceptNew and HOLDED gives
     * AcceptHeld. Any other status, or no loaded trip, makes the call a no-op; newFracht is
     * forwarded unchanged.
     */
    fun acceptTrip(newFracht: Double? = null) {
        val action = when (tripResource.value?.value?.statusEnum) {
            TripStatus.SEARCH -> ChooseActionRepository.TripAction.AcceptNew
            TripStatus.HOLDED -> ChooseActionRepository.TripAction.AcceptHeld
            else -> null
        }

        action?.let { performAction(it, newFracht) }
    }

    fun holdTrip() = performAction(ChooseActionRepository.TripAction.Hold)
    /**
     * Rejection is sent as FakeCancel with the given reason, while holdTrip keeps the default
     * reason Other.
     */
    fun rejectTrip(reason: TripCancelReason) = performAction(
        ChooseActionRepository.TripAction.FakeCancel, reason = reason
    )

    private fun performAction(
        action: ChooseActionRepository.TripAction,
        newFracht: Double? = null,
        reason: TripCancelReason = TripCancelReason.Other,
    ) {
        // Only one action may run at a time. Any value other than false, including null, blocks a
        // new one. The flag is set inside the coroutine and is cleared when a Hold succeeds on an
        // already held trip or when the request returns an error.
        if (actionInProcess.value != false) return

        val tripResource = tripResource.value
        if (tripResource is Resource.Success) {
            viewModelScope.launch {
                // Set through value rather than postValue, so observers see the busy state before
                // the request starts.
                actionInProcess.value = true

                val trip = tripResource.value
                // Captured before the request: a trip still in SEARCH counts as new and anything
                // else as in action mode. This decides both the list refreshes and the follow-up
                // in onActionPerformed.
                val tripIsInActionMode = trip.statusEnum != TripStatus.SEARCH

                val response = ChooseActionRepository.performAction(
                    trip.tripId, trip.orderId, trip.subdriver!!.id, action, newFracht,
                    reason, trip.subdriver!!.transportId
                )

                when (response) {
                    is EmptyOutcome.Success -> {
                        //Для заказа из поиска обновляем списки заказов на сервере
                        if (!tripIsInActionMode && action != ChooseActionRepository.TripAction.FakeCancel) {
                            TripRepository.updateTripListServer(TripListType.Push)
                        }
                        // TodayOrders is refreshed after every successful action on a search trip,
                        // including FakeCancel, which the Push refresh above skips.
                        if (!tripIsInActionMode)
                            TripRepository.updateTripListServer(TripListType.TodayOrders)

                        //Сохраняем новый статус и время удержания заказа в локальной БД
                        withContext(Dispatchers.IO) {
                            if (action == ChooseActionRepository.TripAction.Hold)
                                tripDaoWrite().setTripStatus(trip.compositeId, TripStatus.HOLDED)

                            // The stored end time is the holdOrderExpired value read from the trip
                            // before the action, whatever the action was.
                            tripDaoWrite().setNewHoldOrderEndTimestamp(trip.holdOrderExpired, trip.compositeId)
                            tripDaoWrite().setPendingAction(false, trip.compositeId)
                        }

                        // On success actionInProcess is still true here; only the Hold branch in
                        // onActionPerformed clears it.
                        onActionPerformed(
                            action, tripIsInActionMode, trip.tripIdentification,
                            trip.subdriver!!.transportId
                        )
                    }
                    is EmptyOutcome.Error -> {
                        errorEvent.postValue(response.cause.processError())
                        actionInProcess.value = false
                    }
                }


            }
        }
    }

    /**
     * Observed once with the performed action, and only for trips that were in search status.
     */
    val finishActivity = SingleLiveEvent<ChooseActionRepository.TripAction>()
    private fun onActionPerformed(
        action: ChooseActionRepository.TripAction, tripIsInActionMode: Boolean,
        tripIds: TripIdentification, transportId: Long,
    ) {
        Amplitude.getInstance().logEvent("TripAfterCallActionSelected", "action" to action.logRepresentation())
        Timber.d("TripAfterCallActionSelected ${action.name}")
        // In action mode only AcceptHeld, Hold and FakeCancel are handled; any other action, such
        // as AcceptNew, throws IllegalStateException.
        if (tripIsInActionMode) {
            when (action) {
                ChooseActionRepository.TripAction.AcceptHeld -> loadFromServer(tripIds, transportId)
                ChooseActionRepository.TripAction.Hold -> actionInProcess.postValue(false)
                ChooseActionRepository.TripAction.FakeCancel -> backButtonEvent.callAsync()
                else -> throw IllegalStateException("Incorrect action: $action")
            }
        } else {
            // Assigning value needs the main thread, and the coroutine is back on viewModelScope's
            // dispatcher once the withContext block returns.
            finishActivity.value = action
        }
    }
}
