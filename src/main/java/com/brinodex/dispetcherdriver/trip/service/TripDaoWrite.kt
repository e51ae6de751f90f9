/*
 * Writes trip data into a Realm database: whole Trip records, trip previews kept in ordered lists
 * per TripListType, and single fields such as status, hold timers, fuel and driver comments. Each
 * public method runs one transaction on the realm opened at construction, either blocking or
 * async, and then closes it through onEnd. A preview can sit in several OrderedTripListHolder
 * lists at once, so removals go through the private deleteTripsFromOneList, which deletes a
 * preview only when no other list still holds it. getTripListHolder creates the holder for a list
 * type on first use.
 */
package com.brinodex.dispetcherdriver.trip.service

import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.trip.model.DriverComment
import com.brinodex.dispetcherdriver.trip.model.FuelType
import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import io.realm.Realm
import io.realm.kotlin.where

/**
 * Each public write below closes this instance when it finishes, so one
 * object serves a single write call.
 */
class TripDaoWrite {

    /**
     * Shared by every transaction here; blocking writes close it right after committing, async
     * writes close it from their success or error callback.
     */
    private val realm = RealmDatabase.tripInstance()

    fun insertOrUpdate(trip: Trip) {
        realm.executeTransaction { realm ->
            realm.insertOrUpdate(trip)
        }
        onEnd()
    }

    fun deleteTrip(compositeId: String) {
        realm.executeTransaction { realm ->
            realm.where<Trip>().equalTo("compositeId", compositeId).findAll().deleteAllFromRealm()
        }
        onEnd()
    }

    fun deleteTripFromOneList(compositeId: String, listType: TripListType) {
        // Runs on a background thread, and exactly one of the two callbacks closes the realm after
        // the transaction succeeds or fails.
        realm.executeTransactionAsync({ realm ->
            val list = realm.where<TripPreview>()
                    .equalTo("compositeId", compositeId)
                    .findAll()

            // An id that matches no preview gives an empty result, and the helper then changes
            // nothing.
            deleteTripsFromOneList(list, listType, realm)

        }, { onEnd() }, { onEnd() })
    }

    fun deleteTripsFromOneList(compositeIds: Array<String>, listType: TripListType) {
        // The in query matches previews whose id equals any entry of the array.
        realm.executeTransactionAsync({ realm ->
            val list = realm.where<TripPreview>()
                    .`in`("compositeId", compositeIds)
                    .findAll()

            deleteTripsFromOneList(list, listType, realm)

        }, { onEnd() }, { onEnd() })
    }

    fun setPendingAction(pending: Boolean, compositeId: String) {
        // When no trip has this id, findFirst gives null and nothing is set, but the transaction
        // still commits and the realm is still closed.
        realm.executeTransaction { realm ->
            realm.where<Trip>()
                    .equalTo(Trip::compositeId.name, compositeId)
                    .findFirst()?.pendingTripActionAfterCall = pending
        }
        onEnd()
    }

    fun setNewHoldOrderEndTimestamp(holdOrderExpired: Long, compositeId: String) {
        // holdOrderExpired is a duration added to the current time, so 60000 sets the end one
        // minute from now.
        realm.executeTransaction { realm ->
            realm.where<Trip>()
                    .equalTo(Trip::compositeId.name, compositeId)
                    .findFirst()?.holdOrderEndTimestamp = System.currentTimeMillis() + holdOrderExpired
        }
        onEnd()
    }

