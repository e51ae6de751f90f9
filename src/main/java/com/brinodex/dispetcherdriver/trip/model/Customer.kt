/*
 * Holds a customer's identity, contact phones and comment counts as a Realm embedded object, so it
 * is stored inside its owning record rather than on its own.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.brinodex.dispetcherdriver.Models.Phone
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Customer(var id: Long = 0,
                    var name: String? = null,
                    var company: String? = null,
                    var isAnonymous: Boolean = false,
                    var country: String = "",
                    var phone: Phone? = null,
                    var additionalPhones: RealmList<Phone>? = null,
                    var positiveCommentsCount: Long = 0,
                    var negativeCommentsCount: Long = 0,
                    var isFictiveClient: Boolean = false) : RealmObject() {

    fun getAllPhones(): Array<Phone>? {
        return when {
            // Returns null only when both phone fields are null; an empty extra list with no main
            // phone gives an empty array, and the main phone always comes before the extras.
            phone != null || additionalPhones != null -> {
                val phones = ArrayList<Phone>()
                phone?.let { phones.add(it) }
                additionalPhones?.let { phones.addAll(it) }

                phones.toTypedArray()
            }
            else -> null
        }
    }
}
