/*
 * Keeps the geofences registered with Play services location in step with the server's list, using
 * the local database as the record of what is already registered. updateGeofences reads the stored
 * rows and then the server rows. It unregisters stored rows whose compositeId the server no longer
 * lists, and deletes them from the database once the client confirms. It registers new or changed
 * rows in two requests: an enter group watched by dwell and an exit group. A group's rows are
 * stored only after the client accepts that request, and a needToUpdateGeofence preference records
 * whether a later retry is needed.
 */
package com.brinodex.dispetcherdriver.Geofence

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.BuildConfig

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

object GeofenceService {
    private const val TAG = "GeofenceService"
    /**
     * Shared by the two add requests of one setGeofences run: any failure sets it, and a group
     * that succeeds afterwards then leaves the preference at true instead of clearing it.
     */
    private var addFailedInUpdate = false
    private val  geofenceClient = LocationServices.getGeofencingClient( Application.getContext())
    /**
     * Android 12 and later require an explicit mutability flag; mutable lets location services add
     * the transition data to the broadcast. The same request code and intent are reused, so every
     * add request targets one PendingIntent.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(Application.getContext(), GeofenceBroadcastReceiver::class.java)
        PendingIntent.getBroadcast(Application.getContext(), 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun updateGeofences() {
        val geofenceRepository = GeofenceRepository()

        // The server is queried only after the stored rows arrive, because the diff needs both
        // lists; a null stored list ends the update with nothing written.
        geofenceRepository.allGeofencesFromDatabase()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {  geofencesFromDb ->
                if (geofencesFromDb != null) {
                     geofenceRepository
                        .allGeofencesFromServer()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->
                            val relevantGeofences = response.data
                            if (relevantGeofences != null) {
                                // This uses full equality of the rows, while outdated rows are
                                // matched by compositeId. A server row that differs from its
                                // stored copy keeps its compositeId and is added again, which
                                // replaces the stored copy; a stored row whose compositeId the
                                // server no longer lists is removed.
                                val geofencesForAddition = relevantGeofences.minus(geofencesFromDb)
                                // Example: stored ids [a, b] and server ids [b, c] give outdated
                                // [a], while c (and b, if its row changed) goes to addition.
                                val outdatedGeofences = findOutdatedGeofences(relevantGeofences, geofencesFromDb)

                                // Removal and addition both complete asynchronously and are
                                // started back to back, so neither waits for the other.
                                if (outdatedGeofences.isNotEmpty()) deleteSpareGeofences(geofenceRepository, outdatedGeofences)

                                if (geofencesForAddition.isNotEmpty()) setGeofences(geofenceRepository, geofencesForAddition)

                                // Written before the asynchronous add and remove results arrive; a
                                // failing add overwrites it with true later.
                                cacheNeedToUpdateGeofence(false);
                            }
                        }, { e ->
                            e.printStackTrace()
                            // A failed server fetch leaves both the client and the database
                            // untouched and marks that an update is still needed.
                            cacheNeedToUpdateGeofence(true);
                        })
                }
            }
    }

    /**
     * Runs a linear scan of the server list for every stored row, matching only on compositeId.
     */
    private fun findOutdatedGeofences(relevantGeofences: List<Geofence>, geofencesFromDb: List<Geofence>): List<Geofence> {
        return   geofencesFromDb.filter { geofenceFromDb->
            relevantGeofences.none { geoDataFromServer ->
                geoDataFromServer.compositeId == geofenceFromDb.compositeId
            }
        }
    }

    private fun deleteSpareGeofences(geofenceRepository: GeofenceRepository, outdatedGeofences: List<Geofence>) {
        val geofencesForRemovalIds = outdatedGeofences.map { it.compositeId }
        removeGeofences(geofenceRepository, geofencesForRemovalIds, outdatedGeofences)
    }

    private fun setGeofences(geofenceRepository: GeofenceRepository, geofencesDataList: List<Geofence>) {
        // Cleared per batch so a failure from an earlier run cannot block this run from resetting
        // the preference.
        addFailedInUpdate = false
        addGeofencesOfType(
            GeofenceType.ON_ENTER,
            geofencesDataList,
            geofenceRepository,
        )
        addGeofencesOfType(
            GeofenceType.ON_EXIT,
            geofencesDataList,
            geofenceRepository,
        )
    }

