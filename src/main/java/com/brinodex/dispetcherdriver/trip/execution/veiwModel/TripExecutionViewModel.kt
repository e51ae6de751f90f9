/*
 * Drives the trip-execution screen by deriving display state from the inherited tripLiveData and
 * turning driver actions into backend and database calls. Every derived LiveData maps the same
 * trip, so one update to tripLiveData refreshes the toolbar, waypoints, cancellation, feedback and
 * action-button state together. forceAction sends the current step to TripRepository, writes the
 * returned status and waypoint data to the local trip table on IO, and starts or stops the
 * location foreground service. Cancelling and accepting the next trip go through repositories, and
 * their failures are reported through errorEvent.
 */
package com.brinodex.dispetcherdriver.trip.execution.veiwModel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Utils.service_utils.EmptyOutcome
import com.brinodex.dispetcherdriver.Utils.service_utils.Outcome
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType.bicycle
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType.motobike
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType.pedestrian
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel
import com.brinodex.dispetcherdriver.geolocation.LocationForegroundService
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.trip.execution.service.NextTrip
import com.brinodex.dispetcherdriver.trip.execution.service.TripExecutionStage
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import com.brinodex.dispetcherdriver.trip.model.TripStatus.ARRIVED_FOR_LOADING
import com.brinodex.dispetcherdriver.trip.model.TripStatus.ARRIVED_FOR_UNLOADING
import com.brinodex.dispetcherdriver.trip.model.TripStatus.END
import com.brinodex.dispetcherdriver.trip.model.TripStatus.ON_THE_WAY
import com.brinodex.dispetcherdriver.trip.model.TripStatus.WAITING
import com.brinodex.dispetcherdriver.trip.model.Waypoint.Type.loading
import com.brinodex.dispetcherdriver.trip.model.Waypoint.Type.unloading
import com.brinodex.dispetcherdriver.trip.service.ChooseActionRepository
import com.brinodex.dispetcherdriver.trip.service.ChooseActionRepository.TripAction
import com.brinodex.dispetcherdriver.trip.service.TripCancelReason
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.service.belongsToUser
import com.brinodex.dispetcherdriver.trip.service.canBeCancelled
import com.brinodex.dispetcherdriver.trip.service.canRefuseMyself
import com.brinodex.dispetcherdriver.trip.service.isCompanyTrip
import com.brinodex.dispetcherdriver.trip.service.lastWaypoint
import com.brinodex.dispetcherdriver.trip.service.tripDaoWrite
import com.brinodex.dispetcherdriver.trip.viewModel.TripViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TripExecutionViewModel(application: Application, extras: Bundle)
    : TripViewModel(application, extras) {

    /**
     * This mapper and several below use order!!, so a trip without an order throws
     * NullPointerException inside the map.
     */
    val toolbarData = tripLiveData.map {
        TripExecutionToolbarData(
            it.tripIdentification,
            it.startTime,
            it.endTime,
            it.order!!.isRegular
        )
    }
    val showIdLabel = tripLiveData.map { it.order!!.isCourier to it.orderId }
    /**
     * True only for the four active statuses on a non-courier order; END and any other status give
     * false.
     */
    val isInWork = tripLiveData.map {
        listOf(WAITING, ON_THE_WAY, ARRIVED_FOR_LOADING, ARRIVED_FOR_UNLOADING)
            .contains(it.statusEnum) && !it.order!!.isCourier
    }
    val waypoints = tripLiveData.map { WaypointDataHolder(it) }
    val routeLengthInM = tripLiveData.map { it.routeLength }
    val showDetailsLink = tripLiveData.map { !it.order!!.isCourier }
    val showFuelButton = tripLiveData.map {
        // The fuel button is hidden for motobike, bicycle and pedestrian transport and shown for
        // every other type; subdriver must be non-null.
        listOf(motobike, bicycle, pedestrian).contains(it.subdriver!!.transportTypeEnum).not()
    }
    val cancellationData = tripLiveData.map {
        TripExecutionCancellationData(
            it.tripIdentification,
            canBeCancelled = it.canBeCancelled(),
            canRefuseMyself = it.canRefuseMyself(),
            managerPhone = it.manager?.phone?.phone,
            companyTrip = it.isCompanyTrip
        )
    }
    val driverFeedback = tripLiveData.map {
        // A delayed-feedback model is built only while the driver has not left a comment; once
        // driverComment exists it is null.
        val delayedFeedback = if (it.order!!.driverComment != null) null else DelayedFeedbackOrderModel(it)
        TripExecutionFeedbackData(
            it.order!!.driverComment,
            it.customer,
            it.tripIdentification,
            it.statusEnum,
            delayedFeedback
        )
    }

    /**
     * Pairs the trip with its stage so the observer gets both values from one emission.
     */
    val actionButtonState = tripLiveData.map { it to getActionButtonState(it) }
    /**
     * Fired once per forceAction, after either branch, so the button's loading indicator can be
     * cleared.
     */
    val actionButtonHidePreloader = SingleLiveEvent<Unit>()

    /**
     * Carries the trip, the stage that was active before the forced action, and the optional next
     * trip returned by the backend.
     */
    val showForceActionAlertEvent = SingleLiveEvent<Triple<Trip, TripExecutionStage, NextTrip?>>()

    init {
        // Report to the backend that the screen was opened from a geofence push
        extras.getBoolean("fromGeofencePush").takeIf { it }?.let {
            // The cast fails if "trip_ids" is absent or holds another type.
            val tripId = extras.getSerializable("trip_ids") as TripIdentification
            APIUtils.getAPIService(true).geofencePushOpened(
                hashMapOf(
                    "orderId" to tripId.orderId,
                    "tripId" to tripId.tripId,
                    "status" to extras.getString("status", "")
                )
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({},
                    { it.processError() })
                .addTo(compositeDisposable)
        }
    }

    fun showForceActionAlert(trip: Trip, executionStage: TripExecutionStage, nextTrip: NextTrip? = null) {
        showForceActionAlertEvent.value = Triple(trip, executionStage, nextTrip)
    }

    fun cancelTrip(tripIds: TripIdentification, reason: TripCancelReason) {
        viewModelScope.launch {
            // On success the screen is closed through backButtonEvent. On error the processed
            // cause is posted to errorEvent.
            when (val outcome = TripRepository.cancelTrip(tripIds, reason)) {
                EmptyOutcome.Success -> backButtonEvent.callAsync()
                is EmptyOutcome.Error -> errorEvent.postValue(outcome.cause.processError())
            }
        }
    }

    private fun getActionButtonState(trip: Trip): TripExecutionStage {
        // A trip that does not belong to the user never shows the action button, whatever its
        // status.
        if (trip.belongsToUser().not())
            return TripExecutionStage.Hidden

        return when (trip.statusEnum) {
            WAITING -> TripExecutionStage.StartTrip
            // pointNumber is 1-based. For example, pointNumber 2 reads waypoints[1], and a loading
            // waypoint there yields ReadyForLoading.
            ON_THE_WAY -> when (trip.waypoints[trip.pointNumber!! - 1]!!.typeEnum) {
                loading -> TripExecutionStage.ReadyForLoading
                unloading -> TripExecutionStage.ReadyForUnLoading
            }
            ARRIVED_FOR_LOADING -> TripExecutionStage.Loaded
            // At the last waypoint, unloading finishes the trip with EndTrip; otherwise the stage
            // is UnLoaded.
            ARRIVED_FOR_UNLOADING -> when (trip.lastWaypoint()) {
                true -> TripExecutionStage.EndTrip
                false -> TripExecutionStage.UnLoaded
            }
            TripStatus.END -> TripExecutionStage.Hidden
            else -> TripExecutionStage.Hidden
        }
    }

    fun forceAction(trip: Trip, previousStage: TripExecutionStage) = viewModelScope.launch {
        when (val outcome = TripRepository.forceAction(trip.orderId, trip.tripId)) {
            is Outcome.Success -> {
                // The outcome holds the new status, the new waypoint number, the next arrival
                // timestamp and an optional next trip.
                val (status, newWaypointNumber, newNextArrivalTimestamp, nextTrip) = outcome.value

                // Starting a trip shows no alert; every later stage reports its result through the
                // alert event.
                if (previousStage != TripExecutionStage.StartTrip)
                    showForceActionAlert(trip, previousStage, nextTrip)

                var updateArrivalDate = false
                var updateCurrentWaypointDepartureDate = false
                var updatePreviousWaypointDepartureDate = false
                var updateTripDepartureDate = false

                // Only the matching flag is set. For example, Loaded followed by ON_THE_WAY marks
                // the previous waypoint's departure, while StartTrip followed by ON_THE_WAY marks
                // the trip's departure. END marks the current waypoint's departure, and other
                // statuses set nothing.
                when (status) {
                    ARRIVED_FOR_LOADING,
                    ARRIVED_FOR_UNLOADING -> updateArrivalDate = true
                    END -> updateCurrentWaypointDepartureDate = true
                    ON_THE_WAY -> {
                        if (previousStage != TripExecutionStage.StartTrip)
                            updatePreviousWaypointDepartureDate = true
                        else
                            updateTripDepartureDate = true
                    }
                    else -> {
                    }
                }

                // The database write runs on the IO dispatcher so the main thread is not blocked.
                withContext(IO) {
                    tripDaoWrite().updateTripAfterForceAction(
                        trip.compositeId, status, newWaypointNumber, newNextArrivalTimestamp,
                        updateArrivalDate, updateCurrentWaypointDepartureDate,
                        updatePreviousWaypointDepartureDate, updateTripDepartureDate
                    )
                }

                val intent = Intent(getApplication<Application>(), LocationForegroundService::class.java)
                // Location tracking starts only when this action began the trip and stops only
                // when the status becomes END; all other transitions leave the service as it is.
                when {
                    previousStage == TripExecutionStage.StartTrip -> {
                        getApplication<Application>().startService(intent)
                    }
                    status == TripStatus.END -> {
                        getApplication<Application>().stopService(intent)
                    }
                }
            }
            is Outcome.Error -> {
                errorEvent.postValue(outcome.cause.processError())
            }
        }
        actionButtonHidePreloader.call()
    }

    /**
     * Accepts the next trip for the current order using the subdriver's id and transport, and
     * returns performAction's result; subdriver must be non-null.
     */
    suspend fun acceptNextTrip(trip: Trip, nextTripId: Long) = with(trip) {
        ChooseActionRepository.performAction(
            nextTripId,
            orderId,
            subdriver!!.id,
            TripAction.AcceptNew,
            transportId = subdriver!!.transportId
        )
    }
}
