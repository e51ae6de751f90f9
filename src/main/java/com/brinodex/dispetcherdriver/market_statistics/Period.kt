/*
 * Lists statistics periods, each with its length in months, and resolves a localized label for
 * each from string resources through the application context.
 */
package com.brinodex.dispetcherdriver.market_statistics

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.R

enum class Period(val month: Int) {
    MONTH(1),
    QUARTER(3),
    HALF_YEAR(6),
    YEAR(12);

    /**
     * Relies on Application.getContext() being available; the when is exhaustive, so adding a
     * constant requires adding its label.
     */
    fun representation(): String {
        val context = Application.getContext()
        return when (this) {
            MONTH -> context.getString(R.string.detailed_statistics_period_month)
            QUARTER -> context.getString(R.string.detailed_statistics_period_quarter)
            HALF_YEAR -> context.getString(R.string.detailed_statistics_period_half_year)
            YEAR -> context.getString(R.string.detailed_statistics_period_year)
        }
    }
}
