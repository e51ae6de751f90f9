/*
 * Keeps an ordered list of trip previews for each trip list type, and because the type string is
 * the primary key, each type has exactly one holder.
 */
package com.brinodex.dispetcherdriver.trip.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OrderedTripListHolder(
        @PrimaryKey private var tripType: String = TripListType.Push.name,
        var tripList: RealmList<TripPreview> = RealmList()
) : RealmObject() {
    val tripTypeEnum get() = TripListType.valueOf(tripType)
}
