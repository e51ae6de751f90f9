/*
 * Stores one priced line of a courier bill as an embedded Realm object, with optional discount,
 * amount and amount type.
 */
package com.brinodex.dispetcherdriver.trip.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Locale

@RealmClass(embedded = true)
open class CourierPosition(
    var name: String = "",
    var price: Double = 0.0,
    var discount: Double? = null,
    var amount: Double? = null,
    var amountType: String? = null
) : RealmObject() {
    enum class CourierPositionAmountType {
        PIECE, WEIGHT
    }

    /**
     * Null when amountType is null; otherwise uppercased in English, so "weight" gives WEIGHT and
     * an unknown string throws IllegalArgumentException.
     */
    val amountTypeEnum: CourierPositionAmountType? get() = amountType?.let {
        CourierPositionAmountType.valueOf(it.uppercase(Locale.ENGLISH))
    }
}
