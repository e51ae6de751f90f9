/*
 * Holds what one point cell renders: its index, role, image resource and optional text.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import com.brinodex.dispetcherdriver.TransitionalPointType

data class TransitionalPointState(
    val pos: Int,
    val type: TransitionalPointType,
    val imageRes: Int,
    val text: String?
)
