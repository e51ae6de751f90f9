/*
 * Robolectric tests of the order filter editor, the location and radius choosers it opens, the
 * fuel calculator's city choice, and the stub shown to a driver who has not finished registration.
 * The editor is opened the way the menu opens it. The first FilterActivity loads the transports'
 * filters into the filter Realm and finishes, and the test builds the activity that instance
 * started, whose pager page f0 holds the fields. Saved edits are checked in three places: the
 * backend's transport filter, the Realm copy read through FilterDao, and the push offers the
 * backend returns for the saved filter. A chooser's result is handed back to the screen that
 * started it by the test itself.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.filter_kt.service.FilterDao
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.filter_kt.view.FilterActivity
import com.brinodex.dispetcherdriver.filter_kt.view.FilterStubActivity
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view.CalculateFuelAndTariffActivity
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.service_activation.ServiceActivationActivity
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The order filter editor loads the transports' filters into Realm and saves an edited one; the
 * location chooser; the filter stub of an unregistered driver.
 */
@RunWith(RobolectricTestRunner::class)
class FilterTest {
    /**
     * Reassigned in logIn before every test, so each test works on a freshly restarted backend.
     */
    private lateinit var backend: BackendServer
    /**
     * Driver 1's first transport on the backend, read again on each access so that it reflects
     * saves.
     */
    private val serverTransport get() = backend.state().drivers.first { it.id == 1L }.transports[0]

    @Before
    fun logIn() {
        backend = TestBackend.restart()
        storeLogin(backend, 1)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
    }

    /** Opens the editor as the tile menu does; after loading the filters it restarts itself, as the app does. */
    private fun openOwnFilters(): Activity {
        // This first instance only loads the filters and finishes.
        val loading = Robolectric.buildActivity(FilterActivity::class.java, Intent(app, FilterActivity::class.java)).setup().get()
        waitUntil { loading.isFinishing }
        // startNext builds the activity the loading instance started; the !! fails the test if
        // none was started, and the settle lets its pages appear.
        return startNext(loading)!!.also { settle(200) }
    }

    /** The page of the transport the pager shows. */
    private fun page(screen: Activity): View {
        val pages = (screen as FragmentActivity).supportFragmentManager
        // Frames are run inside the wait so the pager gets the layout passes it needs to add page
        // "f0".
        waitUntil { frames(); pages.findFragmentByTag("f0")?.view != null }
        return pages.findFragmentByTag("f0")!!.requireView()
    }

    /** Lets the frames due in the next [ms] run: layout passes and data-binding updates. */
    private fun frames(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the transport's stored filter and then closes the Realm it was given, so each caller
     * passes a freshly opened instance; the result is null when that Realm has no filter for the
     * id.
     */
    private fun storedFilter(realm: Realm, transportId: Int) = FilterDao(realm).getFilter(transportId)
        .also { realm.close() }

    @Test
    fun editedFilterIsSavedOnServerAndInFilterRealm() {
        val screen = openOwnFilters()
        val page = page(screen)
        // Before any edit the page shows the transport's data, and no fracht is stored yet.
        assertTrue(visibleTexts(page).containsAll(listOf("AA1234BB", "Anywhere")))
        assertNull(storedFilter(RealmDatabase.filterInstance(), 1)!!.filter!!.fracht)

        page.findViewById<EditText>(R.id.frachtEditText).setText("30")
        page.findViewById<View>(R.id.saveButton).performClick()
        // The toast is what the screen shows once the save is done.
        waitUntil { ShadowToast.getLatestToast() != null }

        // The toast has its own view; its text names the saved transport.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tooltip_text).text.toString()
        assertTrue(toast, toast.contains("DAF XF AA1234BB"))
        // The value is saved on the server and in the filter Realm alike.
        assertEquals(30, serverTransport.filter.get("fracht").asInt)
        assertEquals(30, storedFilter(RealmDatabase.filterInstance(), 1)!!.filter!!.fracht)
    }

    @Test
    fun anotherDriversFilterIsSavedForThatDriverInItsOwnFile() {
        // as the assistant's driver list stores its drivers' transports, then opens one of them
        val json = """{"transportId": 2, "transportType": "refrigerator", "capacity": 10.0, "isActive": true,
            "filter": {"to": {"type": "anywhere"}, "filterPartialLoad": "all", "defaultFilter": {"filterPartialLoad": "all"}}}"""
        // Stores transport 2 the way the assistant's driver list does, which puts it in the
        // other-driver Realm.
        DriversPresenter().setFiltersToRealm(listOf(Gson().fromJson(json, Transport::class.java)))
        settle(100)
        // subdriverId and transportIdList open the editor directly on driver 2's transport 2.
        val intent = Intent(app, FilterActivity::class.java).putExtra("subdriverId", 2L)
            .putExtra("subdriverPhone", "380672223344").putExtra("transportIdList", arrayListOf(2))
        val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        settle(300)
        // With these extras the editor neither reloads nor restarts itself.
        assertFalse("no reload from the server for another driver", screen.isFinishing)

        val page = page(screen)
        page.findViewById<EditText>(R.id.frachtEditText).setText("25")
        page.findViewById<View>(R.id.saveButton).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }

        val subdriverTransport = backend.state().drivers.first { it.id == 2L }.transports[0]
        assertEquals(25, subdriverTransport.filter.get("fracht").asInt)
        // Driver 1's own transport on the backend still has no filter.
        assertNull(serverTransport.filter)
        assertEquals(25, storedFilter(RealmDatabase.anotherDriverFilterInstance(), 2)!!.filter!!.fracht)
        // The other driver's filter goes only to its own Realm, never to the driver's filter
        // Realm.
        assertNull(storedFilter(RealmDatabase.filterInstance(), 2))
    }

