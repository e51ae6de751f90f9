/*
 * Stores one trip as a Realm object with its order, cargo, payment and assignment data. Values
 * that map to enums are kept as private raw strings, and read-only properties turn them into enum
 * values each time they are read. parseConditions builds a readable, localized summary of cargo
 * conditions and pallets from the nested condition and pallet objects. The companion object holds
 * one fully filled-in instance.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.Models.Dimensions
import com.brinodex.dispetcherdriver.Models.LoadingType
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType
import com.brinodex.dispetcherdriver.trip.service.TripIdentification

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Locale

/**
 * compositeId is the Realm primary key. Every constructor parameter has a default, so Kotlin also
 * generates the no-argument constructor that Realm needs to create instances.
 */
open class Trip(@PrimaryKey
                var compositeId: String = "",
                var orderId: Long = 0L,
                var tripId: Long = 0L,
                var startTime: Long = 0L,
                var endTime: Long = 0L,

                // Cargo
                var cargoName: String = "",
                var cargoWeight: Double = 0.0,
                var cargoVolume: Double? = null,
                var cargoLength: Double? = null,
                var cargoWidth: Double? = null,
                var cargoHeight: Double? = null,
                private var loadingTypes: RealmList<String>? = RealmList(),
                private var permissions: RealmList<String>? = RealmList(),
                var conditions: OrderCondition? = null,
                var pallets: Pallets? = null,
                var expeditor: Expeditor? = null,
                var note: String = "",
                var loadingTypesAllRequire: Boolean = false,
                var nextArrivalTimestamp: Long? = null,
                private var boxing: String = "",

                // Payment info
                var fracht: Double = 0.0,
                var frachtChange: Double = 0.0,
                private var paymentType: String = "",
                private var paymentMoment: String = "",
                var paymentInfo: String? = null,
                var routeLength: Long = 0L,
                var currency: String = "",
                private var status: String = "",
                private var measureUnit: String = "",

                var isSeen: Boolean = false,
                var executionInProcess: Boolean = false,
                var waypoints: RealmList<Waypoint> = RealmList(),
                var distance: Double = 0.0,
                var isFrachtOffer: Boolean = false,
                var isPartialLoad: Boolean = false,
                var commissionRate: Double = 0.0,
                var isPaid: Boolean? = null,
                var isPostedByDriver: Boolean = false,
                var isDirectClient: Boolean = false,
                var holdOrderExpired: Long = 0L,
                var holdOrderExpires: Long = 0L,
                var holdOrderEndTimestamp: Long? = null,
                var subdriver: OrderExecutor? = null,
                var order: Order? = null,
                var manager: TripManager? = null,
                var assistantComment: String? = null,
                var customer: Customer? = null,
                var pointNumber: Int? = null,
                var departureDate: Long? = null,
                var isCompanyContract: Boolean = false,
                var pendingTripActionAfterCall: Boolean = false,
                var isVerifiedClient: Boolean = false) : RealmObject() {

    // Each stored value is uppercased in the root locale before valueOf, so any value without a
    // matching LoadingType constant throws IllegalArgumentException. A null list yields an empty
    // list.
    val loadingTypeList
        get() = loadingTypes?.map { LoadingType.valueOf(it.toUpperCase(Locale.ROOT)) } ?: emptyList()

    // Unlike loadingTypeList, stored values are not uppercased, so they must exactly match a
    // Permissions constant name or valueOf throws IllegalArgumentException.
    val permissionList
        get() = permissions?.map { Permissions.valueOf(it) } ?: emptyList()

    // There is no case conversion here, so the stored string must exactly match a Boxing constant
    // name, which may be lowercase as in Boxing.no_boxing; any other value throws.
    val boxingEnum
        get() = Boxing.valueOf(this.boxing)

    // Uppercasing uses the root locale so the result does not depend on the device language, for
    // example the Turkish rules for i. An unmatched value throws IllegalArgumentException.
    val paymentTypeEnum
        get() = PaymentType.valueOf(paymentType.toUpperCase(Locale.ROOT))

    val paymentMomentEnum
        get() = PaymentMoment.valueOf(paymentMoment.toUpperCase(Locale.ROOT))

    // Both directions go through TripStatus helpers, so setting statusEnum replaces the stored raw
    // status string.
    var statusEnum
        get() = TripStatus.toTripStatusEnum(status)
        set(value) { status = TripStatus.toRawString(value) }

    // Follows the same pattern as the payment enums: the value is uppercased in the root locale,
    // and an unknown unit throws.
    val measureUnitEnum
        get() = MeasureUnit.valueOf(measureUnit.toUpperCase(Locale.ROOT))

    // Throws NullPointerException while subdriver is null, so this can only be read once an
    // executor is attached.
    val tripIdentification
        get() = TripIdentification(orderId, tripId, subdriver!!.id)

    // Arguments are passed in the order height, width, length, and nulls are passed on as they
    // are.
    val dimensions
        get() = Dimensions(cargoHeight, cargoWidth, cargoLength)

    // Requires conditions to be non-null, since each conditions!! throws otherwise; pallets may be
    // null and is then skipped. Entries appear in a fixed order: floor, side, belts, temperature,
    // pallets. joinToString uses its default ", " separator, so lines can only break between
    // entries.
    fun parseConditions(): String {
        val conditionList = mutableListOf<String>()

        if (conditions!!.woodFloor)
            conditionList.add(Application.getContext().getString(R.string.wood_floor))

        if (conditions!!.solidSide)
            conditionList.add(Application.getContext().getString(R.string.solid_bort))

        // A null belt count and a count of 0 both add nothing.
        conditions!!.belts?.let { belts ->
            if (belts != 0L)
                conditionList.add(Application.getContext()
                        .getString(R.string.belts, belts))
        }

        // A temperature of exactly 0.0 is treated as if none were set, so a zero-degree
        // requirement is left out. Any other value is first formatted by MetricSystemManager.
        conditions!!.temperature?.let {
            if (it != 0.0) {
                val temperatureString =
                        MetricSystemManager.getValidTemperatureString(it)

                conditionList.add(Application.getContext()
                        .getString(R.string.temperature, temperatureString))
            }
        }

        // Pallets with quantity 0 add nothing.
        pallets?.let { pallet ->
            if (pallet.quantity != 0L) {
                val size = pallet.size

                var parsedPallet = pallet.type

                // A "custom" type that has a size is replaced by its dimensions, so length 1.2 and
                // width 0.8 give "1.2 x 0.8 m". A custom type without a size stays as "custom".
                if (parsedPallet == "custom" && size != null)
                    parsedPallet = "${size.length} x ${size.width} m"

                // For quantity 10 and the custom size above, the entry is "10 " followed by the
                // localized pallets word and " (1.2 x 0.8 m)".
                val content = "${pallet.quantity} " +
                        Application.getContext().getString(R.string.pallets) +
                        " ($parsedPallet)"

                conditionList.add(content)
            }
        }

        // Spaces inside each condition become non-breaking spaces
        return conditionList.joinToString { it.replace(' ', '\u00A0') }
    }

    companion object {
        /**
         * The arguments up to measureUnit are positional and must follow the constructor order
         * exactly; the rest are named. The initializer runs once, when the companion object is
         * first used. From that moment, nextArrivalTimestamp is set 86400000 ms (24 hours) ahead
         * and holdOrderEndTimestamp 60000 ms (one minute) ahead, and these values do not change
         * afterwards.
         */
        val mock = Trip(
                "10",
                1L, 0L, System.currentTimeMillis(), System.currentTimeMillis(),
                "Мясо", 20.0, null, null, null, null,
                RealmList(LoadingType.BACK.name),
                RealmList(Permissions.EKMT.name),
                null, null, null, "", false,
                System.currentTimeMillis() + 86400000, Boxing.no_boxing.name,
                20000.0, 10.0, PaymentType.CASH.name, PaymentMoment.AT_LOADING.name,
                null, 5000L, "UAH", TripStatus.SEARCH.name, MeasureUnit.KILOMETER.name,
                isSeen = false, executionInProcess = false,
                waypoints = RealmList(Waypoint("CityName", "CountryName",
                        "address", null, null, null, null, Waypoint.Type.loading.name, 0.0, 0.0)),
                distance = 1000.0, isFrachtOffer = false, isPartialLoad = false,
                commissionRate = 0.03, isPaid = null, isPostedByDriver = false, isDirectClient = true,
                holdOrderExpired = 1000L, holdOrderExpires = 1000L,
                holdOrderEndTimestamp = System.currentTimeMillis() + 60000,
                subdriver = OrderExecutor(1, "Name", "mark", "license", 10.0, TransportType.board.name, 1, null, FuelType.DIESEL.name, true, null, null, RealmList(LoadingType.BACK.name, LoadingType.SIDE.name)),
                order = Order(System.currentTimeMillis(), System.currentTimeMillis(),
                        RealmList(0, 2), true, false, null, null, 5L),
                customer = Customer(2, "CustomerName", null, false, "UA", null, null, 0, 0, false)
        )
    }
}
