/*
 * Holds order and trip identifiers and derives a trip identification that adds the current
 * driver's id, read from UserInfo on each access.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.trip.service.TripIdentification

data class ForceLeaveReviewForOrderIds(val orderId: Long, val tripId: Long, val compositeId: String) {
    val tripIds: TripIdentification
        get() {
            return TripIdentification(orderId, tripId, UserInfo.driverId.toLong())
        }
}
