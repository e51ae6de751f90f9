/*
 * Holds one driver's profile; names, email, online flag, rating, payment system and ban flag can
 * change, the rest cannot.
 */
package com.brinodex.dispetcherdriver.DriverAnothers

import com.brinodex.dispetcherdriver.LocalisationManagers.Country
import com.brinodex.dispetcherdriver.Models.Phone

class Driver(
    val id: Long,
    var firstName: String,
    var lastName: String,
    var email: String,
    val license: String,
    var online: Boolean,
    val country: Country,
    var rating: Double,
    var paymentSystem: PaymentSystem,
    var isBanned: Boolean,
    val phone: Phone
)