    private fun addGeofencesOfType(
        type: GeofenceType,
        geofencesDataList: List<Geofence>,
        geofenceRepository: GeofenceRepository
    ) {
        // Without fine location permission the group is skipped silently: no failure flag and no
        // preference write, so the earlier false stays.
        if (ActivityCompat.checkSelfPermission(
                Application.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val geofenceList = convertDataToGeofences(geofencesDataList, type)
        // A group with no rows of this type sends no request, which the client would reject for an
        // empty list.
        if (geofenceList.isEmpty()) {
            return
        }
        geofenceClient.addGeofences(
            getGeofencingRequest(type.value, geofenceList),
            geofencePendingIntent
        )?.run {
            // On success only the rows of this type are inserted, so rows with unparseable
            // statuses never reach the database and are offered for addition again on every
            // update.
            addOnSuccessListener(
                onSuccessListener(
                    type,
                    geofenceList,
                    geofencesDataList,
                    geofenceRepository
                )
            )
            addOnFailureListener(onFailureListener(type, geofenceList))
        }
    }

    private fun removeGeofences(geofenceRepository: GeofenceRepository, geofencesForRemovalIds: List<String>, outdatedGeofences: List<Geofence>) {
        if (geofencesForRemovalIds.isEmpty()) return
        geofenceClient.removeGeofences(geofencesForRemovalIds)?.run {
            addOnSuccessListener {
                Timber.tag(TAG)
                    .i("Geofences removed $outdatedGeofences")
                // Database rows are deleted only after the client confirms removal; on failure
                // they stay stored and are found outdated again next time.
                geofenceRepository.delete(outdatedGeofences)
            }
            addOnFailureListener {
                Timber.tag(TAG)
                    .i("Failed to remove geofences $outdatedGeofences")
            }
        }

    }

    private fun getGeofencingRequest(
        initialTrigger: Int,
        geofenceList: List<com.google.android.gms.location.Geofence>
    ): GeofencingRequest {
        // The enter group uses a dwell initial trigger, so a device already inside fires after the
        // loitering delay; the exit group uses an exit initial trigger, which fires for a device
        // already outside at registration.
        return GeofencingRequest.Builder().apply {
            setInitialTrigger(initialTrigger)
            addGeofences(geofenceList)
        }.build()
    }

    /**
     * Each server status maps to the enum constant named by its uppercased text, for example
     * "end_order" to END_ORDER.
     */
    enum class TransitionStatus(val status: String) {
        ARRIVING_FOR_LOADING("arriving_for_loading"),
        ARRIVING_FOR_UNLOADING("arriving_for_unloading"),
        END_LOADING("end_loading"),
        END_UNLOADING("end_unloading"),
        END_ORDER("end_order"),
    }

    /**
     * runCatching turns an unknown status into null, which never equals a type value, so such rows
     * are dropped instead of aborting the batch.
     */
    private fun convertDataToGeofences(
        geofencesDataList: List<Geofence>,
        desiredType: GeofenceType
    ) = geofencesDataList.filter { runCatching { getType(it) }.getOrNull() == desiredType.value }.map { createGeofence(it) }


    /**
     * compositeId becomes the request id, which is what removeGeofences later matches on. The
     * loitering delay is 10 minutes (600000 ms), or 0 in debug mode.
     */
    private fun createGeofence(geofence: Geofence): com.google.android.gms.location.Geofence {
        return com.google.android.gms.location.Geofence.Builder() // setting geofence request parameters
            .setRequestId(geofence.compositeId)
            // getting the specific pickupPoint coordinates for geofence region
            .setCircularRegion(geofence.lat, geofence.lon, geofence.radius.toFloat())
            // geofence never expires
            .setExpirationDuration(-1)
            // setting geofence transition type
            .setTransitionTypes(getType(geofence))
            .setLoiteringDelay(if (BuildConfig.DEBUG_MODE) 0 else TimeUnit.MINUTES.toMillis(MINUTES_IN_DWELLING).toInt())
            .build()
    }
    private fun getType(geofence: Geofence): Int {
        return when (enumValueOf<TransitionStatus>(geofence.status.uppercase(Locale.ROOT))) {
            TransitionStatus.ARRIVING_FOR_LOADING -> GeofenceType.ON_ENTER.value
            TransitionStatus.ARRIVING_FOR_UNLOADING -> GeofenceType.ON_ENTER.value
            TransitionStatus.END_LOADING -> GeofenceType.ON_EXIT.value
            TransitionStatus.END_UNLOADING -> GeofenceType.ON_EXIT.value
            TransitionStatus.END_ORDER -> GeofenceType.ON_EXIT.value
        }
    }

    private fun onSuccessListener(
        type: GeofenceType,
        geofenceList: List<com.google.android.gms.location.Geofence>,
        geofencesDataList: List<Geofence>,
        geofenceRepository: GeofenceRepository
    ) = OnSuccessListener<Void> {
        Timber.tag(TAG).i("$type geofences added: $geofenceList")
        geofencesDataList
            .filter { runCatching { getType(it) }.getOrNull() == type.value }
            .run { geofenceRepository.insertAll(this) }

        if (!addFailedInUpdate) cacheNeedToUpdateGeofence(false)
    }

    private fun onFailureListener(
        type: GeofenceType,
        geofenceList: List<com.google.android.gms.location.Geofence>
    ) = OnFailureListener {
        Timber.tag(TAG).i("$type geofences added: $geofenceList")
        addFailedInUpdate = true
        cacheNeedToUpdateGeofence(true);
    }

    private fun cacheNeedToUpdateGeofence(needToUpdate: Boolean){
        val preferences =  Application.getContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("needToUpdateGeofence", needToUpdate)
        editor.apply()
    }


    /**
     * Each value serves both as the request's initial trigger and as the geofence transition type.
     * Play services gives dwell and exit the same numbers in both sets of constants.
     */
    enum class GeofenceType(val value: Int) {
        ON_ENTER(GeofencingRequest.INITIAL_TRIGGER_DWELL),
        ON_EXIT(GeofencingRequest.INITIAL_TRIGGER_EXIT),
    }

    /**
     * Converted to milliseconds for the loitering delay: 10 minutes gives 600000.
     */
    private const val MINUTES_IN_DWELLING = 10L
}
