/*
 * Stores the length and width of a pallet as a Realm embedded object inside its owner.
 */
package com.brinodex.dispetcherdriver.trip.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class PalletSize(
        var length: Double = 0.0,
        var width: Double = 0.0
) : RealmObject() {
}
