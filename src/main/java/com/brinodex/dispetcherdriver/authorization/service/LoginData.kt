/*
 * Immutable holder of tokens and driver profile fields from login; being a data class, it gets
 * value equality and copy.
 */
package com.brinodex.dispetcherdriver.authorization.service

data class LoginData(
    val token: String,
    val refreshToken: String,
    val driverId: String,
    val isEulaAccepted: Boolean,
    val insecureToken: String,
    val country: String,
    val phone: String,
    val paymentModel: String,
    val driverType: String,
    val countriesAssistingPossible: Set<String>,
    val leftLoadDocuments: Long,
    val isCourier: Boolean
)
