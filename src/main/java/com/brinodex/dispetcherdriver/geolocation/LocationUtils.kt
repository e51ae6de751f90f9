/*
 * Wraps the fused location provider for high-accuracy updates and forwards what it reports to two
 * optional listeners: the last location of each result and a flag for each availability change.
 * Callers assign the listeners and then call registerLocationUpdates, which does nothing unless
 * fine location permission is already granted. Callbacks arrive on the main looper, so listeners
 * run on the main thread. onDestroy detaches both listeners and stops the updates. The shared
 * request in the companion object is also used by SettingsUtils to check device settings.
 */
package com.brinodex.dispetcherdriver.geolocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import timber.log.Timber

class LocationUtils(context: Context) {

    companion object {
        private const val INTERVAL = 15000L
        private const val FASTEST_INTERVAL = 5000L
        private const val PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY
        /**
         * Updates are asked for every 15000 ms but may be delivered as often as every 5000 ms when
         * other clients request them faster.
         */
        val foregroundLocationRequest: LocationRequest = LocationRequest.create().apply {
            interval = INTERVAL
            fastestInterval = FASTEST_INTERVAL
            priority = PRIORITY
        }

    }

    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.d("onLocationResult $locationResult")
            // A result with no last location is dropped, so the listener only ever receives a
            // non-null Location.
            locationResult.lastLocation?.let {
                onLocationResultListener?.onLocationResult(it)
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            Timber.d("onLocationAvailability $locationAvailability")
            onLocationAvailabilityListener?.onLocationAvailability(locationAvailability.isLocationAvailable)
        }
    }

    var onLocationResultListener: LocationResultListener? = null
    var onLocationAvailabilityListener: LocationAvailabilityListener? = null

    @SuppressLint("MissingPermission")
    fun registerLocationUpdates(context: Context) {
        // Without the permission, no updates are requested and nothing is reported to either
        // listener, so the caller must check or wait for permission first.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationClient.requestLocationUpdates(
                foregroundLocationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Listeners are cleared before the updates are removed, so a callback already queued on the
     * main looper finds null listeners and does nothing.
     */
    fun onDestroy() {
        onLocationResultListener = null
        onLocationAvailabilityListener = null
        locationClient.removeLocationUpdates(locationCallback)
    }

    interface LocationResultListener {
        fun onLocationResult(location: Location)
    }

    interface LocationAvailabilityListener {
        fun onLocationAvailability(isAvailable: Boolean)
    }

}
