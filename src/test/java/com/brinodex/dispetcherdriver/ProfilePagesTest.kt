/*
 * Opens the profile the way a user reaches it, from the launcher through the main menu, and checks
 * the pages it hosts in WebViews. The transport editor and the driver card load their URLs from
 * TestBackend, receive the tokens once the page finishes, and answer calls on their Android bridge
 * objects. The tests call the bridge methods directly, so each one checks the Android side of a
 * call: uploading a picked photo, opening an order, sharing or texting a link, or closing the
 * page. The menu's controller is kept for tearDown, and LinksManager is reset after each test.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.custom_ui_elements.DriverCardWebView
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile's web pages and their JS bridge, the driver card page and its help page. */
@RunWith(RobolectricTestRunner::class)
class ProfilePagesTest {
    private val backend = TestBackend.restart()
    /**
     * Set in profile and used by tearDown. It stays null in a test that never reaches the menu.
     */
    private var menu: ActivityController<TileMenuActivity>? = null

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
        backend.quietMenu()
        storeLogin(backend, 1)
    }

    @After
    fun tearDown() {
        menu?.pause()?.stop()?.destroy() // the app's Room database outlives the test
        // Clears the links the menu stored, so the next test's menu sets them again from its own
        // backend.
        LinksManager.setLinks(null)
    }

    /** The profile as reached from the app's start: the main menu takes the page links from the stand-in. */
    private fun profile(): Activity {
        val launcher = Robolectric.buildActivity(ActivityLauncher::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // The menu is built from the intent the launcher started, as it would be when the app
        // opens.
        val home = Robolectric.buildActivity(TileMenuActivity::class.java, shadowOf(launcher).nextStartedActivity)
            .setup().also { menu = it }.get()
        // Waits until the menu has loaded: its preloader is hidden and its status text is filled.
        waitUntil { !home.findViewById<View>(R.id.tileMenuBlockingPreloader).isShown && home.findViewById<TextView>(R.id.tileMenuStatus).text.isNotEmpty() }
        // The profile link points at this test's backend, which shows that the menu took the links
        // from it.
        assertTrue(LinksManager.profile.startsWith(backend.baseUrl()))
        home.findViewById<View>(R.id.tileMenuCellProfile).performClick()
        return startNext(home)!!
    }

    @Test
    fun transportPageComesFromTheStandInAndItsBridgeUploadsOpensAnOrderAndGoesBack() {
        val profile = profile()
        profile.findViewById<View>(R.id.transportData).performClick()
        val page = startNext(profile) as EditProfileActivity
        val webView = page.findViewById<WebView>(R.id.personalDataWebView)
        val web = shadowOf(webView)
        assertEquals(backend.url("/driver-app-registration/profile/transports-edit/"), web.lastLoadedUrl)
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand to
        // make the activity send the tokens.
        web.webViewClient.onPageFinished(webView, web.lastLoadedUrl)
        // This page gets the tokens through a javascript: URL passed to loadUrl, so they show in
        // lastLoadedUrl. The driver card below receives them through evaluateJavascript instead.
        assertTrue(web.lastLoadedUrl.contains("callback('${UserInfo.authorizationToken}' , '${UserInfo.insecureAuthorizationToken}')"))
        val bridge = web.getJavascriptInterface("Android") as EditProfileActivity.WebViewJavaScriptInterface

        // A file of three known bytes goes into the picker's cache folder, so that the upload can
        // later be matched by its content.
        File(app.cacheDir, "image_picker/picked.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(5, 6, 7)) }
        bridge.showGallery("truckPhoto")
        // Granting the camera for the page's permission request makes the page start the picker
        // for a result.
        page.onRequestPermissionsResult(864, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(page).nextStartedActivityForResult
        // The picker activity is actually built, and its result code and intent are handed back to
        // the page as the system would.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        shadowOf(page).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitUntil { web.lastLoadedUrl.startsWith("javascript:window.getPhoto") }
        // The upload's token is the key under which the backend stored exactly those three bytes.
        // It is read while holding the state's lock.
        val token = synchronized(backend.state()) { backend.state().photos.entries.single { it.value.contentEquals(byteArrayOf(5, 6, 7)) }.key }
        // The page is told the new token together with the field it asked for, truckPhoto.
        assertEquals("javascript:window.getPhoto('$token', 'truckPhoto');", web.lastLoadedUrl)

        // Each bridge call is checked by its effect: openOrder starts TripExecutionActivity,
        // showEula starts EulaActivity, and goBack finishes the page.
        bridge.openOrder("105", "1", "waiting")
        assertEquals(TripExecutionActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        bridge.showEula()
        assertEquals(EulaActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        bridge.goBack()
        assertTrue(page.isFinishing)
    }

    @Test
    fun driverCardIsSharedOrTextedToTheCustomerAndItsHelpPageGoesBack() {
        val profile = profile()
        profile.findViewById<View>(R.id.driverCard).performClick()
        val card = startNext(profile) as DriverCardWebView
        val webView = card.findViewById<WebView>(R.id.webView)
        val web = shadowOf(webView)
        assertEquals(backend.url("/driver-app-registration/driver-card/"), web.lastLoadedUrl)
        web.webViewClient.onPageFinished(webView, web.lastLoadedUrl)
        // The driver card receives the tokens through evaluateJavascript, so they are read from
        // lastEvaluatedJavascript.
        assertTrue(web.lastEvaluatedJavascript.contains("callback('${UserInfo.authorizationToken}' , '${UserInfo.insecureAuthorizationToken}')"))
        val bridge = web.getJavascriptInterface("Android") as DriverCardWebView.WebViewJavaScriptInterface

        // With no order, trip or phone, the link is shared through the system chooser.
        bridge.shareLink("c4rd", null, null, null, "Ivan Petrenko", "", null, "")
        val chooser = shadowOf(card).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT. Its text is the card caption and the
        // driver's name, followed by a link ending in /di/ and the card id.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith(card.getString(R.string.carrier_card_of) + " Ivan Petrenko: http://") && text.endsWith("/di/c4rd"))

        // With an order, trip and phone, the link is texted instead: a toast confirms it, and the
        // backend records one SMS to that phone.
        bridge.shareLink("c4rd", "105", "1", "380671234567", "Ivan Petrenko", "", null, "")
        waitUntil { ShadowToast.getTextOfLatestToast() == card.getString(R.string.drvier_card_sent_sucsessful) }
        assertEquals("380671234567", synchronized(backend.state()) { backend.state().cardSms.single()["phone"].asString })

        // The help page is opened on its own through its newIntent.
        val help = Robolectric.buildActivity(HelpDriverCardWebView::class.java, HelpDriverCardWebView.newIntent(app)).setup().get()
        val helpPage = shadowOf(help.findViewById<WebView>(R.id.webView))
        assertEquals(backend.url("/driver-app-registration/help-driver-card/"), helpPage.lastLoadedUrl)
        (helpPage.getJavascriptInterface("Android") as HelpDriverCardWebView.WebViewJavaScriptInterface).goBack()
        assertTrue(help.isFinishing)
    }
}
