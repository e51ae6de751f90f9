/*
 * Robolectric tests that drive the advert board's screens against an in-process test backend: the
 * public list and its filter, posting and editing with photos, reports, questions and answers,
 * favourites, calls, deletion, answer pushes and owner reviews. Before each test, setUp restarts
 * the backend, logs in driver 1 and empties the Room advert cache. Tests press views, then hand
 * each screen's started intent or result to the next screen through shadowOf, and use waitUntil to
 * wait for the app's asynchronous calls. They check the result both on screen and in
 * backend.state(). They lock that state whenever they read or change it while the app may be
 * calling the backend.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brinodex.dispetcherdriver.Filter.FilterChooser
import com.brinodex.dispetcherdriver.Filter.FilterLocationCity
import com.brinodex.dispetcherdriver.Push.Push
import com.brinodex.dispetcherdriver.Push.PushReceiver
import com.brinodex.dispetcherdriver.advert_board.review.view.AdvertOwnerReviewActivity
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory
import com.brinodex.dispetcherdriver.advert_board.service.AdvertFilter
import com.brinodex.dispetcherdriver.advert_board.view.AdvertBoardActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertDetailsActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertFeedbackListActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertFilterActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertListActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertListType
import com.brinodex.dispetcherdriver.advert_board.view.AdvertTransitionalScreenActivity
import com.brinodex.dispetcherdriver.advert_board.view.EnterTextFragment
import com.brinodex.dispetcherdriver.advert_board.view.PostAdvertActivity
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText
import com.brinodex.dispetcherdriver.databinding.AdvertAddPhotoLayoutBinding
import com.brinodex.dispetcherdriver.databinding.AdvertCellBinding
import com.brinodex.dispetcherdriver.databinding.AdvertQuestionLayoutBinding
import com.brinodex.dispetcherdriver.databinding.FragmentChooseReportBinding
import com.brinodex.dispetcherdriver.databinding.LayoutAdvertOwnerReviewCellBinding
import com.brinodex.dispetcherdriver.room.AppDatabase
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The advert board from the menu: its public list and filter, posting and editing, the driver's
 * lists kept in Room, an advert's details with its questions, reports and owner reviews.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertScreensTest {
    /**
     * Replaced in every setUp. Tests read and write its state() to arrange data and to see what
     * the app sent.
     */
    private lateinit var backend: backend.BackendServer
    /**
     * Set only by boardFromTheStart, so tearDown closes the menu activity only in tests that went
     * through it. In every other test it stays null and the safe-call chain does nothing.
     */
    private var menu: ActivityController<TileMenuActivity>? = null

    @Before
    fun setUp() {
        // storeLogin is given this new backend, so the restart has to come first.
        backend = TestBackend.restart()
        withNotificationSound()
        storeLogin(backend, 1)
        // The app's Room database outlives each test; its advert cache starts empty on a new device.
        runBlocking { AppDatabase.getInstance().advertDao().clear() }
    }

    @After
    fun tearDown() {
        // Steps the menu controller through pause, stop and destroy in lifecycle order.
        menu?.pause()?.stop()?.destroy()
    }

    /**
     * Collects the visible texts under the activity's whole decor view. Tests check a string
     * against it with `in`.
     */
    private fun texts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Opens an advert as a board card does; the screen is drawn before the advert comes, as on a device. */
    private fun details(advertId: Long): FragmentActivity {
        // The same extras a board card sends: the advert id, with isCachedAdvert false.
        val intent = Intent(app, AdvertDetailsActivity::class.java).putExtra("advertId", advertId).putExtra("isCachedAdvert", false)
        // The lock is held while the activity is built and set up. The advert reply that fills the
        // screen comes after the lock is released.
        val screen = synchronized(backend.state()) { Robolectric.buildActivity(AdvertDetailsActivity::class.java, intent).setup().get() }
        // Reads the expected title from the backend's copy of the advert. first throws
        // NoSuchElementException if there is no advert with that id.
        val title = backend.state().adverts.first { it.get("advertId").asLong == advertId }.get("title").asString
        // The toolbar title only matches once the advert has arrived, so this is how the helper
        // knows the screen is filled.
        waitUntil { screen.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title == title }
        return screen
    }

    /** The owner takes the advert down while the driver looks at it. */
    private fun removeAdvert(advertId: Long) = synchronized(backend.state()) {
        // From here on the backend has no such advert. Later report or question calls for it end
        // in the unknown-error alert.
        backend.state().adverts.removeIf { it.get("advertId").asLong == advertId }
    }

    /** The details layout's report link (a bound view without an id). */
    private fun reportLink(screen: Activity): View {
        // Takes the data binding of the first child of the content view, which is the details
        // layout.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>((screen.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
        // Reads the view from the binding's private field mboundView17 by reflection. If that
        // field name changes with the layout, getDeclaredField throws NoSuchFieldException.
        return binding.javaClass.getDeclaredField("mboundView17").apply { isAccessible = true }.get(binding) as View
    }

    /** The open report panel's views. */
    private fun reportPanel(screen: FragmentActivity): FragmentChooseReportBinding =
        DataBindingUtil.getBinding(screen.supportFragmentManager.findFragmentByTag("REPORT")!!.requireView())!!

    @Test
    fun tutorialIsMarkedSeenAndProceedsToTheBoard() {
        val tutorial = Robolectric.buildActivity(AdvertTransitionalScreenActivity::class.java).setup().get()
        // Checked right after setup and before any click: just opening the tutorial marks it as
        // seen.
        assertTrue(ApplicationGlobals.getInstance().isTutorialScreenSeen("advert_market"))
        tutorial.findViewById<View>(R.id.proceedButton).performClick()
        assertTrue(tutorial.isFinishing)
        // The proceed button both finishes the tutorial and starts the board.
        assertEquals(AdvertBoardActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
    }

    @Test
    fun boardListsThePublicAdvertsAndAppliesTheFilter() {
        val board = Robolectric.buildActivity(AdvertBoardActivity::class.java).setup().get()
        val list = board.findViewById<ViewGroup>(R.id.public_advert_list).allViews.filterIsInstance<RecyclerView>().single()
        // The board loads three public adverts from the backend.
        waitUntil { list.adapter!!.itemCount == 3 }
        assertTrue("Winter tyres 315/80 R22.5, 4 pcs" in texts(board))

        board.findViewById<View>(R.id.advert_list_filter_button).performClick()
        val request = shadowOf(board).nextStartedActivityForResult
        assertEquals(AdvertFilterActivity::class.java.name, request.intent.component!!.className)
        val filter = AdvertFilter(arrayListOf(AdvertCategory.REPAIRS), null)
        // Gives back the filter screen's result as AdvertFilterActivity would, with only REPAIRS
        // chosen.
        shadowOf(board).receiveResult(request.intent, AdvertFilterActivity.ADVERT_FILTER_RESULT_CODE,
            Intent().putExtra("advertFilter", filter))
        // The list shrinks from three adverts to one once the filter applies.
        waitUntil { list.adapter!!.itemCount == 1 }
        assertTrue("Engine repair in Lviv" in texts(board))
        // The category goes to the server in lower case: REPAIRS is sent as "repairs".
        assertEquals("repairs", backend.lastBody("getAdvertList").getAsJsonArray("categories")[0].asString)
    }

    @Test
    fun reportNeedsAReasonAndIsSentWithTheMessage() {
        val screen = details(3)
        reportLink(screen).performClick()
        // Lets the report panel fragment be added before its binding is looked up.
        settle(200)
        val report = reportPanel(screen).reportButton
        report.performClick()
        // Reporting with no reason chosen shows an alert, and no reportAdvert request is made.
        assertEquals(app.getString(R.string.choose_report_reason), latestAlertText())
        assertNull(backend.lastBody("reportAdvert"))

        // The panel binding is fetched again on each use instead of being kept.
        reportPanel(screen).fraudCheckBox.performClick()
        reportPanel(screen).reportMessage.setText("Asks for prepayment")
        report.performClick()
        // The panel closing marks a finished report; the details screen itself stays open.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("REPORT") == null }
        assertFalse(screen.isFinishing)
        // single fails unless exactly one report reached the backend.
        val sent = backend.state().advertReports.single()
        assertEquals("fraud", sent.getAsJsonArray("reasons")[0].asString)
        assertEquals("Asks for prepayment", sent.get("message").asString)
        // The confirmation is a toast with a custom view, so its text is read from the
        // tooltip_text view.
        assertEquals(app.getString(R.string.tr_market_tooltip_reported),
            ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.tooltip_text).text.toString())
    }

    @Test
    fun reportOfARemovedAdvertShowsTheErrorForItsCode() {
        val screen = details(3)
        // Removed after the details loaded, so the screen is filled but the report call fails.
        removeAdvert(3)
        reportLink(screen).performClick()
        settle(200)
        reportPanel(screen).fraudCheckBox.performClick()
        reportPanel(screen).reportButton.performClick()
        // The failure comes back asynchronously, so the test waits for the dialog before reading
        // it.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(app.getString(R.string.error_unknown), latestAlertText())
    }

    /** Opens the question panel from the ask link, types the text and sends it; returns the send button. */
    private fun ask(screen: FragmentActivity, text: String): ButtonWithPreloader {
        screen.findViewById<View>(R.id.askQuestionButton).performClick()
        return enterText(screen, text)
    }

    /** Types the text into the open text panel and sends it; returns the send button. */
    private fun enterText(screen: FragmentActivity, text: String): ButtonWithPreloader {
        // Lets the text panel fragment be added before findFragmentByTag looks it up.
        settle(200)
        val panel = screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG)!!.requireView() as ViewGroup
        // single requires exactly one EditText in the panel.
        panel.allViews.filterIsInstance<EditText>().single().setText(text)
        // Likewise exactly one ButtonWithPreloader; it is pressed before being returned, so
        // callers get a button whose send is already under way.
        return panel.allViews.filterIsInstance<ButtonWithPreloader>().single().also { it.performClick() }
    }

    @Test
    fun askedQuestionIsPostedAndShownUnderTheAdvert() {
        val screen = details(3)
        ask(screen, " Open on Sundays? ")
        waitUntil { screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG) == null }
        waitUntil { "Open on Sundays?" in texts(screen) }
        // The backend's copy of advert 3 must now hold at least one question.
        assertFalse(backend.state().adverts.first { it.get("advertId").asLong == 3L }.getAsJsonArray("questions").isEmpty)
    }

    @Test
    fun failedQuestionKeepsThePanelToSendAgain() {
        val screen = details(3)
        removeAdvert(3)
        // The advert is gone, so sending the question fails.
        val send = ask(screen, "Still there?")
        // Waits for send.isVisible to become true again once the failed call has ended.
        waitUntil { send.isVisible }
        // The panel stays added after the failure, so the text can be sent again.
        assertTrue(screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG)!!.isAdded)
        assertEquals(app.getString(R.string.error_unknown), latestAlertText())
    }

    /**
     * Reads without the lock; first throws if the advert is not in the backend.
     */
    private fun advertState(advertId: Long): JsonObject =
        backend.state().adverts.first { it.get("advertId").asLong == advertId }

    /** Goes from the app's start through the menu's advert tile and the tutorial to the board. */
    private fun boardFromTheStart(): AdvertBoardActivity {
        backend.state().config.ticker["en"] = mutableListOf() // a running marquee never lets the looper idle
        // Starts the app the way the home screen does, with a MAIN intent in the LAUNCHER
        // category.
        val launcher = Robolectric.buildActivity(ActivityLauncher::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Builds the menu from the intent the launcher started, and keeps its controller in menu
        // so tearDown can close it.
        val tiles = Robolectric.buildActivity(TileMenuActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().also { menu = it }.get()
        tiles.findViewById<View>(R.id.tileMenuCellAdvert).performClick()
        val tutorial = startNext(tiles)!!
        tutorial.findViewById<View>(R.id.proceedButton).performClick()
        // Through the tutorial's proceed button the board is reached, as in
        // tutorialIsMarkedSeenAndProceedsToTheBoard.
        return startNext(tutorial) as AdvertBoardActivity
    }

    /** The advert card with the title on the screen, once its list shows it. */
    private fun card(screen: Activity, title: String): AdvertCellBinding {
        // Assigned inside the waitUntil lambda on each pass and read once the lambda returns true.
        var found: AdvertCellBinding? = null
        waitUntil {
            // Scans every view on the screen for an AdvertCellBinding whose title matches. Only
            // shown cards count, so a bound card that is not visible is skipped.
            found = screen.window.decorView.allViews.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? AdvertCellBinding }
                .firstOrNull { it.title.text.toString() == title && it.root.isShown }
            found != null
        }
        return found!!
    }

    /** Picks the image in place for the photo tile at [tile] of the posting screen, as camera or gallery would. */
    private fun addPhoto(post: Activity, tile: Int) {
        settle(200) // the tiles' bindings (and click listeners) are set on the next frame
        val tiles = post.findViewById<ViewGroup>(R.id.photos_layout)
        tiles.getChildAt(tile).findViewById<View>(R.id.advertImage).performClick()
        // Tapping a tile must first ask for the camera permission alone.
        val asked = shadowOf(post).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        // Grants the permission by calling the activity's callback directly with
        // PERMISSION_GRANTED.
        post.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(post).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, pick.intent.component!!.className)
        // Runs the picker activity itself and hands its result code and intent back to the posting
        // screen.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        shadowOf(post).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Waits for one more tile than the filled index plus one. For example, after tile 0 is
        // filled there are 2 tiles, so tile 1 exists for the next call.
        waitUntil { tiles.childCount == tile + 2 }
    }

    /** Puts a small JPEG where the picker takes its image from; returns its bytes. */
    private fun jpeg() = File(app.cacheDir, "image_picker/picked.jpg").apply {
        parentFile!!.mkdirs()
        // Writes an 8×8 bitmap as JPEG at quality 90. The bytes are returned so tests can compare
        // uploaded photos with them byte for byte.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.readBytes()

    @Test
    fun postedAdvertIsFoundUnderMyAdvertsAndInTheListFilteredByItsCategory() {
        // Written before the board opens, so the file is in place when the picker runs.
        val picked = jpeg()
        val board = boardFromTheStart()
        board.findViewById<View>(R.id.postAdvertFab).performClick()
        val post = startNext(board)!!
        val fields = post.window.decorView.allViews.filterIsInstance<CustomEditText>().toList()
        // The title and description fields are found by their order among the CustomEditText
        // views.
        fields[0].setText("Trailer tyres 385/65 R22.5")
        fields[1].setText("Two tyres, one season.")
        post.findViewById<EditText>(R.id.inputPrice).setText("1500")
        post.findViewById<View>(R.id.inputCurrencyContainer).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.allViews.filterIsInstance<TextView>()
            .first { it.text.toString() == ApplicationGlobals.formatCurrency("USD") }.performClick()
        post.findViewById<View>(R.id.city).performClick()
        val chooser = shadowOf(post).nextStartedActivityForResult
        assertEquals(FilterChooser::class.java.name, chooser.intent.component!!.className)
        // Hands back the city chooser's result with result code 1 and an Odesa location.
        shadowOf(post).receiveResult(chooser.intent, 1, Intent().putExtra("location", FilterLocationCity("UA", "Odesa", Point.fromLngLat(30.72, 46.48))))
        post.findViewById<ViewGroup>(R.id.category_tags).allViews.filterIsInstance<CheckBox>()
            .first { it.text == post.categoryToString(AdvertCategory.TIRES) }.performClick()
        addPhoto(post, 0)
        // The second photo goes into tile 1, which only exists after tile 0 was filled.
        addPhoto(post, 1)
        post.findViewById<View>(R.id.post_button).performClick()
        // The posting screen finishing is taken as the sign that the post succeeded.
        waitUntil { post.isFinishing }

        // Under the lock, the last advert in the backend is the one just posted.
        val posted = synchronized(backend.state()) { backend.state().adverts.last() }
        assertEquals("Two tyres, one season.", posted.get("content").asString)
        assertEquals(listOf("tires"), posted.getAsJsonArray("categories").map { it.asString })
        assertEquals("Odesa", posted.getAsJsonObject("location").get("city").asString)
        assertEquals(1500.0, posted.get("price").asDouble, 0.0)
        assertEquals("USD", posted.get("currency").asString)
        // Each photo id in the advert is looked up in the backend's photo store.
        val photos = posted.getAsJsonArray("photo").map { backend.state().photos[it.asString] }
        assertEquals(2, photos.size)
        // Both uploads must equal the bytes of the picked JPEG.
        photos.forEach { assertArrayEquals(picked, it) }

        board.findViewById<View>(R.id.trMarketButton).performClick()
        val navigation = startNext(board)!!
        // Waits until the navigation screen shows the my-adverts label formatted with the count 2.
        waitUntil { app.getString(R.string.advert_navigation_my_adverts, 2L) in texts(navigation) }
        navigation.findViewById<View>(R.id.myAdverts).performClick()
        card(startNext(navigation)!!, "Trailer tyres 385/65 R22.5")

        board.findViewById<View>(R.id.advert_list_filter_button).performClick()
        val request = shadowOf(board).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(AdvertFilterActivity::class.java, request.intent).setup().get()
        // The filter screen shows a count of 3 before a category is chosen, and 2 once TIRES is
        // checked.
        waitUntil { app.getString(R.string.tr_market_filter_adverts_count, 3L) in texts(filter) }
        filter.findViewById<ViewGroup>(R.id.category_tags).allViews.filterIsInstance<CheckBox>()
            .first { it.text == filter.categoryToString(AdvertCategory.TIRES) }.performClick()
        waitUntil { app.getString(R.string.tr_market_filter_adverts_count, 2L) in texts(filter) }
        filter.findViewById<View>(R.id.results_button).performClick()
        // Hands the filter's own result back to the board.
        shadowOf(board).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        val list = board.findViewById<ViewGroup>(R.id.public_advert_list).allViews.filterIsInstance<RecyclerView>().single()
        waitUntil { list.adapter!!.itemCount == 2 }
        // Both remaining cards are tyre adverts: the new one and the winter tyres.
        card(board, "Trailer tyres 385/65 R22.5")
        card(board, "Winter tyres 315/80 R22.5, 4 pcs")
    }

    @Test
    fun postingWithoutACategoryGetsTheFillInAlertAndSendsNothing() {
        val post = Robolectric.buildActivity(PostAdvertActivity::class.java, PostAdvertActivity.newIntent(app)).setup().get()
        val fields = post.window.decorView.allViews.filterIsInstance<CustomEditText>().toList()
        fields[0].setText("Trailer tyres")
        fields[1].setText("Two tyres.")
        // No category is checked, so posting stops at the fill-in alert.
        post.findViewById<View>(R.id.post_button).performClick()
        assertEquals(app.getString(R.string.tr_market_post_empty_fields_alert_body), latestAlertText())
        // Gives any late request time to show up before checking that postAdvert was never sent.
        settle(300)
        assertNull(backend.lastBody("postAdvert"))
        assertFalse(post.isFinishing)
    }

    @Test
    fun anotherDriversQuestionShowsWithItsBubbleAndGetsAnAnswer() {
        val title = "Refrigerated semitrailer for rent"
        val boardController = Robolectric.buildActivity(AdvertBoardActivity::class.java).setup()
        val board = boardController.get()
        board.findViewById<View>(R.id.trMarketButton).performClick()
        val navigation = startNext(board)!!
        navigation.findViewById<View>(R.id.myAdverts).performClick()
        // Before any question, the card in the driver's own list shows no bubble.
        assertFalse(card(startNext(navigation)!!, title).bubble.isShown)

        storeLogin(backend, 2)
        val asker = details(2)
        ask(asker, "Free in May?")
        waitUntil { asker.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG) == null }

        storeLogin(backend, 1)
        // Pausing and resuming the board makes it reload its counter, which should read "1".
        boardController.pause().resume()
        waitUntil { board.findViewById<TextView>(R.id.trMarketButtonText).text.toString() == "1" }
        board.findViewById<View>(R.id.trMarketButton).performClick()
        val again = startNext(board)!!
        // Waits until the navigation screen shows the comments label formatted with 2.
        waitUntil { app.getString(R.string.advert_navigation_comments, 2L) in texts(again) }
        again.findViewById<View>(R.id.qaAdverts).performClick()
        val questions = startNext(again)!!
        val cell = card(questions, title)
        // The card's bubble shows the count of new questions, here 1.
        waitUntil { cell.bubble.isShown }
        assertEquals("1", cell.bubble.text.toString())
        assertEquals("Free in May?", cell.questionValue.text.toString())

        cell.root.performClick()
        // Started under the lock, so the advert reply comes after the screen is set up.
        val screen = synchronized(backend.state()) { startNext(questions) } as FragmentActivity
        waitUntil { "Free in May?" in texts(screen) }
        // Several answer buttons may exist in the layout; only the first one that is shown is
        // pressed.
        screen.window.decorView.allViews.first { it.id == R.id.answerQuestionButton && it.isShown }.performClick()
        enterText(screen, "Yes, from the 2nd.")
        waitUntil { screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG) == null }
        waitUntil { "Yes, from the 2nd." in texts(screen) }
        // The first question of advert 2 now holds exactly one answer.
        assertEquals(1, advertState(2).getAsJsonArray("questions")[0].asJsonObject.getAsJsonArray("answers").size())

        // Finds the question or answer cell whose text matches, through its data binding.
        fun answer(text: String) = screen.window.decorView.allViews.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? AdvertQuestionLayoutBinding }
            .first { it.text.text.toString() == text }
        // The edited answer goes to the same question.
        answer("Yes, from the 2nd.").edit.performClick()
        enterText(screen, "Yes, from the 3rd.")
        waitUntil { "Yes, from the 3rd." in texts(screen) }
        // The edit leaves advert 2 with still just one question.
        assertEquals(1, advertState(2).getAsJsonArray("questions").size())
        answer("Yes, from the 2nd.").delete.performClick()
        // Deleting takes effect only after the confirm dialog's OK is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { "Yes, from the 2nd." !in texts(screen) }
        assertEquals(listOf("Yes, from the 3rd."), advertState(2).getAsJsonArray("questions")[0].asJsonObject
            .getAsJsonArray("answers").map { it.asJsonObject["text"].asString })
    }

    @Test
    fun favouriteSetOnDetailsShowsUnderFavouritesUntilAllAreRemoved() {
        val board = Robolectric.buildActivity(AdvertBoardActivity::class.java).setup().get()
        val title = "Winter tyres 315/80 R22.5, 4 pcs"
        card(board, title).root.performClick()
        // Started under the lock, as in details, so the advert arrives after setup.
        val screen = synchronized(backend.state()) { startNext(board) } as AdvertDetailsActivity
        waitUntil { screen.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title == title }
        screen.findViewById<CheckBox>(R.id.onImageFavouriteButton).performClick()
        // Waits until the backend records advert 1 among driver 1's favourites.
        waitUntil { synchronized(backend.state()) { 1L in backend.state().driver(1).favouriteAdverts } }
        screen.onBackPressed()

        board.findViewById<View>(R.id.to_favourite_button).performClick()
        val favourites = startNext(board)!!
        card(favourites, title)
        favourites.findViewById<View>(R.id.toolbarTrashBin).performClick()
        // findViewById may return null until the empty-list button is laid out; comparing with
        // true treats that as not yet.
        waitUntil { favourites.findViewById<View>(R.id.noAdvertsButton)?.isShown == true }
        // The trash bin empties driver 1's favourites in the backend.
        assertTrue(backend.state().driver(1).favouriteAdverts.isEmpty())
    }

    @Test
    fun favouriteAdvertWithoutCategoriesComesBackFromTheCache() {
        synchronized(backend.state()) {
            // Gives advert 3 an empty categories array and makes it a favourite of driver 1 before
            // the list opens.
            advertState(3).add("categories", JsonArray())
            backend.state().driver(1).favouriteAdverts.add(3L)
        }
        val favourites = Robolectric.buildActivity(AdvertListActivity::class.java,
            AdvertListActivity.newInstance(app, AdvertListType.FAVOURITE_ADVERTS)).setup().get()
        card(favourites, "Engine repair in Lviv")
    }

    @Test
    fun ownerEditsTheAdvertAndTheRemovedPhotoAloneGoes() {
        synchronized(backend.state()) {
            // Two photos with the same JPEG bytes, attached to advert 2 under the ids "front" and
            // "back".
            listOf("front", "back").forEach { backend.state().photos[it] = jpeg() }
            advertState(2).add("photo", JsonArray().apply { add("front"); add("back") })
        }
        val screen = details(2)
        val pager = screen.findViewById<ViewPager>(R.id.advertImagePager)
        assertEquals(2, pager.adapter!!.count)
        // Tapping a pager image opens the PHOTO fragment, and back closes it again.
        pager.allViews.first { it.id == R.id.image }.performClick()
        settle(200)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(AdvertDetailsActivity.Companion.FragmentTag.PHOTO.name))
        screen.onBackPressed()

        val binding = DataBindingUtil.getBinding<ViewDataBinding>((screen.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
        (binding.javaClass.getDeclaredField("mboundView16").apply { isAccessible = true }.get(binding) as View).performClick()
        val edit = startNext(screen)!!
        val title = edit.window.decorView.allViews.filterIsInstance<CustomEditText>().first()
        waitUntil { title.text.toString() == "Refrigerated semitrailer for rent" }
        val tiles = edit.findViewById<ViewGroup>(R.id.photos_layout)
        // Two photo tiles plus one more, following the pattern in addPhoto. Deleting the first
        // photo leaves 2 tiles.
        waitUntil { tiles.childCount == 3 }
        DataBindingUtil.getBinding<AdvertAddPhotoLayoutBinding>(tiles.getChildAt(0))!!.deletePhotoButton.performClick()
        waitUntil { tiles.childCount == 2 }
        title.setText("Refrigerated semitrailer, weekly rent")
        edit.findViewById<View>(R.id.post_button).performClick()
        waitUntil { edit.isFinishing }

        assertEquals("Refrigerated semitrailer, weekly rent", advertState(2).get("title").asString)
        // Only the removed photo is gone; "back" stays on the advert.
        assertEquals(listOf("back"), advertState(2).getAsJsonArray("photo").map { it.asString })
    }

    @Test
    fun callingTheOwnerDialsTheChosenPhoneAndIsReported() {
        // With CALL_PHONE granted, the screen starts an ACTION_CALL intent.
        shadowOf(app as Application).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = details(3)
        screen.findViewById<View>(R.id.call_owner_button).performClick()
        // Chooses the first phone in the dialog's list.
        shadowOf(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView1)).performItemClick(0)
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+380672223344", call.dataString)
        // The call is also reported to the backend, which holds exactly one call record.
        waitUntil { synchronized(backend.state()) { backend.state().advertCalls.size == 1 } }
    }

    @Test
    fun ownerDeletesTheAdvertAfterConfirming() {
        val screen = details(2)
        screen.findViewById<View>(R.id.advertDelete).performClick()
        // The advert is deleted only after the dialog's OK; the details screen then finishes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { screen.isFinishing }
        assertTrue(synchronized(backend.state()) { backend.state().adverts.none { it.get("advertId").asLong == 2L } })
    }

    /** The push as MyFirebaseMessagingService hands it to PushReceiver. */
    private fun pushData(type: String, data: String) = """{"type":"$type","sound":"default","data":$data}"""

    @Test
    fun answerPushOpensTheThreadAndRefreshesIt() {
        val first = JSONObject(pushData("newAdvertAnswer", """{"advertId":1,"questionId":1,"answerId":1}"""))
            .put("title", "Answer").put("alert", "New answer").put("pushId", "p1")
        first.getJSONObject("data").put("title", "Answer")
        // The intent built from the push opens the question thread for advert 1.
        val thread = Robolectric.buildActivity(AdvertFeedbackListActivity::class.java, Push(first).intent).setup().get()
        val list = thread.findViewById<RecyclerView>(R.id.feedbackRecyclerView)
        /** Whether the thread shows the text, once scrolled to its end. */
        fun shows(text: String): Boolean {
            // Scrolls to the last item first, because only rows that are laid out show their
            // texts.
            list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
            return text in texts(thread)
        }
        waitUntil { shows("Yes, they came off one.") }
        thread.findViewById<View>(R.id.postQuestionFab).performClick()
        enterText(thread, "And a MAN TGX?")
        // Passes both when the panel fragment is gone and when it is no longer added.
        waitUntil { thread.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG)?.isAdded != true }
        waitUntil { shows("And a MAN TGX?") }

        storeLogin(backend, 2)
        // Driver 2 answers on advert 1, so driver 1 gets something new.
        val owner = details(1)
        owner.window.decorView.allViews.first { it.id == R.id.answerQuestionButton && it.isShown }.performClick()
        enterText(owner, "Also fits.")
        waitUntil { owner.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG) == null }

        storeLogin(backend, 1)
        // The second push comes in while the thread is open, and the thread must refresh to show
        // the new answer.
        PushReceiver.onPushReceive("Answer", "New answer", pushData("newAdvertAnswer", """{"advertId":1,"questionId":2,"answerId":2}"""), "p2")
        waitUntil { shows("Also fits.") }
        thread.findViewById<View>(R.id.postQuestionFab).performClick()
        enterText(thread, "And a Volvo FH?")
        waitUntil { thread.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG)?.isAdded != true }
        waitUntil { shows("And a Volvo FH?") }
    }

    @Test
    fun ownerReviewIsWrittenEditedAndDeletedFromTheAdvert() {
        val screen = details(3)
        screen.findViewById<View>(R.id.advertOwnerReviews).performClick()
        val reviews = startNext(screen)!!
        assertEquals(AdvertOwnerReviewActivity::class.java, reviews.javaClass)
        val list = reviews.findViewById<RecyclerView>(R.id.reviewsRecyclerView)
        waitUntil { list.adapter != null }
        // The reviews screen has exactly one floating action button, which writes a review.
        reviews.window.decorView.allViews.filterIsInstance<FloatingActionButton>().single().performClick()
        // Finds driver 1's review in the backend under the lock; it is null when there is none.
        val mine = { synchronized(backend.state()) { backend.state().advertOwnerReviews.firstOrNull { it.get("authorId").asLong == 1L } } }
        waitUntil { list.adapter!!.itemCount == 1 && mine() != null }
        val written = mine()!!.get("text").asString
        waitUntil { written in texts(reviews) }

        DataBindingUtil.getBinding<LayoutAdvertOwnerReviewCellBinding>(list.getChildAt(0))!!.edit.performClick()
        // After the edit, the backend review has rating 3.0 and its new text is on screen.
        waitUntil { mine()!!.get("rating").asDouble == 3.0 && mine()!!.get("text").asString in texts(reviews) }
        DataBindingUtil.getBinding<LayoutAdvertOwnerReviewCellBinding>(list.getChildAt(0))!!.delete.performClick()
        waitUntil { list.adapter!!.itemCount == 0 }
        // Deleting removes the row and also driver 1's review from the backend.
        assertNull(mine())
    }
}
