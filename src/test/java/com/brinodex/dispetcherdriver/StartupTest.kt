/*
 * Checks where ActivityLauncher sends the app by building it under Robolectric and reading the one
 * intent it starts. Each test first writes the state the launcher reads: UserInfo tokens, flags in
 * the MyPreferences SharedPreferences file, or a Trip in the Realm trip database. launch() then
 * builds the launcher, requires that it finish itself, and returns what it started.
 */
package com.brinodex.dispetcherdriver

import android.content.Context
import android.content.Intent
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.model.OrderExecutor
import com.brinodex.dispetcherdriver.trip.model.Trip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ActivityLauncher sends each stored state to its one screen. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val prefs get() = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    /**
     * setup() runs the launcher through create, start and resume; if it started nothing,
     * nextStartedActivity is null and the caller's component!! fails.
     */
    private fun launch(): Intent {
        val launcher = Robolectric.buildActivity(ActivityLauncher::class.java).setup().get()
        assertTrue(launcher.isFinishing)
        return shadowOf(launcher).nextStartedActivity
    }

    /**
     * Stores a full login: both tokens, the EULA and upload-stage preferences, and the
     * fromLoginBySmsActivity flag; apply() updates the in-memory preferences the launcher reads at
     * once.
     */
    private fun logIn(eulaAccepted: Boolean = true, uploadStage: Int = 0) {
        UserInfo.authorizationToken = "token"
        UserInfo.refreshToken = "refresh"
        prefs.edit().putBoolean("isEulaAccepted", eulaAccepted).putInt("upload_documents_stage", uploadStage)
            .putBoolean("fromLoginBySmsActivity", true).apply()
    }

    @Test
    fun newUserGoesToOnboardingWhateverIsStored() {
        // Unlike logIn, only the EULA flag and an access token are stored, with no refresh token
        // or fromLoginBySmsActivity flag.
        prefs.edit().putBoolean("isEulaAccepted", true).apply()
        UserInfo.authorizationToken = "token"
        assertEquals(OnboardingActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun eulaNotAcceptedGoesToEula() {
        logIn(eulaAccepted = false)
        val intent = launch()
        assertEquals(EulaActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("fromLoginBySmsActivity", false))
    }

    @Test
    fun pendingTripOutranksDocumentsAndMenu() {
        logIn(uploadStage = 3)
        val realm = RealmDatabase.tripInstance()
        realm.executeTransaction {
            it.copyToRealmOrUpdate(Trip(compositeId = "17|5", orderId = 17, tripId = 1,
                subdriver = OrderExecutor(id = 5, transportId = 9), pendingTripActionAfterCall = true))
        }
        realm.close()
        val intent = launch()
        assertEquals(TripDetailsActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun documentStageGoesToUpload() {
        logIn(uploadStage = 2)
        assertEquals(UploadDocumentsActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun otherwiseMenuIsTheTasksOnlyActivity() {
        logIn()
        UserInfo.moderationMessageSeen = true
        val intent = launch()
        assertEquals(TileMenuActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        assertFalse(UserInfo.moderationMessageSeen)
    }
}
