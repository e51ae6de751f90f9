/*
 * Keeps detached copies of the transports that FilterDao reads from the given Realm, limited to
 * transportIdList when it is given. transportList is the working copy, and initialTransportList is
 * the baseline that getInitialFilter reads from. When there is no subdriverId and
 * needToUpdateFilters is set, construction starts a fetch of filters from the API. The result is
 * stored through filterDao, and the repository then fires restartActivity on success or
 * showNoFilterAlert on error. saveFilter and activateTransport push changes to the server, while
 * saveFilterRealm and activateTransportRealm store the same changes locally.
 */
package com.brinodex.dispetcherdriver.filter_kt.service

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterRepository(
    val realm: Realm,
    val subdriverId: Long? = null,
    private val transportIdList: ArrayList<Int>? = null,
    viewModelScope: CoroutineScope,
    needToUpdateFilters: Boolean,
    restartActivity: SingleLiveEvent<Unit>,
    showNoFilterAlert: SingleLiveEvent<Unit>
) {
    private val filterDao = FilterDao(realm = realm)
    /**
     * Each property gets its own copyFromRealm result, so edits made to transportList never change
     * the baseline in initialTransportList.
     */
    val transportList: List<Transport> = realm.copyFromRealm(filterDao.getAllTransports(transportIdList))
    private var initialTransportList: List<Transport> = realm.copyFromRealm(filterDao.getAllTransports(transportIdList))

    /**
     * Returns null when the id is not in the baseline list.
     */
    fun getInitialFilter(transportId: Int) : Transport? {
        return initialTransportList.find { it.transportId == transportId }
    }

    init {
        // The server fetch runs only for the user's own filters, never when acting for a
        // subdriver.
        if (subdriverId == null && needToUpdateFilters) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    print("")
                    val list = APIUtils.getAPIService().getOrdersFilter(
                        hashMapOf("language" to Locale.getDefault().language)
                    ).data
                    // filterDao works on the constructor's Realm, and Realm instances are confined
                    // to their thread, so the save is switched off the IO worker.
                    withContext(Dispatchers.Main) {
                        filterDao.saveAllFilters(
                            list!!,
                            onSuccess = { restartActivity.call() },
                            onError = { showNoFilterAlert.call() }
                        )
                    }
                } catch (e: Exception) {
                    // Any failure, including null response data, lands here; callAsync is used
                    // because this block runs on the IO dispatcher.
                    showNoFilterAlert.callAsync()
                }
            }
        }
    }

    /**
     * The filter is sent as a copy with defaultFilter cleared, so the transport's own filter keeps
     * its value; asSubdriverId is null for own filters.
     */
    fun saveFilter(transport: Transport): Completable = APIUtils.getAPIService().saveOrdersFilter(
        hashMapOf(
            "asSubdriverId" to subdriverId,
            "filter" to transport.filter!!.copy().apply { defaultFilter = null },
            "transportId" to transport.transportId
        )
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * This always sends isActive = true; there is no deactivation path here.
     */
    fun activateTransport(transportId: Int): Completable = APIUtils.getAPIService().setTransportActive(
        hashMapOf(
            "transportId" to transportId,
            "isActive" to true
        )
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * isOwnFilter picks which database receives the write.
     */
    suspend fun saveFilterRealm(transport: Transport, isOwnFilter: Boolean) {
        // Транзакция Realm должна выполняться в IO потоке, чтобы не блокировать UI
        withContext(Dispatchers.IO) {
            // Getting realm intance for the current thread (Should be got in the same thread of usage)
            val realm: Realm = if (isOwnFilter) RealmDatabase.filterInstance()
                                else RealmDatabase.anotherDriverFilterInstance()

            realm.executeTransaction { realmTransaction ->
                realmTransaction.insertOrUpdate(transport)
            }
            // Здесь необходимо закрывать инстанс в том же потоке, в котором был получен
            realm.close()
        }
        // This runs after withContext returns, back on the caller's context, so the just-saved
        // transport becomes the new baseline for getInitialFilter.
        initialTransportList = realm.copyFromRealm(filterDao.getAllTransports(transportIdList))
    }

    /**
     * Local counterpart of activateTransport; the server call is separate.
     */
    fun activateTransportRealm(transportId: Int) = filterDao.activate(transportId)
}
