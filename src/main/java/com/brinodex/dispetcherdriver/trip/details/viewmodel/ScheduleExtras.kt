package com.brinodex.dispetcherdriver.trip.details.viewmodel

import java.io.Serializable

/**
 * What the schedule screen needs of a regular order: its period, week days (1 = Monday...) and
 * the trips left (null when unlimited), and the driver it is shown for.
 */
data class ScheduleExtras(
        val orderId: Long,
        val startTime: Long,
        val endTime: Long?,
        val regularityDays: List<Int>,
        val availableTripsLeft: Long?,
        val asSubdriverId: Long
) : Serializable
