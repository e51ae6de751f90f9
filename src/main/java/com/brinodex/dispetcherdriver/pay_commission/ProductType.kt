/*
 * Kinds of product a payment can be for, including balance top-up.
 */
package com.brinodex.dispetcherdriver.pay_commission

enum class ProductType {
    order,
    subscription,
    activate,
    unban,
    fillBalanceMobile
}
