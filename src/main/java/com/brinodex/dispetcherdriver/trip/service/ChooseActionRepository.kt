/*
 * Sends a driver's decision on a trip (accept new, accept held, hold or fake cancel) to the
 * backend. performAction builds a request map, adds fields that depend on the action, then calls
 * the matching API method on the IO dispatcher. Any exception becomes EmptyOutcome.Error;
 * otherwise Success is returned.
 */
package com.brinodex.dispetcherdriver.trip.service

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Utils.service_utils.EmptyOutcome
import com.brinodex.dispetcherdriver.trip.service.ChooseActionRepository.TripAction.*
import com.brinodex.dispetcherdriver.trip.service.TripCancelReason.Other
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ChooseActionRepository {

    enum class TripAction {
        AcceptNew,
        AcceptHeld,
        Hold,
        FakeCancel;

        /**
         * AcceptNew and AcceptHeld share one label, so logs cannot tell the two accept paths
         * apart.
         */
        fun logRepresentation() = when (this) {
            AcceptNew, AcceptHeld -> "accept"
            Hold -> "hold"
            FakeCancel -> "decline"
        }
    }

    suspend fun performAction(
        tripId: Long,
        orderId: Long,
        subdriverId: Long,
        action: TripAction,
        newFracht: Double? = null,
        reason: TripCancelReason = Other,
        transportId: Long? = null
    ): EmptyOutcome {
        try {
            val map = hashMapOf<String, Any?>(
                "orderId" to orderId,
                "tripId" to tripId,
                "asSubdriverId" to subdriverId
            )
            // Only the accept actions add driverFracht, even when newFracht is null, and only
            // FakeCancel adds reason; Hold adds nothing here.
            when (action) {
                AcceptNew, AcceptHeld -> {
                    map["driverFracht"] = newFracht
                }
                FakeCancel -> {
                    map["reason"] = reason.decapitalize()
                }
                else -> {}
            }
            // For example, AcceptHeld sends the three ids and driverFracht but no transportId.
            if (action == AcceptNew || action == Hold) {
                map["transportId"] = transportId
            }
            // The API call's return value is discarded, so only whether it throws decides the
            // outcome.
            withContext(Dispatchers.IO) {
                when (action) {
                    AcceptNew -> APIUtils.getAPIService()
                        .fastApproveOrderById(map)
                    AcceptHeld -> APIUtils.getAPIService()
                        .acceptHoldOrderById(map)
                    Hold -> APIUtils.getAPIService()
                        .holdOrderById(map)
                    FakeCancel -> APIUtils.getAPIService()
                        .fakeCancelOrderById(map)
                }
            }
        } catch (err: Exception) {
            return EmptyOutcome.Error(err)
        }
        return EmptyOutcome.Success
    }

}
