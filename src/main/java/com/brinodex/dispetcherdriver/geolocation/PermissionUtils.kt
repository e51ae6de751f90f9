/*
 * Watches for the fine location permission on the main thread and reports the result to an
 * optional listener. If permission is missing, the listener is told false once, the permission is
 * polled every second, and true is reported when it is granted. If it is already granted, only
 * true is reported. onDestroy clears the listener and cancels the polling.
 */
package com.brinodex.dispetcherdriver.geolocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

class PermissionUtils : CoroutineScope {

    private var permissionWaitJob: Job? = null

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    var onLocationPermissionListener: LocationPermissionListener? = null

    fun awaitForPermissionIfDenied(context: Context) {
        permissionWaitJob = launch {
            // The check is made at the start of the coroutine, not at the call site. Example: if
            // permission is granted at once, the loop is skipped and true is reported immediately.
            var isGranted = isPermissionGranted(context)
            if (!isGranted) {
                Timber.d("Location permission denied")
                onLocationPermissionListener?.onPermissionGranted(false)
            }
            // Poll once a second until the permission is granted.
            while (!isGranted) {
                // delay suspends without blocking the main thread. Cancelling in onDestroy ends
                // the loop at this point without reporting true.
                delay(1000L)
                isGranted = isPermissionGranted(context)
            }
            Timber.d("Location permission granted")
            onLocationPermissionListener?.onPermissionGranted(true)
        }
    }

    /**
     * This checks the same permission that LocationUtils requires before it requests updates.
     */
    private fun isPermissionGranted(context: Context) = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    fun onDestroy() {
        onLocationPermissionListener = null
        permissionWaitJob?.cancel()
    }

    interface LocationPermissionListener {
        fun onPermissionGranted(isGranted: Boolean)
    }

}
