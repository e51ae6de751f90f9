/*
 * Stores a location filter as a Realm object: coordinates, radius, country, city and states, plus
 * the kind of area as a string. The enum is kept out of the schema by saving its decapitalized
 * name in type. Every read and write of the kind goes through locationType, which converts to and
 * from that string. Equality, hashing and copy all cover the same seven fields.
 */
package com.brinodex.dispetcherdriver.filter_kt.service

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class FilterLocation: RealmObject() {

    companion object {
        const val defaultRadius: Double = 200000.0
    }

    var lat: Double? = null

    var lon: Double? = null

    var radius: Double = defaultRadius

    var country: String? = null

    var cityName: String? = null

    var states: RealmList<String> = RealmList()

    /**
     * Holds the decapitalized enum name, so Current_position becomes "current_position", which
     * matches that constant's SerializedName value.
     */
    private var type: String = FilterLocationType.Anywhere.name.decapitalize()
    var locationType: FilterLocationType
        get() = FilterLocationType.values().first {it.name.decapitalize() == type}
        set(value) {type = value.name.decapitalize()}

    enum class FilterLocationType {
        @SerializedName("anywhere")
        Anywhere,
        @SerializedName("country")
        Country,
        @SerializedName("region")
        Region,
        @SerializedName("city")
        City,
        @SerializedName("current_position")
        Current_position
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterLocation) return false

        if (lat != other.lat) return false
        if (lon != other.lon) return false
        if (radius != other.radius) return false
        if (country != other.country) return false
        if (cityName != other.cityName) return false
        if (states != other.states) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = lat?.hashCode() ?: 0
        result = 31 * result + (lon?.hashCode() ?: 0)
        result = 31 * result + radius.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + states.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    fun copy(): FilterLocation {
        return FilterLocation().apply {
            this.lat = this@FilterLocation.lat
            this.lon = this@FilterLocation.lon
            this.radius = this@FilterLocation.radius
            this.country = this@FilterLocation.country
            this.cityName = this@FilterLocation.cityName
            // The states go into a new RealmList, so the copy never shares the source's list.
            this.states = RealmList(*this@FilterLocation.states.toTypedArray())
            this.locationType = this@FilterLocation.locationType
        }
    }
}
