/*
 * Embedded Realm record of an order's schedule, regularity, courier flag, both comments and the
 * count of trips left.
 */
package com.brinodex.dispetcherdriver.trip.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Order(var startTime: Long = 0,
                 var endTime: Long? = null,
                 var regularityDays: RealmList<Int> = RealmList(),
                 var isRegular: Boolean = false,
                 var isCourier: Boolean = false,
                 var driverComment: DriverComment? = null,
                 var clientComment: ClientComment? = null,
                 var availableTripsLeft: Long? = null
) : RealmObject()
