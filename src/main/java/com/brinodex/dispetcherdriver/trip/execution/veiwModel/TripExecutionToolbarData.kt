/*
 * Toolbar inputs for a running trip: identification, start time, an optional end time and a
 * regular-trip flag.
 */
package com.brinodex.dispetcherdriver.trip.execution.veiwModel

import com.brinodex.dispetcherdriver.trip.service.TripIdentification

data class TripExecutionToolbarData(
    val tripIds: TripIdentification,
    val tripStartTime: Long,
    val tripEndTime: Long?,
    val regular: Boolean
)
