/*
 * One ranking row; the adapter multiplies distance by 1000 before formatting it.
 */
package com.brinodex.dispetcherdriver.DriversTop

data class DriverTopModel(val id: Int, val name: String, val distance: Int, val isIAM: Boolean)
