/*
 * Declares a Realm module listing the four filter model classes. A configuration that adds it
 * stores only these classes in its schema.
 */
package com.brinodex.dispetcherdriver.realm

import com.brinodex.dispetcherdriver.Models.Dimensions
import com.brinodex.dispetcherdriver.filter_kt.service.Filter
import com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        Transport::class,
        Filter::class,
        Dimensions::class,
        FilterLocation::class
    ]
)
class FilterRealmModule
