/*
 * Holds a latitude and longitude pair, embedded inside other Realm objects, with both values
 * defaulting to zero.
 */
package com.brinodex.dispetcherdriver

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class LatLon(var lat : Double =0.0 , var lon : Double = 0.0) : RealmObject()
