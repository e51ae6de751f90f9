/*
 * Receives locations from LocationUtils and posts each one to the backend on the IO dispatcher. A
 * new location cancels any submission still running, so at most one request is in flight and the
 * newest position wins. Errors other than cancellation go to processError.
 */
package com.brinodex.dispetcherdriver.geolocation

import android.location.Location

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.processError

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

class NetworkUtils : CoroutineScope, LocationUtils.LocationResultListener {
    private var submitJob: Job? = null

    /**
     * SupervisorJob keeps a failed or cancelled submission from cancelling the scope, so later
     * launches still run.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    // Only the latest location is submitted; a pending submission is cancelled.
    override fun onLocationResult(location: Location) {
        submitJob?.cancel()
        submitJob = launch {
            submitLocation(location)
        }
    }

    private suspend fun submitLocation(location: Location) {
        try {
            val apiService = APIUtils.getAPIService()
            // Location.time is UTC milliseconds since the epoch, so the timestamp is the fix time,
            // not the send time.
            val data = hashMapOf<String, Any>(
                "lat" to location.latitude,
                "lon" to location.longitude,
                "timestamp" to location.time
            )
            apiService.submitLocationSuspend(data)
            Timber.d("Location submitted")
        } catch (e: Exception) {
            // On the JVM, the coroutine cancellation exception is this same type, so a submission
            // cancelled by a newer location ends quietly rather than being reported as an error.
            if (e !is CancellationException) {
                e.processError()
            }
        }
    }

    fun onDestroy() {
        submitJob?.cancel()
    }

}