    fun updateTripList(listType: TripListType, newList: ArrayList<TripPreview>) {
        realm.executeTransaction { realm ->
            //Берем у сохранённых в БД элементов orderPushDelay и endTimestamp, если в новых элементах их нет
            newList.forEach {
                if (it.orderPushDelay == null || it.endTimestamp == null) {
                    // If either field is missing, both are overwritten from the stored copy, and a
                    // preview not yet stored gets null for both.
                    val tripModel = realm.where<TripPreview>().equalTo("compositeId", it.compositeId).findFirst()
                    it.orderPushDelay = tripModel?.orderPushDelay
                    it.endTimestamp = tripModel?.endTimestamp
                }
            }

            val oldList = realm.where<TripPreview>().equalTo("tripType", listType.name).findAll()
            // Stored previews of this type whose id is absent from the new list; for old A, B, C
            // and new B, C, D only A is removed.
            val tripsToRemove = oldList.filter { item -> newList.none { it.compositeId == item.compositeId } }

            deleteTripsFromOneList(tripsToRemove, listType, realm)

            // The holder list needs managed objects, so each new item is copied in or updated by
            // primary key and the returned managed copy is used.
            val managedNewList = newList.map { realm.copyToRealmOrUpdate(it) }
            val listHolder = getTripListHolder(realm, listType)

            // Clearing before adding makes the holder's order exactly the order of newList.
            listHolder.tripList.clear()
            listHolder.tripList.addAll(managedNewList)
        }
        onEnd()
    }

    fun updateTripAfterForceAction(compositeId: String, status: TripStatus, waypointNumber: Int?, nextArrivalTimestamp: Long?,
                                     updateWaypointArrivalDate: Boolean = false,
                                     updateCurrentWaypointDepartureDate: Boolean = false,
                                     updatePreviousWaypointDepartureDate: Boolean = false,
                                     updateTripDepartureDate: Boolean = false) {
        realm.executeTransaction { realm ->
            realm.where(Trip::class.java)
                    .equalTo(Trip::compositeId.name, compositeId)
                    .findFirst()
                    ?.apply {
                        statusEnum = status
                        this.nextArrivalTimestamp = nextArrivalTimestamp
                        pointNumber = waypointNumber
                        // waypointNumber counts from 1, so the current waypoint is at index
                        // waypointNumber - 1 and the previous one at index waypointNumber - 2; for
                        // 3 these are indexes 2 and 1, and any of these flags needs a non-null
                        // number.
                        if (updateWaypointArrivalDate) {
                            waypoints[waypointNumber!! - 1]!!.arrivalDate = System.currentTimeMillis()
                        }
                        if (updatePreviousWaypointDepartureDate) {
                            waypoints[waypointNumber!! - 2]!!.departureDate = System.currentTimeMillis()
                        }
                        if (updateCurrentWaypointDepartureDate) {
                            waypoints[waypointNumber!! - 1]!!.departureDate = System.currentTimeMillis()
                        }
                        // Setting the trip departure date also marks the trip as being executed.
                        if (updateTripDepartureDate) {
                            departureDate = System.currentTimeMillis()
                            executionInProcess = true
                        }
                    }
        }
        onEnd()
    }

    fun updateTripAfterAssistantApprovement(compositeId: String, assistantFracht: Long, assistantComment: String?) {
        realm.executeTransaction { realm ->
            realm.where(Trip::class.java)
                    .equalTo(Trip::compositeId.name, compositeId)
                    .findFirst()
                    ?.apply {
                        statusEnum = TripStatus.WAITING_FOR_DRIVER_APPROVEMENT
                        this.assistantComment = assistantComment
                        // Stores the difference rather than the new amount: fracht 1000 and
                        // assistantFracht 1200 give 200, and a lower offer gives a negative value.
                        frachtChange = assistantFracht - fracht
                    }
        }
        onEnd()
    }

    fun savePushTrip(trip: TripPreview) {
        realm.executeTransaction { realmExecutor ->
            val tripModel = realm.copyToRealmOrUpdate(trip)
            // Inserting at index 0 keeps the push list newest first.
            getTripListHolder(realmExecutor, TripListType.Push)
                    .tripList.add(0, tripModel)
        }
        onEnd()
    }

    fun savePushTripAsync(trip: TripPreview) {
        // Same as savePushTrip, but the realm is closed from the transaction callbacks.
        realm.executeTransactionAsync({ realmExecutor ->
            val tripModel = realmExecutor.copyToRealmOrUpdate(trip)
            getTripListHolder(realmExecutor, TripListType.Push)
                    .tripList.add(0, tripModel)
        }, { onEnd() }, { onEnd() })
    }

