package com.brinodex.dispetcherdriver.trip.details.viewmodel

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * A calendar day of a scheduled trip; month is zero-based, as Calendar.MONTH gives it. Two dates
 * are equal when day, month and year match, so dates can be looked up in lists and hashed into keys.
 */
@RealmClass(embedded = true)
open class TripDate(
        var day: Int = 0,
        var month: Int = 0,
        var year: Int = 0
) : RealmObject() {

    override fun equals(other: Any?): Boolean =
        other is TripDate && day == other.day && month == other.month && year == other.year

    override fun hashCode(): Int = (year * 12 + month) * 31 + day
}
