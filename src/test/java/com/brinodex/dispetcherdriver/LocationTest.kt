package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.brinodex.dispetcherdriver.geolocation.LocationForegroundService
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** N4: while the location service runs, each position fix goes to submitLocation. */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val backend = TestBackend.restart()
    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    @Before
    fun logIn() {
        storeLogin(backend, 1)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun grant() = shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /** Starts the service as the menu does while an order is being executed. */
    private fun startService() = Robolectric.buildService(LocationForegroundService::class.java,
        Intent(app, LocationForegroundService::class.java)).create().startCommand(0, 1).also { settle(200) }

    private fun fix(lat: Double, lon: Double, time: Long = System.currentTimeMillis()) =
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            this.time = time
        })

    private fun submitted(): JsonObject? = synchronized(backend.state()) { backend.state().driver(1).location?.deepCopy() }

    private fun noticeTitle(): String? = shadowOf(app.getSystemService(NotificationManager::class.java))
        .getNotification(45123)?.extras?.getString(Notification.EXTRA_TITLE)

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
        assertEquals(46.5, submitted()!!["lat"].asDouble, 1e-9)
    }

    @Test
    fun withoutPermissionNothingIsSentUntilItIsGranted() {
        startService()
        assertEquals(app.getString(R.string.location_permission_denied_notification_title), noticeTitle())
        fix(46.48, 30.72)
        settle(500)
        assertNull(submitted())

        grant()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(app.getString(R.string.location_service_is_working_notification_title), noticeTitle())
        fix(46.48, 30.72)
        waitUntil { submitted() != null }
    }

    @Test
    fun locationSwitchedOffShowsTheSettingsNotice() {
        grant()
        startService()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        settle(300)
        assertEquals(app.getString(R.string.location_settings_disabled_notification_title), noticeTitle())
    }
}
