/*
 * Holds an e-mail address with an optional password and link.
 */
package com.brinodex.dispetcherdriver

data class EmailData(
    val email: String,
    val password: String?,
    val link: String?
)
