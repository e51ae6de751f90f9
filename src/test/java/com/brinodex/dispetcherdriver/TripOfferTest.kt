/*
 * Drives the driver app's trip screens end to end under Robolectric against a backend whose state
 * the tests read and edit directly. A newOrder push opens the offers list, a card opens trip
 * details, calling the customer reveals the accept, hold and decline choice, and each outcome is
 * checked both on screen and in the backend's trip record. Screens are reached through open and
 * next, which launch the intents a screen itself started, so each test walks the path Android
 * would. Every controller is kept in opened so tearDown can wind them down. Edits to backend trips
 * are made inside blocks locked on the state object, the same lock trip() takes.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.brinodex.dispetcherdriver.CustomerInfo.CustomerInfoActivity
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view.RouteOnMapActivity
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.details.view.CheckOrderRelevanceFragment
import com.brinodex.dispetcherdriver.trip.details.view.ResultOrderRelevanceFragment
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripNoteActivity
import com.brinodex.dispetcherdriver.trip.list.view.DailyTripsActivity
import com.brinodex.dispetcherdriver.trip.list.view.MyTripsActivity
import com.brinodex.dispetcherdriver.trip.list.view.PushTripsActivity
import com.brinodex.dispetcherdriver.trip.list.view.ReverseTripsActivity
import com.brinodex.dispetcherdriver.trip.list.view.TripListFragment
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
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
import org.robolectric.shadows.ShadowToast

/** Offers from a push, details, call the customer then accept (with a counter-offer), hold or decline. */
@RunWith(RobolectricTestRunner::class)
class TripOfferTest {
    /**
     * Set fresh in setUp by TestBackend.restart, so one test's holds, rejections and accepted
     * drivers don't reach the next. Tests that need failing requests call stop on it.
     */
    private lateinit var backend: BackendServer
    /**
     * Every activity controller built by open() or by a test, in start order. tearDown destroys
     * them newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // As on Android, each activity gets a display context (the menu's "accepted" toast measures the activity's display).
        System.setProperty(ACTIVITY_CONTEXTS, "true")
        // Robolectric's media player shadow refuses a data source it has no MediaInfo for, so
        // every source gets an empty one and the app's sounds play without error.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        backend = TestBackend.restart()
        backend.quietMenu()
        // Logs in as driver 1, the id the assertions below expect in pendingFor, rejectedBy and
        // subdriverId.
        storeLogin(backend, 1)
        // Granted up front so picking a phone in callCustomer meets no permission check.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.CALL_PHONE)
    }

    @After
    fun tearDown() {
        // Newest first, so a screen started from another is paused, stopped and destroyed before
        // the one that started it.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // Cleared so the activity-context setting does not carry into other test classes run in
        // the same JVM.
        System.clearProperty(ACTIVITY_CONTEXTS)
    }

    private companion object {
        const val ACTIVITY_CONTEXTS = "robolectric.createActivityContexts"
    }

    /**
     * Builds whatever activity class the intent names and runs it through setup (create, start,
     * resume, visible), recording the controller. The intent must name an explicit component, or
     * the !! throws.
     */
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().also { opened += it }.get()

