/*
 * Renders one month of dates as grid cells, each marked by the trips scheduled on that day. Dates
 * outside the month and year of calendarFirstDayOfMonth are hidden. Days with a trip are bold and
 * fully opaque. The status of the first trip on a day picks its icon, and the SEARCH status also
 * adds a background with black text.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.invisibleIf
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripDate
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripInSchedule
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripScheduleStatus

import java.util.Calendar

/**
 * Календарь с состоянием поездок в нем
 */
class CalendarGridAdapter(
  context: Context,
  private val trips: List<TripInSchedule>,
  dates: List<TripDate>,
  private val calendarFirstDayOfMonth: Calendar
) : ArrayAdapter<TripDate>(context, R.layout.item_schedule_calendar, dates) {

  private val inflater = LayoutInflater.from(context)
  /**
   * Built once at construction, so a trip with a null date throws here. Matching below relies on
   * TripDate equality.
   */
  private val tripDays = trips.map { it.date!! }

  /**
   * Every cell property is set in both branches on each call, because a recycled convertView still
   * carries the styling of the last date it showed.
   */
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view = convertView ?: inflater.inflate(R.layout.item_schedule_calendar, parent, false)

    val date = getItem(position)!!

    // Compares month and year only, so leading or trailing dates from a neighbouring month in the
    // grid are hidden.
    view.invisibleIf(date.month != calendarFirstDayOfMonth.get(Calendar.MONTH) || date.year != calendarFirstDayOfMonth.get(Calendar.YEAR))

    val showTrip = tripDays.contains(date)
    view.findViewById<TextView>(R.id.day).text =
      SpannableString(date.day.toString()).setFont(if (showTrip) Font.Bold else Font.Regular)
    view.findViewById<TextView>(R.id.day).alpha = if (showTrip) 1.0f else .3f

    val status = trips.find { it.date == date }?.statusVal
    // With no trip on this date, status is null and 0 is passed, which also clears the background
    // below.
    view.findViewById<ImageView>(R.id.status).setImageResource(status?.imageResource ?: 0)
    view.findViewById<TextView>(R.id.day)
      .setBackgroundResource(if (status == TripScheduleStatus.SEARCH) R.drawable.scheduled_trip_calendar_accepted else 0)
    view.findViewById<TextView>(R.id.day)
      .setTextColor(if (status == TripScheduleStatus.SEARCH) Color.BLACK else Color.WHITE)

    return view
  }
}
