/*
 * Tests the assistant features with Robolectric against a freshly restarted test backend. Each
 * test logs in as a seed driver through storeLogin and opens the real profile, driver-list, invite
 * or daily-orders screens. It clicks their views, then polls with waitUntil until either the UI or
 * the backend's state reaches the expected values. That state is read and changed inside
 * synchronized blocks on backend.state(), so the test never interleaves with the backend's own
 * handling of the app's calls. setUp logs in as driver 1, and tests that need another role log in
 * again before opening a screen. tearDown destroys the menu activity and clears LinksManager's
 * links.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.BackendState
import com.brinodex.dispetcherdriver.Assistant.InviteAssistantActivity
import com.brinodex.dispetcherdriver.custom_ui_elements.CountrySpinner
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.databinding.CellAssistantBinding
import com.brinodex.dispetcherdriver.databinding.CellDriverAnotherBinding
import com.brinodex.dispetcherdriver.databinding.CellDriverAnotherNotApprovedBinding
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.filter_kt.view.FilterActivity
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.list.view.AssistantTripsActivity
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** An assistant's drivers, the profile's assistant cell, inviting an assistant by phone and country. */
@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    /**
     * Because JUnit creates a new instance for every test method, this initializer restarts the
     * backend once per test.
     */
    private val backend = TestBackend.restart()
    private val assistantPhone = "380634445566" // seed driver 6, an assistant
    /**
     * Set only by the test that launches the tile menu, so that tearDown can destroy it; it stays
     * null for the other tests.
     */
    private var menu: ActivityController<TileMenuActivity>? = null

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
        // CALL_PHONE is granted before any screen opens, because several taps below are expected
        // to start tel: intents.
        shadowOf(app as Application).grantPermissions(Manifest.permission.CALL_PHONE)
        // Driver 1 is the default login, used by the tests that invite or dismiss an assistant.
        storeLogin(backend, 1)
    }

    /** The profile as the menu's profile tile opens it. */
    private fun profile(): ActivityController<MyProfileActivity> =
        Robolectric.buildActivity(MyProfileActivity::class.java, Intent(app, MyProfileActivity::class.java)).setup()

    /** The profile's assistant cell, once the profile has bound it. */
    private fun MyProfileActivity.cell(): CellAssistantBinding {
        // The cell is bound after the profile's data arrives, so this polls until DataBindingUtil
        // finds a binding on assistantLayout; the lookup on the next line then cannot be null.
        waitUntil { DataBindingUtil.getBinding<CellAssistantBinding>(findViewById(R.id.assistantLayout)) != null }
        return DataBindingUtil.getBinding(findViewById(R.id.assistantLayout))!!
    }

    @After
    fun tearDown() {
        // The activity moves through pause, stop and destroy in lifecycle order; the safe calls
        // skip all of it when no test opened the menu.
        menu?.pause()?.stop()?.destroy() // the app's Room database outlives the test
        // LinksManager keeps its links in static state, and resetting them to null stops one
        // test's links from reaching the next.
        LinksManager.setLinks(null)
    }

    /**
     * Returns the first assisting entry for the driver, or null when no invite exists or the
     * assistant has been dismissed. The lock keeps the search from overlapping the backend's
     * changes to the list.
     */
    private fun relation(driverId: Long) = synchronized(backend.state()) { backend.state().assisting.firstOrNull { it.driverId == driverId } }

    private fun okOfLatestDialog(): View {
        // Dialogs appear after a request completes, so this waits for the newest dialog to be
        // showing and then returns its OK button.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById(R.id.customAlertDialogOkButton)
    }

    @Test
    fun assistantApprovesCallsLocatesAndEditsTheFiltersOfItsDrivers() {
        // Switches the login from setUp's driver 1 to driver 6, the assistant, before any screen
        // opens.
        storeLogin(backend, 6)
        val profile = profile().get()
        // The drivers count comes from the backend, so it is awaited; the invites count arrives in
        // the same load and is read once.
        waitUntil { profile.findViewById<TextView>(R.id.driversAmount).text.toString() == "1" }
        assertEquals("1", profile.findViewById<TextView>(R.id.assistantDriverInvitesCount).text.toString())
        profile.findViewById<View>(R.id.driversLayout).performClick()
        val screen = startNext(profile) as DriversAnotherActivity
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows are expected: an approved driver at position 0 and a pending suggestion at
        // position 1, which use different cell bindings.
        waitUntil { list.childCount == 2 }
        // Loading the list stores the drivers' transports in the Realm instance used by another
        // driver's filter; only transport 7 is expected there, and the instance is closed after
        // reading.
        val realm = RealmDatabase.anotherDriverFilterInstance()
        assertEquals(listOf(7), realm.where(Transport::class.java).findAll().map { it.transportId })
        realm.close()
        // The header is the driver_suggestions string formatted with 1, matching the single
        // pending row.
        assertEquals(screen.getString(R.string.driver_suggestions, 1), screen.findViewById<TextView>(R.id.suggestionsCount).text.toString())

        val andrii = DataBindingUtil.getBinding<CellDriverAnotherBinding>(list.getChildAt(0))!!
        assertEquals("Andrii Lysenko", andrii.name.text.toString())
        // Tapping the phone starts a tel: intent, and its number carries a leading plus.
        andrii.phone.performClick()
        assertEquals("tel:+380975556677", shadowOf(screen).nextStartedActivity.dataString)
        andrii.pinIcon.performClick()
        val map = shadowOf(screen).nextStartedActivity
        assertEquals(LogistDriverOnMapActivity::class.java.name, map.component!!.className)
        assertEquals(49.84, map.getDoubleExtra("lat", 0.0), 1e-9)
        // The filter opens for a result with FILTER_REQUEST_CODE, so the result comes back to this
        // screen. The driver id travels as a Long and the transport ids as a serialized ArrayList.
        andrii.filterIcon.performClick()
        val filter = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FilterActivity::class.java.name, filter.intent.component!!.className)
        assertEquals(FilterActivity.FILTER_REQUEST_CODE, filter.requestCode)
        assertEquals(7L, filter.intent.getLongExtra("subdriverId", 0))
        assertEquals(arrayListOf(7), filter.intent.getSerializableExtra("transportIdList"))

        // Approving driver 3 must flip that relation's isApproved in the backend. With no pending
        // rows left, the suggestions header hides.
        DataBindingUtil.getBinding<CellDriverAnotherNotApprovedBinding>(list.getChildAt(1))!!.approveButton.performClick()
        waitUntil { relation(3)!!.isApproved && !screen.findViewById<View>(R.id.suggestionsCount).isShown }

        // Deleting asks for confirmation first; after OK, the backend's relation for driver 7 is
        // gone and the list shrinks to the one remaining row.
        DataBindingUtil.getBinding<CellDriverAnotherBinding>(list.getChildAt(0))!!.deleteIcon.performClick()
        okOfLatestDialog().performClick()
        waitUntil { relation(7) == null && list.childCount == 1 }
    }

    @Test
    fun invitedAssistantIsPendingAndOnceApprovedFillsTheCell() {
        val controller = profile()
        val cell = controller.get().cell()
        waitUntil { cell.invite.isShown }
        cell.inviteAssistantButton.performClick()
        val invite = startNext(controller.get()) as InviteAssistantActivity
        val input = invite.findViewById<EditText>(R.id.loginInput)
        // The invite field starts with the default country's prefix "+380".
        assertEquals("+380", input.text.toString())
        // substring(3) drops the leading "380", so the prefix plus the typed digits equal the
        // assistant's full phone.
        input.append(assistantPhone.substring(3))
        invite.findViewById<View>(R.id.inviteAssistantButton).performClick()
        okOfLatestDialog().performClick()
        // The screen finishes after the confirmed invite. The backend then holds an unapproved
        // relation for driver 1.
        waitUntil { invite.isFinishing }
        assertFalse(relation(1)!!.isApproved)

        // The same cell binding is kept across the pause and resume, so its views show whatever
        // the profile reloads.
        controller.pause().resume() // back on the profile
        waitUntil { cell.pendingInvite.isShown && !cell.invite.isShown }
        // The pending state shows the phone as Phone formats it for country UA without the plus.
        assertEquals(Phone(assistantPhone, "UA").getFormattedPhone(false), cell.phone.text.toString())

        synchronized(backend.state()) { relation(1)!!.isApproved = true } // the assistant accepts
        // A second pause and resume makes the profile fetch the approved relation.
        controller.pause().resume()
        waitUntil { cell.assistant.isShown && !cell.pendingInvite.isShown }
        // Once approved, the cell shows the assistant's name and online status, and the
        // daily-orders entry becomes visible.
        assertEquals("Iryna Savchuk", cell.textView55.text.toString())
        assertEquals(app.getString(R.string.online), cell.textView56.text.toString())
        assertTrue(cell.dailyOrders.isShown)
    }

    @Test
    fun assistantCellCallsShowsTheHintAndTheDaysOrdersAndDismissesTheAssistant() {
        // An approved relation for driver 1 is seeded before the profile opens, so the cell starts
        // in its assistant state.
        synchronized(backend.state()) {
            backend.state().assisting.add(BackendState.Assisting().apply { driverId = 1; phone = assistantPhone; phoneCountry = "UA"; isApproved = true })
        }
        val screen = profile().get()
        val cell = screen.cell()
        waitUntil { cell.assistant.isShown }
        // The factory builds a second, detached cell from the same assistant model.
        // executePendingBindings applies its bindings immediately, so its visibilities can be
        // compared: assistant shown, invite gone.
        val made = DataBindingUtil.getBinding<CellAssistantBinding>(
            AssistantViewFactory.createAssistantView(screen, cell.getAssistant(), CompositeDisposable()))!!
        made.executePendingBindings()
        assertEquals(View.VISIBLE to View.GONE, made.assistant.visibility to made.invite.visibility)
        cell.textView58.performClick()
        // The call uses the assistant's full stored phone with a plus in front.
        assertEquals("tel:+$assistantPhone", shadowOf(screen).nextStartedActivity.dataString)
        // The hint opens InformativePushActivity with LinksManager.helpAssistant as its url extra.
        cell.imageView44.performClick()
        val hint = shadowOf(screen).nextStartedActivity
        assertEquals(InformativePushActivity::class.java.name, hint.component!!.className)
        assertEquals(LinksManager.helpAssistant, hint.getStringExtra("url"))
        cell.dailyOrders.performClick()
        assertEquals(AssistantTripsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Dismissing returns the cell to its invite state and removes driver 1's relation from the
        // backend.
        cell.imageView377.performClick()
        waitUntil { cell.invite.isShown && !cell.assistant.isShown }
        assertNull(relation(1))
    }

    @Test
    fun inviteRefusesAPhoneTheCountryDoesNotAllowACountryWithoutAssistantsAndTheDriversOwnPhone() {
        // The invite screen is opened directly, without the profile in front of it.
        val invite = Robolectric.buildActivity(InviteAssistantActivity::class.java, InviteAssistantActivity.newIntent(app)).setup().get()
        val input = invite.findViewById<EditText>(R.id.loginInput)
        val button = invite.findViewById<View>(R.id.inviteAssistantButton)
        input.append(assistantPhone.substring(3, 11)) // eight digits; Ukraine's numbers have nine
        button.performClick()
        // A short settle gives a request time to start. With no inviteAssistant body and no
        // dialog, the eight-digit number was refused before any call.
        settle(300)
        assertNull(backend.lastBody("inviteAssistant"))
        assertNull(ShadowDialog.getLatestDialog())

        val spinner = invite.findViewById<CountrySpinner>(R.id.choseCountrySpinner)
        // Selects the spinner row whose alpha2 is MD by scanning the adapter, rather than relying
        // on a fixed position.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it)!!.alpha2 == "MD" })
        assertEquals(1, spinner.childCount) // the chosen country's row alone
        // Choosing a country rewrites the field with that country's prefix, which happens after
        // the selection event.
        waitUntil { input.text.toString() == "+373" }
        input.append("60123456")
        button.performClick()
        // A full number for this country opens an alert titled
        // invite_assistant_country_alert_title instead of sending. The spinner falls back to UA,
        // and no invite body reaches the backend.
        okOfLatestDialog()
        assertEquals(invite.getString(R.string.invite_assistant_country_alert_title),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.customAlertDialogTitle).text.toString())
        assertEquals("UA", spinner.selectedItem.alpha2)
        assertNull(backend.lastBody("inviteAssistant"))
        ShadowDialog.getLatestDialog().dismiss()

        // After the fallback to UA, the field returns to "+380".
        waitUntil { input.text.toString() == "+380" }
        input.append("501112233") // the driver's own phone
        button.performClick()
        // The driver's own phone does reach the backend, which answers with a dialog. No relation
        // for driver 1 is created.
        waitUntil { backend.lastBody("inviteAssistant") != null && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(relation(1))
    }

    @Test
    fun driverReadsFromTheProfileHowItsAssistantLeftTheDaysOffers() {
        // Logs in as driver 7, whose assistant handles its offers.
        storeLogin(backend, 7)
        backend.quietMenu()
        synchronized(backend.state()) { // the assistant took offer 101 for the driver; 110, which the driver accepted, waits for the assistant
            // Offer 101 is marked as taken for subdriver 7 with transport 7 and status waiting
            // before the app loads, so the daily list shows it as accepted by the assistant.
            backend.state().trips.first { it["orderId"].asLong == 101L }.apply {
                addProperty("subdriverId", 7); addProperty("transportId", 7); addProperty("status", "waiting")
            }
        }
        // The app starts through its launcher activity, and the tile menu is built from the intent
        // the launcher started. Its controller is stored in menu for tearDown.
        val launcher = Robolectric.buildActivity(ActivityLauncher::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val home = Robolectric.buildActivity(TileMenuActivity::class.java, shadowOf(launcher).nextStartedActivity)
            .setup().also { menu = it }.get()
        // The profile tile is clicked only after the menu's blocking preloader has hidden.
        waitUntil { !home.findViewById<View>(R.id.tileMenuBlockingPreloader).isShown }
        home.findViewById<View>(R.id.tileMenuCellProfile).performClick()
        val profile = startNext(home) as MyProfileActivity
        val cell = profile.cell()
        waitUntil { cell.assistant.isShown }
        cell.dailyOrders.performClick()
        val daily = startNext(profile) as AssistantTripsActivity
        // The two expected statuses, in list order: accepted by the assistant for offer 101, then
        // viewed by the assistant for offer 110.
        val statuses = listOf(R.string.ORDER_STATUS_ACCEPTED_BY_ASSISTANT, R.string.ORDER_STATUS_VIEWED_BY_ASSISTANT).map { daily.getString(it) }
        val list = daily.findViewById<RecyclerView>(R.id.ordersList)
        // Waits until the adapter holds exactly as many orders as there are expected statuses.
        waitUntil { list.adapter!!.itemCount == statuses.size }
        statuses.forEachIndexed { i, status ->
            list.scrollToPosition(i)
            waitUntil { list.findViewHolderForAdapterPosition(i)?.itemView?.let { card -> visibleTexts(card).any { it.endsWith(status) } } == true }
        }
    }
}
