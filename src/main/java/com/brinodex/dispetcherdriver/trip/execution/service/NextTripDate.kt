/*
 * Weekday, day of month and month of a trip, with no ids.
 */
package com.brinodex.dispetcherdriver.trip.execution.service

data class NextTripDate(
    val dayOfWeek: Int,
    val dayOfMonth: Int,
    val month: Int
)
