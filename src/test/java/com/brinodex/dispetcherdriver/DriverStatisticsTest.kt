/*
 * Robolectric tests of the offered-orders chart and the drivers' top list, both of which the
 * backend derives from its trips. Before opening a screen, startDays sets every trip's startTime
 * to noon of a chosen day and can copy trip 106 as an ended trip of driver 7, so the test controls
 * which month each trip falls in. The assertions then compare the chart's per-day values and the
 * list's order and header against those days.
 */
package com.brinodex.dispetcherdriver

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.DriversTop.DriversTopListActivity
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.databinding.ActivityOrderStatisticsBinding
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

/** The offered-orders statistics and the drivers' top, which the stand-in derives from its trips. */
@RunWith(RobolectricTestRunner::class)
class DriverStatisticsTest {
    /**
     * JUnit makes a new instance for each test, so this initialiser restarts the backend once per
     * test.
     */
    private val backend = TestBackend.restart()
    /**
     * Every day used by the tests is derived from this date.
     */
    private val today = LocalDate.now()

    @Before
    fun logIn() = storeLogin(backend, 1)

    /**
     * Noon in the system zone keeps the instant on the same calendar day in that zone.
     */
    private fun noon(day: LocalDate) = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Starts the trips of the given orders on the given days, the others a year back; [extra] adds an ended trip of driver 7. */
    private fun startDays(vararg days: Pair<Long, LocalDate>, extra: LocalDate? = null) = synchronized(backend.state()) {
        val trips = backend.state().trips
        // An order not listed starts a year back, which is outside both the current and the
        // previous month.
        trips.forEach { it.addProperty("startTime", noon(days.toMap()[it["orderId"].asLong] ?: today.minusYears(1))) }
        // The copy keeps trip 106's other fields but becomes order 900 of driver 7, with
        // routeLength 600000.
        if (extra != null) trips.add(trips.first { it["orderId"].asLong == 106L }.deepCopy().apply {
            addProperty("orderId", 900); addProperty("subdriverId", 7); addProperty("routeLength", 600_000); addProperty("startTime", noon(extra))
        })
    }

    private fun <T : android.app.Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()

    @Test
    fun statisticsChartTheOffersOfEachDayOfTheCurrentThenThePreviousMonth() {
        // Day 3 of last month, so on that month's chart it is the entry at index 2.
        val lastMonth = today.minusMonths(1).withDayOfMonth(3)
        startDays(101L to today, 105L to today, 106L to lastMonth) // an open order and two of the driver's trips
        val chart = open(OrderStatisticsActivity::class.java).findViewById<LineChart>(R.id.chart)
        val binding = DataBindingUtil.findBinding<ActivityOrderStatisticsBinding>(chart)!!
        // Reads the first data set's y values as ints, one entry per day.
        fun values() = chart.data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y.toInt() } }
        waitUntil { chart.data != null }
        // One entry per day up to today: on the 15th, for example, there are 15 values, and index
        // 14 is 2 for orders 101 and 105.
        assertEquals(List(today.dayOfMonth) { if (it == today.dayOfMonth - 1) 2 else 0 }, values()) // days to come are not drawn
        assertEquals(app.getString(R.string.new_statistics_orders_number, 2), binding.currentOrdersCountTitle.text.toString())

        binding.previousMonthButton.performClick()
        // A 30-day previous month, for example, gives 30 values with 1 at index 2, for trip 106.
        waitUntil { values() == List(lastMonth.lengthOfMonth()) { if (it == 2) 1 else 0 } }
        assertEquals(app.getString(R.string.new_statistics_orders_number, 1), binding.currentOrdersCountTitle.text.toString())
    }

    @Test
    fun topRanksThisMonthsKilometresMarksTheDriverAndOpensItsRules() {
        // Both trips start today; driver 7's copy with its 600000 route ranks first.
        startDays(106L to today, extra = today)
        val screen = open(DriversTopListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.driverList)
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("Andrii Lysenko", "Ivan Petrenko"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.name2).text.toString() })
        // The logged-in driver's place, second after driver 7.
        assertEquals("2", screen.findViewById<TextView>(R.id.currentDriverPosition).text.toString())
        // The header ends with the name of the current month.
        assertTrue(screen.findViewById<TextView>(R.id.header).text.endsWith(screen.getString(R.string.current_month)))

        screen.findViewById<View>(R.id.rules).performClick()
        val rules = shadowOf(screen).nextStartedActivity
        assertEquals(InformativePushActivity::class.java.name, rules.component!!.className)
        // The rules open InformativePushActivity with the contest link as its url extra.
        assertEquals(LinksManager.contest, rules.getStringExtra("url"))
    }

    @Test
    fun withoutEndedTripsThisMonthTheTopIsLastMonthsAndTheDriverOutsideItIsNotParticipating() {
        // No trip falls in this month: the listed trips start a year back and only driver 7's copy
        // falls in last month.
        startDays(extra = today.minusMonths(1))
        val screen = open(DriversTopListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.driverList)
        waitUntil { list.childCount == 1 }
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
        // "LLLL" is the stand-alone full month name, formatted in the default locale, as the
        // header uses it.
        assertTrue(screen.findViewById<TextView>(R.id.header).text.endsWith(SimpleDateFormat("LLLL", Locale.getDefault()).format(lastMonth)))
        // Driver 1 has no trip in last month's list, so notParticipating is shown instead of the
        // place.
        assertTrue(screen.findViewById<View>(R.id.notParticipating).isShown)
        assertFalse(screen.findViewById<View>(R.id.placeInList).isShown)
    }
}
