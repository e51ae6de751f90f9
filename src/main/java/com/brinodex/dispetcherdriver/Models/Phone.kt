/*
 * Embedded Realm phone number stored with its country code. It is formatted by PhoneFormatManager,
 * and when hidden is true the middle digits are masked first.
 */
package com.brinodex.dispetcherdriver.Models

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.PhoneFormatManager
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass(embedded = true)
open class Phone(
        var phone: String = "",
        var phoneCountry: String = "") : RealmObject(), Serializable {

    fun getFormattedPhone(hidden: Boolean = false): String {
        var phone = this.phone
        if (hidden) {
            val country = ApplicationGlobals.getInstance().findCountryByAlpha2(phoneCountry)
            // Masking starts after the phone code plus two characters, or after two characters if
            // the country is not found. It stops two characters before the end. With a 3-character
            // code and a 12-character number, indices 5 to 9 become five stars.
            val leftHiddenLimiter = country?.phoneCode?.let { it.length + 2 } ?: 2
            val rightHiddenLimiter = phone.length - 2
            val countOfStars = rightHiddenLimiter - leftHiddenLimiter
            val substitution = "*".repeat(countOfStars.coerceAtLeast(0))
            // If the limiters leave no room between them, the number is formatted unmasked.
            if (countOfStars > 0) phone = phone.replaceRange(leftHiddenLimiter, rightHiddenLimiter, substitution)
            return PhoneFormatManager.formatNumberByAlpha2(phone, phoneCountry)
        } else {

            return PhoneFormatManager.formatNumberByAlpha2(phone, phoneCountry)
        }
    }
}
