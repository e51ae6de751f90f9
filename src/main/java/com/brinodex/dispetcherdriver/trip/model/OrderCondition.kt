/*
 * Embedded Realm set of cargo conditions, with a check whether any of them is set.
 */
package com.brinodex.dispetcherdriver.trip.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class OrderCondition : RealmObject() {

    var solidSide: Boolean = false
    var woodFloor: Boolean = false
    var temperature: Double? = null
    var belts: Long? = null

    fun hasConditions(): Boolean {
        // A zero temperature or belt count counts as unset, the same as null; && binds tighter
        // than ||.
        return solidSide || woodFloor || temperature != null && temperature != 0.0 || (belts != null && belts != 0.toLong())
    }
}
