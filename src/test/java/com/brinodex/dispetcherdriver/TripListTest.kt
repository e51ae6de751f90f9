/*
 * Checks the daily trip list against a test backend and the trip Realm store that the list fills.
 * The cases are the first fetch, a trip that left the list on the server, a failed refresh, and a
 * Turkish default locale. Every test starts from openDailyOrders, which opens the screen and waits
 * for its single card. reopen pauses and resumes the screen so it refreshes again. stored reads
 * the ordered ids that were saved for a list type.
 */
package com.brinodex.dispetcherdriver

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.trip.list.view.DailyTripsActivity
import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Locale

/** The trip lists: TripRepository.updateTripListServer fetches getDriverOrders into trip.realm, the screen shows it. */
@RunWith(RobolectricTestRunner::class)
class TripListTest {
    private lateinit var backend: BackendServer
    private lateinit var daily: ActivityController<DailyTripsActivity>
    /**
     * Reads the live adapter count each time it is used, so waitUntil can poll it.
     */
    private val cards get() = daily.get().findViewById<RecyclerView>(R.id.ordersList).adapter!!.itemCount

    @Before
    fun openDailyOrders() {
        backend = TestBackend.restart()
        storeLogin(backend, 1)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
        daily = Robolectric.buildActivity(DailyTripsActivity::class.java, Intent(app, DailyTripsActivity::class.java)).setup()
        // Order 105 is the only trip in today's list at the start.
        waitUntil { cards == 1 }
    }

    /** The stored ids of a list, in order. */
    private fun stored(type: TripListType): List<String> {
        // The ids are mapped to plain strings before the instance closes, because Realm objects
        // cannot be read after close.
        val realm = RealmDatabase.tripInstance()
        return realm.where(OrderedTripListHolder::class.java).equalTo("tripType", type.name).findFirst()
            ?.tripList?.map { it.compositeId }.orEmpty().also { realm.close() }
    }

    /**
     * Pausing and resuming the same screen is what the tests rely on to fetch the list again.
     */
    private fun reopen() = daily.pause().resume()

    @Test
    fun dailyOrdersShowTheDriversAcceptedTripFromTripRealm() {
        val texts = visibleTexts(daily.get().window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Sugar", "Vinnytsia", "Kyiv")))
        assertEquals(listOf("105|1|1"), stored(TripListType.TodayOrders))
    }

    @Test
    fun tripThatLeftTheListOnTheServerLeavesTheScreenAndTripRealm() {
        // Moving the trip to "on the way" takes it out of today's orders on the server.
        backend.state().trips.first { it.get("orderId").asLong == 105L }.addProperty("status", "on the way")
        reopen()
        waitUntil { cards == 0 }

        assertTrue(visibleTexts(daily.get().window.decorView).contains("No orders for today"))
        assertEquals(emptyList<String>(), stored(TripListType.TodayOrders))
        val realm = RealmDatabase.tripInstance()
        assertNull(realm.where(TripPreview::class.java).equalTo("compositeId", "105|1|1").findFirst())
        realm.close()
    }

    @Test
    fun failedRefreshKeepsTheStoredListAndShowsTheError() {
        // Stopping the backend makes the refresh fail, so an error dialog is expected.
        backend.stop()
        reopen()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // The card and the stored ids stay as they were before the failed refresh.
        assertEquals(1, cards)
        assertEquals(listOf("105|1|1"), stored(TripListType.TodayOrders))
    }

    @Test
    fun dailyOrdersShowUnderATurkishLocale() {
        val before = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val turkish = Robolectric.buildActivity(DailyTripsActivity::class.java, Intent(app, DailyTripsActivity::class.java)).setup()
            waitUntil { turkish.get().findViewById<RecyclerView>(R.id.ordersList).adapter!!.itemCount == 1 }
            settle()
            assertTrue(visibleTexts(turkish.get().window.decorView).contains("Sugar"))
        } finally {
            // Restored even on failure, so later tests run under the usual locale.
            Locale.setDefault(before)
        }
    }
}
