/*
 * Describes a phone confirmation step and is Java-serializable; the last three fields are mutable,
 * default to empty strings, and can be set after construction.
 */
package com.brinodex.dispetcherdriver.authorization.service

import java.io.Serializable

data class LoginPhoneConfirmationData(
    val type: ConfirmationType,
    val needRegistration: Boolean,
    val code: String?,
    val numberOfOrders: Long?,
    val secondsForCall: Int,
    val numberOfCodeDigits: Int,
    var countryAlpha: String = "",
    var phone: String = "",
    var phoneMask: String = ""
) : Serializable
