/*
 * Holds the registration fields a user enters and checks whether all of them are set.
 */
package com.brinodex.dispetcherdriver.partial_registration

data class PartialRegistrationData (
    var name: String? = null,
    var loadingTypes: ArrayList<String> = arrayListOf(),
    var capacity: Double? = null,
    var transportType: String? = null
) {
    fun filled(): Boolean {
        // An empty name or empty loading type list counts as unfilled; an empty transport type
        // string still passes.
        return !name.isNullOrEmpty() && loadingTypes.isNotEmpty() && capacity != null && transportType != null
    }
}
