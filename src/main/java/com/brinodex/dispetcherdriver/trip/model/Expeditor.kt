package com.brinodex.dispetcherdriver.trip.model

import com.brinodex.dispetcherdriver.Models.Phone
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * The person who travels with the cargo; embedded in its Trip. Either field may be missing.
 */
@RealmClass(embedded = true)
open class Expeditor(
        var name: String? = null,
        var phone: Phone? = null
) : RealmObject()
