/*
 * Checks session handling against a restarted test backend on both request paths the app has. The
 * Retrofit path is exercised through the quick-registration profile screen, and the legacy
 * ServerRequestManager through getLeftLoadDocuments. An expired session must be renewed with no
 * dialog and the request completed. A refused refresh, or a logout from either profile screen,
 * must clear the driver, the session, the analytics user, the EULA key and stored trips, then open
 * authorization on a fresh task. setUp stores driver 1's login and the analytics user id, so
 * assertLoggedOut can see each of them cleared.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.webkit.WebView
import backend.BackendServer
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.authorization.view.AuthorizationActivity
import com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationProfileActivity
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.trip.model.OrderExecutor
import com.brinodex.dispetcherdriver.trip.model.Trip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** An expired session is renewed unseen on both request paths; logout, from its start points, forgets the driver. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * Replaced in each setUp; tests expire sessions through it and read its sessions map.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = TestBackend.restart()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The legacy manager keeps the last test's session in its singleton.
        ServerRequestManager.getInstance().invalidateLoginData()
        storeLogin(backend, 1)
        // Set so that logout clearing it to null can be asserted.
        Amplitude.getInstance().userId = "1"
    }

    /** The quick-registration profile, which loads its data over Retrofit, as the Profile tile opens it. */
    private fun profile(): Activity =
        Robolectric.buildActivity(PartialRegistrationProfileActivity::class.java,
            Intent(app, PartialRegistrationProfileActivity::class.java)).setup().get()

    /**
     * The profile's name field; once it is filled, the Retrofit request has succeeded.
     */
    private fun shownName(screen: Activity) = screen.findViewById<android.widget.TextView>(R.id.nameValue).text.toString()

    /** Runs the legacy manager's getLeftLoadDocuments and returns its reply, or the error code. */
    private fun legacyCall(): Any {
        var result: Any? = null
        ServerRequestManager.getInstance().getLeftLoadDocuments(CompletionHandler(object : RequestCallback {
            // On success the message object is a map, and only its data entry is kept.
            override fun completionHandlerSucceeded(msg: Message) { result = (msg.obj as Map<*, *>)["data"] }
            override fun completionHandlerFailed(msg: Message, code: Int) { result = code }
            override fun completionHandlerWarning(msg: Message, code: Int) {}
        }))
        // The callbacks run later, so the result is polled until success or failure has set it.
        waitUntil { result != null }
        return result!!
    }

    /** The logout's end: the driver and the session forgotten, and authorization opened on a fresh task. */
    private fun assertLoggedOut(from: Activity) {
        // Authorization is not started synchronously, so the test waits for the started intent
        // before reading it.
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity
        assertEquals(AuthorizationActivity::class.java.name, next.component!!.className)
        // The flags must equal exactly NEW_TASK or CLEAR_TASK, with no others, so the old task is
        // dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertFalse(UserInfo.isLoggedIn())
        assertEquals("", UserInfo.driverId)
        assertNull(Amplitude.getInstance().userId)
        // The EULA key must be removed from MyPreferences, not merely set to false.
        assertFalse(app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).contains("isEulaAccepted"))
        // Trip deletion is polled rather than checked once.
        waitUntil { RealmDatabase.tripInstance().where(Trip::class.java).findAll().isEmpty() }
    }

    /**
     * Stores a single trip with compositeId 17|5, so that logout clearing the trip database can be
     * observed.
     */
    private fun storeTrip() = RealmDatabase.tripInstance().executeTransaction {
        it.copyToRealmOrUpdate(Trip(compositeId = "17|5", orderId = 17, tripId = 1, subdriver = OrderExecutor(id = 5, transportId = 9)))
    }

    @Test
    fun expiredSessionIsRenewedUnseenOnRetrofit() {
        // Read before the session expires, so the renewal shows up as a changed token.
        val oldToken = UserInfo.authorizationToken
        backend.expireSession(1)
        val screen = profile()
        waitUntil { shownName(screen) == "Ivan Petrenko" }
        assertNotEquals(oldToken, UserInfo.authorizationToken)
        // Both the renewed token and the insecure token must map to driver 1 in the backend's
        // sessions.
        assertEquals(1L, backend.state().sessions[UserInfo.authorizationToken]!!.driverId)
        assertEquals(1L, backend.state().sessions[UserInfo.insecureAuthorizationToken]!!.driverId)
        // No dialog means the renewal stayed unseen.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun expiredSessionIsRenewedAndReplayedOnTheLegacyManager() {
        // A first call with a valid session gives the baseline reply, with leftLoadDocuments
        // compared as 0.0.
        assertEquals(0.0, (legacyCall() as Map<*, *>)["leftLoadDocuments"])
        backend.expireSession(1)
        val oldToken = UserInfo.authorizationToken
        // The same reply after expiry shows the request was replayed after renewal.
        assertEquals(0.0, (legacyCall() as Map<*, *>)["leftLoadDocuments"])
        assertNotEquals(oldToken, UserInfo.authorizationToken)
        // The legacy manager's cookie must carry the new token.
        assertEquals("sessionId=" + UserInfo.authorizationToken, ServerRequestManager.getInstance().cookieString)
    }

    @Test
    fun refusedRefreshOnRetrofitLogsOut() {
        storeTrip()
        // A refresh token the backend refuses, so renewal fails and logout follows.
        UserInfo.refreshToken = "stale"
        backend.expireSession(1)
        // Opening the profile sends the Retrofit request that meets the expired session.
        assertLoggedOut(profile())
    }

    @Test
    fun refusedRefreshOnTheLegacyManagerLogsOut() {
        // Opened before the trip is stored and the session expires, so the legacy call meets the
        // expired session; the screen is where authorization is started from.
        val screen = profile()
        storeTrip()
        UserInfo.refreshToken = "stale"
        backend.expireSession(1)
        // The callbacks are empty because the outcome is judged by the logout, not by them.
        ServerRequestManager.getInstance().getLeftLoadDocuments(CompletionHandler(object : RequestCallback {
            override fun completionHandlerSucceeded(msg: Message) {}
            override fun completionHandlerFailed(msg: Message, code: Int) {}
            override fun completionHandlerWarning(msg: Message, code: Int) {}
        }))
        assertLoggedOut(screen)
    }

    @Test
    fun logoutFromTheQuickProfileEndsTheSession() {
        storeTrip()
        val token = UserInfo.authorizationToken
        val screen = profile()
        screen.findViewById<View>(R.id.logOutButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        assertLoggedOut(screen)
        // The old token must be gone from the backend's sessions, so the logout ended it on the
        // server too.
        assertNull(backend.state().sessions[token])
    }

    @Test
    fun logoutFromTheProfilePageEndsTheSession() {
        storeTrip()
        val token = UserInfo.authorizationToken
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java,
            Intent(app, EditProfileActivity::class.java).putExtra("personalData", true)).setup().get()
        // The page's JavaScript bridge is registered as "Android", and logout is called on it the
        // way the page's script would.
        val page = shadowOf(screen.findViewById<WebView>(R.id.personalDataWebView))
        (page.getJavascriptInterface("Android") as EditProfileActivity.WebViewJavaScriptInterface).logout()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        assertLoggedOut(screen)
        assertNull(backend.state().sessions[token])
    }

    @Test
    fun cancelledLogoutKeepsTheDriver() {
        val screen = profile()
        screen.findViewById<View>(R.id.logOutButton).performClick()
        // The close button cancels; after settling, no screen is started and the driver stays
        // logged in.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogCloseButton).performClick()
        settle(500)
        assertNull(shadowOf(screen).peekNextStartedActivity())
        assertTrue(UserInfo.isLoggedIn())
    }
}
