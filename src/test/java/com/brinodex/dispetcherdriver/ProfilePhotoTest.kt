/*
 * Tests the driver's profile screen against TestBackend: its name, rating and monthly counters,
 * which screen each row opens, and the photo actions. Uploading a picked photo and deleting the
 * current one are followed from the button press, through the permission and picker or the
 * confirmation dialog, to driver 1's photo token in the backend state. Both also check the edit
 * button's text, which switches between the load-photo and edit-photo strings. Each test starts
 * with driver 1's login stored by logIn.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.brinodex.dispetcherdriver.DriversTop.DriversTopListActivity
import com.brinodex.dispetcherdriver.custom_ui_elements.DriverCardWebView
import com.brinodex.dispetcherdriver.feedback.FeedbackActivity
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity
import org.junit.Assert.assertArrayEquals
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
import java.io.File

/** The profile's data and rows, and the driver's photo: picked, uploaded and set with editDriverPhoto, or deleted. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest {
    /**
     * A new backend is restarted for each test instance, so state changed by one test does not
     * reach the next.
     */
    private val backend = TestBackend.restart()

    @Before
    fun logIn() = storeLogin(backend, 1)

    /** Opens the profile as the menu's profile tile does and waits for its data. */
    private fun open(): MyProfileActivity {
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java,
            Intent(app, MyProfileActivity::class.java).putExtra("newFeedback", 0)).setup().get()
        // The name arriving from the backend marks the profile data as loaded.
        waitUntil { screen.findViewById<TextView>(R.id.userName).text == "Ivan Petrenko" }
        return screen
    }

    /**
     * Driver 1's photo token, or null when the driver has none.
     */
    private fun photo() = synchronized(backend.state()) { backend.state().driver(1).photo }

    private fun editPhotoText(screen: Activity) = screen.findViewById<TextView>(R.id.editPhoto).text.toString()

    @Test
    fun profileShowsTheStandInsNameRatingAndMonthCountersAndOpensItsRows() {
        // Trips of orders 101 and 106 start now and every other trip 400 days earlier, so only
        // those two fall in this month. 400 times 86 400 000 ms is 400 days.
        val now = System.currentTimeMillis()
        synchronized(backend.state()) { // this month: open order 101 and the driver's ended trip 106; the rest a year back
            backend.state().trips.forEach { it.addProperty("startTime", if (it["orderId"].asLong in listOf(101L, 106L)) now else now - 400 * 86_400_000L) }
        }
        val screen = open()
        // Half-star steps can turn 4.6 into 4.5, which the 0.25 tolerance accepts.
        assertEquals(4.6f, screen.findViewById<RatingBar>(R.id.userRating).rating, 0.25f) // in half-star steps
        // With the start times above, two orders are proposed this month (101 and 106) and one is
        // done (106).
        waitUntil { screen.findViewById<TextView>(R.id.proposedValue).text.toString() == "2" }
        assertEquals("1", screen.findViewById<TextView>(R.id.doneValue).text.toString())
        // The drivers row stays hidden for this driver.
        assertFalse(screen.findViewById<View>(R.id.driversLayout).isShown)

        // Each of these rows opens EditProfileActivity with its own boolean extra set to true.
        listOf(R.id.personalData to "personalData", R.id.transportData to "transportData", R.id.helpButton to "help").forEach { (row, extra) ->
            screen.findViewById<View>(row).performClick()
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(EditProfileActivity::class.java.name, page.component!!.className)
            assertTrue(page.getBooleanExtra(extra, false))
        }
        // Each row opens its own screen. nextStartedActivity consumes the intents one per click,
        // so every row is checked against its own start.
        listOf(R.id.offeredLayout to OrderStatisticsActivity::class.java, R.id.topDriversBackground to DriversTopListActivity::class.java,
            R.id.driverCard to DriverCardWebView::class.java, R.id.toReviewsLayout to FeedbackActivity::class.java,
            R.id.balanceLayout to MyBalanceActivity::class.java).forEach { (row, next) ->
            screen.findViewById<View>(row).performClick()
            assertEquals(next.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun pickedPhotoIsUploadedAndBecomesTheDriversPhoto() {
        // A real 8 by 8 JPEG is written into the picker's cache folder, so the uploaded bytes can
        // be compared with the file's.
        val picked = File(app.cacheDir, "image_picker/picked.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val screen = open()
        // With no photo, the button offers to load one.
        assertEquals(screen.getString(R.string.my_profile_load_photo), editPhotoText(screen))

        screen.findViewById<View>(R.id.editPhoto).performClick()
        // Pressing the button first asks for the camera, and the grant is passed back by hand.
        val asked = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The picker is built from the class its intent names, and its result is passed back to
        // the screen as the system would.
        val picker = Robolectric.buildActivity(Class.forName(pick.intent.component!!.className).asSubclass(Activity::class.java), pick.intent).setup().get()
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The text changes to edit once the upload has set the photo.
        waitUntil { editPhotoText(screen) == screen.getString(R.string.my_profile_edit_photo) }
        // The bytes the backend stores under driver 1's new token are exactly the file's bytes.
        assertArrayEquals(picked.readBytes(), synchronized(backend.state()) { backend.state().photos[photo()] })
        assertTrue(screen.findViewById<View>(R.id.deletePhoto).isShown)
    }

    @Test
    fun deletingTheConfirmedPhotoOffersToLoadOneAgain() {
        val token = "f00d"
        // A photo is stored and set on driver 1 before the screen opens, so the screen starts with
        // the edit text and a delete button.
        synchronized(backend.state()) {
            backend.state().photos[token] = byteArrayOf(1, 2, 3)
            backend.state().driver(1).photo = token
        }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val screen = open()
        assertEquals(screen.getString(R.string.my_profile_edit_photo), editPhotoText(screen))

        screen.findViewById<View>(R.id.deletePhoto).performClick()
        // Deleting asks first in a dialog, and OK confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { editPhotoText(screen) == screen.getString(R.string.my_profile_load_photo) }
        // The backend no longer holds a photo token for driver 1.
        assertEquals(null, photo())
        assertFalse(screen.findViewById<View>(R.id.deletePhoto).isShown)
    }
}
