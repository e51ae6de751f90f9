package com.brinodex.dispetcherdriver.market_statistics

import com.brinodex.dispetcherdriver.filter_kt.service.TransportType

/**
 * capacity holds one of the offered weight options, not the raw transport capacity.
 */
data class Transport(
    var capacity: Int,
    val mark: String,
    val licensePlate: String,
    var transportType: TransportType
) {
    /**
     * convert throws NoSuchElementException on empty weights; e.g. weights [5, 10, 20] with
     * capacity 12.5 gives 10, capacity 3 gives 5.
     */
    companion object {

        // Picks the largest weight not above the transport capacity, falling back to the first weight
        fun convert(transportModel: OrderStatisticsTransport, weights: ArrayList<Int>): Transport = Transport(
            capacity = (weights.lastOrNull { it <= transportModel.capacity }) ?: weights.first(),
            mark = transportModel.mark,
            licensePlate = transportModel.licensePlate,
            transportType = transportModel.transportType
        )
    }
}
