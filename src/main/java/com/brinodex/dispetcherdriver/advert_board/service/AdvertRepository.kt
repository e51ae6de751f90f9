/*
 * Fetches advert data from the server and exposes it to screens as LiveData or event objects,
 * mixing coroutine calls and RxJava calls from APIUtils. Public board results live in the
 * in-memory publicAdvertList, which favourite changes also edit in place. Favourite, own and
 * question lists come from advertDao, and updateCache refreshes them from the server and stores
 * them. Advert details follow the same split, but through the shared advert field, so
 * getAdvertDetails must assign it before updateAdvertDetails reads it. Errors come back as integer
 * codes from processError, sent either to a caller-supplied LiveData or to the shared errorEvent.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.advert_board.view.PostAdvertActivity
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertBoardNavigationViewModel
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertReport
import com.brinodex.dispetcherdriver.advert_board.viewmodel.RequestResult
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.processError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One process-wide instance from getInstance; every caller shares the same publicAdvertList,
 * errorEvent and advert field.
 */
class AdvertRepository : DataBaseAdapter() {

    companion object {
        const val TAG = "AdvertRepository"

        @Volatile
        private var instance: AdvertRepository? = null

        /**
         * Double-checked locking: the unsynchronized read is fast once the instance exists, and
         * the second check inside the lock stops two threads that both saw null from creating two
         * repositories.
         */
        fun getInstance(): AdvertRepository {
            return instance ?: synchronized(this) {
                instance ?: AdvertRepository().also { instance = it }
            }

        }
    }

