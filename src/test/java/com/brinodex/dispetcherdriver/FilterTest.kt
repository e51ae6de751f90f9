package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.brinodex.dispetcherdriver.filter_kt.service.FilterDao
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.filter_kt.view.FilterActivity
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.google.gson.Gson
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** E1: the order filter editor loads the transports' filters into Realm and saves an edited one. */
@RunWith(RobolectricTestRunner::class)
class FilterTest {
    private lateinit var backend: BackendServer
    private val serverTransport get() = backend.state().drivers.first { it.id == 1L }.transports[0]

    @Before
    fun logIn() {
        backend = TestBackend.restart()
        storeLogin(backend, 1)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
    }

    /** Opens the editor as the tile menu does; after loading the filters it restarts itself, as the app does. */
    private fun openOwnFilters(): Activity {
        val loading = Robolectric.buildActivity(FilterActivity::class.java, Intent(app, FilterActivity::class.java)).setup().get()
        waitUntil { loading.isFinishing }
        return startNext(loading)!!.also { settle(200) }
    }

    /** The page of the transport the pager shows. */
    private fun page(screen: Activity): View =
        (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("f0")!!.requireView()

    private fun storedFilter(realm: Realm, transportId: Int) = FilterDao(realm).getFilter(transportId)
        .also { realm.close() }

    @Test
    fun editedFilterIsSavedOnServerAndInFilterRealm() {
        val screen = openOwnFilters()
        val page = page(screen)
        assertTrue(visibleTexts(page).containsAll(listOf("AA1234BB", "Anywhere")))
        assertNull(storedFilter(RealmDatabase.filterInstance(), 1)!!.filter!!.fracht)

        page.findViewById<EditText>(R.id.frachtEditText).setText("30")
        page.findViewById<View>(R.id.saveButton).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }

        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tooltip_text).text.toString()
        assertTrue(toast, toast.contains("DAF XF AA1234BB"))
        assertEquals(30, serverTransport.filter.get("fracht").asInt)
        assertEquals(30, storedFilter(RealmDatabase.filterInstance(), 1)!!.filter!!.fracht)
    }

    @Test
    fun anotherDriversFilterIsSavedForThatDriverInItsOwnFile() {
        // as the assistant's driver list stores its drivers' transports, then opens one of them
        val json = """{"transportId": 2, "transportType": "refrigerator", "capacity": 10.0, "isActive": true,
            "filter": {"to": {"type": "anywhere"}, "filterPartialLoad": "all", "defaultFilter": {"filterPartialLoad": "all"}}}"""
        DriversPresenter().setFiltersToRealm(listOf(Gson().fromJson(json, Transport::class.java)))
        settle(100)
        val intent = Intent(app, FilterActivity::class.java).putExtra("subdriverId", 2L)
            .putExtra("subdriverPhone", "380672223344").putExtra("transportIdList", arrayListOf(2))
        val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        settle(300)
        assertFalse("no reload from the server for another driver", screen.isFinishing)

        val page = page(screen)
        page.findViewById<EditText>(R.id.frachtEditText).setText("25")
        page.findViewById<View>(R.id.saveButton).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }

        val subdriverTransport = backend.state().drivers.first { it.id == 2L }.transports[0]
        assertEquals(25, subdriverTransport.filter.get("fracht").asInt)
        assertNull(serverTransport.filter)
        assertEquals(25, storedFilter(RealmDatabase.anotherDriverFilterInstance(), 2)!!.filter!!.fracht)
        assertNull(storedFilter(RealmDatabase.filterInstance(), 2))
    }

    @Test
    fun activatingAnInactiveTransportActivatesItOnServerAndInRealm() {
        serverTransport.isActive = false
        val page = page(openOwnFilters())
        val button = page.findViewById<View>(R.id.activateTransportButton)
        assertTrue(button.isShown)

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitUntil { serverTransport.isActive && storedFilter(RealmDatabase.filterInstance(), 1)!!.isActive }
        assertFalse(button.isShown)
    }

    @Test
    fun filtersThatCannotBeLoadedShowTheNoFilterAlert() {
        backend.stop()
        Robolectric.buildActivity(FilterActivity::class.java, Intent(app, FilterActivity::class.java)).setup()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.filter_not_available_alert_body)))
    }

    @Test
    fun filterTheServerDidNotTakeStaysUnsavedInRealm() {
        val screen = openOwnFilters()
        val page = page(screen)
        page.findViewById<EditText>(R.id.frachtEditText).setText("30")
        backend.stop()
        page.findViewById<View>(R.id.saveButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertNull(storedFilter(RealmDatabase.filterInstance(), 1)!!.filter!!.fracht)
        assertEquals(1, (screen as FilterActivity).changedFilterId)
    }
}
