/*
 * Drives the registration WebView screen, the partial-registration profile, the courier form in
 * MyProfileActivity and PingWork under Robolectric. They run against a test backend that is
 * restarted before each test, with driver 2 logged in. The helpers reach the page's JavaScript
 * bridge through the shadow WebView and feed permission answers and picker results back to the
 * screen by hand, replaying each step the page would trigger. Outcomes are checked in three
 * places: the backend's state, the URL last loaded into the WebView, and the next activity the
 * shadow records. Asynchronous work is awaited with waitUntil, and LinksManager.setLinks(null)
 * runs after every test.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendServer
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.authorization.view.AuthorizationActivity
import com.brinodex.dispetcherdriver.custom_ui_elements.FillDataCustomDialog
import com.brinodex.dispetcherdriver.custom_ui_elements.ShadowList
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity
import com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationProfileActivity
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/** The full registration web view and its JS bridge, the partial-registration profile, the courier form, the keep-alive ping. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    /**
     * Restarted in setUp. Tests read its state to confirm what the app sent.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
        backend = TestBackend.restart()
        // Cached login data is invalidated before driver 2's login is stored, so the screens'
        // requests go out as that driver. Tests that need another driver call storeLogin again.
        ServerRequestManager.getInstance().invalidateLoginData()
        storeLogin(backend, 2)
    }

    @After
    fun tearDown() {
        LinksManager.setLinks(null)
    }

    /**
     * Builds the screen and takes it through setup. A null url leaves the URLToLoad extra null,
     * and the screen then loads LinksManager.fullRegister, as the first test checks.
     */
    private fun registration(url: String? = null): RegistrationActivity =
        Robolectric.buildActivity(RegistrationActivity::class.java,
            Intent(app, RegistrationActivity::class.java).putExtra("URLToLoad", url)).setup().get()

    /**
     * The screen's WebView.
     */
    private val RegistrationActivity.web get() = findViewById<WebView>(R.id.webview)

    /** The bridge object the page reaches as window.Android. */
    private val RegistrationActivity.bridge
        get() = shadowOf(web).getJavascriptInterface("Android") as RegistrationActivity.WebViewJavaScriptInterface

    /** The page asks for a photo: the app asks for the camera, the person answers, the picker returns. */
    private fun pickPhoto(screen: RegistrationActivity, key: String, grant: Boolean) {
        // showGallery makes the screen request the camera permission. The answer goes back through
        // onRequestPermissionsResult with request code 864 and the chosen grant.
        screen.bridge.showGallery(key)
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        screen.onRequestPermissionsResult(864, arrayOf(Manifest.permission.CAMERA),
            intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        // If the screen started nothing for a result, the helper stops here. Otherwise the picker
        // runs on the started intent, and its result code and intent are delivered back to the
        // screen.
        val pick = shadowOf(screen).nextStartedActivityForResult ?: return
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun registrationPageGetsTokensAndCompletesToMenu() {
        // The unfinished flag is set first, so the test can check that completing registration
        // removes it.
        app.getSharedPreferences("MyPreferences", 0).edit().putBoolean("fullRegistrationUnfinished", true).apply()
        val screen = registration()
        assertEquals(LinksManager.fullRegister, shadowOf(screen.web).lastLoadedUrl)
        // A finished page under the registration URL makes the screen load a script into the
        // WebView. The script carries both tokens, quoted and comma-separated, so the last loaded
        // URL is that script.
        shadowOf(screen.web).webViewClient.onPageFinished(screen.web, LinksManager.fullRegister + "step2")
        val js = shadowOf(screen.web).lastLoadedUrl
        assertTrue(js, js.contains("'${UserInfo.authorizationToken}' , '${UserInfo.insecureAuthorizationToken}'"))

        // Completing starts TileMenuActivity as a new, cleared task, finishes this screen and
        // removes the unfinished flag.
        screen.bridge.registrationComplete()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TileMenuActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(screen.isFinishing)
        assertFalse(app.getSharedPreferences("MyPreferences", 0).contains("fullRegistrationUnfinished"))
    }

    @Test
    fun tokensGoOnlyToTheRegistrationSite() {
        // An address outside the registration site. After its page finishes, the last loaded URL
        // is still that address, so no token script was loaded.
        val other = "http://127.0.0.1:1/elsewhere/"
        val screen = registration(other)
        assertEquals(other, shadowOf(screen.web).lastLoadedUrl)
        shadowOf(screen.web).webViewClient.onPageFinished(screen.web, other)
        assertEquals(other, shadowOf(screen.web).lastLoadedUrl)
    }

    @Test
    fun pickedPhotoIsUploadedAndHandedToThePage() {
        // Four known bytes let the upload be found among the backend's photos by content alone.
        val picked = File(app.cacheDir, "image_picker/picked.jpg")
        picked.parentFile!!.mkdirs()
        picked.writeBytes(byteArrayOf(1, 2, 3, 4))
        val screen = registration()
        pickPhoto(screen, "passportPhoto", grant = true)
        // The upload is asynchronous, so the page call appears only after the backend has
        // answered.
        waitUntil { shadowOf(screen.web).lastLoadedUrl.startsWith("javascript:window.getPhoto") }
        // single requires exactly one stored photo with these bytes. Its key is the token the page
        // must receive together with the passportPhoto key.
        val token = backend.state().photos.entries.single { it.value.contentEquals(byteArrayOf(1, 2, 3, 4)) }.key
        assertEquals("javascript:window.getPhoto('$token', 'passportPhoto');", shadowOf(screen.web).lastLoadedUrl)
    }

    @Test
    fun deniedCameraGivesGalleryAndNothingPickedTellsThePage() {
        val screen = registration()
        // With the camera denied the picker still runs but returns nothing. Nothing is uploaded,
        // and the page is called with an empty token and 'undefined' as the key.
        pickPhoto(screen, "licence", grant = false)
        // Leaves room for any upload to happen before the test asserts that none did.
        settle(300)
        assertEquals("javascript:window.getPhoto('', 'undefined');", shadowOf(screen.web).lastLoadedUrl)
        assertTrue(backend.state().photos.isEmpty())
    }

    @Test
    fun bridgeOpensEulaAndGoesBack() {
        val screen = registration()
        // showEula starts EulaActivity with fromWebView set to true and the no-history flag.
        // goBack then finishes the screen.
        screen.bridge.showEula()
        val eula = shadowOf(screen).nextStartedActivity
        assertEquals(EulaActivity::class.java.name, eula.component!!.className)
        assertTrue(eula.getBooleanExtra("fromWebView", false))
        assertTrue(eula.flags and Intent.FLAG_ACTIVITY_NO_HISTORY != 0)
        screen.bridge.goBack()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun companyRegistrationOpensInTheBrowser() {
        val screen = registration()
        val company = "https://driverapp.example/driver/register/company/"
        // true means the WebView does not load the address. The company registration address goes
        // to a VIEW intent instead, while the full registration URL gives false and stays in the
        // WebView.
        assertTrue(shadowOf(screen.web).webViewClient.shouldOverrideUrlLoading(screen.web, company))
        val browser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(company, browser.dataString)
        assertFalse(shadowOf(screen.web).webViewClient.shouldOverrideUrlLoading(screen.web, LinksManager.fullRegister))
    }

    @Test
    fun pingWorkerPostsAndroidPingOnTheInsecureSession() {
        // The ping time before the work runs. A later, greater value proves that a ping reached
        // driver 2.
        val before = backend.state().driver(2).lastPing
        val executor = Executors.newSingleThreadExecutor()
        // The parameters are built by hand: a random id, no input, the PingWork tag, run attempt
        // 0, and one single-thread executor for both background and task execution. The progress
        // and foreground updaters hand back futures that are never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf(PingWork.TAG),
            WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        // doWork runs on the executor thread, not the test thread. waitUntil polls the future
        // until it is done.
        val result = executor.submit<ListenableWorker.Result> { PingWork(app, params).doWork() }
        waitUntil { result.isDone }
        assertEquals(ListenableWorker.Result.success(), result.get())
        assertTrue(backend.state().driver(2).lastPing > before)
        executor.shutdown()
    }

    /**
     * Returns the controller, not the activity, so a test can drive pause.
     */
    private fun partialProfile() = Robolectric.buildActivity(PartialRegistrationProfileActivity::class.java,
        Intent(app, PartialRegistrationProfileActivity::class.java)).setup()

    @Test
    fun partialProfileShowsQuickRegistrationAndSavesEdits() {
        val controller = partialProfile()
        val screen = controller.get()
        val name = screen.findViewById<TextView>(R.id.nameValue)
        // Waiting for the loaded name means the profile request has answered before the other
        // fields are read.
        waitUntil { name.text.toString() == "Olena Koval" }
        assertEquals("10", screen.findViewById<TextView>(R.id.maxCapacityValue).text.toString())
        assertEquals(TransportType.refrigerator.representation(), screen.findViewById<TextView>(R.id.transportTypeValue).text.toString())
        assertEquals(screen.getString(R.string.loading_types_back), screen.findViewById<TextView>(R.id.loadTypeValue).text.toString())
        // The blocking progress overlay is hidden once loading is done.
        assertFalse(screen.findViewById<View>(R.id.blockingProgressbarLayout).isShown)

        // The edited name is sent when the activity pauses, and the backend's record for driver 2
        // then holds it.
        name.text = "Olena Kovalenko"
        controller.pause()
        waitUntil { backend.state().driver(2).name == "Olena Kovalenko" }
    }

    @Test
    fun partialProfileWithoutDataShowsTheErrorAndCloses() {
        // Driver 3's login replaces driver 2's. Loading the profile brings up an error dialog, and
        // closing that dialog finishes the screen.
        storeLogin(backend, 3)
        val screen = partialProfile().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogCloseButton).performClick()
        waitUntil { screen.isFinishing }
    }

    @Test
    fun partialProfileCallsTheOperator() {
        val screen = partialProfile().get()
        // CALL_PHONE is granted before the click, so the call is not held back by a permission
        // request.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CALL_PHONE)
        screen.findViewById<View>(R.id.callOperatorButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView1)
        // Index 1 of the dialog's list starts a tel: intent for the operator's number.
        shadowOf(list).performItemClick(1)
        assertEquals("tel:+380800301010", shadowOf(screen).nextStartedActivity.dataString)
        // The button is enabled again once the call has been started.
        waitUntil { screen.findViewById<View>(R.id.callOperatorButton).isEnabled }
    }

    @Test
    fun partialProfileLogsOut() {
        // The token is kept before logout, so the test can check that the backend dropped its
        // session.
        val token = UserInfo.authorizationToken
        val screen = partialProfile().get()
        screen.findViewById<View>(R.id.logOutButton).performClick()
        // Confirms the logout in the alert, after which the screen starts AuthorizationActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity()?.component?.className == AuthorizationActivity::class.java.name }
        assertFalse(UserInfo.isLoggedIn())
        assertNull(backend.state().sessions[token])
    }

    @Test
    fun courierFormIsCheckedLocallyAndClosingRevertsToCarrier() {
        // The courier form is checked with driver 1 logged in.
        storeLogin(backend, 1)
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java, Intent(app, MyProfileActivity::class.java)).setup().get()
        val types = screen.findViewById<RadioGroup>(R.id.driverTypeRadioGroup)
        screen.findViewById<View>(R.id.courierButton).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FillDataCustomDialog && dialog.isShowing)

        // Continuing with empty fields shows the empty-fields toast and keeps the dialog open.
        dialog.findViewById<View>(R.id.courierRegistrationContinueButton).performClick()
        assertEquals(screen.getString(R.string.tr_market_post_empty_fields_alert_body), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.transportTypeValue).performClick()
        val list = dialog.findViewById<ShadowList>(R.id.transportTypeListLayout)
        assertTrue(list.isShown)
        // The first item of the transport list is board, which then shows in the form's field.
        shadowOf(list.findViewById<ListView>(R.id.listView)).performItemClick(0)
        assertEquals(TransportType.board.representation(), dialog.findViewById<TextView>(R.id.transportTypeValue).text.toString())
        // With the form filled, continuing closes the dialog, and the driver-type group ends on
        // the carrier button.
        dialog.findViewById<View>(R.id.courierRegistrationContinueButton).performClick()
        assertFalse(dialog.isShowing)
        waitUntil { types.checkedRadioButtonId == R.id.carrierButton }

        // A second click shows the same dialog again. Cancelling it sets the group back to carrier
        // and leaves no dialog showing.
        screen.findViewById<View>(R.id.courierButton).performClick()
        assertTrue(dialog.isShowing)
        dialog.cancel()
        waitUntil { types.checkedRadioButtonId == R.id.carrierButton }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
