package com.brinodex.dispetcherdriver.trip.details.viewmodel

/**
 * A month (zero-based, as Calendar.MONTH) of a year. Months order in time; adding or
 * subtracting n moves n months, and subtracting a MonthYear gives the months between the two.
 */
data class MonthYear(val month: Int, val year: Int) : Comparable<MonthYear> {

    private val index get() = year * 12 + month

    operator fun plus(months: Int): MonthYear {
        val result = index + months
        return MonthYear(Math.floorMod(result, 12), Math.floorDiv(result, 12))
    }

    operator fun minus(months: Int): MonthYear = plus(-months)

    operator fun minus(other: MonthYear): Int = index - other.index

    override fun compareTo(other: MonthYear): Int = index.compareTo(other.index)
}
