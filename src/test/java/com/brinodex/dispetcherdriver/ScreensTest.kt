/*
 * Tests screens that other screens open for a single task, each built from the intent its caller
 * would send, and checks what it returns or does: the country chooser returning to login, the
 * bonus screen and its SMS invitation, the informative push page, posting a place review, and the
 * periodic location work. The two top-level helpers are shared by other tests in the package.
 * setUp restarts the backend, installs the notification sound and clears the request manager's
 * login. Tests that need a driver call storeLogin themselves.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.LocalisationManagers.Country
import com.brinodex.dispetcherdriver.Push.Push
import com.brinodex.dispetcherdriver.TruckMaps.PostTruckMapsFeedbackActivity
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.authorization.view.AuthorizationActivity
import com.brinodex.dispetcherdriver.geolocation.GeolocationService
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Gives the device a notification sound: CustomAlertDialog plays it before showing and shows
 * nothing when there is none (Robolectric's media player knows no media until told).
 */
fun withNotificationSound() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }

/** The text of the alert shown last (AlertDialogManager's dialogs). */
fun latestAlertText(): String =
    ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.customAlertDialogText).text.toString()

/** The screens other screens open for one task: each from its caller's intent, doing what the caller expects. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    // Fresh for each test from TestBackend.restart(). Tests read what the screens posted from its
    // state, and expire sessions through it.
    private lateinit var backend: backend.BackendServer

    @Before
    fun setUp() {
        backend = TestBackend.restart()
        withNotificationSound()
        // No login is stored by default here; clearing drops any session the singleton kept from
        // another test.
        ServerRequestManager.getInstance().invalidateLoginData()
    }

    @Test
    fun chosenCountryGoesBackToLogin() {
        // Built without an intent; its country row starts the chooser for a result.
        val login = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        login.findViewById<View>(R.id.chooseCountry).performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        // Login must start the chooser with request code 1393. The same request intent is later
        // used to route the chooser's result back.
        assertEquals(1393, request.requestCode)
        // The chooser is built from the exact intent login sent, as a real start would use.
        val chooser = Robolectric.buildActivity(ChooseCountryActivity::class.java, request.intent).setup().get()
        // Typing filters the list, and settle lets the filter apply before item 0 is read.
        chooser.findViewById<EditText>(R.id.searchEditText).setText("Pol")
        settle(300)
        val list = chooser.findViewById<ListView>(R.id.countryList)
        // The first filtered item is kept so the login screen's country name can be compared with
        // it.
        val poland = list.adapter.getItem(0) as Country
        // A null view is enough to fire the list's item-click listener for position 0.
        list.performItemClick(null, 0, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        // Delivers the chooser's result intent to login as if returning from it.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        settle(300)
        assertEquals(poland.name, login.findViewById<TextView>(R.id.countryName).text.toString())
    }

    @Test
    fun spinnersCurrentCountryIsOfferedOnTop() {
        // The non-null assertion fails the test at once if UA is missing from the country table.
        val current = ApplicationGlobals.getInstance().findCountryByAlpha2("UA")!!
        // The caller passes its current country in the "country" extra; the chooser shows it in
        // its own row.
        val chooser = Robolectric.buildActivity(ChooseCountryActivity::class.java,
            Intent(app, ChooseCountryActivity::class.java).putExtra("country", current)).setup().get()
        assertEquals(current.name, chooser.findViewById<TextView>(R.id.countryName).text.toString())
        chooser.findViewById<View>(R.id.selectedCountry).performClick()
        // Clicking that row returns the same country, matched by alpha2, in the result intent.
        assertEquals("UA", shadowOf(chooser).resultIntent.getParcelableExtra<Country>("country")!!.alpha2)
    }

    @Test
    fun bonusScreenShowsTheServersBonusAndSharesTheInvitation() {
        storeLogin(backend, 1)
        // bonusSize is 50, yet the shown value must be the backend's configured referral bonus,
        // formatted in the driver's currency.
        val bonus = Robolectric.buildActivity(BonusActivity::class.java,
            Intent(app, BonusActivity::class.java).putExtra("bonusSize", 50)).setup().get()
        val shown = ApplicationGlobals.formatPrice(backend.state().config.referralBonus, UserInfo.currency)
        waitUntil { bonus.findViewById<TextView>(R.id.bonusValue).text.toString() == shown }
        // Just opening the screen must mark the referral bonus view as seen on the backend.
        waitUntil { backend.state().driver(1).referralBonusViewSeen }
        bonus.findViewById<View>(R.id.share).performClick()
        // The SMS activity is not started synchronously with the click, so the test waits for it.
        waitUntil { shadowOf(bonus).peekNextStartedActivity() != null }
        val sms = shadowOf(bonus).nextStartedActivity
        assertEquals("sms:", sms.dataString)
        // The invitation body must end with the referrer parameter for driver 1.
        assertTrue(sms.getStringExtra("sms_body")!!.endsWith("?referrer=1"))
    }

    @Test
    fun expiredSessionOnShareShowsItsAlert() {
        storeLogin(backend, 1)
        val bonus = Robolectric.buildActivity(BonusActivity::class.java,
            Intent(app, BonusActivity::class.java).putExtra("bonusSize", 50)).setup().get()
        // Lets the screen's own loading finish before the session expires, so only the share
        // request meets the expired session.
        settle(500)
        backend.expireSession(1)
        val share = bonus.findViewById<View>(R.id.share)
        share.performClick()
        // Waiting until the button is enabled again marks the end of the share request.
        waitUntil { share.isEnabled }
        assertEquals(app.getString(R.string.error_session_expired), latestAlertText())
        // With an expired session, no SMS activity may be started.
        assertEquals(null, shadowOf(bonus).nextStartedActivity)
    }

    @Test
    fun informativePushShowsItsTextAndClosesToTheMenu() {
        // The HTML body and the page title sit inside data. The page must show that HTML and the
        // data title, not the push's own title.
        val push = Push(JSONObject("""{"type":"informative","title":"News","alert":"Read it","sound":"default",
            "pushId":"p1","data":{"html":"<p>Loads to Poland</p>","title":"Routes"}}"""))
        val screen = Robolectric.buildActivity(InformativePushActivity::class.java, push.intent).setup().get()
        val page = shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertEquals("<p>Loads to Poland</p>", page.data)
        assertTrue("Routes" in visibleTexts(screen.window.decorView))
        screen.findViewById<View>(R.id.okButton).performClick()
        assertTrue(screen.isFinishing)
        // OK both finishes this screen and starts the tile menu.
        assertEquals(TileMenuActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun contestRulesOpenTheirPageWithoutTheOkBar() {
        // Opened with a url instead of push data; with user_guide set, the OK button must not be
        // shown.
        val intent = Intent(app, InformativePushActivity::class.java).putExtra("url", LinksManager.contest)
            .putExtra("title", "Rules").putExtra("user_guide", true)
        val screen = Robolectric.buildActivity(InformativePushActivity::class.java, intent).setup().get()
        assertEquals(LinksManager.contest, shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertFalse(screen.findViewById<View>(R.id.okButton).isShown)
    }

    @Test
    fun placeReviewIsPostedAndTheScreenCloses() {
        storeLogin(backend, 1)
        // placeId 12 and placeType parking are stored on the backend under the key parking12.
        // Rating 4f pre-fills the rating bar.
        val intent = Intent(app, PostTruckMapsFeedbackActivity::class.java).putExtra("placeId", 12)
            .putExtra("placeType", "parking").putExtra("rating", 4f).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val screen = Robolectric.buildActivity(PostTruckMapsFeedbackActivity::class.java, intent).setup().get()
        assertEquals(4f, screen.findViewById<RatingBar>(R.id.feedbackRatingBar).rating)
        // Entered with spaces around it; the backend must receive the text trimmed.
        screen.findViewById<EditText>(R.id.commentEditText).setText(" Quiet at night ")
        screen.findViewById<View>(R.id.postCommentButton).performClick()
        waitUntil { screen.isFinishing }
        // single() also proves that exactly one review was posted.
        val review = backend.state().placeReviews["parking12"]!!.single()
        assertEquals(4, review.get("rating").asInt)
        assertEquals("Quiet at night", review.get("text").asString)
    }

    @Test
    fun periodicLocationWorkSendsTheCachedPointAndRefreshesIt() {
        storeLogin(backend, 1)
        // Set directly, so the job sees an online driver.
        UserInfo.isOnline = true
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = Location(LocationManager.GPS_PROVIDER).apply { latitude = 49.84; longitude = 24.03; time = System.currentTimeMillis() }
        // The device reports a fresh GPS fix near 49.84/24.03, different from the cached point.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(device)
        try {
            // The cached point 50.45/30.52 is what the job must send first.
            GeolocationService.setLastLocation(Location("gps").apply { latitude = 50.45; longitude = 30.52 })
            GeolocationService.startGeolocationJob(app)
            waitUntil { backend.state().driver(1).location != null }
            val sent = backend.state().driver(1).location
            assertEquals(50.45, sent.get("lat").asDouble, 1e-4)
            assertEquals(30.52, sent.get("lon").asDouble, 1e-4)
            // Afterwards the cache must hold the device fix, with latitude within 0.01 of 49.84.
            waitUntil { GeolocationService.getLastLocation()!!.latitude() in 49.83..49.85 }
        } finally {
            // Reset in finally so the static cached point does not leak into later tests.
            GeolocationService.lastLocationPoint = null
        }
    }
}
