/*
 * Holds a list of trip previews together with a separate count of the orders that remain.
 */
package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.trip.model.TripPreview

class DemoOrdersData(val orders: ArrayList<TripPreview>, val leftOrdersCount:Int) {

}
