/*
 * Embedded Realm record holding only a waypoint's country and city names.
 */
package com.brinodex.dispetcherdriver.trip.list.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class WaypointPreview (
    var country: String = ""
    , var city: String = ""
): RealmObject()
