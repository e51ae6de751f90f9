/*
 * Holds the courier's vehicle choices; only a non-empty transport type counts as filled.
 */
package com.brinodex.dispetcherdriver.courier

data class CourierRegistrationData(var transportType: String? = null, var markAndNumber: String? = null, var color: String? = null) {
    fun filled(): Boolean {
        return !transportType.isNullOrEmpty()
    }
}
