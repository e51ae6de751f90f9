/*
 * Robolectric tests of the market statistics screen against a restarted backend, mostly as driver
 * 1. Extension helpers read the y values of the chart's first data set, pick options from the list
 * dialogs, and switch the chart to per-day order amounts for a month. The tests check the year
 * chart, the daily counts, the weight filter, the popup icon moving after a tap, a ChartAdapter
 * drawing a LiveData value at once, and that a driver without transports causes no uncaught
 * exception.
 */
package com.brinodex.dispetcherdriver

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.brinodex.dispetcherdriver.market_statistics.ChartAdapter
import com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsActivity
import com.brinodex.dispetcherdriver.market_statistics.Period
import com.brinodex.dispetcherdriver.market_statistics.StatisticsType
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The market statistics screen charts what getOrderStatistics derives from the order history. */
@RunWith(RobolectricTestRunner::class)
class MarketStatisticsTest {
    private val backend = TestBackend.restart()

    @Before
    fun logIn() = storeLogin(backend, 1)

    private fun open(): MarketStatisticsActivity = Robolectric.buildActivity(MarketStatisticsActivity::class.java,
        Intent(app, MarketStatisticsActivity::class.java)).setup().get()

    private val MarketStatisticsActivity.chart get() = findViewById<LineChart>(R.id.chart)

    /**
     * Returns the y value of each entry in index order, so index 0 is the oldest point.
     */
    private fun MarketStatisticsActivity.values() = chart.data.dataSets[0].let { set ->
        (0 until set.entryCount).map { set.getEntryForIndex(it).y }
    }

    /** Opens the list under [listId] and picks the row with [text], as a person would. */
    private fun MarketStatisticsActivity.pick(listId: Int, text: String) {
        // The click opens a dialog holding the options.
        findViewById<View>(listId).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView)
        // first() throws if no row matches, so a missing option fails the test.
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        // Passes a row view from the adapter so the list's item click listener runs as it would
        // for a real tap.
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
    }

    /** The orders of the last 30 days per day, oldest first, for the amount statistics of a month. */
    private fun MarketStatisticsActivity.showMonthlyAmounts() {
        waitUntil { chart.data != null }
        settle(1_500) // the pager's first page asks for the year again; its answer must not land after the month's
        pick(R.id.periodList, getString(R.string.detailed_statistics_period_month))
        // Thirty entries show that the month's data has arrived.
        waitUntil { chart.data.dataSets[0].entryCount == 30 }
        findViewById<View>(R.id.amountButton).performClick()
        // The amount view is drawn once this text reads the orders_amount format with "0", the
        // same count the last day's popup shows below.
        waitUntil { findViewById<TextView>(R.id.midValueText).text == getString(R.string.orders_amount, "0") }
    }

    @Test
    fun chartsTheYearThenTheDailyOrdersAndTapMovesThePopup() {
        val screen = open()
        waitUntil { screen.chart.data != null }
        // The year chart has one point per month.
        assertEquals(12, screen.values().size)

        screen.showMonthlyAmounts()
        // Board orders up to 20 t: 30 days ago one, 17 and 10 days ago one each, 3 days ago two.
        val expected = MutableList(30) { 0f }.apply { this[0] = 1f; this[13] = 1f; this[20] = 1f; this[27] = 2f }
        assertEquals(expected, screen.values())
        val set = screen.chart.data.dataSets[0]
        // At first the popup sits on the newest entry, index 29.
        assertEquals("0", (set.getEntryForIndex(29).icon as OrderStatisticsActivity.PopupDrawable).text)

        // A tap at x = 0 is at the chart's left edge, so it selects entry 0; the popup moves there
        // and leaves entry 29.
        tap(screen.chart, 0f)
        assertEquals("1", (set.getEntryForIndex(0).icon as OrderStatisticsActivity.PopupDrawable).text)
        assertNull(set.getEntryForIndex(29).icon)
    }

    @Test
    fun aLowerWeightCountsOnlyTheOrdersItCanCarry() {
        val screen = open()
        screen.showMonthlyAmounts()
        screen.pick(R.id.weightList, "5")
        // Weight 5 drops the two orders of 3 days ago, index 27; only the order of 17 days ago,
        // index 13, is still counted.
        waitUntil { screen.values()[27] == 0f }
        assertEquals(listOf(13), screen.values().withIndex().filter { it.value > 0 }.map { it.index })
    }

    @Test
    fun aChartAdapterOfAStartedScreenDrawsTheValueItIsGivenAtOnce() {
        val screen = open()
        val chart = LineChart(screen)
        // The LiveData already holds a value and the screen is started, so the chart is filled
        // without any waiting.
        ChartAdapter(screen, MutableLiveData(Triple(arrayListOf(1.0, 2.0), StatisticsType.AMOUNT, Period.MONTH)), chart)
        assertEquals(2, chart.data.dataSets[0].entryCount)
    }

    /**
     * A down and an up at the same time and place make a tap; y = 10 stays inside the chart.
     */
    private fun tap(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 10f, 0))
    }

    @Test
    fun aDriverWithoutTransportsOpensTheScreen() {
        // Driver 6 replaces the login stored in @Before.
        storeLogin(backend, 6)
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions thrown on other threads that would otherwise escape the test; the
        // old handler is put back in finally so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            open()
            settle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        // Compared with an empty list so that a failure prints the collected exceptions.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
