/*
 * Enumerates the confirmation methods a phone login step can report.
 */
package com.brinodex.dispetcherdriver.authorization.service

enum class ConfirmationType {
    sms, call, token, caller_number
}
