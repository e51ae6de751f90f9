/*
 * The payment systems a Driver can be set to use.
 */
package com.brinodex.dispetcherdriver.DriverAnothers

enum class PaymentSystem {
    STRIPE, WEBVIEW
}
