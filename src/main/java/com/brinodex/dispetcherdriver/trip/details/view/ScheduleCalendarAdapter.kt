/*
 * A RecyclerView adapter that shows a schedule as pages, one for each month, counted from the
 * month of startTime. A month-to-trips map is filled in by updateList. Each page binds that
 * month's trips and draws them either as a list of trips that have an id or as a six-week calendar
 * grid, depending on the mode set by setMode. When endTime is null the period is open-ended, and
 * incrementPageCount appends later months one at a time. Taps in either view are sent to the
 * OnTripInScheduleClickListener.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.ShadowList
import com.brinodex.dispetcherdriver.invisibleIf
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.trip.details.viewmodel.MonthYear
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripDate
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripInSchedule

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ScheduleCalendarAdapter(
    private val onTripInScheduleClickListener: OnTripInScheduleClickListener,
    startTime: Long,
    endTime: Long?
) : RecyclerView.Adapter<ScheduleCalendarAdapter.ScheduleViewHolder>() {
    /**
     * Keyed by month; LinkedHashMap keeps the order in which updateList inserted the entries. A
     * month that has no key binds an empty list.
     */
    private val map = LinkedHashMap<MonthYear, List<TripInSchedule>>()
    private var scheduleMode = ScheduleMode.ListMode

    /**
     * True when no end time is given, which leaves the period open-ended.
     */
    val isInfinite = endTime == null

    private val currentMonthYear: MonthYear
    private val firstMonthYearOfPeriod: MonthYear
    val openingPos: Int
    var pageCount: Int
        private set

    init {
        val calendar = Calendar.getInstance()
        currentMonthYear = MonthYear(calendar[Calendar.MONTH], calendar[Calendar.YEAR])
        calendar.time = Date(startTime)
        firstMonthYearOfPeriod = MonthYear(calendar[Calendar.MONTH], calendar[Calendar.YEAR])
        val lastMonthYearOfPeriod = endTime?.let {
            calendar.time = Date(it)
            MonthYear(calendar[Calendar.MONTH], calendar[Calendar.YEAR])
        } ?: currentMonthYear
        // Clamps the opening month between the first month of the period and the earlier of the
        // last month and the current month, then turns it into a page index. If minus counts
        // months, a period from March with no end, viewed in May, gives max(min(May, May), March)
        // − March = 2, so pageCount is 4.
        openingPos = maxOf(minOf(lastMonthYearOfPeriod, currentMonthYear), firstMonthYearOfPeriod)
            .minus(firstMonthYearOfPeriod)
        // An open-ended period gets one page beyond the opening month
        pageCount = if (isInfinite) openingPos + 2 else lastMonthYearOfPeriod.minus(firstMonthYearOfPeriod) + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_schedule_calendar, parent, false)
        return ScheduleViewHolder(view)
    }

    override fun getItemCount(): Int = pageCount

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        // Page position is an offset in months from the first month of the period;
        // getMonthYearByPos uses the same mapping.
        val monthYear = firstMonthYearOfPeriod + position
        val monthCalendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, monthYear.year)
            set(Calendar.MONTH, monthYear.month)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        holder.set(monthCalendar, map[monthYear] ?: emptyList(), scheduleMode)
    }

    /**
     * The diff has to be calculated before the map is replaced, because areContentsTheSame
     * compares entries of the old map with entries of newMap. Clearing the map first would make
     * every old entry null. Page count does not change, so only pages whose trip lists are unequal
     * are rebound.
     */
    fun updateList(newMap: Map<MonthYear, List<TripInSchedule>>) {
        val diffResult = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return pageCount
                }

                override fun getNewListSize(): Int {
                    return pageCount
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val initialMonthYear = firstMonthYearOfPeriod + oldItemPosition
                    val newMonthYear = firstMonthYearOfPeriod + newItemPosition
                    return map[initialMonthYear] == newMap[newMonthYear]
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Pages are identified by position, so the diff reports changes but no moves.
                    return oldItemPosition == newItemPosition
                }
            }
        )
        map.clear()
        newMap.forEach { (k, v) -> map[k] = v }
        diffResult.dispatchUpdatesTo(this)
    }

    fun setMode(scheduleMode: ScheduleMode) {
        this.scheduleMode = scheduleMode
        // Every page is rebound, so each holder applies the visibility for the new mode again.
        notifyDataSetChanged()
    }

    /**
     * Adds one page for the month after the current last page and notifies an insert at its index.
     * For example, going from 4 to 5 pages inserts at 4.
     */
    fun incrementPageCount() {
        pageCount++
        notifyItemInserted(pageCount - 1)
    }

    fun getMonthYearByPos(pos: Int) = firstMonthYearOfPeriod + pos

    inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Rebuilds the whole page on every bind. This includes fresh adapters and click listeners,
         * so the listeners capture this month's trips and dateList.
         */
        fun set(calendarFirstDayOfMonth: Calendar, trips: List<TripInSchedule>, scheduleMode: ScheduleMode) {
            itemView.findViewById<TextView>(R.id.scheduleMonth).text =
                SimpleDateFormat("LLLL", Locale.getDefault()).format(calendarFirstDayOfMonth.time).capitalize()
            val temp = Calendar.getInstance()
            // Moves to the locale's first weekday of the current week. Each header child then gets
            // that day's label, and the day advances by one for the next child, so the header
            // follows the locale's week start.
            temp.set(Calendar.DAY_OF_WEEK, temp.firstDayOfWeek)
            itemView.findViewById<LinearLayout>(R.id.weekDayList).children.forEach {
                (it as TextView).text = itemView.context.getString(when (temp[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> R.string.mon
                    Calendar.TUESDAY -> R.string.tue
                    Calendar.WEDNESDAY -> R.string.wed
                    Calendar.THURSDAY -> R.string.thu
                    Calendar.FRIDAY -> R.string.fri
                    Calendar.SATURDAY -> R.string.sat
                    Calendar.SUNDAY -> R.string.sun
                    else -> throw IllegalStateException()
                })
                temp.add(Calendar.DAY_OF_WEEK, 1)
            }

            // Six full weeks starting from the first day of the week containing the 1st
            val outputMonthCalendar = calendarFirstDayOfMonth.clone() as Calendar
            outputMonthCalendar.set(
                outputMonthCalendar[Calendar.YEAR],
                outputMonthCalendar[Calendar.MONTH],
                outputMonthCalendar[Calendar.DAY_OF_MONTH]
            )
            // Moves back to the week start inside the week that contains the 1st. For example, if
            // the 1st falls on a Wednesday and weeks start on Monday, the grid begins two days
            // before it, on dates of the previous month.
            outputMonthCalendar.set(Calendar.DAY_OF_WEEK, outputMonthCalendar.firstDayOfWeek)
            // Stepping back one day lets the loop add a day before every read, so cell 0 is the
            // week start itself.
            outputMonthCalendar.add(Calendar.DAY_OF_MONTH, -1)
            // 42 cells make six rows of seven days.
            val dateList = (0..41).map {
                outputMonthCalendar.add(Calendar.DAY_OF_MONTH, 1)
                TripDate(
                    outputMonthCalendar[Calendar.DAY_OF_MONTH],
                    outputMonthCalendar[Calendar.MONTH],
                    outputMonthCalendar[Calendar.YEAR]
                )
            }
            // The list view shows only trips that have an id, while the grid receives all trips.
            val scheduleWithTripId = trips.filter { it.tripId != null }
            itemView.findViewById<GridView>(R.id.scheduleCalendarGrid).adapter =
                CalendarGridAdapter(itemView.context, trips, dateList, calendarFirstDayOfMonth)
            itemView.findViewById<ShadowList>(R.id.scheduleCalendarList).adapter =
                CalendarListAdapter(itemView.context, scheduleWithTripId)
            // The empty-list placeholder appears only in list mode, when there is no trip with an
            // id.
            val isEmptyScheduleVisible = scheduleMode == ScheduleMode.ListMode && scheduleWithTripId.isEmpty()
            itemView.findViewById<ImageView>(R.id.emptyScheduleListImage).showIf(isEmptyScheduleVisible)
            itemView.findViewById<TextView>(R.id.emptyScheduleListText).showIf(isEmptyScheduleVisible)
            // The month and year are swapped for the current ones: an earlier month gets
            // schedule_empty, the current or a later one schedule_empty_future.
            val now = Calendar.getInstance()
            val emptyText = calendarFirstDayOfMonth.clone() as Calendar
            emptyText[Calendar.MONTH] = now[Calendar.MONTH]
            emptyText[Calendar.YEAR] = now[Calendar.YEAR]
            itemView.findViewById<TextView>(R.id.emptyScheduleListText).text =
                itemView.context.getString(if (emptyText.time > calendarFirstDayOfMonth.time) R.string.schedule_empty else R.string.schedule_empty_future)
            // The grid index is used as an index into dateList, and the first trip with an equal
            // date is reported. A tapped cell with no trip does nothing. Trips without an id are
            // reported here as well, with a null tripId.
            itemView.findViewById<GridView>(R.id.scheduleCalendarGrid).setOnItemClickListener { _, _, index, _ ->
                trips.find { it.date == dateList[index] }?.let {
                    onTripInScheduleClickListener.onTripClick(it.tripId, it.orderId, it.date!!, it.statusVal)
                }
            }
            // The list index refers to scheduleWithTripId, which is the same list passed to
            // CalendarListAdapter.
            itemView.findViewById<ShadowList>(R.id.scheduleCalendarList).onItemClickListener = AdapterView.OnItemClickListener { _, _, index, _ ->
                scheduleWithTripId[index].let {
                    if (it.tripId != null) {
                        onTripInScheduleClickListener.onTripClick(it.tripId!!, it.orderId, it.date!!, it.statusVal)
                    }
                }
            }
            // The grid and the weekday header are shown only in calendar mode, and the list only
            // in list mode.
            itemView.findViewById<GridView>(R.id.scheduleCalendarGrid)
                .invisibleIf(scheduleMode != ScheduleMode.CalendarMode)
            itemView.findViewById<LinearLayout>(R.id.weekDayList)
                .invisibleIf(scheduleMode != ScheduleMode.CalendarMode)
            itemView.findViewById<ShadowList>(R.id.scheduleCalendarList)
                .invisibleIf(scheduleMode != ScheduleMode.ListMode)
            // Removes the dividers of the ListView inside ShadowList.
            itemView.findViewById<ShadowList>(R.id.scheduleCalendarList).findViewById<ListView>(R.id.listView).divider =
                null
            itemView.findViewById<ShadowList>(R.id.scheduleCalendarList)
                .findViewById<ListView>(R.id.listView).dividerHeight = 0

        }
    }
}
