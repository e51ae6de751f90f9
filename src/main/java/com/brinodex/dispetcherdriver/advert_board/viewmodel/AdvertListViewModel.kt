/*
 * Backs an advert list screen in one of several modes read from the arguments. Public adverts are
 * loaded from the repository by filter, while own, favourite and question lists come from a
 * repository cache. For the public list, mFilter holds the filter inside a Wrapper.
 * getAdvertPublicList merges the repository's list data with that filter's categories and requests
 * the list again whenever mFilter changes. Several calls report request failures through
 * requestErrorEvent, while refreshList and updatePublicAdvertList return their own event for the
 * result.
 */
package com.brinodex.dispetcherdriver.advert_board.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.brinodex.dispetcherdriver.Utils.Wrapper
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCacheType
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory
import com.brinodex.dispetcherdriver.advert_board.service.AdvertFilter
import com.brinodex.dispetcherdriver.advert_board.service.AdvertListDataResponse
import com.brinodex.dispetcherdriver.advert_board.service.AdvertRepository
import com.brinodex.dispetcherdriver.advert_board.service.AdvertShort
import com.brinodex.dispetcherdriver.advert_board.view.AdvertListType
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent

open class AdvertListViewModel(
        app: Application,
        args: Bundle?
): BaseAndroidViewModel(app, args) {

    private val repository = AdvertRepository.getInstance()

    // Advert list data
    private var mFilter: MutableLiveData<Wrapper<AdvertFilter>> = MutableLiveData(Wrapper(null))
    /**
     * Built once, from the filter at first access; later filters reach the list through
     * updatePublicAdvertList calls rather than by rebuilding this.
     */
    private val advertData: LiveData<AdvertListDataResponse.AdvertListData> by lazy {
        repository.getPublicAdvertList(viewModelScope.coroutineContext, mFilter.value?.value)
    }
    public fun getAdvertPublicList(): MutableLiveData<Triple<List<AdvertShort>, List<AdvertCategory>?, Long>> {
        // Each call returns a new mediator; each advertData emission is paired with the categories
        // of the filter current at that moment, not the filter it was loaded with.
        val result = MediatorLiveData<Triple<List<AdvertShort>, List<AdvertCategory>?, Long>>()

        result.addSource(advertData) { advertData ->
            result.value = Triple(
                    advertData.list,
                    mFilter.value?.value?.categories,
                    advertData.count
            )
        }

        // Because mFilter always holds a value, this source fires as soon as the mediator becomes
        // active, so observing the result also starts one list request.
        result.addSource(mFilter) { filter ->
            repository.updatePublicAdvertList(viewModelScope.coroutineContext, mFilter.value?.value,
                    requestErrorEvent = requestErrorEvent)
        }

        return result
    }

    val requestErrorEvent = MutableLiveData<Int>()
    /**
     * Returns amount of loaded adverts
     */
    private fun getLoadedAdvertsAmount(): Int {
        return advertData.value?.list?.size ?: 0
    }

    /**
     * Cached adverts of the cache type returned by [getCacheType]
     */
    val advertCachedList by lazy {
        // Reading this needs getCacheType to be non-null, which holds for OWN_ADVERTS,
        // FAVOURITE_ADVERTS and QA_ADVERTS.
        repository.getAdvertCachedList(getCacheType()!!, requestErrorEvent)
    }

    val type: AdvertListType

    init {
        // A missing argument, or one of another class, falls back to OWN_ADVERTS.
        type = args?.getSerializable("advert_list_type") as? AdvertListType
                ?: AdvertListType.OWN_ADVERTS
    }

    val editAdCall = SingleLiveEvent<AdvertShort>()

    /** Shows the trash bin button for deleting all favourite adverts**/
    val showToolbarTrashBin: LiveData<Boolean> by lazy {
        advertCachedList.map {
            it.isNotEmpty() && getCacheType() == AdvertCacheType.FAVOURITE
        }
    }

    /**
     * @return type of cache depends on [type]
     */
    private fun getCacheType(): AdvertCacheType? {
        return when (type) {
            AdvertListType.OWN_ADVERTS -> AdvertCacheType.OWN
            AdvertListType.FAVOURITE_ADVERTS -> AdvertCacheType.FAVOURITE
            AdvertListType.QA_ADVERTS -> AdvertCacheType.QUESTIONS
            else -> null
        }
    }

    var filter: AdvertFilter?
        get() = mFilter.value?.value
        set(value) {
            // Skipping equal filters keeps an unchanged filter from sending another list request
            // through the mediator.
            if (value != mFilter.value?.value) {
                mFilter.value = Wrapper(value)
            }
        }

    fun setFavourite(advertId: Long, isFavourite: Boolean) {
        repository.setFavourite(advertId, isFavourite, requestErrorEvent = requestErrorEvent)
    }

    fun deleteAllFavourite(): SingleLiveEvent<RequestResult>? {
        val idList = advertCachedList.value?.map { it.advertId }
        // Returns null and sends no request when the cached list is empty or not yet loaded.
        return if(idList.isNullOrEmpty()) null
        else repository.deleteAllFavourite(viewModelScope.coroutineContext, idList)
    }

    fun editAd(advertShort: AdvertShort) {
        editAdCall.value = advertShort
    }

    fun refreshList(): SingleLiveEvent<Int>? {
        val cacheType = getCacheType()

        var event: SingleLiveEvent<Int>? = null
        // The public list is refreshed instead when the type has no cache type or the repository
        // returns no event for the cache.
        if (cacheType != null) event = repository.refreshAdvertCachedList(cacheType)
        if(event == null) event = updatePublicAdvertList()

        return event
    }

    /**
     * Send update 'updatePublicAdvertList' request.
     * @return [SingleLiveEvent] object, which receives the request result
     */
    private fun updatePublicAdvertList(): SingleLiveEvent<Int> {
        val requestEvent = SingleLiveEvent<Int>()

        repository.updatePublicAdvertList(viewModelScope.coroutineContext, mFilter.value?.value, requestEvent)

        return requestEvent
    }

    fun onResume() {
        // Only the public list reloads on resume; cached lists are refreshed through refreshList.
        if(type == AdvertListType.PUBLIC_ADVERTS) {
            updatePublicAdvertList()
        }
    }

}
