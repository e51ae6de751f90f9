package com.brinodex.dispetcherdriver.Utils.service_utils

/**
 * The result of a request whose reply carries nothing: success, or the cause of its failure.
 */
sealed class EmptyOutcome {

    object Success : EmptyOutcome()

    class Error(val cause: Throwable) : EmptyOutcome()
}
