/*
 * Handles geofence transition broadcasts from Play services location. Each event is logged, and
 * the receiver is kept alive with goAsync. It then fetches the geofence list from the server and
 * saves it to Room, using the list stored in Room when the request fails. processTransition
 * matches each triggered geofence's requestId to a stored compositeId. For every match,
 * sendNotifications shows a local notification and reports orderId, tripId and status to the
 * backend. The PendingResult from onReceive is passed down this chain so that the step ending the
 * work can finish it.
 */
package com.brinodex.dispetcherdriver.Geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.sample.geofencing.GeofenceErrorMessages
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.getResourceString
import com.brinodex.dispetcherdriver.Push.NotificationManager
import com.brinodex.dispetcherdriver.Push.Push

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import timber.log.Timber

/**
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition. Creates a notification
 * as the output.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "GeofenceBroadcast"

        /**
         * Builds a log line such as "EXIT; triggeringGeofences: [...]". A code other than ENTER,
         * EXIT or DWELL is kept as "Transition undefined: <code>" instead of failing.
         */
        fun getGeofenceTransitionDetails(
            geofenceTransition: Int,
            triggeringGeofences: List<com.google.android.gms.location.Geofence>
        ): String {

            val transitionString = when (geofenceTransition) {
                com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER -> "ENTER"
                com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT -> "EXIT"
                com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL -> "DWELL"
                else -> "Transition undefined: $geofenceTransition"
            }

            return "$transitionString; triggeringGeofences: $triggeringGeofences"
        }
    }

    /**
     * Receives incoming intents.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        // An error event is only logged, and the broadcast ends here, before goAsync is called, so
        // there is no pending result to finish.
        if (geofencingEvent.hasError()) {
            val errorMessage = GeofenceErrorMessages.getErrorString(context, geofencingEvent.errorCode)
            Timber.tag(TAG)
                .e(errorMessage)
            return
        }

        // Get the transition type.
        val geofenceTransition = geofencingEvent.geofenceTransition

        val triggeringGeofences = geofencingEvent.triggeringGeofences
        val geofenceTransitionDetails = getGeofenceTransitionDetails(geofenceTransition, triggeringGeofences)
        Timber.tag(TAG)
            .d(geofenceTransitionDetails)

        // Keeps the receiver alive past onReceive. processTransition calls pendingResult.finish()
        // once the server or database list has been matched; it is also called when there is no
        // context or the server returns no data.
        val pendingResult = goAsync()
        // synchronizeWithRepository needs a context, so with none the pending result is finished
        // straight away.
        context?.let {
            synchronizeWithRepository(it, geofenceTransition, triggeringGeofences, pendingResult)
        } ?: pendingResult.finish()

    }

    /**
     * Получает геофенсы c апи и подгружает в бд,
     * в случае неудачи берет их из бд
     *
     * После чего вызывает функцию обработки геофенсов
     */
    private fun synchronizeWithRepository(
        context: Context,
        geofenceTransition: Int,
        triggeredGeofences: MutableList<com.google.android.gms.location.Geofence>,
        pendingResult: PendingResult
    ) {
        // A new repository is made for each event. The server request runs on the io scheduler and
        // its result is handled on the main thread.
        val geofenceRepository = GeofenceRepository()
        geofenceRepository
            .allGeofencesFromServer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { geofencesFromServer ->
                    geofencesFromServer.data?.let { fencesFromApi ->
                        geofenceRepository.insertAll(fencesFromApi)
                        // Non-null data is queued for saving to Room and matched at once.
                        // insertAll runs its write asynchronously, so matching does not wait for
                        // it. A response whose data is null ends the work through
                        // pendingResult.finish with no matching.
                        processTransition(
                            geofencesFromApi = fencesFromApi,
                            geofenceTransition = geofenceTransition,
                            triggeredGeofences = triggeredGeofences,
                            context = context,
                            pendingResult = pendingResult
                        )
                    } ?: pendingResult.finish()
                },
                {
                    // On any server error, the list last saved to Room is matched instead.
                    geofenceRepository
                        .allGeofencesFromDatabase()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe { geofencesFromDataBase ->
                            processTransition(
                                geofencesFromApi = geofencesFromDataBase,
                                geofenceTransition = geofenceTransition,
                                triggeredGeofences = triggeredGeofences,
                                context = context,
                                pendingResult = pendingResult
                            )
                        }
                }
            )
    }

    /**
     * Матчит триггернутые геофенсы с геофенсами из бд, постит на бекенд уведомление о событии
     */
    private fun processTransition(
        geofencesFromApi: List<Geofence>,
        geofenceTransition: Int,
        triggeredGeofences: MutableList<com.google.android.gms.location.Geofence>,
        context: Context,
        pendingResult: PendingResult
    ) {
        Timber.tag(TAG)
            .d("$geofencesFromApi $geofenceTransition $triggeredGeofences")
        // A triggered geofence matches when its requestId equals a stored compositeId, and the
        // first such row is used. For example, two triggered fences of which only one has a stored
        // row give one notification and one backend report.
        triggeredGeofences.forEach { triggeredFence ->
            val triggeredFenceApi = geofencesFromApi.firstOrNull { it.compositeId == triggeredFence.requestId }
            triggeredFenceApi?.let { trigeredFence ->
                sendNotifications(trigeredFence, context)
            }
        }
        // Finished once every match has been sent. The backend calls made in sendNotifications run
        // on their own and are not awaited.
        pendingResult.finish()
    }

    /**
     * Builds a push-shaped JSON object so the local notification goes through the same Push path
     * as server pushes. The title is built from orderId, for example orderId 42 gives "Заказ №42".
     * The body text is looked up by the resource name "geofence_body_" followed by the status
     * value.
     */
    private fun sendNotifications(geofence: Geofence, context: Context) {
        val pushJsonObject = JSONObject()
        val title = "Заказ №${geofence.orderId}"
        val alert = context.getResourceString("geofence_body_${geofence.status}")
        val pushDataJsonObject = JSONObject()
            .put("orderId", geofence.orderId)
            .put("tripId", geofence.tripId)
            .put("status", geofence.status)
        val type = Push.Type.GEOFENCE_TRIGGERED.textRepresentation
        pushJsonObject.put("title", title)
        pushJsonObject.put("alert", alert)
        // The title is also copied into the data object, next to orderId, tripId and status.
        pushDataJsonObject.put("title", title)
        pushJsonObject.put("data", pushDataJsonObject)
        pushJsonObject.put("sound", "default")
        pushJsonObject.put("type", type)
        // The JSON is wrapped in Push and shown locally, with no round trip to the server.
        NotificationManager.showNotification(Push(pushJsonObject))

        // Reports the same orderId, tripId and status to the backend. No result handler is
        // attached; errors are logged.
        APIUtils.getAPIService(true)
            .geofenceTriggered(
                hashMapOf(
                    "orderId" to geofence.orderId,
                    "tripId" to geofence.tripId,
                    "status" to geofence.status
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.tag(TAG).e(it) })
    }
}
