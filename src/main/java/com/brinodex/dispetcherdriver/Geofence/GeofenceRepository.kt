/*
 * Gives access to geofences. The server list comes from the API service and the stored list from
 * the Room DAO, both returned as a Maybe that the caller schedules. insertAll and delete start a
 * DAO write on the io scheduler through doAction and only log the outcome.
 */
package com.brinodex.dispetcherdriver.Geofence

import android.util.Log

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.DataResponse
import com.brinodex.dispetcherdriver.room.AppDatabase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GeofenceRepository {

    enum class ACTION {
        INSERT_ALL, DELETE
    }

    companion object {
        const val TAG = "GeofenceRepository"
    }

    /**
     * The DAO is taken from the shared AppDatabase instance when the repository is constructed.
     */
    private val geofenceDao = AppDatabase.getInstance().geofenceDao()

    fun insertAll(geofences: List<Geofence>) {
        doAction(ACTION.INSERT_ALL, geofences = geofences)
    }

    fun delete(geofences: List<Geofence>) {
        doAction(ACTION.DELETE, geofences = geofences)
    }

    fun allGeofencesFromServer(): Maybe<DataResponse<List<Geofence>>> {
        return APIUtils.getAPIService(true).getGeofenceOrders()
    }

    fun allGeofencesFromDatabase(): Maybe<List<Geofence>> {
        return geofenceDao.getAll()
    }


    /**
     * The write runs off the main thread, and the caller returns before it ends. Errors are
     * printed rather than passed back.
     */
    private fun doAction(action: ACTION, geofences: List<Geofence>) {
        Completable.fromAction {
            when (action) {
                ACTION.INSERT_ALL -> geofenceDao.insertAll(geofences)
                ACTION.DELETE -> geofenceDao.delete(geofences)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.i(TAG, "$action $geofences")
                },
                { error ->
                    error.printStackTrace()
                }
            )
    }

}
