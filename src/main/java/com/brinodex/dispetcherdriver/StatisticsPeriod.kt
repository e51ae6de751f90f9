/*
 * Two statistics periods, each holding its lowercase string value.
 */
package com.brinodex.dispetcherdriver

enum class StatisticsPeriod(val stringValue: String) {
    PREVIOUS("previous"),
    CURRENT("current")
}
