/*
 * Runs trip and trip-list queries against the Realm it was given.
 */
package com.brinodex.dispetcherdriver.trip.service

import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripListType
import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.where

class TripDaoRead(private val realm: Realm) {

    /**
     * The query is async, so results start empty and fill in later.
     */
    fun getTrip(compositeId: String): RealmResults<Trip> = realm
        .where(Trip::class.java)
        .equalTo("compositeId", compositeId)
        .findAllAsync()

    /**
     * The query is synchronous and returns the first flagged trip, or null.
     */
    fun getNewPendingTrip(): Trip? = realm
        .where(Trip::class.java)
        .equalTo("pendingTripActionAfterCall", true)
        .findFirst()

    /**
     * Lists match on the TripListType constant's name string.
     */
    fun getTripList(listType: TripListType): RealmResults<OrderedTripListHolder> = realm
        .where<OrderedTripListHolder>()
        .equalTo("tripType", listType.name)
        .findAllAsync()

}
