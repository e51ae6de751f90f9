/*
 * Decline reasons; decapitalize yields, for example, tooLowFracht for the request.
 */
package com.brinodex.dispetcherdriver.trip.service

enum class TripCancelReason {
    ParametersNotMatch,
    CancelHoldOrder,
    OrderIsNoRelevant,
    TooLowFracht,
    Other;

    fun decapitalize() = name.decapitalize()
}
