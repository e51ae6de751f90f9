/*
 * Turns availability reports from LocationUtils into results about location settings. When
 * location is available, true is passed straight to the listener. When it is not, the device
 * settings are checked against the shared foreground request. Success reports true, a resolvable
 * failure reports false, and any other failure reports nothing.
 */
package com.brinodex.dispetcherdriver.geolocation

import android.content.Context

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import timber.log.Timber

class SettingsUtils(context: Context) : LocationUtils.LocationAvailabilityListener {

    var onLocationSettingsListener: LocationSettingsListener? = null

    private val locationSettingsClient = LocationServices.getSettingsClient(context)

    private val locationSettingsRequest = LocationSettingsRequest.Builder().run {
        addLocationRequest(LocationUtils.foregroundLocationRequest)
        // This makes location appear as required in the resolution dialog; it matters only if the
        // ResolvableApiException is later resolved.
        setAlwaysShow(true)
        build()
    }

    override fun onLocationAvailability(isAvailable: Boolean) {
        if (isAvailable) {
            onLocationSettingsListener?.onSettingsResult(true)
        } else {
            // The check runs asynchronously, and its listeners run on the main thread by default
            // for Play Services tasks.
            locationSettingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener {
                    Timber.d("Settings are enabled")
                    onLocationSettingsListener?.onSettingsResult(true)
                }.addOnFailureListener {
                    // Only a resolvable failure counts as disabled settings. Other failures leave
                    // the listener uncalled, so the last reported state stays in place.
                    if (it is ResolvableApiException) {
                        Timber.d("Settings are disabled")
                        onLocationSettingsListener?.onSettingsResult(false)
                    }
                }
        }

    }

    fun onDestroy() {
        onLocationSettingsListener = null
        onLocationSettingsListener = null
    }

    interface LocationSettingsListener {
        fun onSettingsResult(enabled: Boolean)
    }
}
