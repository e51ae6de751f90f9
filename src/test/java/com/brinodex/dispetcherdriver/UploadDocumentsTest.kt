/*
 * Checks the document upload flow under Robolectric. The screen reads a stage mask that the app
 * keeps in shared preferences and the backend holds as the driver's leftLoadDocuments. It walks
 * the driver through one picked photo per remaining document and ends on the main menu. Picking
 * runs the real ImagePickerActivity on a file placed in the app cache. Each test checks the
 * heading, the buttons, the stored mask and the backend's documents after every step.
 */
package com.brinodex.dispetcherdriver

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** The document upload stages, from the stored mask through the uploads to the menu. */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentsTest {
    private lateinit var backend: BackendServer
    /**
     * -1 when nothing is stored. Per the checks below, 17 means both documents remain, 16 only the
     * photo, and 0 none.
     */
    private val mask get() = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getInt("upload_documents_stage", -1)

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
        backend = TestBackend.restart()
        // Clears the login held by the request manager's singleton from earlier tests, so requests
        // use driver 2's login.
        ServerRequestManager.getInstance().invalidateLoginData()
        storeLogin(backend, 2) // leftLoadDocuments 17: the licence and the transport photo
        // pick writes its image into this folder, which must exist first.
        File(app.cacheDir, "image_picker").mkdirs()
    }

    /**
     * settle(500) after setup lets the screen take the mask from the backend before the test reads
     * it.
     */
    private fun open(): UploadDocumentsActivity =
        Robolectric.buildActivity(UploadDocumentsActivity::class.java, Intent(app, UploadDocumentsActivity::class.java))
            .setup().get().also { settle(500) }

    private val UploadDocumentsActivity.heading get() = findViewById<TextView>(R.id.title).text.toString()
    /**
     * Its role changes with the stage: gallery pick or change photo. saveButton is Continue and,
     * at the end, Complete.
     */
    private val UploadDocumentsActivity.first get() = findViewById<Button>(R.id.firstButton)
    private val UploadDocumentsActivity.second get() = findViewById<Button>(R.id.saveButton)

    /** Taps "from gallery" with [bytes] as the picked image; the picker hands it back. */
    private fun pick(screen: UploadDocumentsActivity, bytes: ByteArray) {
        File(app.cacheDir, "image_picker/picked.jpg").writeBytes(bytes)
        screen.first.performClick()
        // Robolectric records startActivityForResult without running it, so the picker is built
        // from the recorded intent and its result is fed back by hand.
        val pick = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Picks a photo and waits until the backend has it as a document and Continue is enabled. */
    private fun upload(screen: UploadDocumentsActivity, bytes: ByteArray) {
        pick(screen, bytes)
        waitUntil { screen.second.isEnabled }
    }

    @Test
    fun bothDocumentsUploadThenMenu() {
        val screen = open()
        assertEquals(screen.getString(R.string.upload_document_title), screen.heading)
        // The first tap leaves the intro for document 1.
        screen.second.performClick()
        assertEquals(screen.getString(R.string.upload_document_document, 1), screen.heading)

        upload(screen, byteArrayOf(1))
        // The licence is uploaded, so 17 drops to 16.
        assertEquals(16, mask)
        assertEquals(screen.getString(R.string.upload_document_uploaded), screen.findViewById<TextView>(R.id.subtitle).text.toString())
        screen.second.performClick()
        assertEquals(screen.getString(R.string.upload_document_document, 2), screen.heading)

        upload(screen, byteArrayOf(2))
        // Both are uploaded: the mask is 0 and the button turns to Complete.
        assertEquals(0, mask)
        assertEquals(screen.getString(R.string.complete), screen.second.text.toString())
        screen.second.performClick()
        assertEquals(TileMenuActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val driver = backend.state().driver(2)
        assertEquals(0L, driver.leftLoadDocuments)
        assertEquals(listOf("driverLicense", "photo"), driver.documents.map { it.type })
    }

    @Test
    fun retakeReplacesTheSameDocument() {
        val screen = open()
        screen.second.performClick()
        upload(screen, byteArrayOf(1))
        val first = backend.state().driver(2).documents.single().token
        // Change photo returns to document 1 instead of moving on.
        screen.first.performClick() // change photo
        assertEquals(screen.getString(R.string.upload_document_document, 1), screen.heading)
        upload(screen, byteArrayOf(9))

        val doc = backend.state().driver(2).documents.single()
        // The retake replaces the first upload: one document with a new token whose photo is
        // stored, and the mask stays 16.
        assertTrue(doc.token != first && backend.state().photos.containsKey(doc.token))
        assertEquals(16, mask)
        assertEquals(16L, backend.state().driver(2).leftLoadDocuments)
    }

    @Test
    fun serverMaskReplacesAStaleOne() {
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putInt("upload_documents_stage", 16).apply()
        val screen = open() // the backend still wants the licence too
        // The stale 16 is overwritten with the backend's 17, so the flow starts again from the
        // licence.
        assertEquals(17, mask)
        screen.second.performClick()
        assertEquals(screen.getString(R.string.upload_document_subtitle1), screen.findViewById<TextView>(R.id.subtitle).text.toString())
        upload(screen, byteArrayOf(1))
        screen.second.performClick()
        upload(screen, byteArrayOf(2))
        assertEquals(screen.getString(R.string.complete), screen.second.text.toString())
        assertEquals(0, mask)
    }

    @Test
    fun failedUploadGoesBackToPicking() {
        val screen = open()
        screen.second.performClick()
        // With the backend stopped the upload fails, so the screen returns to picking document 1
        // and the mask keeps 17.
        backend.stop()
        pick(screen, byteArrayOf(1))
        waitUntil { screen.first.text == screen.getString(R.string.upload_document_from_gallery_button) }
        assertEquals(screen.getString(R.string.upload_document_document, 1), screen.heading)
        assertEquals(17, mask)
    }
}
