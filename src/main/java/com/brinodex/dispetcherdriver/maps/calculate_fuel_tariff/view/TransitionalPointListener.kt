/*
 * Callbacks that point cells and the list use to choose, clear or add route points.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

interface TransitionalPointListener {
    fun goToLocationChooser(index: Int, country: String?)
    fun clearPoint(pos: Int)
    fun addPoint()
}