    @Test
    fun activatingAnInactiveTransportActivatesItOnServerAndInRealm() {
        // Made inactive on the backend before the editor loads, so the page offers activation.
        serverTransport.isActive = false
        val page = page(openOwnFilters())
        val button = page.findViewById<View>(R.id.activateTransportButton)
        assertTrue(button.isShown)

        // The button is tapped with a raw ACTION_UP touch rather than performClick.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Waits until both the backend and the Realm copy show the transport as active.
        waitUntil { serverTransport.isActive && storedFilter(RealmDatabase.filterInstance(), 1)!!.isActive }
        assertFalse(button.isShown)
    }

    @Test
    fun filtersThatCannotBeLoadedShowTheNoFilterAlert() {
        // With the backend stopped, loading fails and the editor shows the alert that no filter is
        // available.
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
        // Stopped after loading, so only the save fails.
        backend.stop()
        page.findViewById<View>(R.id.saveButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // The Realm copy keeps the old filter, because it is written only after the server has
        // taken the save.
        assertNull(storedFilter(RealmDatabase.filterInstance(), 1)!!.filter!!.fracht)
        // changedFilterId still marks transport 1 as having unsaved changes.
        assertEquals(1, (screen as FilterActivity).changedFilterId)
    }

    /** The row of the chooser's list that shows [text], scrolled to once the list has it. */
    private fun row(chooser: Activity, text: String): View {
        val list = chooser.findViewById<RecyclerView>(R.id.content)
        var found: View? = null
        waitUntil {
            // A RecyclerView only has child views for the rows it has laid out, so each position
            // is scrolled to and framed in turn before its rows are searched; the whole scan
            // repeats until the text appears, for example after a search has refreshed the list.
            found = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                frames()
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.texts().contains(text) }
            }
            found != null
        }
        return found!!
    }

    /** Confirms the chooser's choice once its rows have taken the last tap. */
    private fun ready(chooser: Activity) {
        // Running frames first lets the last row tap take effect before readyContainer confirms
        // the choice.
        frames()
        chooser.findViewById<View>(R.id.readyContainer).performClick()
    }

    /**
     * Gathers the text of every TextView in the subtree depth-first, hidden or not.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Picks [option] in the location alert the page's [field] opens, and returns the screen that option starts. */
    private fun choose(screen: Activity, field: Int, option: Int): Activity {
        // The field opens an alert of location options; the chosen option starts the chooser,
        // which startNext builds.
        page(screen).findViewById<View>(field).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        return startNext(screen)!!
    }

    /** Hands the result of [from], started by [screen], back to it as Android does. */
    private fun returnResult(screen: Activity, from: Activity) {
        // The chooser must have finished itself, having set its result.
        assertTrue(from.isFinishing)
        // receiveResult passes the chooser's result code and intent to the screen that started it.
        shadowOf(screen).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        frames()
    }

    /** A touch at the left end of the bar, as a driver drags it to its smallest value. */
    private fun SeekBar.dragToStart() {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // x = -1 is left of the bar's start, so the position clamps to its minimum.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, it, -1f, 1f, 0))
        }
    }

    /** The order ids of the offers the push list gets from the server, as the app stores them. */
    private fun pushOffers(): List<String> {
        // Has the repository fetch the push list from the backend, which stores it in the trip
        // Realm.
        runBlocking { TripRepository.updateTripListServer(TripListType.Push) }
        val realm = RealmDatabase.tripInstance()
        // The order id is the part of compositeId before the first "|".
        return realm.where(OrderedTripListHolder::class.java).equalTo("tripType", TripListType.Push.name).findFirst()!!
            .tripList.map { it.compositeId.substringBefore("|") }.also { realm.close() }
    }

    @Test
    fun fromCityAndRadiusChosenOnTheirScreensDecideTheOffers() {
        assertTrue(pushOffers().containsAll(listOf("101", "103"))) // from anywhere near: Kyiv's and Odesa's loads
        val screen = openOwnFilters()

        val chooser = choose(screen, R.id.fromLayout, R.id.selectCity)
        // The search narrows the list to the country; picking it switches the list to its cities.
        chooser.findViewById<EditText>(R.id.searchEditText).setText("Ukr")
        row(chooser, "Ukraine").performClick()
        row(chooser, "Kyiv").performClick()
        ready(chooser)
        returnResult(screen, chooser)

        val radius = choose(screen, R.id.fromLayout, R.id.changeRadius)
        frames()
        // Sets the smallest radius the bar offers.
        radius.findViewById<SeekBar>(R.id.radiusSeekBar).dragToStart()
        radius.findViewById<View>(R.id.readyButton).performClick()
        returnResult(screen, radius)
        page(screen).findViewById<View>(R.id.saveButton).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }

        val from = serverTransport.filter.getAsJsonObject("from")
        assertEquals("Kyiv", from.get("cityName").asString)
        // The bar's smallest value is saved as 25000.
        assertEquals(25000.0, from.get("radius").asDouble, 0.0)
        // distinct and sorted make the check independent of repeats and order in the push list.
        assertEquals(listOf("101", "107", "108", "109"), pushOffers().distinct().sorted()) // the loads from Kyiv
        assertEquals(25000.0, storedFilter(RealmDatabase.filterInstance(), 1)!!.filter!!.from!!.radius, 0.0)

        val reopened = openOwnFilters()
        // Reopening reads the filter from Realm again and shows the saved city.
        assertEquals("Kyiv", page(reopened).findViewById<TextView>(R.id.fromValue).text.toString())
        val radiusAgain = choose(reopened, R.id.fromLayout, R.id.changeRadius)
        // The radius chooser starts from the saved radius, formatted by MetricSystemManager.
        assertEquals(MetricSystemManager.getValidDistanceString(25000.0),
            radiusAgain.findViewById<TextView>(R.id.radiusValue).text.toString())
    }

    @Test
    fun destinationRegionsFromTheCountrysStatesDecideTheOffers() {
        val screen = openOwnFilters()
        val chooser = choose(screen, R.id.toLayout, R.id.region)
        chooser.findViewById<EditText>(R.id.searchEditText).setText("Ukr")
        row(chooser, "Ukraine").performClick()
        // The region is picked by its checkbox, not by tapping the row.
        row(chooser, "Odesa Oblast").findViewById<View>(R.id.regionCheckBox).performClick()
        ready(chooser)
        returnResult(screen, chooser)
        assertEquals("Odesa Oblast", page(screen).findViewById<TextView>(R.id.toValue).text.toString())

        page(screen).findViewById<View>(R.id.saveButton).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        val to = serverTransport.filter.getAsJsonObject("to")
        // A destination given by regions is saved as type "region" with the list of chosen states.
        assertEquals("region", to.get("type").asString)
        assertEquals(listOf("Odesa Oblast"), to.getAsJsonArray("states").map { it.asString })
        assertEquals(listOf("101"), pushOffers()) // Kyiv to Odesa; the others unload elsewhere
    }

    @Test
    fun cityChosenForTheCalculatorBecomesItsDestination() {
        val calculator = Robolectric.buildActivity(CalculateFuelAndTariffActivity::class.java,
            Intent(app, CalculateFuelAndTariffActivity::class.java)).setup().get()
        // Taps the second of the calculator's transitional points; the chosen city must then be
        // shown among them.
        calculator.findViewById<ViewGroup>(R.id.transitionalPoints).getChildAt(1).performClick()
        val chooser = startNext(calculator)!! // within the driver's country: cities at once
        row(chooser, "Odesa").performClick()
        ready(chooser)
        returnResult(calculator, chooser)
        assertTrue(visibleTexts(calculator.findViewById(R.id.transitionalPoints)).toString(),
            visibleTexts(calculator.findViewById(R.id.transitionalPoints)).contains("Odesa"))
    }

    @Test
    fun fromCurrentPositionOffersLoadsWithinTheRadiusOfTheDriversLastLocation() {
        // Only the location on the backend changes; the offers are requested without opening any
        // screen.
        backend.state().driver(1).location = JsonObject().apply { addProperty("lat", 49.99); addProperty("lon", 36.23) }
        assertEquals(listOf("104"), pushOffers()) // the default filter: from within 200 km of Kharkiv
    }

    /** The main menu of the driver as the app's start shows it, once the server's data fills it. */
    private fun menu(driverId: Long): ActivityController<TileMenuActivity> {
        backend.quietMenu()
        storeLogin(backend, driverId)
        // Returns the controller, not the activity, so callers can pause, stop and destroy the
        // menu afterwards.
        return Robolectric.buildActivity(TileMenuActivity::class.java, Intent(app, TileMenuActivity::class.java)).setup()
            .also { menu -> waitUntil { menu.get().findViewById<TextView>(R.id.tileMenuStatus).text.isNotEmpty() } }
    }

    @Test
    fun leavingWithUnsavedChangesAsksToSaveAndTheSavedFilterReachesTheMenu() {
        val menuController = menu(1)
        val menu = menuController.get()
        menu.findViewById<View>(R.id.tileMenuCellFilter).performClick()
        // The Filter tile starts the editor for a result; the intent and request code are kept for
        // the reply.
        val request = shadowOf(menu).nextStartedActivityForResult
        val loading = Robolectric.buildActivity(FilterActivity::class.java, request.intent).setup().get()
        waitUntil { loading.isFinishing }
        val screen = startNext(loading)!!
        // The restarted editor forwards the result, so the reply goes straight to the menu.
        assertTrue(screen.intent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)

        page(screen).findViewById<EditText>(R.id.frachtEditText).setText("30")
        // Back with an unsaved edit asks first instead of leaving.
        screen.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(visibleTexts(dialog.window!!.decorView).contains(app.getString(R.string.alert_filter_unsaved_changes_content)))
        assertFalse(screen.isFinishing)
        // OK in the alert saves the filter before leaving.
        dialog.findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { serverTransport.filter?.get("fracht")?.asInt == 30 }
        // The result is set only after the server has the new fracht.
        waitUntil { shadowOf(screen).resultIntent != null }

        // as Android forwards it: with the code the menu asked with
        shadowOf(menu).callOnActivityResult(request.requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tooltip_text).text.toString()
        assertEquals(app.getString(R.string.filter_applied), toast)
        // Ends the menu's lifecycle so it does not outlive the test.
        menuController.pause().stop().destroy()
    }

    /** The stub the menu's Filter tile opens for driver 2, who has not finished registration. */
    private fun stubFromMenu(): Activity {
        val menu = menu(2)
        menu.get().findViewById<View>(R.id.tileMenuCellFilter).performClick()
        // The stub is built from the intent the menu started; the menu is then torn down.
        return Robolectric.buildActivity(FilterStubActivity::class.java, shadowOf(menu.get()).nextStartedActivityForResult.intent)
            .setup().get().also { menu.pause().stop().destroy() }
    }

    @Test
    fun filterStubLeadsToRegistrationOrFirstToPaymentAsTheMenuSays() {
        val stub = stubFromMenu()
        stub.findViewById<View>(R.id.serviceActivationButton).performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(stub).nextStartedActivity.component!!.className)
        // The button is left disabled once it has started the next screen.
        assertFalse(stub.findViewById<View>(R.id.serviceActivationButton).isEnabled)

        // Both flags change on the backend before the menu is opened again, so the new stub reads
        // them afresh.
        backend.state().config.isPaymentBeforeRegistration = true
        backend.state().driver(2).needToPaySubscription = true
        val payFirst = stubFromMenu()
        payFirst.findViewById<View>(R.id.serviceActivationButton).performClick()
        val next = shadowOf(payFirst).nextStartedActivity
        assertEquals(ServiceActivationActivity::class.java.name, next.component!!.className)
        // Payment forwards the result on, so it reaches the activity that started the stub.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
    }
}
