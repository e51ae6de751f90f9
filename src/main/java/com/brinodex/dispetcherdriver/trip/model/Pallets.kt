/*
 * Describes a group of pallets by size, count and type, embedded in its owning Realm object.
 */
package com.brinodex.dispetcherdriver.trip.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Pallets(
        var size: PalletSize? = null,
        var quantity: Long = 0L,
        var type: String = ""
) : RealmObject()
