/*
 * Drives the driver app's trip screens under Robolectric against a test backend and checks that
 * each user action leaves the expected trip record there. Each test opens activities through open,
 * which records their controllers so tearDown can close them, and follows screen launches through
 * next. The backend's state object is shared with the running app, so the helpers that read or
 * edit its trips lock it first. Tests poll with waitUntil instead of assuming a request has
 * finished. give puts a trip straight into a mid-execution status so a test can start from there.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackActivity
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripScheduleActivity
import com.brinodex.dispetcherdriver.trip.details.viewmodel.MonthYear
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripInSchedule
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity
import com.brinodex.dispetcherdriver.trip.list.view.AssistantTripsActivity
import com.brinodex.dispetcherdriver.trip.list.view.MyTripsActivity
import com.brinodex.dispetcherdriver.trip.list.view.TripListFragment
import com.brinodex.dispetcherdriver.trip.regular_order_change.service.RegularOrderChangesIds
import com.brinodex.dispetcherdriver.trip.regular_order_change.view.RegularOrderChangesActivity
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.view.CourierListActivity
import com.brinodex.dispetcherdriver.trip.view.CourierWaypointListAdapter
import com.google.gson.JsonObject
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Calendar
import java.time.Duration

/** Execution, in work and archive, courier bill, schedule, changes, and approvals. */
@RunWith(RobolectricTestRunner::class)
class TripExecutionTest {
    /**
     * Restarted in setUp, so statuses changed by one test do not carry into the next.
     */
    private lateinit var backend: BackendServer
    /**
     * Controllers of the activities built by open; screens that are only started through intents
     * are not in this list and are not torn down.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // Returns default media info for any source, so sounds the screens play do not fail for
        // lack of media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        backend = TestBackend.restart()
        backend.quietMenu()
        // Logs in as user 1, the same driver that give assigns by default.
        storeLogin(backend, 1)
        // Grants fine location and enables the GPS provider, so screens that check for location
        // access find both available.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() = opened.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Builds the class named by the intent's component, so the intent must be explicit. setup
     * brings the activity to resumed, and its controller is recorded for tearDown.
     */
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().also { opened += it }.get()

    /**
     * Drains the activities started from the given screen until one of class cls appears, polling
     * until it does. Intents for other classes met along the way are consumed and lost.
     */
    private fun next(from: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil {
            // generateSequence ends at the first null, so each poll reads only the launches queued
            // so far.
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return intent!!
    }

    /**
     * Returns the live copy of a trip. Cancelling leaves a second record with cancelReason beside
     * it, and that record is skipped here. first throws if no trip matches.
     */
    private fun trip(orderId: Long, tripId: Long = 1): JsonObject = synchronized(backend.state()) {
        backend.state().trips.first { it["orderId"].asLong == orderId && it["tripId"].asLong == tripId && !it.has("cancelReason") }
    }

    /** The trip given to a driver in a status, as the backend has it after the driver's earlier steps. */
    private fun give(orderId: Long, tripId: Long, status: String, point: Int? = null, driver: Long = 1) = synchronized(backend.state()) {
        // Edits the backend record in place, so the next request the app makes reads the new
        // driver and status.
        trip(orderId, tripId).apply {
            addProperty("subdriverId", driver)
            addProperty("status", status)
            // When point is null, pointNumber keeps whatever value the backend already has.
            point?.let { addProperty("pointNumber", it) }
        }
    }

    private fun texts(screen: Activity) = visibleTexts(screen.window.decorView)
    /**
     * Requires a dialog to have been shown; the !! throws if the latest dialog has no window.
     */
    private fun dialogTexts() = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun execution(orderId: Long, tripId: Long = 1): TripExecutionActivity =
        open(TripExecutionActivity.newIntent(app, TripIdentification(orderId, tripId, 1))) as TripExecutionActivity

    private val TripExecutionActivity.stage get() = findViewById<ButtonWithPreloader>(R.id.tripActionButton)

    /** Presses the stage button once its text is [label] and waits for the backend's new status. */
    private fun TripExecutionActivity.step(label: Int, status: String) {
        // Waiting for the exact label, not just visibility, keeps the click from landing on the
        // previous stage's button.
        waitUntil { stage.isShown && stage.text == getString(label) }
        stage.performClick()
        // Watches only order 105, so step fits only tests on that trip.
        waitUntil { trip(105)["status"].asString == status }
    }

    /**
     * Waits for a dialog to show, then confirms it with its OK button. Stage presses in the
     * execution test raise such a dialog.
     */
    private fun closeAlert() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
    }

