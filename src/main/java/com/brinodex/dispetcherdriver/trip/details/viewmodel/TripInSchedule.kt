package com.brinodex.dispetcherdriver.trip.details.viewmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One trip of a regular order as the schedule shows it. The server sends everything but orderId
 * and primaryKey, which TripScheduleRepository sets before saving; tripId is null for a day
 * without a trip.
 */
open class TripInSchedule(
        @PrimaryKey
        var primaryKey: String = "",
        var orderId: Long = 0,
        var tripId: Long? = null,
        var startTime: Long = 0,
        var status: String? = null,
        var firstPoint: String = "",
        var lastPoint: String = "",
        var actionTimestamp: Long = 0,
        var date: TripDate? = null
) : RealmObject() {

    /**
     * The status as a constant; a missing status reads as SEARCH.
     */
    val statusVal: TripScheduleStatus
        get() = status?.let { TripScheduleStatus.fromRaw(it) } ?: TripScheduleStatus.SEARCH
}
