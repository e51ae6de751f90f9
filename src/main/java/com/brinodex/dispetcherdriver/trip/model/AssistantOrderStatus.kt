/*
 * Lists the states an assistant order can be in.
 */
package com.brinodex.dispetcherdriver.trip.model

enum class AssistantOrderStatus {
    Viewed,
    Accepted,
    Canceled,
    Missed
}
