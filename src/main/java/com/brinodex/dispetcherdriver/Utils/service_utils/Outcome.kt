package com.brinodex.dispetcherdriver.Utils.service_utils

/**
 * The result of a one-off request: its value or the cause of its failure.
 */
sealed class Outcome<out T> {

    class Success<out T>(val value: T) : Outcome<T>()

    class Error(val cause: Throwable) : Outcome<Nothing>()
}
