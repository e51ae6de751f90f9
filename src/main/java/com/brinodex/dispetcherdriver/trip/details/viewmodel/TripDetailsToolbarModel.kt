package com.brinodex.dispetcherdriver.trip.details.viewmodel

/**
 * What the trip details toolbar shows; date is empty for a regular order, whose schedule comes as
 * startTime, endTime and regularityDays instead.
 */
data class TripDetailsToolbarModel(
    val isRegular: Boolean,
    val isPostedByDriver: Boolean,
    val isVerifiedClient: Boolean,
    val date: String,
    val startTime: Long,
    val endTime: Long?,
    val regularityDays: List<Int>
)
