/*
 * Stores one loading or unloading stop of a trip as a Realm embedded object: place, times,
 * customer contact, coordinates and an optional courier bill. The constructor arguments only seed
 * the mutable properties. The list differ calls isSameItem first to pair items by location, then
 * isSameContent to decide whether a paired row must be redrawn.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.Utils.DiffUtilItem
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Waypoint(
    city: String = "",
    country: String = "",
    address: String = "",
    arrivalDate: Long? = null,
    departureDate: Long? = null,
    customerName: String? = null,
    customerPhone: Phone? = null,
    type: String = "",
    lon: Double = 0.0,
    lat: Double = 0.0,
    bill: CourierBill? = null
    ) : RealmObject(), DiffUtilItem{

    var city: String = city
    var country: String = country
    var address: String = address
    var arrivalDate: Long? = arrivalDate
    var departureDate: Long? = departureDate
    var customerName: String? = customerName
    var customerPhone: Phone? = customerPhone
    /**
     * Kept as a raw string so it can be stored; read it through typeEnum.
     */
    private var type: String = type
    var lon: Double = lon
    var lat: Double = lat
    var bill: CourierBill? = bill

    /**
     * Type.valueOf throws IllegalArgumentException unless type is exactly "loading" or
     * "unloading", so the default empty string throws.
     */
    val typeEnum: Type get() {
        return Type.valueOf(type)
    }

    /**
     * If city equals address, returns null; otherwise returns the text before the first comma, so
     * "A, B" gives "A" and an address without a comma comes back whole.
     */
    fun getAddressWithoutCity(): String? {
        return if (city == address) null
        else address.split(',').first()
    }


    /**
     * The lowercase names match the stored type strings, which lets valueOf parse them.
     */
    enum class Type{
        loading, unloading;
    }

    // Identifies a waypoint by its location fields for list diffing
    private val uniqueID: Int
        get() = city.hashCode() + country.hashCode() + address.hashCode()

    /**
     * A non-Waypoint argument never matches. Summed hashes can collide, so different
     * locations may count as the same item.
     */
    override fun isSameItem(other: DiffUtilItem): Boolean {
        return uniqueID == (other as? Waypoint)?.uniqueID
    }

    /**
     * Checks every stored field. The phone is compared by its phone and phoneCountry values, so
     * two separate Phone objects with equal values count as the same content. Coordinates use
     * Double equality, so any tiny change in lon or lat counts as new content.
     */
    override fun isSameContent(other: DiffUtilItem): Boolean {
        if (this === other) return true
        if (other !is Waypoint) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (address != other.address) return false
        if (arrivalDate != other.arrivalDate) return false
        if (departureDate != other.departureDate) return false
        if (customerName != other.customerName) return false
        if (customerPhone?.phone != other.customerPhone?.phone) return false
        if (customerPhone?.phoneCountry != other.customerPhone?.phoneCountry) return false
        if (type != other.type) return false
        if (lon != other.lon) return false
        if (lat != other.lat) return false
        if (!isSameContent(bill, other.bill)) return false
        return true
    }

    /**
     * Two null bills, or the same bill, match. A null bill never matches a non-null one. Positions
     * are compared only by count, so edits inside a position that keep the count, price,
     * paymentType and discount unchanged go unnoticed.
     */
    private fun isSameContent(thisBill: CourierBill?, other: CourierBill?): Boolean {
        if (thisBill === other) return true
        if (thisBill == null || other == null) return false
        if (thisBill.positions.size != other.positions.size) return false
        if (thisBill.price != other.price) return false
        if (thisBill.paymentType != other.paymentType) return false
        if (thisBill.discount != other.discount) return false
        return true
    }
}
