/*
 * Follows pushes from end to end. A message is handed to MyFirebaseMessagingService as Firebase
 * would hand it, the notification's content intent is opened as a tap would open it, and then the
 * screen and what TestBackend recorded are checked. Most tests first reach the main menu from the
 * launcher, with the driver online. Every activity started through open is kept, so that tearDown
 * destroys them in reverse order. The extra income page with its bridge, and the device's push
 * registration with and without a logged-in driver, are tested in the same way.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.ExtraIncome.ExtraIncomeActivity
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationProfileActivity
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.list.view.PushTripsActivity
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
import java.time.Duration

/** Extra income, pushes as Firebase delivers them, the device's push registration. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private lateinit var backend: BackendServer
    /**
     * Holds every controller that open creates, so tearDown can pause, stop and destroy them, the
     * last one opened first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        backend = TestBackend.restart()
        backend.quietMenu()
        storeLogin(backend, 1)
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.CALL_PHONE)
    }

    @After
    fun tearDown() = opened.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Builds whichever activity the intent names, looked up by class name, and records its
     * controller.
     */
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().also { opened += it }.get()

    private fun next(from: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil {
            // Drains the activities that from has started until one of class cls turns up. Any
            // others are passed over and dropped, and the sequence stops at the first null.
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return intent!!
    }

    /** The main menu, from the app's start, once it has the driver online. */
    private fun menu(): Activity = open(next(open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(app, ActivityLauncher::class.java)), TileMenuActivity::class.java)).also { waitUntil { UserInfo.isOnline } }

    /**
     * Each access builds a new service without calling create on it, and onMessageReceived runs on
     * that instance.
     */
    private val firebase get() = Robolectric.buildService(MyFirebaseMessagingService::class.java).get()

    /** A push {type, data, sound} as Firebase hands it to the app's messaging service. */
    private fun receive(payload: String, title: String = "Title", messageId: String = "m1") = firebase.onMessageReceived(
        RemoteMessage.Builder("driver").setMessageId(messageId).addData("data", payload)
            .addData("title", title).addData("alert", "Text").build())

    /**
     * For example, payload("testPush", "{}") gives
     * {"type":"testPush","sound":"default","data":{}}.
     */
    private fun payload(type: String, data: String) = """{"type":"$type","sound":"default","data":$data}"""

    /** Taps the notification with the title, as the system starts its content intent. */
    private fun tap(title: String): Activity {
        // single requires exactly one notification with this title.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // savedIntent is the intent inside the notification's PendingIntent, opened as the system
        // would open it on a tap.
        return open(shadowOf(notifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }.contentIntent).savedIntent)
    }

    /**
     * Shorthand for the WebView's Robolectric shadow.
     */
    private val WebView.page get() = shadowOf(this)

    @Test
    fun extraIncomeTileOpensThePageUnderAClientSessionWithItsCalls() {
        val menu = menu()
        waitUntil { menu.findViewById<View>(R.id.tileMenuCellExtraIncome).isShown }
        menu.findViewById<View>(R.id.tileMenuCellExtraIncome).performClick()
        val screen = open(next(menu, ExtraIncomeActivity::class.java)) as ExtraIncomeActivity
        // The page's session comes as an extra, and the backend maps it to a client marked as
        // fictive.
        val token = screen.intent.getStringExtra("clientSessionId")!!
        val client = synchronized(backend.state()) { backend.state().clientSessions[token]!!["clientId"].asLong }
        assertTrue(backend.state().customers.single { it["id"].asLong == client }["isFictiveClient"].asBoolean)

        val web = screen.findViewById<WebView>(R.id.webView)
        assertEquals(backend.url("/cl/driver-app/"), web.page.lastLoadedUrl)
        // The page-finished callback is called by hand. Three seconds of clock then let the
        // session script run before it is checked.
        web.page.webViewClient.onPageFinished(web, web.page.lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The page receives the session and subdriver 1 as a script that sets window.getSession.
        assertEquals("window.getSession = {session:'$token', subdriverId:'1'}", web.page.lastEvaluatedJavascript)

        // The page's calls into the app's bridge.
        val bridge = web.page.getJavascriptInterface("Android") as ExtraIncomeActivity.WebViewJavaScriptInterface
        // makeCall opens the dialler with the number rather than calling it.
        bridge.makeCall("380441234567")
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:380441234567", call.action to call.dataString)
        bridge.orderPosted()
        // orderPosted logs an OrderPosted event through Amplitude.
        assertEquals("OrderPosted", Amplitude.getInstance().events.last().getString("event_type"))
        bridge.gotToDriverApp()
        waitUntil { screen.isFinishing }
    }

    @Test
    fun clientPushOpensTheExtraIncomeLinkOnTheBackend() {
        menu()
        // The page loads the link's path and query from the backend's own host, and exactly one
        // client session is created for it.
        receive(payload("clientPush", """{"link":"http://___HOST_NAME___/cl/driver-app/?order=77"}"""), "Client")
        val screen = tap("Client")
        val web = screen.findViewById<WebView>(R.id.webView)
        waitUntil { web.page.lastLoadedUrl != null }
        assertEquals(backend.url("/cl/driver-app/?order=77"), web.page.lastLoadedUrl)
        assertEquals(1, synchronized(backend.state()) { backend.state().clientSessions.size })
    }

    @Test
    fun balancePushOpensMyBalanceWhereANewOrderOpensItsOfferWithTheTimer() {
        menu()
        // The message id balance-1 lets openedPushes on the backend show that the tap was
        // reported.
        receive(payload("iboxOrderPaid", """{"transactionId":"t1"}"""), "Paid", "balance-1")
        val balance = tap("Paid")
        assertEquals(MyBalanceActivity::class.java, balance.javaClass)
        waitUntil { synchronized(backend.state()) { backend.state().openedPushes.contains("balance-1") } }

        // A new order push that arrives while the balance screen is open makes that screen start
        // the offers list.
        receive(backend.newOrderPush(1, 101, 1), "New order", "order-1")
        val offers = open(next(balance, PushTripsActivity::class.java))
        val list = offers.findViewById<RecyclerView>(R.id.ordersList)
        waitUntil { list.adapter?.itemCount == 1 }
        // The offer's row shows its timer.
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.timer).isShown)
    }

    @Test
    fun pushOfATypeWithoutItsOwnScreenOpensTheMenu() {
        menu()
        // testPush has no screen of its own, so tapping it opens the menu.
        receive(payload("testPush", "{}"), "Test")
        assertEquals(TileMenuActivity::class.java, tap("Test").javaClass)
    }

    private fun device(): JsonObject? = synchronized(backend.state()) {
        // The copy lets the checks read the device record after the lock has been released.
        backend.state().devices[ApplicationGlobals.getAndroidId()]?.deepCopy()
    }

    @Test
    fun deviceIsRegisteredForTheDriverOnResumeAndWithoutOneAfterLogout() {
        // A fixed ANDROID_ID keys the device record in backend.devices.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "4f1c2a9b7e3d5a60")
        UserInfo.clearUserData() // no driver logged in yet
        // With no driver logged in, a new token registers the device without a userId.
        firebase.onNewToken("token-1")
        waitUntil { device() != null }
        assertEquals("token-1", device()!!["pushToken"].asString)
        assertFalse(device()!!.has("userId"))

        storeLogin(backend, 1)
        // Once a driver is logged in, resuming a screen registers the device again, now for driver
        // 1.
        val screen = open(Intent(app, PartialRegistrationProfileActivity::class.java))
        waitUntil { device()!!.has("userId") }
        assertEquals("1", device()!!["userId"].asString)

        // Logging out, once confirmed in the dialog, registers the device again without a userId.
        screen.findViewById<View>(R.id.logOutButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { !device()!!.has("userId") }
    }
}
