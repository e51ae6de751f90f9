/*
 * The four period choices: day, week, month and all time.
 */
package com.brinodex.dispetcherdriver.market_statistics.order_statistics_preview

enum class Period {
    DAY, WEEK, MONTH, ALL_TIME
}
