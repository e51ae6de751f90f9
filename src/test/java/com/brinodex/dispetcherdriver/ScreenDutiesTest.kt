/*
 * Drives screens that share a base activity under Robolectric against a restarted test backend,
 * and checks what each screen does on its own: the blocked-account alert and its call to the
 * operator, the online switch mirrored on the backend, alerts for payment results, and the
 * screen-time analytics event. setUp restarts the backend, clears the request manager's singleton
 * login and stores driver 1's login before every test. Each test therefore starts from a logged-in
 * driver 1, whatever UserInfo flags or backend state the previous test changed.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity
import com.brinodex.dispetcherdriver.pay_commission.PaymentRepository
import com.brinodex.dispetcherdriver.pay_commission.PaymentTransactionResult
import com.brinodex.dispetcherdriver.pay_commission.PaymentType
import com.brinodex.dispetcherdriver.pay_commission.ProductType
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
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
import java.util.concurrent.TimeUnit

/** What every screen does (AbstractBaseActivity): the ban alert, online/offline, payment results, screen time. */
@RunWith(RobolectricTestRunner::class)
class ScreenDutiesTest {
    /**
     * Replaced in each setUp by TestBackend.restart(). Tests read its state to see what the app
     * sent, and stop it to make requests fail.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
        backend = TestBackend.restart()
        // Cleared before the login is stored, so the singleton cannot carry a session from the
        // previous test into this one.
        ServerRequestManager.getInstance().invalidateLoginData()
        storeLogin(backend, 1)
    }

    /**
     * setup() runs create, start and resume, so anything a screen shows on appearing is already
     * there when the controller is returned.
     */
    private fun welcome() = Robolectric.buildActivity(WelcomeActivity::class.java, Intent(app, WelcomeActivity::class.java)).setup()

    /**
     * If no dialog has been shown yet, getLatestDialog gives null and this call throws.
     */
    private fun okOfLatestDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton)

    @Test
    fun bannedAccountAlertCallsTheOperator() {
        // Set before the screen is built, because the alert is expected as soon as setup()
        // returns.
        UserInfo.isBanned = true
        val screen = welcome().get()
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        // The alert must not be dismissable by back or by an outside touch.
        assertFalse(shadowOf(alert).isCancelable)
        // Granted before the click, so the path under test is the one where the call permission is
        // already held.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CALL_PHONE)
        okOfLatestDialog().performClick()
        // The number chooser does not appear synchronously with the click, so the test waits until
        // the latest dialog is an AlertDialog.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        // Picks the first number in the list; the started activity must carry exactly the tel: URI
        // asserted next.
        shadowOf(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView1)).performItemClick(0)
        assertEquals("tel:+380443334455", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun fraudBanShowsNoBlockedAlert() {
        UserInfo.isBanned = true
        // With the fraud flag also set, no dialog is shown at all, even though isBanned is true.
        UserInfo.isFraudBanned = true
        welcome()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun goingOfflineAndOnlineFollowsTheBackend() {
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java, Intent(app, MyProfileActivity::class.java)).setup().get()
        // The offline button is shown only once the screen has loaded, so the click waits for it.
        waitUntil { screen.findViewById<View>(R.id.offlineButton).isShown }
        screen.findViewById<View>(R.id.offlineButton).performClick()
        okOfLatestDialog().performClick()
        // Both driver 1's record on the backend and the local flag must turn offline; either one
        // alone keeps the wait going.
        waitUntil { !backend.state().driver(1).isOnline && !UserInfo.isOnline }

        // onApplication is called directly as the way back online; both sides must then be online
        // again.
        screen.onApplication()
        waitUntil { backend.state().driver(1).isOnline && UserInfo.isOnline }
    }

    @Test
    fun failedOnlineSwitchShowsTheErrorAndKeepsTheState() {
        val screen = welcome().get()
        // With the backend stopped the online request fails; an error dialog appears and the local
        // flag stays false.
        backend.stop()
        screen.onApplication()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(UserInfo.isOnline)
    }

    /**
     * The result the payment flow hands back: a successful order transaction with fee 30.0, where
     * only the payment type varies.
     */
    private fun paymentResult(type: PaymentType) = Intent()
        .putExtra("PAYMENT_TRANSACTION_RESULT_EXTRA", PaymentTransactionResult("t1", type, ProductType.order, payFee = 30.0))
        .putExtra("PAYMENT_IS_SUCCESS_EXTRA", true)

    @Test
    fun paymentResultShowsItsAlertExceptForModulbank() {
        backend.state().config.ticker["en"] = mutableListOf() // the marquee would never let the looper rest
        val controller = Robolectric.buildActivity(TileMenuActivity::class.java, Intent(app, TileMenuActivity::class.java)).setup()
        val menu = controller.get()
        // Lets the menu's startup dialogs appear first, so `before` counts only those.
        settle(500)
        // The whole count of shown dialogs is compared, not just the latest, to prove the first
        // payment type adds none.
        val before = ShadowDialog.getShownDialogs().size
        shadowOf(menu).callOnActivityResult(PaymentRepository.PAYMENT_REQUEST_CODE, PaymentRepository.PAYMENT_RESULT_CODE, paymentResult(PaymentType.Modulbank))
        assertEquals(before, ShadowDialog.getShownDialogs().size)
        assertFalse(menu.isFinishing)
        controller.pause().stop().destroy() // the app's Room database outlives the test

        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, Intent(app, RegistrationActivity::class.java)).setup().get()
        // The second type, on a different screen, must show the success_payment text, and its OK
        // finishes the screen.
        shadowOf(screen).callOnActivityResult(PaymentRepository.PAYMENT_REQUEST_CODE, PaymentRepository.PAYMENT_RESULT_CODE, paymentResult(PaymentType.Stripe))
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertEquals(screen.getString(R.string.success_payment), alert.findViewById<TextView>(R.id.customAlertDialogText).text.toString())
        okOfLatestDialog().performClick()
        waitUntil { screen.isFinishing }
    }

    @Test
    fun screenTimeIsLoggedWhenTheScreenPauses() {
        val controller = welcome()
        // Over one second of wall time passes, so the logged seconds must be at least 1 (1100 ms
        // converts to 1).
        Thread.sleep(1100)
        controller.pause()
        // The pause itself must log the event, so the last recorded event is the one checked.
        val event = Amplitude.getInstance().events.last()
        assertEquals("ScreenWatchTime", event.getString("event_type"))
        val props = event.getJSONObject("event_properties")
        assertEquals("WelcomeActivity", props.getString("screenName"))
        assertTrue(props.getLong("seconds") >= TimeUnit.MILLISECONDS.toSeconds(1100))
    }
}
