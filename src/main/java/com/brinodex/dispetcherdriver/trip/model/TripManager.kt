/*
 * Holds a trip manager's first and last name and optional phone as a Realm embedded object, stored
 * inside its parent object rather than on its own.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.brinodex.dispetcherdriver.Models.Phone
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class TripManager(
    firstName: String = "",
    lastName: String = "",
    phone: Phone? = null
): RealmObject() {

    var firstName: String = firstName

    var lastName: String = lastName

    var phone: Phone? = phone

}
