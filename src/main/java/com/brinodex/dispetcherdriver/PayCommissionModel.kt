/*
 * Commission amount with its currency and count of completed orders.
 */
package com.brinodex.dispetcherdriver

data class PayCommissionModel(val commission: Double,
                              val currency: String,
                              val ordersCompletedCount: Int)
