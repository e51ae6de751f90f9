/*
 * Foreground service that keeps location updates running and shows permission and settings state
 * in its ongoing notification. onCreate builds the helpers. onStartCommand enters the foreground
 * and wires the helpers together. Location results go to NetworkUtils and availability goes to
 * SettingsUtils, while settings and permission results come back to this service. Changes to the
 * two flags rebuild the notification, and onDestroy tears every helper down.
 */
package com.brinodex.dispetcherdriver.geolocation

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.brinodex.dispetcherdriver.Utils.AfterChange
import timber.log.Timber

class LocationForegroundService : Service(), SettingsUtils.LocationSettingsListener,
        PermissionUtils.LocationPermissionListener {

    private lateinit var locationUtils : LocationUtils
    private lateinit var permissionUtils : PermissionUtils
    private lateinit var notificationUtils : NotificationUtils
    private lateinit var settingsUtils : SettingsUtils

    /**
     * Both flags start as true. The AfterChange delegate is given updateNotification, so assigning
     * either flag refreshes the notification.
     */
    private var isPermissionGranted by AfterChange(true) { updateNotification() }
    private var isSettingsEnabled by AfterChange(true) { updateNotification() }

    private lateinit var networkUtils : NetworkUtils

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        notificationUtils = NotificationUtils(this)
        locationUtils = LocationUtils(this)
        permissionUtils = PermissionUtils()
        settingsUtils = SettingsUtils(this)
        networkUtils = NetworkUtils()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("onStartCommand")

        // Entering the foreground comes first, so the initial notification is shown before any
        // other work.
        initForeground()

        settingsUtils.onLocationSettingsListener = this
        permissionUtils.onLocationPermissionListener = this
        locationUtils.onLocationResultListener = networkUtils
        locationUtils.onLocationAvailabilityListener = settingsUtils

        // Waiting for permission is set up before updates are registered. When permission is later
        // granted, onPermissionGranted registers updates again.
        permissionUtils.awaitForPermissionIfDenied(this)
        locationUtils.registerLocationUpdates(this)

        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then gets a null intent, which this method never reads.
        return START_STICKY
    }

    private fun initForeground(){
        startForeground(NotificationUtils.NOTIFICATION_ID, notificationUtils.initialNotification)
    }

    //LocationPermissionListener
    override fun onPermissionGranted(isGranted: Boolean) {
        isPermissionGranted = isGranted
        if (isPermissionGranted) {
            locationUtils.registerLocationUpdates(this)
        }
    }

    //LocationSettingsListener
    override fun onSettingsResult(enabled: Boolean) {
        isSettingsEnabled = enabled
    }

    private fun updateNotification() {
        // Disabled settings outrank denied permission. With both flags false, the
        // settings-disabled notification is shown.
        if (!isSettingsEnabled) {
            notificationUtils.showSettingsDisabledNotification()
        } else {
            if (!isPermissionGranted) {
                notificationUtils.showPermissionDeniedNotification()
            } else {
                notificationUtils.showServiceIsWorkingNotification()
            }
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy")

        // Each helper gets its own onDestroy before the service finishes its own teardown.
        locationUtils.onDestroy()
        permissionUtils.onDestroy()
        settingsUtils.onDestroy()
        networkUtils.onDestroy()

        super.onDestroy()
    }

}
