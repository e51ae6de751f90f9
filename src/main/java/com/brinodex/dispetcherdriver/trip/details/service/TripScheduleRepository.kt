/*
 * Keeps an up-to-date, detached copy of one order's stored trip schedule and refreshes it from the
 * server. The constructor starts an asynchronous Realm query, and its change listener publishes
 * the results to schedule. loadSchedule only writes fetched rows to Realm, and observers see them
 * through that same listener. Failures other than IOException are delivered once through error.
 */
package com.brinodex.dispetcherdriver.trip.details.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.trip.details.viewmodel.MonthYear
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripInSchedule
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TripScheduleRepository(
        private val viewModelScope: CoroutineScope,
        val orderId: Long,
        val subdriverId: Long,
) {

    fun getRealm() = RealmDatabase.tripInstance()

    private val errorEvent by lazy { SingleLiveEvent<Int>() }
    val error: SingleLiveEvent<Int> get() = errorEvent

    private val scheduleRealmResults: RealmResults<TripInSchedule>
    private val scheduleChangeListener: RealmChangeListener<RealmResults<TripInSchedule>>
    private val mutableSchedule by lazy { MutableLiveData<ArrayList<TripInSchedule>>()}
    val schedule: LiveData<ArrayList<TripInSchedule>> get() = mutableSchedule

    init {
        scheduleRealmResults = getRealm()
                .where(TripInSchedule::class.java)
                .equalTo("orderId", orderId)
                .findAllAsync()

        // Fires when the async query first completes and after each committed change to matching
        // rows. copyFromRealm detaches the objects, so the list stays usable after the Realm
        // instance opened here is closed.
        scheduleChangeListener = RealmChangeListener<RealmResults<TripInSchedule>> {
            val list = getRealm().use { db -> db.copyFromRealm(it) }
            // setValue needs the main thread, so the repository must be built on the main thread,
            // where the listener then fires.
            mutableSchedule.value = ArrayList(list)
        }

        scheduleRealmResults.addChangeListener(scheduleChangeListener)
    }

    fun loadSchedule(monthYear: MonthYear) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If data is null, the call throws here, and the generic Exception branch below
                // reports it.
                APIUtils.getAPIService().getTripsSchedule(hashMapOf(
                        "month" to monthYear.month,
                        "year" to monthYear.year,
                        "orderId" to orderId,
                        "asSubdriverId" to subdriverId,
                )).data!!.onEach {
                    // Setting orderId makes these rows match the query built in init.
                    it.orderId = orderId
                    // The key is orderId followed by the date's hash: order 42 with hash 123 gives
                    // "42123". Refetching a month therefore updates existing rows instead of
                    // adding copies.
                    it.primaryKey = "$orderId${it.date.hashCode()}"
                }.toList().let {
                    // This write commits on the IO thread, and the listener in init then pushes
                    // the new rows to schedule.
                    getRealm().use { db ->
                        db.executeTransaction { realm ->
                            realm.copyToRealmOrUpdate(it)
                        }
                    }
                }
            } catch (e: IOException) {
                // Network failures are not reported as errors
            } catch (e: Exception) {
                // postValue is used because this runs off the main thread.
                errorEvent.postValue(e.processError())
            }
        }
    }
}
