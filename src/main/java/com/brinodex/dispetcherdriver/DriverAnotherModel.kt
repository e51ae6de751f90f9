/*
 * Holds a driver's profile plus the attributes of their vehicle and an optional trailer as one
 * value object.
 */
package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.Models.Dimensions
import com.brinodex.dispetcherdriver.Models.Phone

import java.util.ArrayList

/**
 * All four trailer fields are nullable, like volume, dimensions and capacity; id, phone and
 * transportId are read-only, and generated equals/copy cover every constructor property.
 */
data class DriverAnotherModel(
        val id: Long,
        var name: String,
        val phone: Phone,
        var license: String?,
        var licenseTrailer: String?,
        var volume: Double?,
        var mark: String,
        var volumeTrailer: Double?,
        var dimensions: Dimensions?,
        var dimensionsTrailer: Dimensions?,
        var capacity: Double?,
        var capacityTrailer: Double?,
        var isApproved: Boolean,
        var online: Boolean?,
        var transportLoadingTypes: ArrayList<String>?,
        var transportType: String,
        var location: LatLon?,
        var transportId: Long,
        var fuelConsumption: Double?,
        var fuelType: String?,
        var needToShowTransport: Boolean
)
