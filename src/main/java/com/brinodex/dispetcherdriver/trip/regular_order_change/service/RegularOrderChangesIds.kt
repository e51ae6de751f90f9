/*
 * Serializable id triple that is carried in a Bundle and sent as the getTripsDiff request.
 */
package com.brinodex.dispetcherdriver.trip.regular_order_change.service

import java.io.Serializable

data class RegularOrderChangesIds(
        val orderId: Long,
        val newTripId: Long,
        val oldTripId: Long
) : Serializable
