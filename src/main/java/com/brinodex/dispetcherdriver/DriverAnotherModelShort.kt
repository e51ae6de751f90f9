/*
 * Condensed driver summary: unlike the full model, license is non-null while transportType may be
 * null.
 */
package com.brinodex.dispetcherdriver

data class DriverAnotherModelShort(
        val id: Long,
        var name: String,
        var mark: String,
        var license: String,
        var capacity: Double?,
        var capacityTrailer: Double?,
        var transportType: String?,
        var location: LatLon?,
        var needToShowTransport: Boolean
)
