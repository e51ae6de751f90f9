/*
 * Realm model of a transport keyed by transportId, holding vehicle details, dimensions and an
 * optional Filter. equals and hashCode use the same seven fields, so two equal objects always get
 * equal hashes. isCurrent, dimensions and dimensionsTrailer are left out of both, so copies that
 * differ only in those fields compare equal. toString turns the object into JSON with Gson.
 */
package com.brinodex.dispetcherdriver.filter_kt.service

import com.google.gson.Gson
import com.brinodex.dispetcherdriver.Models.Dimensions
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm requires an open class with a no-argument constructor so that it can create managed
 * proxies.
 */
open class Transport() : RealmObject() {
    @PrimaryKey
    var transportId: Int = 0
    var transportType = ""
    var licensePlate = ""
    var mark = ""
    var capacity: Double = 0.0
    var isActive: Boolean = false
    var isCurrent: Boolean = false
    var dimensions: Dimensions? = null
    var dimensionsTrailer: Dimensions? = null
    var filter: Filter? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transport) return false

        if (transportId != other.transportId) return false
        if (transportType != other.transportType) return false
        if (licensePlate != other.licensePlate) return false
        if (mark != other.mark) return false
        if (capacity != other.capacity) return false
        if (isActive != other.isActive) return false
        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the usual 31-multiplier fold, starting from the id; a null filter contributes 0.
        var result = transportId
        result = 31 * result + transportType.hashCode()
        result = 31 * result + licensePlate.hashCode()
        result = 31 * result + mark.hashCode()
        result = 31 * result + capacity.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A managed, valid object is first detached with copyFromRealm, so Gson reads plain field
        // values instead of the live proxy; unmanaged objects are serialised directly.
        val source = if (isManaged && isValid) realm.copyFromRealm(this) else this
        return Gson().toJson(source)
    }
}
