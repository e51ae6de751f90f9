/*
 * API payload holding the ranking list, a current-month flag and the driver's zero-based position,
 * or -1.
 */
package com.brinodex.dispetcherdriver.DriversTop

data class DriversTopRequestResult(val list: ArrayList<DriverTopModel>, val isCurrentMonth: Boolean, val position: Int){
}
