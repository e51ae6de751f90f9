package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.BackendState
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.Utils.ViewStubUtils
import com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel
import com.brinodex.dispetcherdriver.pay_commission.PaymentRepository
import com.brinodex.dispetcherdriver.pay_commission.ProductType
import com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemActivity
import com.brinodex.dispetcherdriver.service_activation.ServiceActivationActivity
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.custom_ui_elements.FillDataCustomDialog
import com.brinodex.dispetcherdriver.custom_ui_elements.ShadowList
import com.brinodex.dispetcherdriver.databinding.CellPayOrdersComissionBinding
import com.brinodex.dispetcherdriver.custom_ui_elements.TickerWebView
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackActivity
import com.brinodex.dispetcherdriver.filter_kt.view.FilterActivity
import com.brinodex.dispetcherdriver.geolocation.LocationForegroundService
import com.brinodex.dispetcherdriver.filter_kt.view.FilterStubActivity
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity
import com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationProfileActivity
import com.brinodex.dispetcherdriver.room.AppDatabase
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuCell
import com.brinodex.dispetcherdriver.trip.list.view.MyTripsActivity
import com.brinodex.dispetcherdriver.trip.service.ChooseActionRepository
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main menu from getMainMenuData, its banners, its bottom sheet, its phones, its ticker, the tutorials, the forced review, the quick registration dialog and the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class TileMenuTest {
    /**
     * Set anew in each setUp by TestBackend.restart, which keeps one port for the whole JVM and
     * brings back the seed state.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Every media source gets a default MediaInfo, so the shadowed MediaPlayer has something
        // to prepare when an alert plays its sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
        backend = TestBackend.restart()
        // Resets the login data held by the ServerRequestManager singleton, which outlives tests;
        // each test then stores its own login with storeLogin.
        ServerRequestManager.getInstance().invalidateLoginData()
        // Without this, idling the main looper could keep running marquee frames; the ticker test
        // refills the ticker itself and pauses the Choreographer instead.
        backend.quietMenu()
    }

    /** The menus a test opened; the app's Room database outlives the test and would go on feeding them. */
    private val menus = mutableListOf<ActivityController<TileMenuActivity>>()

    @After
    fun tearDown() {
        // Runs each menu down in lifecycle order, pause, stop, destroy, so no menu built by this
        // test keeps reading the shared database.
        menus.forEach { it.pause().stop().destroy() }
        // LinksManager is static; clearing it keeps a link set by this test's menu, such as
        // fullRegister, from being seen by the next test.
        LinksManager.setLinks(null)
        runBlocking { AppDatabase.getInstance().mainMenuDao().clear() } // no ticker texts left for the next class's menu
    }

    /**
     * setup() runs create, start and resume and makes the window visible; the controller joins
     * menus before the activity is returned, so tearDown destroys it even when the test fails.
     */
    private fun menu(intent: Intent = Intent(app, TileMenuActivity::class.java)): TileMenuActivity =
        Robolectric.buildActivity(TileMenuActivity::class.java, intent).setup().also { menus += it }.get()

    /**
     * Reads the status line as plain text, for comparing with a string resource.
     */
    private fun TileMenuActivity.status() = findViewById<TextView>(R.id.tileMenuStatus).text.toString()
    private fun TileMenuActivity.cell(id: Int) = findViewById<TileMenuCell>(id)

    /** Waits until the menu shows the backend's reply (the preloader is gone). */
    private fun TileMenuActivity.loaded() = also {
        // Both conditions are needed: the status can already be filled from the Room cache without
        // any reply, as failedReloadKeepsTheCachedMenuAndShowsTheError relies on.
        waitUntil { !findViewById<View>(R.id.tileMenuBlockingPreloader).isShown && status().isNotEmpty() }
    }

    @Test
    fun storedLoginStartsOnTheMenuFilledFromTheBackend() {
        storeLogin(backend, 1)
        // Goes through the launcher with the MAIN and LAUNCHER intent, as Android starts the app,
        // and hands the intent the launcher started to menu() instead of a fresh one.
        val launcher = Robolectric.buildActivity(ActivityLauncher::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val screen = menu(shadowOf(launcher).nextStartedActivity).loaded()
        assertEquals(screen.getString(R.string.status_orders_on), screen.status())
        // Seed driver 1 has one daily order, counted both in the cell's centre and in its bubble,
        // and no order in work.
        assertEquals(1L, screen.cell(R.id.tileMenuCellDaily).centerCounter)
        assertEquals(1L, screen.cell(R.id.tileMenuCellDaily).bubbleCounter)
        assertEquals(0L, screen.cell(R.id.tileMenuCellInWork).centerCounter)
        // These five tiles are the ones the company-driver test expects gone or kept; here all are
        // visible and the company name is hidden.
        listOf(R.id.tileMenuCellDaily, R.id.tileMenuCellFilter, R.id.tileMenuCellMaps, R.id.tileMenuCellMarket,
            R.id.tileMenuCellExtraIncome).forEach { assertEquals(View.VISIBLE, screen.cell(it).visibility) }
        assertFalse(screen.findViewById<View>(R.id.tileMenuCompanyName).isShown)

        // Reads Room's table through its SQLite helper to check that the reply was cached: the
        // first row has primary key 1 and register step 3.
        val db = AppDatabase.getInstance().openHelper.readableDatabase
        db.query("SELECT primaryKey, registerStep FROM MainMenuData").use {
            assertTrue(it.moveToFirst())
            assertEquals(1L, it.getLong(0))
            assertEquals(3, it.getInt(1))
        }
        // The load also sets these static UserInfo flags: online, fully registered and not banned.
        assertTrue(UserInfo.isOnline && UserInfo.isFullyRegistered && !UserInfo.isBanned)
        assertEquals(backend.url("/driver-app-registration/register/driver/"), LinksManager.fullRegister)
    }

    @Test
    fun profileBubbleCountsTheAssistantsPendingInvites() {
        storeLogin(backend, 6) // seed driver 3 has asked driver 6 to assist it
        assertEquals(1L, menu().loaded().cell(R.id.tileMenuCellProfile).bubbleCounter)
    }

    @Test
    fun companyDriverOffLineSeesFewerTiles() {
        // Driver 2 is made a company driver, and places and discounts are switched off, before
        // storeLogin copies driverType from this record into UserInfo.
        backend.state().driver(2).apply { driverType = "companyDriver"; companyName = "Cargo Lines" }
        backend.state().config.showPlacesAndDiscounts = false
        storeLogin(backend, 2)
        val screen = menu().loaded()
        // Seed driver 2 is off line, so the status reads orders off.
        assertEquals(screen.getString(R.string.status_orders_off), screen.status())
        listOf(R.id.tileMenuCellDaily, R.id.tileMenuCellFilter, R.id.tileMenuCellMaps, R.id.tileMenuCellExtraIncome)
            .forEach { assertEquals(View.GONE, screen.cell(it).visibility) }
        // Of the five tiles, only the market tile stays.
        assertEquals(View.VISIBLE, screen.cell(R.id.tileMenuCellMarket).visibility)
        assertTrue(screen.findViewById<TextView>(R.id.tileMenuCompanyName).text.contains("Cargo Lines"))
        // Driver 2 is only partly registered, which the next test relies on as well.
        assertFalse(UserInfo.isFullyRegistered)
    }

    @Test
    fun profileAndFilterTilesFollowTheRegistrationStep() {
        storeLogin(backend, 2)
        val partial = menu().loaded()
        // Driver 2's profile tile opens the partial registration profile rather than the full
        // profile.
        partial.cell(R.id.tileMenuCellProfile).performClick()
        assertEquals(PartialRegistrationProfileActivity::class.java.name, shadowOf(partial).nextStartedActivity.component!!.className)
        partial.cell(R.id.tileMenuCellFilter).performClick()
        // The filter tile starts the stub for a result, with the service activation request code
        // and FLAG_ACTIVITY_NO_HISTORY, so the stub is not kept in the back stack.
        val stub = shadowOf(partial).nextStartedActivityForResult
        assertEquals(FilterStubActivity::class.java.name, stub.intent.component!!.className)
        assertEquals(ServiceActivationActivity.SERVICE_ACTIVATION_REQUEST_CODE, stub.requestCode)
        assertTrue(stub.intent.flags and Intent.FLAG_ACTIVITY_NO_HISTORY != 0)

        // A second login in the same test switches UserInfo to driver 1; the first menu stays in
        // menus until tearDown.
        storeLogin(backend, 1)
        val full = menu().loaded()
        // loaded() does not wait for this flag, which driver 2's menu left false; the clicks below
        // must see it true.
        waitUntil { UserInfo.isFullyRegistered }
        full.cell(R.id.tileMenuCellProfile).performClick()
        assertEquals(MyProfileActivity::class.java.name, shadowOf(full).nextStartedActivity.component!!.className)
        // For a fully registered driver the same tile opens the real filter with its own request
        // code.
        full.cell(R.id.tileMenuCellFilter).performClick()
        val filter = shadowOf(full).nextStartedActivityForResult
        assertEquals(FilterActivity::class.java.name, filter.intent.component!!.className)
        assertEquals(FilterActivity.FILTER_REQUEST_CODE, filter.requestCode)
    }

    @Test
    fun failedReloadKeepsTheCachedMenuAndShowsTheError() {
        storeLogin(backend, 1)
        menu().loaded()
        backend.stop()
        val screen = menu()
        // No loaded() here: the failed reload shows up as an error dialog, while status and
        // counters still come from the cache.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(screen.getString(R.string.status_orders_on), screen.status())
        assertEquals(1L, screen.cell(R.id.tileMenuCellDaily).centerCounter)
    }

    @Test
    fun moderationOutranksOnlineInTheStatus() {
        // Driver 1 is online and on moderation; the status shows moderation.
        backend.state().driver(1).onModeration = true
        storeLogin(backend, 1)
        val screen = menu().loaded()
        assertEquals(screen.getString(R.string.status_on_moderation), screen.status())
        val (behavior, sheet) = screen.sheet() // the sheet shows the notice's title and text, and nothing to pay
        waitUntil { behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        assertTrue(visibleTexts(sheet.root).containsAll(listOf(R.string.commission_sheet_moderation_header, R.string.commission_sheet_moderation_body).map { screen.getString(it) }))
        // None of the payment parts show while the moderation notice fills the sheet.
        assertFalse(sheet.startPayButton.isShown || sheet.payCommissionButton.isShown || sheet.bigTotalValue.isShown)
    }

    @Test
    fun locationServiceFollowsOrdersOnExecution() {
        // The seed trip with order id 105 is set on the way before login, so driver 1 has an order
        // in execution.
        backend.state().trips.first { it.get("orderId").asLong == 105L }.addProperty("status", "on the way")
        storeLogin(backend, 1)
        menu().loaded()
        // The application's shadow records started services; the next one taken must be the
        // location service.
        assertEquals(LocationForegroundService::class.java.name, shadowOf(app as Application).nextStartedService.component!!.className)
    }

    @Test
    fun orderActionExtraShowsItsToastOnce() {
        storeLogin(backend, 1)
        // No loaded(): the toast comes from the intent's orderAction extra while the menu is
        // created, not from the reply.
        val screen = menu(Intent(app, TileMenuActivity::class.java).putExtra("orderAction", ChooseActionRepository.TripAction.Hold))
        // The toast uses a custom view, so its text is read from toastText rather than from
        // getTextOfLatestToast.
        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastText).text.toString()
        // Worked example: the Hold tooltip is the regular part, one space, then the bold part.
        assertEquals(screen.getString(R.string.order_action_tooltip_main_hold_regular) + " " +
            screen.getString(R.string.order_action_tooltip_main_hold_bold), text)
        // The menu removes the extra from its own intent once the toast is shown; this is the
        // "once" in the test's name.
        assertFalse(screen.intent.hasExtra("orderAction"))
    }

    /** The quick registration form in the menu's dialog. */
    private fun FillDataCustomDialog.fill(name: String, capacity: String) {
        findViewById<TextView>(R.id.nameValue).text = name
        findViewById<TextView>(R.id.maxCapacityValue).text = capacity
        findViewById<View>(R.id.transportTypeValue).performClick()
        shadowOf(findViewById<ShadowList>(R.id.transportTypeListLayout).findViewById<ListView>(R.id.listView)).performItemClick(1)
        findViewById<View>(R.id.loadTypeValue).performClick()
        // The load type at position 2 is clicked through the row view its adapter builds, so the
        // row's own click listener runs rather than the ListView's item click; it is the back
        // loading type.
        val loadTypes = findViewById<ShadowList>(R.id.loadTypeListLayout).findViewById<ListView>(R.id.listView)
        (loadTypes.adapter as BaseAdapter).getView(2, null, loadTypes).performClick()
    }

    @Test
    fun quickRegistrationGoesThroughWelcomeBackToTheMenu() {
        // Seed driver 3 has not done the quick registration, so its menu opens this dialog by
        // itself after the load.
        storeLogin(backend, 3)
        val screen = menu().loaded()
        val dialog = ShadowDialog.getLatestDialog() as FillDataCustomDialog
        assertTrue(dialog.isShowing)
        // Not cancelable: the back key and outside taps do not close it.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.fill("Petro Bondar", "12.5")
        assertEquals(screen.getString(R.string.loading_types_back), dialog.findViewById<TextView>(R.id.loadTypeValue).text.toString())
        dialog.findViewById<View>(R.id.userRegistrationContinueButton).performClick()
        waitUntil { !dialog.isShowing }

        val driver = backend.state().driver(3)
        assertEquals("Petro Bondar", driver.name)
        assertEquals(2, driver.registerStep)
        assertEquals(listOf("back"), driver.transports.single().loadingTypes)
        assertEquals(12.5, driver.transports.single().capacity, 0.0)
        assertEquals("refrigerator", driver.transports.single().transportType)

        // The menu started the welcome screen after the registration; startNext builds it from
        // that intent.
        val welcome = startNext(screen)!!
        assertEquals(WelcomeActivity::class.java, welcome.javaClass)
        welcome.findViewById<View>(R.id.continueButton).performClick()
        val back = shadowOf(welcome).nextStartedActivity
        assertEquals(TileMenuActivity::class.java.name, back.component!!.className)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) // the menu below comes back, the welcome goes
    }

    @Test
    fun incompleteQuickRegistrationIsNotSent() {
        storeLogin(backend, 3)
        val screen = menu().loaded()
        val dialog = ShadowDialog.getLatestDialog() as FillDataCustomDialog
        // An empty name with everything else filled: the app must refuse before sending.
        dialog.fill("", "12.5")
        dialog.findViewById<View>(R.id.userRegistrationContinueButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.tr_market_post_empty_fields_alert_body), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertTrue(backend.state().driver(3).transports.isEmpty())
    }

    /**
     * The banner that [state] brings to seed driver 1's menu, from the start, opens its demo
     * trips once they load, and its link closes them again.
     */
    private fun bannerOpensAndClosesItsDemoTrips(state: BackendState.Driver.() -> Unit, banner: Int) {
        // The state lambda runs with driver 1's record as receiver, changing the seed before the
        // login copies it.
        backend.state().driver(1).state()
        storeLogin(backend, 1)
        val launcher = Robolectric.buildActivity(ActivityLauncher::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val view = menu(shadowOf(launcher).nextStartedActivity).loaded().findViewById<ViewGroup>(banner)
        val list = view.findViewById<RecyclerView>(R.id.motivationalOrdersList)
        val toolbar = view.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        waitUntil { list.adapter != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the list fades in
        // While the list is open, the collapsing toolbar scrolls away with it.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, (toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags)
        assertTrue(list.isShown && list.alpha == 1f)
        // Worked example: with demoOrdersShown at 3, the adapter holds 4 items.
        assertEquals(backend.state().config.demoOrdersShown + 1, list.adapter!!.itemCount) // and the load-more button

        // The same link closes the list; two seconds of clock let its animation end.
        view.findViewById<View>(R.id.listExpandLink).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(list.isShown)
        // Once the list is closed, the toolbar no longer scrolls.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL, (toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags)
    }

    /**
     * Register step 2 brings the partial registration banner.
     */
    @Test
    fun partialRegistrationBannerOpensAndClosesItsDemoTrips() =
        bannerOpensAndClosesItsDemoTrips({ registerStep = 2 }, R.id.partialRegistrationView)

    /**
     * A due subscription brings the subscription banner.
     */
    @Test
    fun subscriptionBannerOpensAndClosesItsDemoTrips() =
        bannerOpensAndClosesItsDemoTrips({ needToPaySubscription = true }, R.id.subscriptionView)

    /** The menu's bottom sheet (the commission cell) and its binding. */
    private fun TileMenuActivity.sheet() = findViewById<View>(R.id.paymentSlidingLayout).let {
        // from() needs the sheet's CoordinatorLayout params to hold a BottomSheetBehavior, and
        // getBinding returns null unless the view is a binding root; in either case the test fails
        // here.
        BottomSheetBehavior.from(it) to DataBindingUtil.getBinding<CellPayOrdersComissionBinding>(it)!!
    }

    /** Seed driver 4's two unpaid commissions open the sheet; "pay" lists them, and the saved card can go. */
    @Test
    fun unpaidCommissionsSheetListsTheDebtAndDeletesTheSavedCard() {
        // A saved card is added to driver 4 so the commission screen has one to delete.
        backend.state().driver(4).apply { savedCardNumber = "4242"; savedCardToken = "tok-4242" }
        storeLogin(backend, 4)
        val screen = menu().loaded()
        val (behavior, sheet) = screen.sheet()
        // The sheet expands by itself when the menu loads with debts.
        waitUntil { behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        // The binding's onModeration variable tells the debt layout from the moderation one.
        assertFalse(sheet.onModeration!!)
        assertTrue(screen.getString(R.string.commission_sheet_debt_header) in visibleTexts(sheet.root))
        assertFalse(sheet.payCommissionButton.isShown || sheet.bigTotalValue.isShown)
        // Start pay opens the commission screen, which lists the unpaid commissions.
        sheet.startPayButton.performClick()
        val commission = startNext(screen)!!
        // Two rows, one for each unpaid commission of driver 4, once the list has loaded.
        waitUntil { commission.findViewById<RecyclerView>(R.id.ordersList).childCount == 2 }
        // Some visible text on the commission screen starts with 750 followed by a space.
        assertTrue(visibleTexts(commission.window.decorView).any { it.startsWith("750 ") })

        assertTrue(commission.findViewById<View>(R.id.cardNumberTextView).isShown)
        commission.findViewById<View>(R.id.deleteSavedCardImageButton).performClick()
        // Deleting asks first; OK in the custom alert confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        assertFalse(commission.findViewById<View>(R.id.cardNumberTextView).isShown)
        waitUntil { backend.state().driver(4).savedCardNumber == null }
    }

    /** The moderation notice outranks the debt, calls the operator, and once hidden stays away. */
    @Test
    fun hiddenModerationNoticeGivesWayToTheDebtForGood() {
        // Driver 4 both owes commissions and is on moderation; the notice comes first.
        backend.state().driver(4).onModeration = true
        storeLogin(backend, 4)
        val screen = menu().loaded()
        val (behavior, sheet) = screen.sheet()
        waitUntil { behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        assertTrue(sheet.onModeration!!)
        sheet.moderationCallOperator.performClick()
        // The operator's phones come in an AlertDialog list, and two entries are expected.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals(2, ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView1).adapter.count)

        // Hiding the sheet as a driver would marks the notice seen; the menu then shows the debt
        // and expands the sheet again.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        waitUntil { UserInfo.moderationMessageSeen && behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        assertFalse(sheet.onModeration!!)
        // A new menu built directly, not through ActivityLauncher (which StartupTest shows
        // resetting moderationMessageSeen), still skips the notice.
        val again = menu().loaded().sheet()
        waitUntil { again.first.state == BottomSheetBehavior.STATE_EXPANDED }
        assertFalse(again.second.onModeration!!)
    }

    /** A company driver's call-centre tile lists the managers' phones, and a phone calls. */
    @Test
    fun companyDriverCallsAManagerFromThePopup() {
        // Driver 1 becomes a company driver with one manager and one phone, set before login.
        backend.companyDriverWithManager(1)
        storeLogin(backend, 1)
        val screen = menu().loaded()
        // The permission is granted before the tap, and the call intent is then expected directly.
        shadowOf(app as Application).grantPermissions(Manifest.permission.CALL_PHONE)
        screen.cell(R.id.tileMenuCellCallCenter).performClick()
        // The call centre tile shows a PopupWindow, found through the application's shadow.
        val popup = shadowOf(app as Application).latestPopupWindow
        assertTrue(popup.isShowing)
        val list = popup.contentView.findViewById<ListView>(R.id.companyManagerPhones)
        // The first row is built from the adapter rather than taken from the laid-out list.
        val row = list.adapter.getView(0, null, list) as ViewGroup
        assertEquals("Mykola Hrytsenko", row.findViewById<TextView>(R.id.companyManagerName).text.toString())
        // The row's last child is the phone; clicking it starts the call.
        row.getChildAt(row.childCount - 1).performClick()
        // Worked example: the stored phone 380441112233 is dialled as tel:+380441112233, with the
        // plus added.
        assertEquals("tel:+380441112233", shadowOf(screen).nextStartedActivity.dataString)
        // The popup closes once a phone is chosen.
        assertFalse(popup.isShowing)
    }

    /** With no call-centre phones for the country, the tile offers the support e-mail instead. */
    @Test
    fun noCallCentrePhonesOfferTheSupportEmail() {
        backend.state().countries["UA"]!!.callCenterPhones.clear()
        storeLogin(backend, 1)
        val screen = menu().loaded()
        screen.cell(R.id.tileMenuCellCallCenter).performClick()
        // The alert's text must hold exactly one ClickableSpan, the e-mail link; single() fails on
        // none or on more than one.
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.customAlertDialogText)
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        // The link starts a chooser whose wrapped intent carries a mailto address.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:support@helpdesk.example",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }

    /** Seed driver 1's menu with [state], once the banner [id] has slid in. */
    private fun banner(state: BackendState.Driver.() -> Unit, id: Int): Pair<TileMenuActivity, View> {
        // Same order as elsewhere: the seed change, then the login, then the menu.
        backend.state().driver(1).state()
        storeLogin(backend, 1)
        val screen = menu().loaded()
        // The banner can be absent from the hierarchy at first, hence the null check; the wait
        // ends once it is visible.
        waitUntil { screen.findViewById<View>(id)?.visibility == View.VISIBLE }
        return screen to screen.findViewById(id)
    }

    /**
     * Two seconds of clock for slide and fade animations; called inside waitUntil, so each turn
     * moves the clock on.
     */
    private fun animations() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** The start of [cls] by the menu, once it is the last start (Robolectric hands the last one first). */
    private fun TileMenuActivity.opened(cls: Class<*>) = shadowOf(this).run {
        // peek leaves each start in place until one matches; that one is then taken, so a later
        // opened() does not see it again.
        waitUntil { peekNextStartedActivityForResult()?.intent?.component?.className == cls.name }
        nextStartedActivityForResult
    }

    @Test
    fun offLineBannerGoesOnlineAndTheMenuShowsIt() {
        // Driver 1 off line gets the offline banner.
        val (screen, view) = banner({ isOnline = false }, R.id.offLineView)
        assertEquals(screen.getString(R.string.status_orders_off), screen.status())
        view.findViewById<View>(R.id.onLineButton).performClick()
        waitUntil { screen.status() == screen.getString(R.string.status_orders_on) }
        assertTrue(backend.state().driver(1).isOnline)
        waitUntil { animations(); view.visibility == View.GONE }
    }

    @Test
    fun partnerChangeOutranksOffLineAndClosesToIt() {
        val (screen, view) = banner({ isOnline = false; showPartnerChangeNotification = true }, R.id.noOrdersMessageLayoutView)
        // While the partner change message shows, the offline view is not in the hierarchy at all.
        assertEquals(null, screen.findViewById<View>(R.id.offLineView))
        assertEquals(listOf(R.string.partner_change_message_text1, R.string.partner_change_message_text2, R.string.partner_change_message_text3).map { screen.getString(it) },
            listOf(R.id.no_orders_message_text1, R.id.no_orders_message_text2, R.id.no_orders_message_text3).map { view.findViewById<TextView>(it).text.toString() })
        view.findViewById<View>(R.id.closeMessage).performClick()
        // Closing the message brings the offline banner in its place.
        waitUntil { animations(); view.visibility == View.GONE && screen.findViewById<View>(R.id.offLineView).visibility == View.VISIBLE }
    }

    @Test
    fun subscriptionBannerPaysWithBonusesOnTheActivationScreen() {
        // A fee of 300 with driver 1's seed balance; the pay button opens service activation with
        // its request code.
        val (screen, view) = banner({ needToPaySubscription = true; subscriptionFee = 300 }, R.id.subscriptionView)
        view.findViewById<View>(R.id.paySubscriptionButton).performClick()
        assertEquals(ServiceActivationActivity.SERVICE_ACTIVATION_REQUEST_CODE, screen.opened(ServiceActivationActivity::class.java).requestCode)
    }

    @Test
    fun subscriptionBannerWithoutBonusesExplainsThePayment() {
        // A balance of 100 against a fee of 300: the help button shows the payment help alert.
        val (_, view) = banner({ needToPaySubscription = true; subscriptionFee = 300; balance = 100.0 }, R.id.subscriptionView)
        view.findViewById<View>(R.id.subscriptionHelpButton).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ViewStubUtils.PaymentViewStubHelpAlert && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun activationBannerPaysWithMoney() {
        // Activation not yet paid, with a fee of 500: no help button, and pay goes to payment
        // system selection.
        val (screen, view) = banner({ isActivated = false; payFeeForActivate = 500 }, R.id.subscriptionView)
        assertFalse(view.findViewById<View>(R.id.subscriptionHelpButton).isShown)
        view.findViewById<View>(R.id.paySubscriptionButton).performClick()
        val selection = screen.opened(SelectPaymentSystemActivity::class.java)
        assertEquals(PaymentRepository.PAYMENT_REQUEST_CODE, selection.requestCode)
        // The payment model passed in the intent carries the activate product.
        assertEquals(ProductType.activate, (selection.intent.getSerializableExtra("payCommissionModel") as CommissionPaymentModel).transactionType)
    }

    @Test
    fun partialRegistrationBannerOpensTheRegistration() {
        val (screen, view) = banner({ registerStep = 2 }, R.id.partialRegistrationView)
        view.findViewById<View>(R.id.partialRegistrationButton).performClick()
        // opened() fails through waitUntil's timeout if the registration never starts; nothing
        // more is checked.
        screen.opened(RegistrationActivity::class.java)
    }

    @Test
    fun technicalWorksBannerShowsWhenTheWorksEnd() {
        // Three days ahead: 3 × 24 × 3,600,000 ms = 259,200,000 ms past now.
        val end = System.currentTimeMillis() + 3 * 24 * 3600_000L
        backend.state().config.maintenanceTimeout = end
        val (_, view) = banner({}, R.id.technicalWorksView)
        // The text holds the end date in longDateWithoutYear form, with trailing dots trimmed
        // before the search.
        assertTrue(view.findViewById<TextView>(R.id.technicalWorksText).text
            .contains(DateFormatManager.formatDate(end, "longDateWithoutYear").trimEnd('.')))
    }

    @Test
    fun filterRelevanceBannerShowsTheFilterAndChangeOpensIt() {
        val (screen, view) = banner({ confirmFilterRelevance = true }, R.id.confirmFilterRelevanceView)
        // The filter summary fills in after the banner slides in; its destination reads anywhere
        // for driver 1's filter.
        waitUntil { animations(); view.findViewById<TextView>(R.id.toValue).text == screen.getString(R.string.anywhere) }
        view.findViewById<View>(R.id.filterConfirmationChangeButton).performClick()
        val filter = screen.opened(FilterActivity::class.java)
        // The pairs compare request code and position extra at once: FILTER_REQUEST_CODE and
        // position 0, where -1 would mean the extra is missing.
        assertEquals(FilterActivity.FILTER_REQUEST_CODE to 0, filter.requestCode to filter.intent.getIntExtra("position", -1))
        // Choosing to change the filter also clears the confirmation flag.
        assertFalse(UserInfo.filterRequiresConfirmation)
    }

    @Test
    fun confirmedFilterRelevanceIsNotAskedAgain() {
        val (_, view) = banner({ confirmFilterRelevance = true }, R.id.confirmFilterRelevanceView)
        // Confirming hides the banner, and a new menu must not bring it back.
        view.findViewById<View>(R.id.filterConfirmationConfirmButton).performClick()
        waitUntil { animations(); view.visibility == View.GONE }
        val again = menu().loaded()
        // The banner view may not be inflated at all, so null also passes.
        waitUntil { animations(); again.findViewById<View>(R.id.confirmFilterRelevanceView)?.visibility != View.VISIBLE }
    }

    /** Seed driver 1's trip 106 as if just ended through the stand-in, without the driver's review of it. */
    private fun endedTripAwaitsTheDriversReview() =
        backend.state().trips.first { it.get("orderId").asLong == 106L }.addProperty("completedTimestamp", System.currentTimeMillis())

    /** The forced review's intent among the activities started since the last look (passing over the permission request). */
    private fun startedReview(): Intent? = generateSequence { shadowOf(app as Application).nextStartedActivity }
        .firstOrNull { it.component?.className == DelayedFeedbackActivity::class.java.name }

    @Test
    fun forcedReviewOpensFromTheMenuUntilItIsLeft() {
        // Trip 106 ends now, with no review from driver 1.
        endedTripAwaitsTheDriversReview()
        storeLogin(backend, 1)
        val launcher = Robolectric.buildActivity(ActivityLauncher::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        menu(shadowOf(launcher).nextStartedActivity).loaded()
        // The lambda stores the intent as it polls, because startedReview drains every start it
        // passes over.
        var intent: Intent? = null
        waitUntil { intent = startedReview(); intent != null }
        // The review screen is built from the intent the menu started.
        val review = Robolectric.buildActivity(DelayedFeedbackActivity::class.java, intent).setup().get()
        // The review shows its trip's route cities.
        assertTrue(visibleTexts(review.window.decorView).containsAll(listOf("Kyiv", "Zhytomyr")))
        (review.findViewById<RadioGroup>(R.id.feedbackTypeChooser).getChildAt(0) as RadioButton).performClick()
        review.findViewById<EditText>(R.id.commentEditText).setText("Unloaded fast")
        review.findViewById<View>(R.id.postCommentButton).performClick()
        waitUntil { review.isFinishing }

        // The next menu may open the review once more from its cache; the reload forces none.
        val again = menu().loaded()
        // Polls the menu's own resource until it is a success whose forceLeaveReviewForOrder is
        // null.
        waitUntil { (again.viewModel.mainMenuResource.value as? Resource.Success)?.value?.let { it.forceLeaveReviewForOrder == null } == true }
    }

    @Test
    fun offLineDriverIsNotForcedToReview() {
        endedTripAwaitsTheDriversReview()
        // The same ended trip, but driver 1 is off line.
        backend.state().driver(1).isOnline = false
        storeLogin(backend, 1)
        menu().loaded()
        // Half a second for the menu to act; after it, no review may have been started.
        settle(500)
        assertNull(startedReview())
    }

    @Test
    fun tickerItemWithALinkOpensItsPageOnTheBackend() {
        backend.state().config.ticker["en"] = mutableListOf(JsonObject().apply {
            addProperty("text", "Fuel discounts at partner stations"); addProperty("link", "/driver-app-registration/help/") })
        ShadowChoreographer.setPaused(true) // the marquee's frames run only as the clock goes on
        storeLogin(backend, 1)
        val screen = menu().loaded()
        // 100 ms of clock lets the paused Choreographer run frames so item 0 is laid out; before
        // layout, findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        screen.findViewById<RecyclerView>(R.id.tickerRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap starts TickerWebView, and startNext builds it.
        val page = startNext(screen) as TickerWebView
        assertEquals(backend.url("/driver-app-registration/help/"), shadowOf(page.findViewById<WebView>(R.id.tickerWebView)).lastLoadedUrl)
    }

    @Test
    fun tickerPageLoadErrorShowsItsAlertAndOkClosesThePage() {
        val url = backend.url("/driver-app-registration/help/")
        // Built directly with a url extra; no menu is needed.
        val page = Robolectric.buildActivity(TickerWebView::class.java, Intent(app, TickerWebView::class.java).putExtra("url", url)).setup().get()
        val web = page.findViewById<WebView>(R.id.tickerWebView)
        // Calls the WebViewClient's deprecated error callback directly: a host lookup error shows
        // no alert.
        @Suppress("DEPRECATION") shadowOf(web).webViewClient.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", url)
        assertNull(ShadowAlertDialog.getLatestAlertDialog()) // a safe error
        // A connect error shows the Connection alert.
        @Suppress("DEPRECATION") shadowOf(web).webViewClient.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", url)
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Connection", shadowOf(alert).title.toString())
        // OK finishes the page once the main looper runs the click's work.
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun inWorkTutorialShowsOncePerDriverThenTheTileOpensTheScreen() {
        storeLogin(backend, 1)
        val screen = menu().loaded()
        // First tap: driver 1 has not seen the in-work tutorial, so it opens instead of the trip
        // list.
        screen.cell(R.id.tileMenuCellInWork).performClick()
        val tutorial = startNext(screen)!!
        assertEquals(GeneralTransitionalScreenActivity::class.java, tutorial.javaClass)
        // The tutorial's button goes on to the trip list.
        tutorial.findViewById<View>(R.id.proceedPlaceTransportButton).performClick()
        assertEquals(MyTripsActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
        // The menu is paused and resumed, as on returning from the tutorial, before the second tap
        // opens the trip list directly.
        menus.last().pause().resume()
        screen.cell(R.id.tileMenuCellInWork).performClick()
        assertEquals(MyTripsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // After switching UserInfo to driver 2 and resuming again, the tutorial comes back, so it
        // is kept per driver.
        storeLogin(backend, 2)
        menus.last().pause().resume()
        screen.cell(R.id.tileMenuCellInWork).performClick()
        assertEquals(GeneralTransitionalScreenActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
