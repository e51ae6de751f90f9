/*
 * Embedded Realm comment that stores its kind as a lowercase string and exposes it as an enum.
 */
package com.brinodex.dispetcherdriver.trip.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Locale

@RealmClass(embedded = true)
open class DriverComment(var type: String = "",
                         var text: String = "",
                         var modified: Long = 0) : RealmObject() {

    var typeEnum: CommentType
        get() = CommentType.valueOf(type.toUpperCase(Locale.ROOT))
        set(value) {
            type = value.name.toLowerCase(Locale.ROOT)
        }

    enum class CommentType {
        POSITIVE, NEGATIVE
    }
}
