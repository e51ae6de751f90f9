/*
 * Exercises the foreground location service, the menu's periodic location work and the trip
 * geofences under Robolectric. GPS fixes are fed through the shadow LocationManager, and the tests
 * read what reached the test backend. Each test logs in driver 1 with the GPS provider enabled and
 * grants location permission itself, so a test that skips grant() runs the service without access.
 * Screens opened through open() are recorded and destroyed in reverse order after the test. The
 * geofence test walks a trip's stage button, waits for the stored fence to change status, and then
 * simulates fixes to fire it.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.work.WorkManager
import com.brinodex.dispetcherdriver.Geofence.Geofence
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.geolocation.GeolocationService
import com.brinodex.dispetcherdriver.geolocation.LocationForegroundService
import com.brinodex.dispetcherdriver.geolocation.NotificationUtils
import com.brinodex.dispetcherdriver.room.AppDatabase
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.google.gson.JsonObject
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * While the location service runs, each position fix goes to submitLocation; the periodic
 * location work; the geofence of the trip point ahead.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    /**
     * JUnit builds a new instance for each test, so this initialiser gives every test a restarted
     * backend.
     */
    private val backend = TestBackend.restart()
    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    /**
     * Every activity opened by open(), in opening order; tearDown destroys them newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun logIn() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' sound
        storeLogin(backend, 1)
        // GPS is enabled up front so the service starts with a provider; the settings test turns
        // it off again.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Reversed so that a screen opened from another is paused, stopped and destroyed before the
     * screen that opened it.
     */
    @After
    fun tearDown() = opened.reversed().forEach { it.pause().stop().destroy() }

    /**
     * The activity class is resolved from the intent's component, so intents taken from started
     * activities or from notifications can be opened unchanged.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className)
        .asSubclass(android.app.Activity::class.java), intent).setup().also { opened += it }.get()

    /**
     * Only fine location is granted here; the menu test adds coarse location itself.
     */
    private fun grant() = shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /** Starts the service as the menu does while an order is being executed. */
    private fun startService() = Robolectric.buildService(LocationForegroundService::class.java,
        Intent(app, LocationForegroundService::class.java)).create().startCommand(0, 1).also { settle(200) }

    /**
     * time defaults to now; a test passes an explicit value to check that it reaches the backend
     * unchanged as the timestamp.
     */
    private fun fix(lat: Double, lon: Double, time: Long = System.currentTimeMillis()) =
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            this.time = time
        })

    /**
     * The driver's location is copied under the backend's lock, so a later request cannot alter it
     * mid-assertion. It is null while nothing has been submitted.
     */
    private fun submitted(): JsonObject? = synchronized(backend.state()) { backend.state().driver(1).location?.deepCopy() }

    /**
     * Reads the title of the service's notification by its fixed id and returns null when that
     * notification is not posted.
     */
    private fun noticeTitle(): String? = shadowOf(app.getSystemService(NotificationManager::class.java))
        .getNotification(NotificationUtils.NOTIFICATION_ID)?.extras?.getString(Notification.EXTRA_TITLE)

    /**
     * A fix with a fixed timestamp arrives with its latitude, longitude and time intact, and a
     * second fix replaces it. After the service is destroyed, a third fix at 47.0 leaves the
     * stored latitude at 46.5.
     */
    @Test
    fun eachFixIsSubmittedUntilTheServiceStops() {
        grant()
        val service = startService()
        fix(46.48, 30.72, 1_700_000_000_000)
        waitUntil { submitted() != null }
        assertEquals(46.48, submitted()!!["lat"].asDouble, 1e-9)
        assertEquals(30.72, submitted()!!["lon"].asDouble, 1e-9)
        assertEquals(1_700_000_000_000, submitted()!!["timestamp"].asLong)

        fix(46.5, 30.75)
        waitUntil { submitted()!!["lat"].asDouble == 46.5 }
        service.destroy()
        fix(47.0, 31.0)
        settle(500)
        // The 500 ms settle gives a late submission time to arrive, so the unchanged 46.5 shows
        // that the destroyed service sent nothing.
        assertEquals(46.5, submitted()!!["lat"].asDouble, 1e-9)
    }

    /**
     * Started before grant(), the service posts the permission-denied title and drops fixes. After
     * the grant and a second of main-looper time, it shows the working title and the next fix is
     * sent.
     */
    @Test
    fun withoutPermissionNothingIsSentUntilItIsGranted() {
        startService()
        assertEquals(app.getString(R.string.location_permission_denied_notification_title), noticeTitle())
        fix(46.48, 30.72)
        settle(500)
        assertNull(submitted())

        grant()
        // The service is given one second of main-looper time to notice the grant before its title
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(app.getString(R.string.location_service_is_working_notification_title), noticeTitle())
        fix(46.48, 30.72)
        waitUntil { submitted() != null }
    }

    @Test
    fun locationSwitchedOffShowsTheSettingsNotice() {
        grant()
        startService()
        // Both the GPS and network providers are turned off before the notice title is checked.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        settle(300)
        assertEquals(app.getString(R.string.location_settings_disabled_notification_title), noticeTitle())
    }

    /**
     * Both location permissions are granted and the fix is simulated before launch. The test
     * expects the work to keep that position as the last known location and expects exactly one
     * unique work named "location_worker".
     */
    @Test
    fun menuStartsThePeriodicWorkWhichKeepsTheLastKnownLocation() {
        grant()
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        backend.quietMenu()
        fix(48.46, 35.05)
        // The launcher activity starts the tile menu, and opening that next started intent runs
        // the menu that schedules the work.
        val launcher = open(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ActivityLauncher::class.java))
        assertEquals(TileMenuActivity::class.java, open(shadowOf(launcher).nextStartedActivity).javaClass)
        try {
            // Latitude is accepted within 48.45..48.47 and longitude within 1e-4 of 35.05, so
            // small rounding on the way does not fail the test.
            waitUntil { GeolocationService.getLastLocation()?.latitude()?.let { it in 48.45..48.47 } == true }
            assertEquals(35.05, GeolocationService.getLastLocation()!!.longitude(), 1e-4)
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("location_worker").get().size)
        } finally {
            GeolocationService.lastLocationPoint = null
        }
    }

    /**
     * Reads every stored geofence from Room on the IO scheduler and blocks until they arrive.
     */
    private fun fences(): List<Geofence> = AppDatabase.getInstance().geofenceDao().getAll().subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Maps each recorded request body to its order id and status pair, read under the backend's
     * lock.
     */
    private fun reports(of: List<JsonObject>) = synchronized(backend.state()) { of.map { it["orderId"].asLong to it["status"].asString } }

    /**
     * Trip 105 starts with no fences, and confirming the left-for-loading stage stores one fence
     * "105|1|1" with status arriving_for_loading. A fix at 49.23, 28.47 reports that trigger and
     * posts a notification, and opening the notification is reported too. Confirming
     * ready-for-loading switches the fence to end_loading, and a fix farther away reports that
     * status.
     */
    @Test
    fun loadingPointsGeofenceFiresOnReachingAndLeavingIt() {
        grant()
        // Clears fences left by earlier tests so that the list compared below holds only this
        // trip's fence.
        runBlocking { AppDatabase.getInstance().geofenceDao().clear() }
        val screen = open(TripExecutionActivity.newIntent(app, TripIdentification(105, 1, 1)))
        val stage = screen.findViewById<ButtonWithPreloader>(R.id.tripActionButton)
        waitUntil { stage.isShown && stage.text == screen.getString(R.string.left_for_loading_button) }
        stage.performClick()
        // The stage button asks for confirmation in a dialog, whose OK button is clicked next.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.customAlertDialogOkButton).performClick()
        waitUntil { fences().map { it.compositeId to it.status } == listOf("105|1|1" to "arriving_for_loading") }

        fix(49.23, 28.47)
        // Ten minutes of main-looper time pass after the fix before the trigger is expected at the
        // backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        waitUntil { reports(backend.state().geofenceTriggers) == listOf(105L to "arriving_for_loading") }
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single {
            it.extras.getString(Notification.EXTRA_TEXT) == app.getString(R.string.geofence_body_arriving_for_loading)
        }
        // The notification's content intent is opened as an activity, as a tap would open it.
        val opened = open(shadowOf(notice.contentIntent).savedIntent) as TripExecutionActivity
        waitUntil { reports(backend.state().geofencePushesOpened) == listOf(105L to "arriving_for_loading") }

        // Arrived, the point's fence fires on leaving it.
        val arrived = opened.findViewById<ButtonWithPreloader>(R.id.tripActionButton)
        waitUntil { arrived.isShown && arrived.text == opened.getString(R.string.ready_for_loading) }
        arrived.performClick()
        waitUntil { fences().map { it.status } == listOf("end_loading") }
        // A second fix farther from the point; the newest trigger report must carry end_loading.
        fix(49.3, 28.6)
        waitUntil { reports(backend.state().geofenceTriggers).last() == 105L to "end_loading" }
    }
}
