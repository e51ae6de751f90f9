/*
 * Robolectric tests of EulaActivity: the agreement text loaded from the backend, acceptance
 * through the confirmation alert after a login, and the read-only view opened from the phone
 * screen's link. afterLogin stores driver 3's login and the preferences set after logging in, and
 * open waits until the text has arrived. accept then taps the button and one of the alert's two
 * buttons. Each test checks the next started activity, the backend's acceptance flag for driver 3,
 * and the shared preferences.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.brinodex.dispetcherdriver.authorization.view.AuthorizationActivity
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

/** The agreement from the server, and its acceptance after a login. */
@RunWith(RobolectricTestRunner::class)
class EulaTest {
    private lateinit var backend: BackendServer
    /**
     * Read again on every access, from the same preferences file the app writes its flags to.
     */
    private val prefs get() = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        backend = TestBackend.restart()
        // CustomAlertDialog plays the notification sound before showing; Robolectric's player knows no media until told.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** Driver 3 (agreement not accepted) just logged in, as ConfirmPhoneViewModel leaves it. */
    private fun afterLogin(uploadStage: Int = 0): Activity {
        storeLogin(backend, 3)
        // fromLoginBySmsActivity marks the screen as opened after login; upload_documents_stage
        // decides where acceptance leads, the menu at 0 and document upload at 5.
        prefs.edit().putBoolean("fromLoginBySmsActivity", true).putInt("upload_documents_stage", uploadStage).apply()
        return open(Intent(app, EulaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun open(intent: Intent): Activity {
        val eula = Robolectric.buildActivity(EulaActivity::class.java, intent).setup().get()
        // The text comes from the backend; the screen is returned only once it is shown.
        waitUntil { eula.findViewById<TextView>(R.id.aboutText).text.isNotEmpty() }
        return eula
    }

    /** Taps accept and answers the confirmation with [ok]. */
    private fun accept(eula: Activity, ok: Boolean = true) {
        eula.findViewById<View>(R.id.acceptAgreementButton).performClick()
        // ok picks the alert's OK button, otherwise its close button.
        val button = if (ok) R.id.customAlertDialogOkButton else R.id.customAlertDialogCloseButton
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    @Test
    fun acceptingAfterLoginTellsTheServerAndOpensTheMenu() {
        val eula = afterLogin()
        // The loaded agreement is shown from its start.
        assertTrue(eula.findViewById<TextView>(R.id.aboutText).text.startsWith("User agreement"))
        accept(eula)
        waitUntil { shadowOf(eula).peekNextStartedActivity() != null }
        assertEquals(TileMenuActivity::class.java.name, shadowOf(eula).nextStartedActivity.component!!.className)
        // Acceptance is stored on the backend and in the preferences, and the after-login marker
        // is removed.
        assertTrue(backend.state().driver(3).isEulaAccepted)
        assertTrue(prefs.getBoolean("isEulaAccepted", false))
        assertFalse(prefs.contains("fromLoginBySmsActivity"))
    }

    @Test
    fun documentsLeftGoToUploadAfterAccepting() {
        val eula = afterLogin(uploadStage = 5)
        accept(eula)
        waitUntil { shadowOf(eula).peekNextStartedActivity() != null }
        // Stage 5 leaves documents to upload, so acceptance leads there instead of to the menu.
        assertEquals(UploadDocumentsActivity::class.java.name, shadowOf(eula).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancellingTheConfirmationKeepsTheAgreementOpen() {
        val eula = afterLogin()
        accept(eula, ok = false)
        // There is no event to wait for, so a fixed settle gives any request time to run before
        // the checks that nothing happened.
        settle(500)
        assertNull(shadowOf(eula).peekNextStartedActivity())
        assertFalse(backend.state().driver(3).isEulaAccepted)
        // The marker stays, so a later acceptance still counts as after-login.
        assertTrue(prefs.getBoolean("fromLoginBySmsActivity", false))
    }

    @Test
    fun failedAcceptanceShowsTheErrorAndStays() {
        val eula = afterLogin()
        // The session expires after the text has loaded, so only the acceptance request fails.
        backend.expireSession(3)
        accept(eula)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.customAlertDialogText)?.text ==
            app.getString(R.string.error_session_expired) }
        assertNull(shadowOf(eula).peekNextStartedActivity())
        // With a default of true this passes only when the flag is stored as false.
        assertFalse(prefs.getBoolean("isEulaAccepted", true))
    }

    @Test
    fun agreementLinkOnThePhoneScreenOnlyShowsTheText() {
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val text = auth.findViewById<TextView>(R.id.agreementText).text as Spanned
        // Calls the link's first clickable span directly, as a tap on it would.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(auth.findViewById(R.id.agreementText))
        // The agreement opened from the link carries no after-login marker.
        val eula = open(shadowOf(auth).nextStartedActivity)
        assertFalse(eula.findViewById<View>(R.id.acceptAgreementButton).isShown)
        // Read-only: no accept button, and the loading panel is gone once the text is shown.
        assertEquals(View.GONE, eula.findViewById<View>(R.id.loadingPanel).visibility)
    }
}