    fun deleteBrokenTrips() {
        // Two passes: push previews that have no endTimestamp, then previews in any list that have
        // no subdriver.
        realm.executeTransactionAsync({ realmExecutor ->
            val stupidPushTrips = realmExecutor
                    .where(OrderedTripListHolder::class.java)
                    .equalTo("tripType", TripListType.Push.name)
                    .findFirst()
                    ?.tripList
                    ?.filter { it.endTimestamp == null }

            // Deleting from the database also drops the preview from every list that held it.
            stupidPushTrips?.forEach { it.deleteFromRealm() }

            // distinct makes a preview held by several lists appear once, so it is deleted only
            // once.
            val allTripsWithoutSubdriver = realmExecutor.
                    where(OrderedTripListHolder::class.java)
                    .findAll()
                    .flatMap { it.tripList }
                    .distinct()
                    .filter { it.subdriver == null }

            allTripsWithoutSubdriver.forEach { it.deleteFromRealm() }

        }, { onEnd() }, { onEnd() })
    }

    fun setTripFuel(compositeId: String, fuelConsumption: Float, fuelType: FuelType) {
        realm.executeTransactionAsync({ realm ->
            realm.where<Trip>()
                    .equalTo(Trip::compositeId.name, compositeId)
                    .findFirst()
                    ?.apply {
                        // The Float argument is widened to Double for storage.
                        subdriver!!.fuelConsumption = fuelConsumption.toDouble()
                        subdriver!!.fuelTypeEnum = fuelType
                    }
        }, { onEnd() }, { onEnd() })
    }

    /**
     * This write calls onEnd, so the instance is closed afterwards.
     */
    fun setTripStatus(compositeId: String, status: TripStatus) {
        realm.executeTransaction { realmExecutor ->
            realmExecutor.where<Trip>()
                    .equalTo(Trip::compositeId.name, compositeId)
                    .findFirst()
                    ?.apply {
                        statusEnum = status
                    }
        }
        onEnd()
    }

    fun setDriverComment(compositeId: String, comment: DriverComment) {
        realm.executeTransactionAsync({ realmExecutor ->
            val trip = realmExecutor.where<Trip>()
                    .equalTo(Trip::compositeId.name, compositeId)
                    .findFirst()

            // copyToRealm gives a managed comment that the order can link to.
            val driverComment = realmExecutor.copyToRealm(comment)
            if (trip != null) trip.order!!.driverComment = driverComment
        }, { onEnd() }, { onEnd() })
    }

    /**
     * Each public method reaches this once, so the instance cannot be used for a second write.
     */
    private fun onEnd() {
        realm.close()
    }

    /**
     * Must run inside an open transaction, and only previews that are in the listType holder are
     * touched.
     */
    private fun deleteTripsFromOneList(trips: List<TripPreview>, listType: TripListType, rlm: Realm) {
        val itinerariesSearches = rlm.where(OrderedTripListHolder::class.java).findAll()
        trips.forEach { trip ->
            if (itinerariesSearches.any { it.tripTypeEnum == listType && it.tripList.contains(trip) }) {
                // A preview in both the Push and another list gives count 2, so it is only
                // unlinked from the listType holder and stays stored for the other list.
                val count = itinerariesSearches.count { it.tripList.contains(trip) }
                if (count < 2) trip.deleteFromRealm() // No other list holds this trip, so it is removed from the base
                else getTripListHolder(rlm, listType).tripList.remove(trip)
            }
        }
    }

    /**
     * A missing holder is created with the type name as its primary key, which needs an open
     * transaction.
     */
    private fun getTripListHolder(realm: Realm, type: TripListType): OrderedTripListHolder {
        return realm.where(OrderedTripListHolder::class.java).equalTo("tripType", type.name)
                .findFirst() ?: realm.createObject(OrderedTripListHolder::class.java, type.name)
    }
}
