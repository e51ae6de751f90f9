/*
 * Three route result models share a way list and a route length; the fuel variant adds fuel price,
 * volume, type and an optional sponsor, and the tariff variant adds a way price. All of them are
 * Serializable.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service

import com.brinodex.dispetcherdriver.trip.model.FuelType

import java.io.Serializable

interface RouteOnMapServerModel : Serializable {

    val way: List<String>

    val routeLength: Double

    /**
     * mark, license and compositeId are var with null defaults, so they can be set after
     * construction.
     */
    data class RouteFuelData(
        override val way: List<String>,
        override val routeLength: Double,
        val fuelPrice: Double?,
        val fuelVolume: Double?,
        val fuelType: FuelType?,
        val sponsor: FuelSponsor?,
        var mark: String? = null,
        var license: String? = null,
        var compositeId: String? = null
    ) : RouteOnMapServerModel {
        /**
         * Serializable is declared here because a nested class does not inherit it from the outer
         * type.
         */
        data class FuelSponsor(
            val name: String,
            val fuelPrice: Double,
            val link: String
        ) : Serializable
    }

    data class RouteTariffData(
        override val way: List<String>,
        override val routeLength: Double,
        val wayPrice: Double
    ) : RouteOnMapServerModel

    data class RouteData(
        override val way: List<String>,
        override val routeLength: Double
    ) : RouteOnMapServerModel


}