    /** The next activity [from] starts of the class, as Android would start it. */
    private fun next(from: Activity, cls: Class<*>): Activity {
        var intent: Intent? = null
        waitUntil {
            // Drains the started-activity queue one intent at a time until one for cls appears.
            // Intents for other classes are consumed and dropped, and waitUntil re-evaluates this
            // while the app's background work runs.
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        // Robolectric only records startActivity calls and never launches them, so the matched
        // intent is started here by hand.
        return open(intent!!)
    }

    /**
     * Returns the element of the backend's trips list itself, so callers can edit it as well as
     * read it. A leg carrying cancelReason is skipped, and no match makes first throw. Java
     * monitors are reentrant, so callers already holding this lock (as at 222) can still call it.
     */
    private fun trip(orderId: Long, tripId: Long = 1): JsonObject = synchronized(backend.state()) {
        backend.state().trips.first { it["orderId"].asLong == orderId && it["tripId"].asLong == tripId && !it.has("cancelReason") }
    }

    private fun texts(screen: Activity) = visibleTexts(screen.window.decorView)

    /** The trips the list on the screen (its page in front) shows. */
    private fun cards(screen: Activity) = (screen as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<TripListFragment>().firstOrNull { it.isResumed }
        ?.viewModel?.tripListLiveData?.value.orEmpty().map { it.compositeId }

    /** The app started as Android starts it, on the main menu. */
    private fun launch(): Activity = next(open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(app, ActivityLauncher::class.java)), TileMenuActivity::class.java)
    /**
     * The latest dialog Robolectric has seen, shown or not. The !! fails if that dialog has no
     * window.
     */
    private fun dialogTexts() = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Opens details straight from an intent, bypassing the lists, and waits until the order number
     * is on screen, which marks the trip as loaded. driver defaults to 1, the login setUp stores.
     */
    private fun details(orderId: Long, tripId: Long = 1, driver: Long = 1): TripDetailsActivity =
        (open(TripDetailsActivity.newIntent(app, TripIdentification(orderId, tripId, driver))) as TripDetailsActivity)
            .also { screen -> waitUntil { texts(screen).contains(orderId.toString()) } }

    /**
     * Valid only on TripDetailsActivity, since the cast throws otherwise. The !! fails when no
     * fragment sits in that container.
     */
    private fun Activity.fragment(id: Int): Fragment = (this as TripDetailsActivity).supportFragmentManager.findFragmentById(id)!!

    /** Calls the customer from the bottom button and picks its first phone; the choice then shows. */
    private fun callCustomer(screen: TripDetailsActivity): Fragment {
        screen.fragment(R.id.tripBottomView).requireView().findViewById<View>(R.id.actionButton).performClick()
        // The phones arrive in a dialog's list, so the wait is for the list being shown rather
        // than for any dialog.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<ListView>(R.id.customerPhoneList)?.isShown == true }
        // The ListView shadow clicks item 0 as a user would, which fires the list's item-click
        // listener.
        shadowOf(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.customerPhoneList)).performItemClick(0)
        // The choice fragment is already in its container (the !! would throw otherwise) but
        // hidden, so the wait below is on isHidden rather than on finding it.
        val choice = screen.fragment(R.id.chooseActionWithOrderContainer)
        waitUntil { !choice.isHidden }
        return choice
    }

