/*
 * Identifies one execution of an order's trip by a given executor. It is Serializable, and Gson
 * reads the executor id from asSubdriverId.
 */
package com.brinodex.dispetcherdriver.trip.service

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TripIdentification(
    val orderId: Long,
    val tripId: Long,
    @SerializedName("asSubdriverId")
    val executorId: Long
) : Serializable {

    /**
     * Идентификатор заказа/рейса/исполнителя
     */
    val compositeId: String get() {
        // For example, ids 5, 7 and 9 give "5|7|9".
        return "$orderId|$tripId|$executorId"
    }
}
