/*
 * Holds the order, trip and subdriver ids of one trip together with an optional transport id.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.brinodex.dispetcherdriver.trip.service.TripIdentification

data class TripIdentificationAndTransportId(
    val orderId: Long,
    val tripId: Long,
    val asSubdriverId: Long,
    val transportId: Long?) {
    /**
     * Builds from a TripIdentification, whose executorId becomes asSubdriverId.
     */
    constructor(tripIds: TripIdentification, transportId: Long?): this(tripIds.orderId, tripIds.tripId, tripIds.executorId, transportId)
}
