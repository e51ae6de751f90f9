/*
 * Connects the driver's trip screens to the backend API and to local trip storage. Each suspending
 * method switches to the IO dispatcher, calls the API service and returns any thrown error as an
 * Outcome or EmptyOutcome Error instead of letting it propagate. Some calls also touch local
 * state, and only after the server call returned without throwing: refreshing a list stores it
 * through tripDaoWrite(), cancelling deletes the trip locally, and forcing an action refreshes
 * geofences. Reads use a TripDaoRead passed in by the caller, while writes get their DAO from
 * tripDaoWrite().
 */
package com.brinodex.dispetcherdriver.trip.service

import androidx.annotation.WorkerThread

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Geofence.GeofenceService
import com.brinodex.dispetcherdriver.Utils.service_utils.EmptyOutcome
import com.brinodex.dispetcherdriver.Utils.service_utils.Outcome
import com.brinodex.dispetcherdriver.trip.execution.service.TripActionResult
import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder
import com.brinodex.dispetcherdriver.trip.model.ReverseTripParameter
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripIdentificationAndTransportId
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.model.toPairArray

import io.realm.RealmResults

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.Calendar

object TripRepository {
    const val ORDER_NOT_FOUND = 10

    @WorkerThread
    suspend fun loadTrip(tripIds: TripIdentification, transportId: Long? = null): Outcome<Trip> =
        withContext(Dispatchers.IO) {
            try {
                val response = APIUtils.getAPIService().getTripById(
                    TripIdentificationAndTransportId(tripIds, transportId)
                )
                // If response.data is not a Trip, the cast throws and the catch below returns it
                // as an Error.
                Outcome.Success((response.data as Trip))
            } catch (e: Throwable) {
                Outcome.Error(e)
            }
        }

    @WorkerThread
    suspend fun updateTripListServer(
        listType: TripListType,
        reverseTripParameter: ReverseTripParameter? = null,
    ): EmptyOutcome {
        // The try sits outside withContext, so a failing request, a failing cast or a failing
        // storage write all become an Error.
        return try {
            withContext(Dispatchers.IO) {
                // The timezone value is the raw offset in milliseconds without daylight saving, so
                // UTC+3 sends 10800000. The spread adds whatever pairs the reverse parameter
                // contributes.
                val params = hashMapOf<String, Any>(
                    "status" to listType,
                    "timezone" to Calendar.getInstance().timeZone.rawOffset,
                    *reverseTripParameter.toPairArray(),
                )
                val response = APIUtils.getAPIService().getDriverOrders(params)
                // Each preview is tagged with the requested list type before it is stored.
                val newTripList = (response.data as ArrayList<TripPreview>).apply {
                    forEach { it.tripListTypeEnum = listType }
                }

                // Runs only after the request and the cast succeeded, so a failed request leaves
                // the stored list untouched.
                tripDaoWrite().updateTripList(listType, newTripList)
            }
            EmptyOutcome.Success
        } catch (t: Throwable) {
            EmptyOutcome.Error(t)
        }
    }

    @WorkerThread
    fun getTripListRealm(listType: TripListType, dao: TripDaoRead): RealmResults<OrderedTripListHolder> {
        return dao.getTripList(listType)
    }

    @WorkerThread
    fun getPendingTripRequestModel(dao: TripDaoRead): Pair<TripIdentification, Long?>? {
        // This returns null when there is no pending trip. A pending trip without a subdriver
        // makes the !! throw here, and that exception is not caught.
        return dao.getNewPendingTrip()?.run {
            val tripIds = TripIdentification(orderId, tripId, subdriver!!.id)
            tripIds to subdriver!!.transportId
        }
    }

    @WorkerThread
    suspend fun cancelTrip(tripIds: TripIdentification, reason: TripCancelReason): EmptyOutcome {
        return withContext(Dispatchers.IO) {
            // The local delete runs only after the server accepted the cancellation. If the delete
            // itself throws, Error is returned even though the server already cancelled the trip.
            try {
                val params = hashMapOf<String, Any>(
                    "orderId" to tripIds.orderId,
                    "tripId" to tripIds.tripId,
                    "asSubdriverId" to tripIds.executorId,
                    "reason" to reason.decapitalize(),
                )
                APIUtils.getAPIService().cancelOrderById(params)
                tripDaoWrite().deleteTrip(tripIds.compositeId)
                EmptyOutcome.Success
            } catch (e: Throwable) {
                EmptyOutcome.Error(e)
            }
        }
    }

    @WorkerThread
    suspend fun forceAction(orderId: Long, tripId: Long): Outcome<TripActionResult> {
        return withContext(Dispatchers.IO) {
            try {
                val params = hashMapOf(
                    "orderId" to orderId,
                    "tripId" to tripId
                )
                val response = APIUtils.getAPIService().forceActionByOrderId(params)
                val result = response.data as TripActionResult
                // Runs only when both the request and the result cast succeeded.
                GeofenceService.updateGeofences()
                Outcome.Success(result)
            } catch (e: Throwable) {
                Outcome.Error(e)
            }
        }
    }

    @WorkerThread
    suspend fun approveTripByAssistant(
        orderId: Long,
        tripId: Long,
        assistantFracht: Long?,
        assistantComment: String?,
        driverArrivalTimestamp: Long?,
    ): EmptyOutcome {
        return withContext(Dispatchers.IO) {
            try {
                // Optional values are placed in the map as null entries rather than being left
                // out.
                val params = hashMapOf<String, Any?>(
                    "orderId" to orderId,
                    "tripId" to tripId,
                    "assistantFracht" to assistantFracht,
                    "assistantComment" to assistantComment,
                    "driverArrivalTimestamp" to driverArrivalTimestamp,
                )
                APIUtils.getAPIService().assignOrderToDriver(params)
                EmptyOutcome.Success
            } catch (e: Throwable) {
                EmptyOutcome.Error(e)
            }
        }
    }

    @WorkerThread
    suspend fun rejectPushTrip(tripIds: TripIdentification): EmptyOutcome {
        return withContext(Dispatchers.IO) {
            try {
                APIUtils.getAPIService().rejectOrderPush(tripIds)
                EmptyOutcome.Success
            } catch (t: Throwable) {
                EmptyOutcome.Error(t)
            }
        }
    }

    @WorkerThread
    suspend fun pendingForChooseAction(tripIds: TripIdentificationAndTransportId): EmptyOutcome {
        return withContext(Dispatchers.IO) {
            try {
                APIUtils.getAPIService().pendingForChooseAction(tripIds)
                EmptyOutcome.Success
            } catch (e: Throwable) {
                EmptyOutcome.Error(e)
            }
        }
    }

    /**
     * Unlike the suspend methods, this runs on the calling thread with no error wrapping, so any
     * exception from the DAO reaches the caller.
     */
    fun removeTripFromPushTrips(compositeId: String) {
        tripDaoWrite().deleteTripFromOneList(compositeId, TripListType.Push)
    }

    /**
     * Same as the single-trip version, but it passes all ids to the DAO in one call.
     */
    fun removeTripsFromPushTrips(compositeIds: Array<String>) {
        tripDaoWrite().deleteTripsFromOneList(compositeIds, TripListType.Push)
    }

}
