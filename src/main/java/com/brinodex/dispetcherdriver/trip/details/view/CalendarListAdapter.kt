/*
 * Builds one list row per scheduled trip. Each row shows an icon for its status, a label made from
 * the trip id and start day, the first and last point of the route, and a status line with the
 * action time. Rows whose status is SEARCH show a white background with black text. All other rows
 * hide it and use white text.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripInSchedule
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripScheduleStatus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarListAdapter(context: Context, trips: List<TripInSchedule>) :
    ArrayAdapter<TripInSchedule>(context, R.layout.item_schedule_list, trips) {

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val showingView = view
            ?: LayoutInflater.from(context)
                .inflate(R.layout.item_schedule_list, parent, false)

        val tripInSchedule = getItem(position)!!
        // Joins the trip id and the start day with a slash, so trip 42 reads as "42/" followed by
        // the day and short month name in the device locale.
        val tripNumber = tripInSchedule.tripId.toString() + "/" + SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date(tripInSchedule.startTime))
        // Formatted for every row, although only the accepted, end and canceled texts use it.
        val actionTimestamp = SimpleDateFormat("HH:mm dd MMM", Locale.getDefault()).format(Date(tripInSchedule.actionTimestamp))

        showingView.findViewById<ImageView>(R.id.statusImageView).setImageResource(tripInSchedule.statusVal.imageResource)
        showingView.findViewById<TextView>(R.id.time).text = context.getString(R.string.regular_trip_in_list_label, tripNumber)
        showingView.findViewById<TextView>(R.id.points).text = String.format("%s — %s", tripInSchedule.firstPoint, tripInSchedule.lastPoint)
        // Used as an expression without else, so each TripScheduleStatus value needs its own
        // branch. Waiting and on-the-way rows get an empty line.
        showingView.findViewById<TextView>(R.id.actionTime).text = when (tripInSchedule.statusVal) {
            TripScheduleStatus.WAITING -> ""
            TripScheduleStatus.SEARCH -> context.getString(R.string.regular_trip_in_list_search)
            TripScheduleStatus.ACCEPTED -> context.getString(R.string.regular_trip_in_list_accepted, actionTimestamp)
            TripScheduleStatus.ON_THE_WAY -> ""
            TripScheduleStatus.END -> context.getString(R.string.regular_trip_in_list_end, actionTimestamp)
            TripScheduleStatus.CANCELED -> context.getString(R.string.regular_trip_in_list_canceled, actionTimestamp)
        }

        // Background and text colors are set for both outcomes because the row view may be
        // recycled from a trip with another status.
        showingView.findViewById<View>(R.id.whiteBackground).showIf(tripInSchedule.statusVal == TripScheduleStatus.SEARCH)

        showingView.findViewById<TextView>(R.id.time)
            .setTextColor(if (tripInSchedule.statusVal == TripScheduleStatus.SEARCH) Color.BLACK else Color.WHITE)

        showingView.findViewById<TextView>(R.id.points)
            .setTextColor(if (tripInSchedule.statusVal == TripScheduleStatus.SEARCH) Color.BLACK else Color.WHITE)
        showingView.findViewById<TextView>(R.id.actionTime)
            .setTextColor(if (tripInSchedule.statusVal == TripScheduleStatus.SEARCH) Color.BLACK else Color.WHITE)

        return showingView
    }
}
