/*
 * Names the two route calculation modes, fuel and tariff.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service

enum class RouteCalculationType {
    FUEL, TARIFF
}
