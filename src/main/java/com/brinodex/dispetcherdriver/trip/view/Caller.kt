/*
 * Contract for starting a call to a given phone number, returning a Boolean.
 */
package com.brinodex.dispetcherdriver.trip.view

interface Caller {
    fun call(phone: String): Boolean
}
