package com.brinodex.dispetcherdriver.trip.details.viewmodel

import com.brinodex.dispetcherdriver.trip.service.TripIdentification

/**
 * What the trip details screen needs besides the customer itself: the direct-client mark and
 * whether the customer screen may call and take a review for this trip.
 */
data class CustomerAdditionalData(
    val isDirectClient: Boolean,
    val canCall: Boolean,
    val canLeaveFeedback: Boolean,
    val tripIds: TripIdentification
)
