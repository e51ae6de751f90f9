/*
 * Converts location filters between the older Filter.FilterLocation class and the Realm-backed
 * FilterLocation, which is imported here as FilterLocation2.
 */
@file:JvmName("FilterModelConverterKt")

package com.brinodex.dispetcherdriver.filter_kt.service

import com.brinodex.dispetcherdriver.Filter.FilterLocation
import com.brinodex.dispetcherdriver.Filter.FilterLocationAnywhere
import com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation as FilterLocation2
import io.realm.RealmList

fun FilterLocation2.toOldModel(): FilterLocation {
    return FilterLocation(FilterLocationAnywhere()).apply {
        country = this@toOldModel.country
        lat = this@toOldModel.lat
        lon = this@toOldModel.lon
        // The radius is truncated, so 200000.9 becomes 200000.
        radius = this@toOldModel.radius.toInt()
        states = ArrayList(this@toOldModel.states)
        // The enum name is lowercased, so Current_position becomes "current_position".
        type = this@toOldModel.locationType.name.lowercase()
        cityName = this@toOldModel.cityName
    }
}

fun FilterLocation.toNewModel(): FilterLocation2 {
    return FilterLocation2().apply {
        country = this@toNewModel.country
        lat = this@toNewModel.lat
        lon = this@toNewModel.lon
        // A null radius leaves the new object's default radius in place.
        this@toNewModel.radius?.let {
            radius = it.toDouble()
        }
        states = this@toNewModel.states.let { us -> if (us.isNullOrEmpty()) RealmList() else RealmList(*us.toTypedArray())
        }
        // Lowercasing and then capitalizing maps "CITY" to City. A string that matches no constant
        // makes valueOf throw IllegalArgumentException.
        locationType = FilterLocation2.FilterLocationType.valueOf(this@toNewModel.type.lowercase().capitalize())
        cityName = this@toNewModel.cityName
    }
}
