/*
 * Embedded Realm object holding a client's rating, comment text, modification time and seen flag.
 */
package com.brinodex.dispetcherdriver.trip.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class ClientComment(
    var rating: Int = 0,
    var text: String = "",
    var modified: Long = 0,
    var isSeen: Boolean = false
) : RealmObject()
