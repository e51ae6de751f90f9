/*
 * Exception carrying a code (default -2), an optional title and message, and a callback action.
 */
package com.brinodex.dispetcherdriver

data class CustomException(val code:Int =-2, val title: String? =null, override val message: String? = null, val action: () -> Unit = {}) : Exception()
