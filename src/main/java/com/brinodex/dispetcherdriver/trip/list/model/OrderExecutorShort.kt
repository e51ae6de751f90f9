/*
 * Embedded Realm record with an order executor's short profile and vehicle details. Both type
 * fields are stored as plain strings and exposed as enums through computed getters that parse the
 * string again on every read.
 */
package com.brinodex.dispetcherdriver.trip.list.model

import com.brinodex.dispetcherdriver.filter_kt.service.TransportType
import com.brinodex.dispetcherdriver.trip.model.FuelType
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Locale

@RealmClass(embedded = true)
open class OrderExecutorShort(
    var id: Long = 0L
    , var name: String = ""
    , var mark: String = ""
    , var license: String = ""
    , var capacity: Double = 0.0
    , private var transportType: String = ""
    , var transportId: Long = 0L
    , var fuelConsumption: Double? = null
    , private var fuelType: String? = null
    , var needToShowTransport: Boolean = false
): RealmObject()
{
    /**
     * Parsed as stored, with no case change, unlike fuelTypeEnum; a stored name that matches no
     * constant throws on every read.
     */
    val transportTypeEnum: TransportType
        get() = TransportType.valueOf(transportType)

    /**
     * Upper-cased in the root locale before lookup; null maps to null, and an unmatched name
     * throws.
     */
    val fuelTypeEnum: FuelType?
        get() =
            if (fuelType != null) FuelType.valueOf(fuelType!!.toUpperCase(Locale.ROOT))
            else null
}
