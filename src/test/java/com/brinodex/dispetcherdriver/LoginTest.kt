/*
 * Walks the login flow under Robolectric against a test backend: onboarding, country detection on
 * the phone screen, phone entry, each confirmation type the backend can be set to, and the screen
 * chosen after login. Helpers open the phone screen from the app start or directly, type digits
 * into the masked input, and fill the code cells one digit each. They also take the intent the
 * current screen started next. Codes are read from the backend by the full number, country code
 * and digits with no plus.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager
import backend.BackendServer
import com.amplitude.api.Amplitude
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.brinodex.dispetcherdriver.LocalisationManagers.Country
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.authorization.view.AuthorizationActivity
import com.brinodex.dispetcherdriver.authorization.view.ConfirmPhoneActivity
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
import java.time.Duration

/** From the app's start through onboarding, phone entry and the confirmation code to the screen the login names. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Set in setUp, and set again in the unreachable-server test when the server is restarted.
     */
    private lateinit var backend: BackendServer
    /**
     * A getter, so each access fetches the "MyPreferences" file where login writes its flags.
     */
    private val prefs get() = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        backend = TestBackend.restart()
        // CustomAlertDialog plays the notification sound before showing; Robolectric's player knows no media until told.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** Opens the phone screen from the app's start through onboarding and waits for the detected country. */
    private fun phoneScreen(): Activity {
        // launchApp opens the start screen, and a fresh install must land on onboarding first.
        val onboarding = launchApp()
        assertEquals(OnboardingActivity::class.java, onboarding.javaClass)
        onboarding.findViewById<View>(R.id.continueButton).performClick()
        // startNext opens the activity that onboarding started; the non-null assertion fails if
        // Continue started none.
        val auth = startNext(onboarding)!!
        // The country name fills in only after the country request returns, so tests wait for it
        // before typing a phone.
        waitUntil { auth.findViewById<TextView>(R.id.countryName).text.isNotEmpty() }
        return auth
    }

    /** The phone screen as onboarding's Continue opens it, once the country is detected. */
    private fun authScreen(): Activity {
        // Builds the phone screen without onboarding, for tests that do not cover the app's start.
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java,
            Intent(app, AuthorizationActivity::class.java)).setup().get()
        waitUntil { auth.findViewById<TextView>(R.id.countryName).text.isNotEmpty() }
        return auth
    }

    /** Types the phone after the country code and taps Login; returns the confirmation screen. */
    private fun enterPhone(auth: Activity, digits: String): Activity {
        // Only the digits after the country code are typed and the mask adds the prefix and
        // spacing: under Ukraine, 931234567 shows as "+380 93 123 45 67".
        auth.findViewById<MaskedEditText>(R.id.loginInput).setText(digits)
        auth.findViewById<View>(R.id.loginButton).performClick()
        // Login sends a request first, so the next screen appears asynchronously.
        waitUntil { shadowOf(auth).peekNextStartedActivity() != null }
        return startNext(auth)!!
    }

    /**
     * Each child of the code row is cast to an EditText cell, so a child of any other type would
     * throw.
     */
    private fun cells(confirm: Activity) = confirm.findViewById<LinearLayout>(R.id.codeLinearLayout)
        .let { row -> (0 until row.childCount).map { row.getChildAt(it) as EditText } }

    private fun typeCode(confirm: Activity, code: String) {
        // zip stops at the shorter list, so extra digits are dropped and a short code leaves its
        // trailing cells empty.
        cells(confirm).zip(code.toList()).forEach { (cell, digit) -> cell.setText(digit.toString()) }
        confirm.findViewById<View>(R.id.confirmButton).performClick()
    }

    /** Waits for the screen the activity starts next and returns its intent. */
    private fun nextScreen(from: Activity): Intent {
        // peek waits without consuming anything; nextStartedActivity then removes the intent, so a
        // later call sees only newer ones.
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /**
     * A new Ukrainian number is sent to the EULA without the documents-upload flag. The test then
     * checks the new driver's id, the session for the saved token, the stored flag, the analytics
     * user id and one scheduled "ping_worker".
     */
    @Test
    fun newUserGoesFromStartThroughCodeToEula() {
        val auth = phoneScreen()
        assertEquals("Ukraine", auth.findViewById<TextView>(R.id.countryName).text.toString())
        val confirm = enterPhone(auth, "931234567")
        assertEquals(ConfirmPhoneActivity::class.java, confirm.javaClass)
        assertEquals("+380 93 123 45 67", confirm.findViewById<TextView>(R.id.phoneTextView).text.toString())
        typeCode(confirm, backend.lastCode("380931234567"))
        val eula = nextScreen(confirm)
        assertEquals(EulaActivity::class.java.name, eula.component!!.className)
        assertFalse(eula.getBooleanExtra("needDocumentsUpload", true))
        val driver = backend.state().driverByPhone("380931234567")
        assertEquals(driver.id.toString(), UserInfo.driverId)
        assertTrue(UserInfo.isLoggedIn())
        // The saved token must map to the same driver in the backend's session table.
        assertEquals(backend.state().sessions[UserInfo.authorizationToken]!!.driverId, driver.id)
        assertTrue(prefs.getBoolean("fromLoginBySmsActivity", false))
        assertEquals(driver.id.toString(), Amplitude.getInstance().userId)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("ping_worker").get().size)
    }

    /**
     * There are six onboarding pages. After moving to page 2 and then to page 4, only the dot at
     * index 4 has the green drawable, so the dot made green for page 2 was reset.
     */
    @Test
    fun onboardingPagerMovesTheGreenDot() {
        val onboarding = launchApp()
        val pager = onboarding.findViewById<ViewPager>(R.id.pager)
        assertEquals(6, pager.adapter!!.count)
        pager.currentItem = 2
        pager.currentItem = 4
        val dots = onboarding.findViewById<LinearLayout>(R.id.pageDots)
        // Dots are identified by the drawable resource that each background was created from.
        val green = (0 until dots.childCount).filter {
            shadowOf(dots.getChildAt(it).background).createdFromResId == R.drawable.app_indicator_intro_dot_green
        }
        assertEquals(listOf(4), green)
    }

    /**
     * With the server stopped, the country request fails with the no-connection alert and the name
     * stays empty. After a restart, the alert's OK retries and "Ukraine" appears.
     */
    @Test
    fun unreachableServerOffersToRetryTheCountry() {
        backend.stop()
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.error_no_connection)))
        assertEquals("", auth.findViewById<TextView>(R.id.countryName).text.toString())
        // Restarted before OK is clicked, so the retry reaches a running server.
        backend = TestBackend.restart()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { auth.findViewById<TextView>(R.id.countryName).text.toString() == "Ukraine" }
    }

    /**
     * The first number ends on the menu, started with NEW_TASK and CLEAR_TASK so that Back cannot
     * return to login, and the backend holds exactly one driver with that number. The second
     * number ends on document upload, with upload_documents_stage stored as 17 and driver id 2.
     */
    @Test
    fun registeredDriverGoesToMenuAndOneWithDocumentsLeftToUpload() {
        val menu = enterPhone(authScreen(), "501112233")
        typeCode(menu, backend.lastCode("380501112233"))
        val toMenu = nextScreen(menu)
        assertEquals(TileMenuActivity::class.java.name, toMenu.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, toMenu.flags)
        assertEquals(1, backend.state().drivers.count { it.phone == "380501112233" })

        val docs = enterPhone(authScreen(), "672223344")
        typeCode(docs, backend.lastCode("380672223344"))
        assertEquals(UploadDocumentsActivity::class.java.name, nextScreen(docs).component!!.className)
        assertEquals(17, prefs.getInt("upload_documents_stage", 0))
        assertEquals("2", UserInfo.driverId)
    }

    @Test
    fun wrongCodeShowsTheErrorAndStaysUntilTheRightOne() {
        val confirm = enterPhone(authScreen(), "931234567")
        val code = backend.lastCode("380931234567")
        // Whichever of "0000" and "1111" differs from the real code is typed, so the entry is
        // certain to be wrong.
        typeCode(confirm, if (code == "0000") "1111" else "0000")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // a plain alert: its close button, text and title, and none of the other alerts' views
        assertEquals(listOf(R.string.alert_button_close, R.string.error_unknown, R.string.attention_alert_title).map { app.getString(it) },
            visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        // Nothing is started, the screen stays open, nobody is logged in and no driver exists for
        // the number.
        assertNull(shadowOf(confirm).peekNextStartedActivity())
        assertFalse(confirm.isFinishing)
        assertFalse(UserInfo.isLoggedIn())
        assertNull(backend.state().driverByPhone("380931234567"))

        ShadowDialog.getLatestDialog().dismiss()
        // After the error, the cells must be enabled again; they are then emptied and the real
        // code is typed.
        assertTrue(cells(confirm).all { it.isEnabled })
        cells(confirm).forEach { it.text.clear() }
        typeCode(confirm, code)
        assertEquals(EulaActivity::class.java.name, nextScreen(confirm).component!!.className)
    }

    /**
     * Eight digits leave the mask one short, at "+380 93 123 45 6". Login sends nothing, so no
     * screen starts and the backend holds no code for the shorter number.
     */
    @Test
    fun phoneOfWrongLengthIsNotSent() {
        val auth = authScreen()
        val input = auth.findViewById<MaskedEditText>(R.id.loginInput)
        input.setText("93123456")
        auth.findViewById<View>(R.id.loginButton).performClick()
        settle(500)
        assertEquals("+380 93 123 45 6", input.text.toString())
        assertNull(shadowOf(auth).peekNextStartedActivity())
        assertNull(backend.lastCode("38093123456"))
    }

    /**
     * Choosing a country opens the chooser for a result with request code 1393. Picking Poland and
     * delivering the result sets the name, the +48 prefix and a 3-3-3 grouping. The new driver is
     * saved with phoneCountry "PL".
     */
    @Test
    fun chosenCountrySetsPrefixAndMaskForTheLogin() {
        val auth = authScreen()
        auth.findViewById<View>(R.id.chooseCountry).performClick()
        val request = shadowOf(auth).nextStartedActivityForResult
        assertEquals(1393, request.requestCode)
        // Also takes the chooser's intent off the started-activity queue, so that enterPhone below
        // does not pick it up as the next screen.
        shadowOf(auth).nextStartedActivity
        val chooser = Robolectric.buildActivity(ChooseCountryActivity::class.java, request.intent).setup().get()
        val list = chooser.findViewById<ListView>(R.id.countryList)
        val poland = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? Country)?.alpha2 == "PL" }
        // The click goes through the list's item listener with a null view, and the test expects
        // it to finish the chooser with a result.
        list.performItemClick(null, poland, 0)
        assertTrue(chooser.isFinishing)
        // The chooser's result code and intent are handed back to the phone screen, as the system
        // does on return, and the looper is idled to apply them.
        shadowOf(auth).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Poland", auth.findViewById<TextView>(R.id.countryName).text.toString())

        val confirm = enterPhone(auth, "601234567")
        assertEquals("+48 601 234 567", confirm.findViewById<TextView>(R.id.phoneTextView).text.toString())
        typeCode(confirm, backend.lastCode("48601234567"))
        nextScreen(confirm)
        assertEquals("PL", backend.state().driverByPhone("48601234567").phoneCountry)
    }

    /**
     * An SMS code starts with the cells and Confirm shown and the resend link hidden. Once the
     * countdown has run out, the link and the call-operator button show and the timer hides.
     * Clicking the link's only clickable span must replace the backend's confirmation and hide the
     * link, and the new code then logs in.
     */
    @Test
    fun smsCountdownEndsInAResendLinkThatSendsANewCode() {
        val confirm = enterPhone(authScreen(), "501112233")
        val first = backend.state().confirmations["380501112233"]
        val resend = confirm.findViewById<TextView>(R.id.noCodeLabel)
        assertFalse(resend.isShown)
        // the code's cells and Confirm button, and not the call's countdown
        assertTrue(listOf(R.id.codeLinearLayout, R.id.confirmButton).all { confirm.findViewById<View>(it).isShown })
        assertFalse(confirm.findViewById<View>(R.id.circularProgressBarTimer).isShown)
        // One-second steps, rather than one large jump, let each tick of the countdown run in
        // turn.
        repeat(301) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(resend.isShown)
        assertTrue(confirm.findViewById<View>(R.id.callOperatorButton).isShown)
        assertFalse(confirm.findViewById<View>(R.id.timerCountdown).isShown)
        val text = resend.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(resend)
        // !== compares identity, so the wait ends only once the backend has stored a new
        // confirmation object.
        waitUntil { backend.state().confirmations["380501112233"] !== first && !resend.isShown }
        typeCode(confirm, backend.lastCode("380501112233"))
        assertEquals(TileMenuActivity::class.java.name, nextScreen(confirm).component!!.className)
    }

    @Test
    fun tokenCodeIsFilledInAndSentByItself() {
        // With the token type, the screen fills in the code and confirms it itself; nothing is
        // typed, and driver 1 ends on the menu.
        backend.setConfirmationType("380501112233", "token")
        val confirm = enterPhone(authScreen(), "501112233")
        assertEquals(TileMenuActivity::class.java.name, nextScreen(confirm).component!!.className)
        assertEquals("1", UserInfo.driverId)
    }

    @Test
    fun answeredCallLogsIn() {
        // With the call type, the press-one label and the call countdown replace the code cells,
        // and nothing starts until the backend marks the call confirmed.
        backend.setConfirmationType("380501112233", "call")
        val confirm = enterPhone(authScreen(), "501112233")
        assertTrue(confirm.findViewById<View>(R.id.pressOneLabel).isShown)
        // the call's countdown, and none of the code's cells or its Confirm button
        assertTrue(confirm.findViewById<View>(R.id.circularProgressBarTimer).isShown)
        assertFalse(listOf(R.id.codeLinearLayout, R.id.confirmButton).any { confirm.findViewById<View>(it).isShown })
        settle(500)
        // Half a second with no started screen shows that login waits for the call.
        assertNull(shadowOf(confirm).peekNextStartedActivity())
        backend.confirmCall("380501112233")
        assertEquals(TileMenuActivity::class.java.name, nextScreen(confirm).component!!.className)
    }

    @Test
    fun callerNumberFillsTheCodeFromTheIncomingCall() {
        // With phone permissions granted, the screen listens for calls, and a ringing number that
        // ends in the code fills it in and logs in.
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS)
        backend.setConfirmationType("380501112233", "caller_number")
        val confirm = enterPhone(authScreen(), "501112233")
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // The code and the telephony listener must both exist before ringing, or the call state
        // would reach no listener.
        waitUntil { backend.lastCode("380501112233") != null && telephony.listener != null }
        // The incoming number is a fixed prefix followed by the code, so the code is the number's
        // tail.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, "+38044000" + backend.lastCode("380501112233"))
        assertEquals(TileMenuActivity::class.java.name, nextScreen(confirm).component!!.className)
    }

    @Test
    fun deniedCallPermissionsFallBackToSms() {
        // Without granted permissions, the caller-number type first shows an explanation, and
        // after OK the screen asks for phone state. When every requested permission is denied, the
        // screen falls back to SMS: the label changes and a code is sent, which the test then
        // types.
        backend.setConfirmationType("380501112233", "caller_number")
        val confirm = enterPhone(authScreen(), "501112233")
        val explanation = ShadowDialog.getLatestDialog()
        explanation.findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = shadowOf(confirm).lastRequestedPermission
        assertEquals(Manifest.permission.READ_PHONE_STATE, ask.requestedPermissions[0])
        shadowOf(confirm).nextStartedActivity // the system's permission screen
        // The denial is delivered straight to the screen, with one PERMISSION_DENIED for each
        // requested permission.
        confirm.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val label = confirm.findViewById<TextView>(R.id.phoneLabelText)
        waitUntil { label.text.toString() == app.getString(R.string.login_phone_label_sms) }
        typeCode(confirm, backend.lastCode("380501112233"))
        assertEquals(TileMenuActivity::class.java.name, nextScreen(confirm).component!!.className)
    }
}
