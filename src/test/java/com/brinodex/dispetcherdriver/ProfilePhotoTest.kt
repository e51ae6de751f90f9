package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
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

/** I1: the driver's photo in the profile: picked, uploaded and set with editDriverPhoto, or deleted. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest {
    private val backend = TestBackend.restart()

    @Before
    fun logIn() = storeLogin(backend, 1)

    /** Opens the profile as the menu's profile tile does and waits for its data. */
    private fun open(): MyProfileActivity {
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java,
            Intent(app, MyProfileActivity::class.java).putExtra("newFeedback", 0)).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.userName).text == "Ivan Petrenko" }
        return screen
    }

    private fun photo() = synchronized(backend.state()) { backend.state().driver(1).photo }

    private fun editPhotoText(screen: Activity) = screen.findViewById<TextView>(R.id.editPhoto).text.toString()

    @Test
    fun pickedPhotoIsUploadedAndBecomesTheDriversPhoto() {
        val picked = File(app.cacheDir, "image_picker/picked.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val screen = open()
        assertEquals(screen.getString(R.string.my_profile_load_photo), editPhotoText(screen))

        screen.findViewById<View>(R.id.editPhoto).performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(Class.forName(pick.intent.component!!.className).asSubclass(Activity::class.java), pick.intent).setup().get()
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        waitUntil { editPhotoText(screen) == screen.getString(R.string.my_profile_edit_photo) }
        assertArrayEquals(picked.readBytes(), synchronized(backend.state()) { backend.state().photos[photo()] })
        assertTrue(screen.findViewById<View>(R.id.deletePhoto).isShown)
    }

    @Test
    fun deletingTheConfirmedPhotoOffersToLoadOneAgain() {
        val token = "f00d"
        synchronized(backend.state()) {
            backend.state().photos[token] = byteArrayOf(1, 2, 3)
            backend.state().driver(1).photo = token
        }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val screen = open()
        assertEquals(screen.getString(R.string.my_profile_edit_photo), editPhotoText(screen))

        screen.findViewById<View>(R.id.deletePhoto).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { editPhotoText(screen) == screen.getString(R.string.my_profile_load_photo) }
        assertEquals(null, photo())
        assertFalse(screen.findViewById<View>(R.id.deletePhoto).isShown)
    }
}