    /**
     * Written from IO coroutines with postValue and from the main thread with value, so two writes
     * can arrive in either order.
     */
    internal val publicAdvertList: MutableLiveData<AdvertListDataResponse.AdvertListData> by lazy {
        MutableLiveData<AdvertListDataResponse.AdvertListData>()
    }
    /**
     * Fallback error channel for callers that pass no requestErrorEvent, and the only error
     * channel for the suspend question and answer methods.
     */
    val errorEvent: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent<Int>()
    }
    /**
     * Reading this before getAdvertDetails has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var advert: LiveData<Advert>

    /**
     * Returns the shared LiveData at once; the new list arrives later through postValue from the
     * IO coroutine. On failure the error is only logged, so observers keep the previous value.
     */
    fun getPublicAdvertList(context: CoroutineContext, filter: AdvertFilter? = null): LiveData<AdvertListDataResponse.AdvertListData> {

        CoroutineScope(context + Dispatchers.IO).launch {

            try {
                val api = APIUtils.getAPIService()
                // A null filter sends both keys with null values rather than leaving them out.
                val map = hashMapOf<String, Any?>("categories" to filter?.categories, "location" to filter?.location)
                val result = api.getAdvertList(map).data

                publicAdvertList.postValue(result)
            } catch (e: Exception) {
                Log.e("Response error", "getAdvertList $e")
            }
        }
        return publicAdvertList
    }

    /**
     * Uses value, so it must run on the main thread; both callers reach it from a main-thread
     * callback. The index is searched in the original list and applied to the copy, which is safe
     * because addAll keeps the order. Ids that are not present are skipped, and only the first
     * match of a duplicated id is changed. Does nothing before the first list has loaded.
     */
    internal fun updatePublicAdvertFavouriteState(idList: List<Long>, newFavourite: Boolean) {

            val publicAdvertsList = publicAdvertList.value
            if (publicAdvertsList != null) {
                val list = arrayListOf<AdvertShort>().apply { addAll(publicAdvertsList.list) }
                for (id in idList) {
                    val index = publicAdvertsList.list.indexOfFirst { it.advertId == id }
                    if (index != -1) {
                        list[index].setIsFavourite(newFavourite)
                    }
                }
                // Setting a new wrapper object notifies observers even though the items were
                // changed in place; the total count is carried over unchanged.
                publicAdvertList.value = AdvertListDataResponse.AdvertListData(list, publicAdvertsList.count)
            }
    }

    /**
     * Same request as getPublicAdvertList, but it reports the outcome: onEndEvent gets null on
     * success or the error code on failure, and requestErrorEvent gets the code only on failure.
     */
    fun updatePublicAdvertList(context: CoroutineContext, filter: AdvertFilter?, onEndEvent: SingleLiveEvent<Int>? = null, requestErrorEvent: MutableLiveData<Int>? = null) {
        CoroutineScope(context + Dispatchers.IO).launch {

            try {
                val api = APIUtils.getAPIService()
                val map = hashMapOf<String, Any?>("categories" to filter?.categories, "location" to filter?.location)
                val result = api.getAdvertList(map).data

                publicAdvertList.postValue(result)
                onEndEvent?.postValue(null)
            } catch (e: Exception) {
                onEndEvent?.postValue(e.processError())
                requestErrorEvent?.postValue(e.processError())
                Log.e("Response error", "getAdvertList $e")
            }
        }
    }

    /**
     * Returns the DAO LiveData at once and starts a server refresh. Observers first see the stored
     * rows, then the rows written once the refresh completes.
     */
    fun getAdvertCachedList(type: AdvertCacheType, requestErrorEvent: MutableLiveData<Int>? = null): LiveData<List<AdvertShort>> {
        val returnLiveData =
            when (type) {
                AdvertCacheType.FAVOURITE -> advertDao.getFavouriteList()
                AdvertCacheType.OWN -> advertDao.getOwnList()
                AdvertCacheType.QUESTIONS -> advertDao.getQuestionsList()
            }
        updateCache(type, null, requestErrorEvent)
        return returnLiveData
    }

    /**
     * Asks the server for full data, and the returned event fires when the refresh finishes or
     * carries the error code if it fails.
     */
    fun refreshAdvertCachedList(type: AdvertCacheType): SingleLiveEvent<Int> {
        val event = SingleLiveEvent<Int>()
        updateCache(type, event, null, true)
        return event
    }

    /**
     * Both callbacks run on the main thread because of observeOn, so setting value on the events
     * is allowed here.
     */
    private fun updateCache(type: AdvertCacheType, onEndEvent: SingleLiveEvent<Int>? = null, requestErrorEvent: MutableLiveData<Int>? = null, sendFullData: Boolean = false) {

        APIUtils.getAPIService(true).getAdvertCache(hashMapOf("type" to type, "sendFullData" to sendFullData))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val cacheList = arrayListOf<AdvertCacheData>()
                    // The response position becomes the stored order. For example, a response [A
                    // titled, B untitled, C titled] gives A order 0, AdvertViews(B, 1) and C order
                    // 2.
                    for ((index, cacheResponse) in response.data.withIndex()) {

                        // entries without a title only carry view counters
                        when (cacheResponse.title == null) {
                            true -> cacheList.add(AdvertViews(cacheResponse.advertId, cacheResponse.views, index))
                            false -> {
                                // setHasQuestions receives the requested type, so the same advert
                                // can be marked differently depending on which list was refreshed.
                                cacheResponse.order = index
                                cacheResponse.setHasQuestions(type)
                                cacheList.add(cacheResponse)
                            }
                        }
                    }

                    // Passes the built list to the updateCache overload that takes the list rather
                    // than the event parameters.
                    updateCache(type, cacheList)

                    onEndEvent?.call()
                },
                {
                    // On failure both events receive the same error code; call() on success
                    // carries no value.
                    onEndEvent?.value = it.processError()
                    requestErrorEvent?.value = it.processError()
                }
            )
    }

    //returns advert which will be rewrite
    fun getAdvertDetails(id: Long, cached: Boolean, requestErrorEvent: MutableLiveData<Int>? = null): LiveData<Advert> {
        // Cached: the DB row is observed and the server response is written into the DB. Uncached:
        // a bare MutableLiveData is filled directly. The field is shared, but each request writes to
        // the instance that was current when it started.
        advert = when (cached) {
            true -> advertDao.getAdvertById(id)
            false -> MutableLiveData()
        }
        // Must run after the assignment above, because updateAdvertDetails reads the field to find
        // its target.
        updateAdvertDetails(id, cached, requestErrorEvent)
        return advert
    }

    fun updateAdvertDetails(id: Long, cached: Boolean, requestErrorEvent: MutableLiveData<Int>? = null) {
        // When cached is true the field is not read at all. When it is false, the cast gives null
        // if the field holds DAO LiveData, and the response is then dropped.
        val target = if (cached) null else advert as? MutableLiveData<Advert>
        APIUtils.getAPIService(true).getAdvertById(hashMapOf("advertId" to id))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    when (cached) {
                        // Cached mode writes to the database, and the observed DAO row then
                        // delivers the data.
                        true -> rewriteAdvert(response.data)
                        false -> target?.value = response.data
                    }
                },
                { error ->
                    if (requestErrorEvent != null) {
                        requestErrorEvent.value = error.processError()
                    } else {
                        errorEvent.value = error.processError()
                    }
                }
            )
    }

    /**
     * A null id returns an empty AdvertEditable for a new advert. Otherwise a database read and a
     * server request race. Both callbacks run on the main thread, so the serverFilled flag is read
     * and written in sequence and a late database result cannot overwrite server data. Server
     * errors are ignored, so the value stays at whatever the database supplied.
     */
    fun getEditableAdvert(advertId: Long?): LiveData<AdvertEditable> {
        val editableAdvertLiveData = MutableLiveData(AdvertEditable())

        advertId?.let { advertId ->
            var serverFilled = false
            advertDao.getAdvertByIdMaybe(advertId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    if (it != null && !serverFilled) {
                        // Fills the existing object and sets it again, so this DB read alone
                        // notifies observers.
                        editableAdvertLiveData.value?.fill(it)
                        editableAdvertLiveData.value = editableAdvertLiveData.value
                    }
                }//Первое что получаем с бд
            // The server result is also stored through rewriteAdvert, so it refreshes the database
            // as well as this form.
            APIUtils.getAPIService(true).getAdvertById(hashMapOf("advertId" to advertId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        rewriteAdvert(response.data)
                        editableAdvertLiveData.value?.fill(response.data)
                        serverFilled = true
                        editableAdvertLiveData.value = editableAdvertLiveData.value
                    },
                    { }
                )
        }

        return editableAdvertLiveData
    }

    /**
     * The returned Disposable lets the caller cancel the request. On success it logs an analytics
     * event, refreshes the OWN cache and posts POST_RESULT_CODE.
     */
    fun postAdvert(advert: AdvertEditable, finishEvent: SingleLiveEvent<Int>, requestErrorEvent: MutableLiveData<Int>): Disposable {

        return APIUtils.getAPIService(true).postAdvert(advert)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Amplitude.getInstance().logEvent("AdvertCreated", "advertId" to advert.advertId)
                    updateCache(AdvertCacheType.OWN)
                    finishEvent.postValue(PostAdvertActivity.POST_RESULT_CODE)
                },
                { error ->
                    requestErrorEvent.postValue(error.processError())
                }
            )
    }

    /**
     * Same flow as postAdvert, but without the analytics event and finishing with
     * EDIT_RESULT_CODE.
     */
    fun editAdvert(advert: AdvertEditable, finishEvent: SingleLiveEvent<Int>, requestErrorEvent: MutableLiveData<Int>): Disposable {

        return APIUtils.getAPIService(true).editAdvert(advert)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    updateCache(AdvertCacheType.OWN)
                    finishEvent.value = PostAdvertActivity.EDIT_RESULT_CODE
                },
                { error -> requestErrorEvent.postValue(error.processError()) }
            )
    }

    /**
     * On success the in-memory board list is updated at once. Passing withUpdateCache false skips
     * the favourite cache refresh.
     */
    fun setFavourite(advertId: Long, isFavourite: Boolean, withUpdateCache: Boolean = true, requestErrorEvent: MutableLiveData<Int>) {

        APIUtils.getAPIService(true)
            .setAdvertFavourite(hashMapOf("advertId" to advertId, "isFavourite" to isFavourite))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    updatePublicAdvertFavouriteState(listOf(advertId), isFavourite)
                    if (withUpdateCache) {
                        updateCache(AdvertCacheType.FAVOURITE)
                    }
                },
                { error ->
                    requestErrorEvent.value = error.processError()
                }
            )
    }

    /**
     * The server call removes all favourites without ids; advertIdList is used only to clear the
     * flags in publicAdvertList.
     */
    fun deleteAllFavourite(context: CoroutineContext, advertIdList: List<Long>): SingleLiveEvent<RequestResult> {

        val deletionEndEvent = SingleLiveEvent<RequestResult>()

        CoroutineScope(context + Dispatchers.IO).launch {

            try {
                val api = APIUtils.getAPIService()
                val job = api.removeAllFavouriteAdverts()

                // Switches to Main because updatePublicAdvertFavouriteState and value require the
                // main thread.
                withContext(Dispatchers.Main) {

                    when (job.isSuccessful) {
                        true -> {
                            updatePublicAdvertFavouriteState(advertIdList, false)
                            updateCache(AdvertCacheType.FAVOURITE, sendFullData = true)
                            deletionEndEvent.value = RequestResult.Success
                        }
                        false -> {
                            // A non-successful response yields Error() without a code, unlike the
                            // exception path.
                            deletionEndEvent.value = RequestResult.Error()
                        }
                    }
                }
            } catch (e: Throwable) {
                // The exception may be thrown on the IO thread, so postValue is used instead of
                // value.
                deletionEndEvent.postValue(RequestResult.Error(e.processError()))
            }
        }
        return deletionEndEvent
    }

    fun report(advertId: Long, reasons: ArrayList<AdvertReport>, message: String, reportEvent: SingleLiveEvent<RequestResult>) {
        APIUtils.getAPIService(true).reportAdvert(hashMapOf("advertId" to advertId, "reasons" to reasons, "message" to message))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    reportEvent.value = RequestResult.Success
                },
                { error ->
                    reportEvent.value = RequestResult.Error(error.processError())
                }
            )
    }

    /**
     * Success is emitted before the OWN cache refresh starts, so observers may briefly still see
     * the deleted advert.
     */
    fun deleteAdvert(advertId: Long, deleteAdEvent: SingleLiveEvent<RequestResult>) {
        APIUtils.getAPIService(true)
            .deleteAdvert(hashMapOf("advertId" to advertId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Amplitude.getInstance().logEvent("AdvertDeleted", "advertId" to advertId)
                    deleteAdEvent.value = RequestResult.Success
                    updateCache(AdvertCacheType.OWN)
                },
                { error -> deleteAdEvent.value = RequestResult.Error(error.processError()) }
            )
    }

    /**
     * Returns a cold Single: no request is sent until the caller subscribes, and the caller owns
     * that subscription.
     */
    fun countAdvertList(advertFilter: AdvertFilter?): Single<AdCountData> {

        val advertCountData = APIUtils.getAPIService(true)
            .countAdvertList(hashMapOf("categories" to advertFilter?.categories, "location" to advertFilter?.location))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        return advertCountData
    }

    /**
     * Runs on the caller's dispatcher. Returns true on success, or false after posting the error
     * code to errorEvent.
     */
    suspend fun postAdvertQuestion(advertId: Long, text: String): Boolean {

        try {
            val api = APIUtils.getAPIService()
            api.postAdvertQuestion(hashMapOf("advertId" to advertId, "text" to text))
            return true
        } catch (e: Exception) {
            errorEvent.postValue(e.processError())
        }
        return false
    }

    suspend fun postAdvertAnswer(questionId: Long, text: String): Boolean {

        try {
            val api = APIUtils.getAPIService()
            api.postAdvertAnswer(hashMapOf("questionId" to questionId, "text" to text))
            return true
        } catch (e: Exception) {
            errorEvent.postValue(e.processError())
        }
        return false
    }

    /**
     * The response is not checked; only a thrown exception is reported through errorEvent.
     */
    suspend fun deleteAdvertQuestion(questionId: Long) {

        try {
            val api = APIUtils.getAPIService()
            val job = api.deleteAdvertQuestion(hashMapOf("questionId" to questionId))
        } catch (e: Exception) {
            errorEvent.postValue(e.processError())
        }
    }

    suspend fun deleteAdvertAnswer(answerId: Long) {

        try {
            val api = APIUtils.getAPIService()
            val job = api.deleteAdvertAnswer(hashMapOf("answerId" to answerId))
        } catch (e: Exception) {
            errorEvent.postValue(e.processError())
        }
    }

    /**
     * The when in getAdvertCachedList covers FAVOURITE, OWN and QUESTIONS with no else branch, so
     * this loop sends three server refreshes while the counters read from the database.
     */
    fun getAdvertCounters(): AdvertBoardNavigationViewModel.AdvertCounterLiveData {

        val advertCounterLiveData = AdvertBoardNavigationViewModel.AdvertCounterLiveData(advertDao.getMyAdvertCount(), advertDao.getQACount(), advertDao.getQABubbleCount())

        for (type in AdvertCacheType.values()) {
            updateCache(type)
        }

        return advertCounterLiveData
    }
}