    /** Whether the tab of the driver's trips ("in work" 0, archive 1) shows the trip. */
    private fun myTripsShow(tab: Int, compositeId: String) {
        // Tab 0 is "in work" and tab 1 is the archive. compositeId looks like 105|1|1 for order
        // 105, trip 1.
        val screen = open(Intent(app, MyTripsActivity::class.java)) as FragmentActivity
        screen.findViewById<ViewPager2>(R.id.myTripsPager).setCurrentItem(tab, false)
        waitUntil {
            // Advances the main looper 20 ms on each poll so the pager's fragments and LiveData
            // get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Only a resumed fragment counts, which is the page the pager currently selects.
            screen.supportFragmentManager.fragments.filterIsInstance<TripListFragment>().firstOrNull { it.isResumed }
                ?.viewModel?.tripListLiveData?.value.orEmpty().any { it.compositeId == compositeId }
        }
    }

    /**
     * Order 105 goes through every stage. Leaving for loading sets point 1, loading moves it to
     * point 2, and unloading ends it unpaid. It then shows in the archive tab after first showing
     * under "in work".
     */
    @Test
    fun tripRunsPointByPointToTheEndAndTheArchive() {
        myTripsShow(0, "105|1|1")
        val screen = execution(105)
        // The first press is done by hand because its alert must be closed before the status
        // changes, while step waits for the status right after the click.
        waitUntil { screen.stage.isShown && screen.stage.text == screen.getString(R.string.left_for_loading_button) }
        screen.stage.performClick()
        closeAlert()
        waitUntil { trip(105)["status"].asString == "on the way" }
        assertEquals(1, trip(105)["pointNumber"].asInt)
        screen.step(R.string.ready_for_loading, "arrived for loading")
        closeAlert()
        screen.step(R.string.loaded, "on the way")
        closeAlert()
        assertEquals(2, trip(105)["pointNumber"].asInt)
        screen.step(R.string.ready_for_unloading, "arrived for unloading")
        closeAlert()
        screen.step(R.string.unloaded, "end")
        // After "end" there is no closeAlert, because the dialog that shows is the completion
        // message that the next line checks.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().contains(screen.getString(R.string.alert_message_order_completed_title, "105")))
        assertFalse(trip(105)["isPaid"].asBoolean)

        waitUntil { screen.findViewById<View>(R.id.missingFeedback).isShown }
        screen.findViewById<View>(R.id.missingFeedback).performClick()
        // Feedback is opened for a result, so the check uses nextStartedActivityForResult and not
        // next.
        assertEquals(DelayedFeedbackActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
        myTripsShow(1, "105|1|1")
    }

    /**
     * Refusing with the second reason puts order 105 back to search and leaves a cancelled copy
     * whose reason is orderIsNoRelevant. That trip still appears in the archive tab.
     */
    @Test
    fun cancelledTripOpensTheOrderAgainAndStaysInTheArchive() {
        val screen = execution(105)
        // The button can be shown before it gets its click listener, so the test waits for both.
        waitUntil { screen.findViewById<View>(R.id.refuseTripButton).run { isShown && hasOnClickListeners() } }
        screen.findViewById<View>(R.id.refuseTripButton).performClick()
        val alert = ShadowDialog.getLatestDialog()
        alert.findViewById<RadioButton>(R.id.reason2).isChecked = true
        alert.findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { screen.isFinishing }
        assertEquals("search", trip(105)["status"].asString)
        val copy = backend.state().trips.first { it["orderId"].asLong == 105L && it.has("cancelReason") }
        assertEquals("canceled" to "orderIsNoRelevant", copy["status"].asString to copy["cancelReason"].asString)
        myTripsShow(1, "105|1|1")
    }

    @Test
    fun endOfARegularTripOffersItsNextTrip() {
        // Starts at the last stage: unloading at point 2 of regular order 107.
        give(107, 1, "arrived for unloading", point = 2)
        val screen = execution(107)
        waitUntil { screen.stage.isShown && screen.stage.text == screen.getString(R.string.unloaded) }
        screen.stage.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true &&
            dialogTexts().contains(screen.getString(R.string.alert_accept_next_regular_trip_confirm)) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        // The confirmed offer returns to the tile menu. Any other launches before it are skipped.
        next(screen, TileMenuActivity::class.java)
        assertEquals("end", trip(107, 1)["status"].asString)
        // The order's next trip is now waiting and assigned to the same driver 1.
        assertEquals("waiting" to 1L, trip(107, 2)["status"].asString to trip(107, 2)["subdriverId"].asLong)
    }

    @Test
    fun courierWaypointOpensItsBill() {
        give(109, 0, "on the way", point = 2)
        // Gives the second waypoint a departure date, which marks it as a point already left.
        synchronized(backend.state()) { trip(109, 0)["waypoints"].asJsonArray[1].asJsonObject.addProperty("departureDate", 1L) }
        val screen = execution(109, 0)
        val list = screen.findViewById<RecyclerView>(R.id.waypointsListView)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val bill = open(next(screen, CourierListActivity::class.java))
        val rows = bill.findViewById<ListView>(R.id.courierListView)
        // The bill lists two positions for this waypoint.
        assertEquals(2, rows.adapter.count)
        assertTrue(texts(bill).toString(), texts(bill).contains("Pizza Margherita"))

        // The left unloading point's row, bound again to the loading point, drops its orange mark.
        val row = list.findViewHolderForAdapterPosition(1)!!
        val icon = row.itemView.findViewById<ImageView>(R.id.icon)
        assertTrue(icon.colorFilter != null)
        (list.adapter as CourierWaypointListAdapter).onBindViewHolder(row, 0)
        assertTrue(icon.colorFilter == null)
    }

    /**
     * Picking trip 3 in order 107's schedule returns it to the details screen, whose price then
     * begins with 6500.
     */
    @Test
    fun scheduleDatePicksAnotherTripOfTheOrder() {
        val screen = open(TripDetailsActivity.newIntent(app, TripIdentification(107, 1, 1))) as TripDetailsActivity
        waitUntil { screen.findViewById<TextView>(R.id.scheduleTileValue).text.isNotEmpty() }
        screen.findViewById<View>(R.id.scheduleTile).performClick()
        // Kept, so its intent can be passed back with the schedule's result.
        val request = shadowOf(screen).nextStartedActivityForResult
        val schedule = open(request.intent) as TripScheduleActivity
        // three of its trips are still open: the legend shows, "all trips done" does not
        assertTrue(schedule.findViewById<View>(R.id.legendDoneText).isShown)
        assertFalse(schedule.findViewById<View>(R.id.allTripDoneLabel).isShown)
        val pager = schedule.findViewById<ViewPager2>(R.id.schedulePager)
        // Reads trip 3's start time into a Calendar in the default time zone.
        val day = Calendar.getInstance().apply { timeInMillis = trip(107, 3)["startTime"].asLong }
        // Selects the page whose month matches, compared with Calendar's zero-based month (March
        // is 2).
        pager.currentItem = (0 until pager.adapter!!.itemCount)
            .first { schedule.scheduleCalendarAdapter.getMonthYearByPos(it) == MonthYear(day[Calendar.MONTH], day[Calendar.YEAR]) }
        lateinit var rows: ListView
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // ViewPager2's first child is its internal RecyclerView. The page stays null until it
            // is laid out.
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
            // Captures the page's list while polling, so it can be clicked once trip 3 is listed.
            page?.itemView?.findViewById<ListView>(R.id.listView)?.also { rows = it }?.adapter?.let { list ->
                (0 until list.count).any { (list.getItem(it) as TripInSchedule).tripId == 3L } } == true
        }
        shadowOf(rows).performItemClick((0 until rows.adapter.count).first { (rows.adapter.getItem(it) as TripInSchedule).tripId == 3L })
        assertEquals(TripScheduleActivity.TRIP_SCHEDULE_RESULT_CODE, shadowOf(schedule).resultCode)
        // The two activities were built separately, so the schedule's result is handed to the
        // details screen by hand.
        shadowOf(screen).receiveResult(request.intent, shadowOf(schedule).resultCode, shadowOf(schedule).resultIntent)
        val price = screen.supportFragmentManager.findFragmentById(R.id.tripBottomView)!!.requireView().findViewById<TextView>(R.id.price)
        // Drops every non-digit so symbols and separators do not matter: "6 500.00" becomes
        // "650000", which starts with 6500.
        waitUntil { price.text.replace(Regex("\\D"), "").startsWith("6500") }
    }

