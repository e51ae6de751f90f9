/*
 * Shows the schedule of a regular order: a header with the period, the weekdays and the trips
 * left, above a ViewPager2 of month pages driven by ScheduleCalendarAdapter. When the page
 * changes, the view model is asked to load the neighbouring month. Each schedule the view model
 * emits is pushed into the adapter. Tapping a day that has a trip returns its trip id, order id
 * and status as the activity result and closes the screen; tapping a day without one shows an
 * alert. onCreate needs the schedule extra that newInstance puts in, and it sets up the adapter
 * before the pager callback first reads it.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2

import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.hideIf
import com.brinodex.dispetcherdriver.invisibleIf
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.trip.details.service.formatRegularityDays
import com.brinodex.dispetcherdriver.trip.details.viewmodel.ScheduleExtras
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripDate
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripScheduleStatus
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripScheduleViewModel

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TripScheduleActivity: BaseMvvmActivity<TripScheduleViewModel>(),
    OnTripInScheduleClickListener {
    /**
     * Lazy, because its initializer reads scheduleCalendarAdapter: it is first touched by
     * registerOnPageChangeCallback, after the adapter is assigned, and touching it earlier would
     * throw on the unset lateinit.
     */
    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {

            /**
             * Starting at openingPos means the first selection, of openingPos itself, passes both
             * the forward and the backward test, so both neighbouring months are requested.
             */
            var prevPos: Int = scheduleCalendarAdapter.openingPos

            /**
             * Only the months next to the selected page are loaded: going from page 3 to 4
             * requests page 4's month plus one, and going from 3 to 2 requests page 2's month
             * minus one.
             */
            override fun onPageSelected(position: Int) {
                val monthYear = scheduleCalendarAdapter.getMonthYearByPos(position)
                if (position >= prevPos) {
                    if (!scheduleCalendarAdapter.isInfinite) {
                        // A finite calendar requests the next month only while position + 1 does
                        // not exceed pageCount; an infinite one always does.
                        if (position + 1 <= scheduleCalendarAdapter.pageCount) viewModel.loadSchedule(
                            monthYear.plus(1)
                        )
                    } else viewModel.loadSchedule(monthYear.plus(1))
                }
                // Page 0 has no previous month to request.
                if (position <= prevPos && position - 1 >= 0) {
                    viewModel.loadSchedule(monthYear.minus(1))
                }
                // Reaching the last page of an infinite calendar adds one page, so forward
                // scrolling never runs out.
                if (scheduleCalendarAdapter.isInfinite && position == scheduleCalendarAdapter.pageCount-1) {
                    scheduleCalendarAdapter.incrementPageCount()
                }
                prevPos = position
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_schedule)

        findViewById<ImageView>(R.id.actionButton).setOnClickListener {
            onBackPressed()
        }

        // The extra is required; an intent without it fails here on the !! or on the cast.
        val scheduleInfo = intent.extras!!.getSerializable(SCHEDULE_INFO) as ScheduleExtras

        findViewById<View>(R.id.toolBar).findViewById<TextView>(R.id.toolbarOrderNumber).text = getString(R.string.order_details_title, scheduleInfo.orderId)

        findViewById<TextView>(R.id.orderPeriod).text = getOrderPeriod(scheduleInfo)

        // Seven regularity days means every day, shown as one word instead of a list of days.
        findViewById<TextView>(R.id.orderRegularity).text = if (scheduleInfo.regularityDays.size == 7) getString(R.string.everyday_uppercase) else getString(R.string.regularity_days_capital,
            formatRegularityDays(scheduleInfo.regularityDays, false))

        // The label is followed by a space and the count in bold; a null count is hidden just
        // below.
        findViewById<TextView>(R.id.tripsLeft).text =
            SpannableStringBuilder(getString(R.string.regularity_total_trips_amount)).
                append(" ").
                append(SpannableString(scheduleInfo.availableTripsLeft.toString()).setFont(Font.Bold))


        // Only exactly zero trips left counts as finished; null does not.
        val isRegularityFinished = scheduleInfo.availableTripsLeft == 0L

        findViewById<Group>(R.id.legend).hideIf(isRegularityFinished)
        findViewById<Group>(R.id.allTripDoneGroup).invisibleIf(!isRegularityFinished)

        if (scheduleInfo.availableTripsLeft == null) {
            findViewById<TextView>(R.id.tripsLeft).hide()
            // Without the trips counter the radio group is attached to the parent's start
            val set = ConstraintSet()
            set.clone((findViewById<RadioGroup>(R.id.scheduleTypeRadioGroup).parent as ConstraintLayout))
            set.connect(findViewById<RadioGroup>(R.id.scheduleTypeRadioGroup).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.applyTo(findViewById<RadioGroup>(R.id.scheduleTypeRadioGroup).parent as ConstraintLayout)
        }

        // Must be assigned before the callback is registered, because the callback's lazy
        // initializer reads this adapter.
        scheduleCalendarAdapter = ScheduleCalendarAdapter(this, scheduleInfo.startTime, scheduleInfo.endTime)
        findViewById<ViewPager2>(R.id.schedulePager).apply {
            offscreenPageLimit = 1
            adapter = scheduleCalendarAdapter
            registerOnPageChangeCallback(onPageChangeCallback)
            // Jumping without animation to openingPos fires onPageSelected, which loads both
            // neighbouring months.
            setCurrentItem(scheduleCalendarAdapter.openingPos, false)
        }

        // The chosen mode is applied through the adapter; a checked id other than the two buttons
        // throws.
        findViewById<RadioGroup>(R.id.scheduleTypeRadioGroup).setOnCheckedChangeListener { _, checkedId ->
            val scheduleMode = when (checkedId) {
                findViewById<RadioButton>(R.id.listButton).id -> ScheduleMode.ListMode
                findViewById<RadioButton>(R.id.calendarButton).id -> ScheduleMode.CalendarMode
                else -> throw IllegalStateException()
            }
            scheduleCalendarAdapter.setMode(scheduleMode)
        }

        // The arrows move one page back or forward with animation, so onPageSelected runs just as
        // it does for a swipe.
        findViewById<ImageView>(R.id.scheduleArrowLeft).setOnClickListener {
            findViewById<ViewPager2>(R.id.schedulePager).apply {
                setCurrentItem(currentItem - 1)
            }
        }

        findViewById<ImageView>(R.id.scheduleArrowRight).setOnClickListener {
            findViewById<ViewPager2>(R.id.schedulePager).apply {
                setCurrentItem(currentItem + 1)
            }
        }

        // Each emission replaces the adapter's data; the loads started by page changes arrive
        // here.
        viewModel.schedule.observe(this) {
            scheduleCalendarAdapter.updateList(it)
        }
    }

    /**
     * Both dates use the same short format without a year; a null endTime gives the open-ended
     * wording with only the start date.
     */
    private fun getOrderPeriod(scheduleInfo: ScheduleExtras) =
        DateFormatManager.formatDate(scheduleInfo.startTime, SHORT_DATE_WITHOUT_YEAR_FORMAT)
            .let { formattedStartDate ->
                if (scheduleInfo.endTime != null) {
                    getString(
                        R.string.regularity_from_to, formattedStartDate,
                        DateFormatManager.formatDate(
                            scheduleInfo.endTime!!,
                            SHORT_DATE_WITHOUT_YEAR_FORMAT
                        )
                    )
                } else {
                    getString(R.string.regularity_from_till_end, formattedStartDate)
                }
            }

    /**
     * Set in onCreate and read afterwards by the page callback, the listeners and the observer.
     */
    lateinit var scheduleCalendarAdapter: ScheduleCalendarAdapter

    /**
     * Built once on the first tap on an empty day and reused after that; the title is set again
     * for each tap before it is shown.
     */
    private val noTripAlert: CustomAlertDialog by lazy {
        (CustomAlertDialog(this, null)).apply {
            setAlertMessageTextViewText(getString(R.string.trip_not_added_alert_message))
            setOkButtonText(getString(R.string.alert_button_close))
            alertOkButton.setOnClickListener {
                dismissAlertDialog()
            }
        }
    }

    /**
     * A non-null tripId ends the screen with TRIP_SCHEDULE_RESULT_CODE and the ids and status as
     * extras; a null one keeps the screen open and explains that no trip was added for that date.
     */
    override fun onTripClick(tripId: Long?, orderId: Long, date: TripDate, status: TripScheduleStatus) {
        if (tripId != null) {
            setResult(
                TRIP_SCHEDULE_RESULT_CODE,
                Intent().apply {
                    putExtra(TRIP_ID, tripId)
                    putExtra(ORDER_ID, orderId)
                    // The status is put as a Serializable, so the receiver has to read it back
                    // with getSerializable.
                    putExtra(STATUS, status as Serializable)
                }
            )
            finish()
        } else {
            // Calendar.MONTH is zero-based, so date.month must be too. The day of month is set to
            // 1 so the month cannot roll over, and only the month name is used.
            val cal = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.MONTH, date.month) }
            val monthName =
                SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.timeInMillis)
            // For example, day 5 with date.month 2 gives "5 March" in an English locale.
            val day = "${date.day} $monthName"
            noTripAlert.setAlertTitleTextViewText(getString(R.string.trip_not_added_alert_title, day))
            noTripAlert.showAlertDialog()
        }
    }

    companion object {
        private const val SCHEDULE_INFO = "scheduleInfo"
        private const val ORDER_ID = "orderId"
        private const val TRIP_ID = "tripId"
        private const val STATUS = "status"
        private const val SHORT_DATE_WITHOUT_YEAR_FORMAT = "shortDateWithoutYear"
        /**
         * Request code for launching this screen for a result; the result code below marks a
         * return carrying a chosen trip.
         */
        const val TRIP_SCHEDULE_REQUEST_CODE = 468
        const val TRIP_SCHEDULE_RESULT_CODE = 469

        /**
         * The extras key is private, so this factory is the only way outside the class to build a
         * launch intent that onCreate accepts.
         */
        fun newInstance(context: Context, scheduleExtras: ScheduleExtras) =
            Intent(context, TripScheduleActivity::class.java).apply {
                putExtra(SCHEDULE_INFO, scheduleExtras as Serializable)
            }
    }
}
