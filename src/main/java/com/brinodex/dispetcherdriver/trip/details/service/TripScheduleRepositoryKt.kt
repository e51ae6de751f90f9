/*
 * Turns Monday-based day indices into a comma-separated list of localized short weekday names, or
 * returns one "every day" string when seven entries are given. The uppercase flag picks the
 * everyday resource and the case of each name.
 */
@file:JvmName("TripScheduleRepositoryKt")

package com.brinodex.dispetcherdriver.trip.details.service

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.R
import java.util.Calendar
import java.util.Locale

fun formatRegularityDays(regularityDays: List<Int>, uppercase: Boolean): String {
    // Only the count is checked, so seven entries that contain a repeat still return the everyday
    // text.
    if (regularityDays.size == 7)
        return Application.getContext().getString(
                if (uppercase) R.string.everyday_uppercase
                else R.string.everyday_lowercase)
    // Setting DAY_OF_WEEK leaves firstDayOfWeek unchanged; it comes from the default locale. An
    // empty list ends as an empty string.
    Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }.let { calendar ->
        // Days are indexed from Monday (0); convert them to Calendar day-of-week values
        ArrayList<Int>(regularityDays.size).apply {
            // Index 0 gives 2 (MONDAY), 5 gives 7 (SATURDAY), and 6 gives 7%7+1 = 1 (SUNDAY).
            for (dayWeek in regularityDays) add((dayWeek + 1) % 7 +1)
        }.also {
            // Input order is kept, except that in locales whose week starts on Sunday the Sunday
            // entry moves to the front.
            if (calendar.firstDayOfWeek == Calendar.SUNDAY && it.contains(Calendar.SUNDAY)) {
                it.remove(Calendar.SUNDAY)
                it.add(0, Calendar.SUNDAY)
            }
        }
    }.joinToString { weekDay ->
        Application.getContext().getString(when (weekDay) {
            Calendar.MONDAY -> R.string.mon
            Calendar.TUESDAY -> R.string.tue
            Calendar.WEDNESDAY -> R.string.wed
            Calendar.THURSDAY -> R.string.thu
            Calendar.FRIDAY -> R.string.fri
            Calendar.SATURDAY -> R.string.sat
            Calendar.SUNDAY -> R.string.sun
            else -> throw IllegalStateException()
        }).let { if (uppercase) it.toUpperCase(Locale.ROOT) else it.toLowerCase(Locale.ROOT) }
    }.let { return it }
}
