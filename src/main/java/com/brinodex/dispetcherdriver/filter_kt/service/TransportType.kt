package com.brinodex.dispetcherdriver.filter_kt.service

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals

/**
 * Kinds of transport as the server names them (the constant names are the wire values). capacity
 * is the load in kilograms of kinds that carry a fixed amount, null where the driver enters it.
 */
@Suppress("EnumEntryName")
enum class TransportType(val capacity: Double? = null) {
    board,
    refrigerator,
    refrigerator48,
    refrigerator53,
    container_truck,
    container_truck20,
    container_truck40,
    container_truck48,
    container_truck53,
    grain_truck,
    motobike(50.0),
    bicycle(20.0),
    pedestrian(10.0);

    /**
     * Localised name ("short_transport_type_<name>"), or the name itself when there is none.
     */
    fun representation(): String = ApplicationGlobals.shortTransportType(Application.getContext(), name)

    companion object {
        /**
         * Every kind a driver may register, in the order the lists show them.
         */
        fun getOrderedAllowedTransportTypes(): List<TransportType> = listOf(
            board, refrigerator, refrigerator48, refrigerator53, container_truck, container_truck20,
            container_truck40, container_truck48, container_truck53, grain_truck, motobike, bicycle, pedestrian)

        /**
         * The 48 and 53 foot trailers, offered in the USA only.
         */
        fun getUsaOnlyTransportTypes(): List<TransportType> =
            listOf(refrigerator48, refrigerator53, container_truck48, container_truck53)

        /**
         * The kinds offered in the Philippines.
         */
        fun getPhilippinesAllowedTransportTypes(): List<TransportType> =
            listOf(board, refrigerator, container_truck20, container_truck40, motobike, bicycle, pedestrian)
    }
}
