/*
 * Immutable snapshot of a trip's identity, whether it can be cancelled or self-refused, optional
 * manager phone and company-trip flag.
 */
package com.brinodex.dispetcherdriver.trip.execution.veiwModel

import com.brinodex.dispetcherdriver.trip.service.TripIdentification

data class TripExecutionCancellationData(
    val tripIds: TripIdentification,
    val canBeCancelled: Boolean,
    val canRefuseMyself: Boolean,
    val managerPhone: String?,
    val companyTrip: Boolean
)
