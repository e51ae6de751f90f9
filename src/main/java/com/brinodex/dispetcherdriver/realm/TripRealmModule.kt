/*
 * Registers twenty trip-related model classes as one Realm module, so a Realm configuration can be
 * built with a schema limited to exactly these types. The list includes classes from other
 * packages, such as Phone and LatLon, alongside the trip models.
 */
package com.brinodex.dispetcherdriver.realm

import com.brinodex.dispetcherdriver.LatLon
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.trip.list.model.OrderExecutorShort
import com.brinodex.dispetcherdriver.trip.list.model.WaypointPreview
import com.brinodex.dispetcherdriver.trip.model.ClientComment
import com.brinodex.dispetcherdriver.trip.model.CourierBill
import com.brinodex.dispetcherdriver.trip.model.CourierPosition
import com.brinodex.dispetcherdriver.trip.model.Customer
import com.brinodex.dispetcherdriver.trip.model.DriverComment
import com.brinodex.dispetcherdriver.trip.model.Expeditor
import com.brinodex.dispetcherdriver.trip.model.Order
import com.brinodex.dispetcherdriver.trip.model.OrderCondition
import com.brinodex.dispetcherdriver.trip.model.OrderExecutor
import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder
import com.brinodex.dispetcherdriver.trip.model.PalletSize
import com.brinodex.dispetcherdriver.trip.model.Pallets
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripManager
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.model.Waypoint

import io.realm.annotations.RealmModule

/**
 * Any Realm model class that trip code stores must be added to this list, because a realm opened
 * with this module rejects objects of classes outside it. Adding, removing or changing a class
 * here changes the schema, and the realm's schema version and migration must then match it.
 */
@RealmModule(
    classes = [
        Trip::class,
        TripPreview::class,
        OrderedTripListHolder::class,
        OrderCondition::class,
        Pallets::class,
        PalletSize::class,
        Expeditor::class,
        Phone::class,
        Waypoint::class,
        WaypointPreview::class,
        Order::class,
        DriverComment::class,
        ClientComment::class,
        TripManager::class,
        Customer::class,
        OrderExecutor::class,
        OrderExecutorShort::class,
        LatLon::class,
        CourierBill::class,
        CourierPosition::class]
)
class TripRealmModule