    @Test
    fun regularOrderChangesShowWhatTheEditChanged() {
        // The test passes only once the change note is shown, and then compares the sections the
        // screen lists.
        val screen = open(RegularOrderChangesActivity.newInstance(app, RegularOrderChangesIds(107, 3, 4)))
        waitUntil { texts(screen).contains(screen.getString(R.string.regular_change_note)) }
        val shown = texts(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf(screen.getString(R.string.regular_change_fracht), "Gate 3, call the dispatcher")))
        assertFalse(shown.contains(screen.getString(R.string.regular_change_route)))
    }

    /**
     * Assistant user 6 sends order 110 to its driver with a new fracht and a date. Driver user 7
     * then approves it, and the status returns to waiting.
     */
    @Test
    fun assistantSendsTheTripToItsDriverWhoApprovesIt() {
        storeLogin(backend, 6)
        val list = open(Intent(app, AssistantTripsActivity::class.java))
        waitUntil { texts(list).contains("Dairy") }
        list.findViewById<RecyclerView>(R.id.ordersList).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tripCard).performClick()
        val details = open(next(list, TripDetailsActivity::class.java)) as FragmentActivity
        val bottom = details.supportFragmentManager.findFragmentById(R.id.tripBottomView)!!.requireView()
        waitUntil { bottom.findViewById<ButtonWithPreloader>(R.id.approvementButton).text == details.getString(R.string.assign_order_to_driver) }
        bottom.findViewById<View>(R.id.approvementButton).performClick()
        val alert = ShadowDialog.getLatestDialog()
        alert.findViewById<EditText>(R.id.frachtValue).setText("15000")
        alert.findViewById<View>(R.id.selectDateLayout).performClick()
        // Gives the date picker time to appear before it is looked up by its tag.
        settle(300)
        val picker = details.supportFragmentManager.findFragmentByTag("sdf") as DatePickerDialog
        picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        alert.findViewById<View>(R.id.approve).performClick()
        waitUntil { trip(110)["status"].asString == "waiting_for_driver_approvement" }
        // The backend records 1000 as frachtChange for the 15000 entered.
        assertEquals(1000.0, trip(110)["frachtChange"].asDouble, 0.0)
        waitUntil { dialogTexts().any { it.contains(details.getString(R.string.wayting_for_driver_approve)) } }

        // Switches the stored login to user 7 so the details screen opens as that driver.
        storeLogin(backend, 7)
        val own = open(TripDetailsActivity.newIntent(app, TripIdentification(110, 1, 7))) as FragmentActivity
        val ownBottom = own.supportFragmentManager.findFragmentById(R.id.tripBottomView)!!.requireView()
        waitUntil { ownBottom.findViewById<ButtonWithPreloader>(R.id.approvementButton).text == own.getString(R.string.approve_order) }
        ownBottom.findViewById<View>(R.id.approvementButton).performClick()
        waitUntil { trip(110)["status"].asString == "waiting" }
    }
}