    /** The backend's newOrder push for the open trip reaches the app, once the menu has the driver online. */
    private fun push(orderId: Long) {
        waitUntil { UserInfo.isOnline }
        // Calls the messaging service's handler directly, as Firebase would on delivery. The
        // payload is the backend's own newOrder push for this order, under the data key, with a
        // title.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).get().onMessageReceived(RemoteMessage.Builder("driver")
            .addData("data", backend.newOrderPush(1, orderId, 1)).addData("title", "New order").build())
    }

    /**
     * requireView throws if the fragment has no view yet.
     */
    private fun tap(fragment: Fragment, id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    /**
     * Reads the trip from the app's local Realm by composite id, the order id first as in 103|1|1.
     * It is copied out before the instance closes so the result stays usable, and it is null when
     * the app holds no such trip.
     */
    private fun stored(compositeId: String): Trip? {
        val realm = RealmDatabase.tripInstance()
        return realm.where(Trip::class.java).equalTo("compositeId", compositeId).findFirst()
            ?.let { realm.copyFromRealm(it) }.also { realm.close() }
    }

    @Test
    fun offerFromAPushIsOpenedCalledAcceptedAndThenInWork() {
        val menu = launch()
        push(101)
        val offers = next(menu, PushTripsActivity::class.java)
        val list = offers.findViewById<RecyclerView>(R.id.ordersList)
        // Waits for the single card and its text from order 101, so the button tapped next belongs
        // to a bound card.
        waitUntil { list.adapter!!.itemCount == 1 && texts(offers).contains("Grain") }
        offers.findViewById<View>(R.id.openTripButton).performClick()

        val screen = next(offers, TripDetailsActivity::class.java) as TripDetailsActivity
        waitUntil { texts(screen).containsAll(listOf("Kyiv", "Odesa")) }
        val choice = callCustomer(screen)
        // Calling the customer alone already marks the trip pending for driver 1 on the backend,
        // before any choice.
        assertEquals(listOf(1L), trip(101)["pendingFor"].asJsonArray.map { it.asLong })
        tap(choice, R.id.acceptOrder)

        // Accepting closes details and returns to the main menu, where the toast below appears.
        next(screen, TileMenuActivity::class.java)
        // The toast uses the app's own layout, joining the regular and bold tooltip strings with
        // one space.
        assertEquals(screen.getString(R.string.order_action_tooltip_main_accept_regular) + " " +
            screen.getString(R.string.order_action_tooltip_main_accept_bold),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastText).text.toString())
        // Driver 1 has no assistant, so the status is plain waiting. Compare driver 7 in
        // offerAcceptedByADriverWithAnAssistantWaitsForTheAssistant.
        assertEquals("waiting" to 1L, trip(101)["status"].asString to trip(101)["subdriverId"].asLong)
        // The accepted trip is listed, under composite id 101|1|1, both among the day's trips and
        // among the trips in work.
        val daily = open(Intent(app, DailyTripsActivity::class.java))
        waitUntil { cards(daily).contains("101|1|1") }
        val inWork = open(Intent(app, MyTripsActivity::class.java))
        waitUntil { cards(inWork).contains("101|1|1") }
    }

    @Test
    fun skippedOfferLeavesTheOffersAndTheDriversPushList() {
        val menu = launch()
        push(102)
        val offers = next(menu, PushTripsActivity::class.java)
        val list = offers.findViewById<RecyclerView>(R.id.ordersList)
        waitUntil { list.adapter!!.itemCount == 1 }
        offers.findViewById<View>(R.id.skipTripButton).performClick()
        // Skipping removes the card locally and adds driver 1 to the trip's rejectedBy on the
        // backend.
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(listOf(1L), trip(102)["rejectedBy"].asJsonArray.map { it.asLong })
    }

    @Test
    fun detailsShowTheTripAndOpenTheCustomerAndTheNote() {
        val screen = details(108)
        // The loading address marks the full details as drawn, so the snapshot below is not
        // partial.
        waitUntil { texts(screen).contains("Kholodylna 3") }
        val shown = texts(screen)
        listOf("Berdychivska 40", "Zelena 150", "AgroTrans LLC", "Keep the cold chain; documents at the second gate.")
            .forEach { assertTrue("$it in $shown", shown.contains(it)) }
        assertTrue(shown.toString(), shown.any { it.contains("Taras") })

        screen.findViewById<View>(R.id.customerBackground).performClick()
        val customer = next(screen, CustomerInfoActivity::class.java)
        waitUntil { texts(customer).contains("AgroTrans LLC") }
        assertTrue(texts(customer).containsAll(listOf("Oksana Melnyk", "12", "1")))

        screen.findViewById<View>(R.id.noteBackground).performClick()
        val note = next(screen, TripNoteActivity::class.java)
        assertTrue(texts(note).contains("Keep the cold chain; documents at the second gate."))

        // The fuel button must start the route map screen, or next keeps waiting.
        screen.findViewById<View>(R.id.calculateFuel).performClick()
        next(screen, RouteOnMapActivity::class.java)

        // a trip without a note or an expeditor shows neither block
        val plain = details(101)
        // isShown is false for a gone or invisible view and for one inside a hidden parent, so
        // both whole blocks and their parts are covered.
        assertFalse(listOf(R.id.noteBackground, R.id.noteLabel, R.id.expeditorName, R.id.expeditorCallButton).any { plain.findViewById<View>(it).isShown })
    }

    @Test
    fun companyTripWithoutContractShowsItsManagerAndNoPrice() {
        // The login is stored again after the driver is changed, so the app starts from the
        // company profile.
        backend.companyDriverWithManager(1)
        storeLogin(backend, 1)
        val bottom = details(101).fragment(R.id.tripBottomView).requireView()
        val manager = bottom.findViewById<TextView>(R.id.managerName)
        waitUntil { manager.text.contains("Mykola") }
        assertTrue(manager.isShown)
        assertFalse(listOf(R.id.price, R.id.priceInfo).any { bottom.findViewById<View>(it).isShown })
    }

    @Test
    fun offerAcceptedByADriverWithAnAssistantWaitsForTheAssistant() {
        // The login and the details identity both use driver 7.
        storeLogin(backend, 7)
        tap(callCustomer(details(101, driver = 7)), R.id.acceptOrder)
        waitUntil { trip(101).has("subdriverId") }
        assertEquals("waiting_for_assistant_approvement" to 7L, trip(101)["status"].asString to trip(101)["subdriverId"].asLong)
    }

    @Test
    fun heldTripWhoseHoldEndedIsOpenAgainWithItsMessage() {
        // Makes trip 104 a hold by driver 1 that ended 1 ms ago.
        synchronized(backend.state()) {
            trip(104).apply {
                addProperty("subdriverId", 1)
                addProperty("status", "holded")
                addProperty("holdOrderEndTimestamp", System.currentTimeMillis() - 1)
            }
        }
        // A held trip shows the choice without calling the customer first.
        val screen = details(104)
        val choice = screen.fragment(R.id.chooseActionWithOrderContainer)
        waitUntil { !choice.isHidden }
        tap(choice, R.id.acceptOrder)
        // Accepting after the hold has ended is refused with the not-found message, and the
        // backend has put the trip back to search with no driver.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().contains(screen.getString(R.string.error_order_not_found)) }
        assertEquals("search", trip(104)["status"].asString)
        assertFalse(trip(104).has("subdriverId"))
    }

    @Test
    fun heldTripShowsItsTimerAndIsAccepted() {
        val offer = details(102)
        // Holding, like accepting, returns to the main menu.
        tap(callCustomer(offer), R.id.holdOrder)
        next(offer, TileMenuActivity::class.java)
        assertEquals("holded", trip(102)["status"].asString)
        // The hold ends in the future, so on reopening the timer is shown.
        assertTrue(trip(102)["holdOrderEndTimestamp"].asLong > System.currentTimeMillis())

        val held = details(102)
        val choice = held.fragment(R.id.chooseActionWithOrderContainer)
        // The preloader is waited out as well, so the accept tap reaches a loaded screen.
        waitUntil { held.viewModel.showPreloader.value == false && !choice.isHidden && choice.requireView().findViewById<View>(R.id.timerLayout).isShown }
        tap(choice, R.id.acceptOrder)
        // Accepting a held trip asks for a counter-offer in a dialog, and the 20500 entered there
        // becomes the trip's fracht.
        val counterOffer = ShadowDialog.getLatestDialog()
        counterOffer.findViewById<EditText>(R.id.enterFracht).setText("20500")
        counterOffer.findViewById<View>(R.id.continueButton).performClick()
        waitUntil { trip(102)["status"].asString == "waiting" }
        assertEquals(20500.0, trip(102)["fracht"].asDouble, 0.0)
        waitUntil { choice.isHidden }
    }

    @Test
    fun declinedOfferStaysOpenForOthersWithoutTheDriver() {
        val choice = callCustomer(details(104))
        tap(choice, R.id.declineOrder)
        val reasons = ShadowDialog.getLatestDialog()
        // The third reason goes to the backend as declineReason tooLowFracht, as asserted below.
        reasons.findViewById<RadioButton>(R.id.reason3).isChecked = true
        reasons.findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { trip(104).has("rejectedBy") }
        assertEquals("search" to "tooLowFracht", trip(104)["status"].asString to trip(104)["declineReason"].asString)
        assertFalse(trip(104).has("subdriverId"))
    }

    @Test
    fun tripTakenByAnotherDriverIsRemovedWithItsMessage() {
        val screen = details(103)
        val choice = callCustomer(screen)
        // Another driver takes the trip on the backend after the choice is shown, so the accept
        // that follows runs into it.
        synchronized(backend.state()) { trip(103).addProperty("subdriverId", 2); trip(103).addProperty("status", "waiting") }
        tap(choice, R.id.acceptOrder)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().contains(screen.getString(R.string.error_order_not_found)) }
        // Once the dialog is dismissed, the trip leaves the app's local database while the backend
        // keeps driver 2.
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil { stored("103|1|1") == null }
        assertEquals(2L, trip(103)["subdriverId"].asLong)
    }

    @Test
    fun failedAcceptLeavesTheChoiceUsable() {
        val choice = callCustomer(details(103))
        // Stopping the backend makes the accept request fail.
        backend.stop()
        tap(choice, R.id.acceptOrder)
        // The error dialog is told apart from the phone dialog, which may still be the latest, by
        // its lack of customerPhoneList.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.customerPhoneList) == null }
        settle()
        // The accept button is enabled again, so the driver can retry.
        assertTrue(choice.requireView().findViewById<View>(R.id.acceptOrder).isEnabled)
    }

    @Test
    fun detailsThatFailToLoadShowTheErrorAndDropThePreloader() {
        backend.stop()
        val screen = open(TripDetailsActivity.newIntent(app, TripIdentification(103, 1, 1)))
        // Both must happen: the error dialog shows and the preloader is hidden.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        waitUntil { !screen.findViewById<View>(R.id.preloader).isShown }
    }

    @Test
    fun reverseTripsOfAnAcceptedTripStartWhereItUnloads() {
        val screen = details(105)
        // The button appears only once trip 105's details have loaded.
        waitUntil { screen.findViewById<View>(R.id.toReverseTrips).isShown }
        screen.findViewById<View>(R.id.toReverseTrips).performClick()
        val reverse = next(screen, ReverseTripsActivity::class.java)
        // Bread is listed and Sugar is not, so the list is filtered rather than the whole board.
        waitUntil { texts(reverse).contains("Bread") }
        assertFalse(texts(reverse).contains("Sugar"))
        // The first card's view holder exists only after the list has laid out, which the wait
        // above ensures.
        reverse.findViewById<RecyclerView>(R.id.ordersList).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tripCard).performClick()
        val offer = next(reverse, TripDetailsActivity::class.java) as TripDetailsActivity
        assertEquals(1L, offer.transportId)
    }

    @Test
    fun relevanceCheckPollsTheStandInAndShowsTheResultWithTheOwnersPhone() {
        // Looks up order 101's customer by clientId, so the expected name and phone come from the
        // record the app fetches.
        val customer = synchronized(backend.state()) { backend.state().customers.first { it["id"].asLong == trip(101)["clientId"].asLong } }
        // A bare FragmentActivity with a generated container id hosts the fragment alone, outside
        // trip details.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }.get()
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(container)
        // newIntent here returns a fragment, which is added to the container.
        host.supportFragmentManager.beginTransaction().add(container.id,
            CheckOrderRelevanceFragment.newIntent("101", 1, customer["name"].asString)).commit()
        // When it is done, the check fragment is replaced in the same container by the result
        // fragment.
        waitUntil { host.supportFragmentManager.findFragmentById(container.id) is ResultOrderRelevanceFragment }
        val result = host.supportFragmentManager.findFragmentById(container.id)!!.requireView()
        waitUntil { result.findViewById<TextView>(R.id.ownerPhone)?.isShown == true }
        // The phone shown is the customer's phone.phone field, and the name ends one of the
        // result's texts.
        assertEquals(customer["phone"].asJsonObject["phone"].asString, result.findViewById<TextView>(R.id.ownerPhone).text.toString())
        assertTrue(visibleTexts(result).any { it.endsWith(customer["name"].asString) })
    }
}
