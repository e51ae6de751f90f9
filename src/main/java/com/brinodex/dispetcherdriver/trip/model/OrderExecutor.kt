/*
 * Stores an executor's identity, transport and contact data as a Realm embedded object owned by
 * its parent, keeping transport, fuel and loading types as strings that are exposed as enums.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.brinodex.dispetcherdriver.LatLon
import com.brinodex.dispetcherdriver.Models.LoadingType
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

import java.util.Locale

@RealmClass(embedded = true)
open class OrderExecutor(
        var id: Long = 0,
        var name: String = "",
        var mark: String = "",
        var license: String = "",
        var capacity: Double = 0.0,
        private var transportType: String = "",
        var transportId: Long = 0L,
        var fuelConsumption: Double? = null,
        private var fuelType: String? = null,
        var needToShowTransport: Boolean = false,
        var phone: Phone? = null,
        var location: LatLon? = null,
        private var transportLoadingTypes: RealmList<String> = RealmList()
) : RealmObject() {
    /**
     * The stored string must equal a TransportType constant name exactly, otherwise valueOf
     * throws.
     */
    val transportTypeEnum: TransportType get() = TransportType.valueOf(transportType)
    /**
     * The value is stored in lower case and upper-cased before valueOf, so setting a constant and
     * reading it back returns the same constant, and null stays null.
     */
    var fuelTypeEnum: FuelType? get() = fuelType?.toUpperCase(Locale.ROOT)?.let { FuelType.valueOf(it) }
        set(value) {
            fuelType = value?.name?.toLowerCase(Locale.ROOT)
        }
    /**
     * The list is rebuilt on every read, and each string is upper-cased to a LoadingType name.
     */
    val transportLoadingTypeList: List<LoadingType> get() = transportLoadingTypes.map { LoadingType.valueOf(it.toUpperCase(Locale.ROOT)) }
}
