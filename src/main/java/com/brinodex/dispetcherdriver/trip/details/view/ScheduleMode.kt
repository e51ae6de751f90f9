/*
 * The two ways a schedule page can show its trips.
 */
package com.brinodex.dispetcherdriver.trip.details.view

enum class ScheduleMode { ListMode, CalendarMode }
