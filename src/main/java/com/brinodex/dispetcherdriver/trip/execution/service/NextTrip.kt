/*
 * Ids of an upcoming trip, with its weekday, day of month and month.
 */
package com.brinodex.dispetcherdriver.trip.execution.service

data class NextTrip(
    val orderId: Long,
    val tripId: Long,
    val subdriverId: Long,
    val dayOfWeek: Int,
    val dayOfMonth: Int,
    val month: Int
)
