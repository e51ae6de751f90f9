/*
 * Fetches advert-owner reviews from the backend into one shared LiveData, and sends create, edit
 * and delete requests for them. All three getters start a fetch and return the same
 * mutableReviewList at once, so whichever fetch finishes last decides what observers see. Each
 * write then refetches that owner's BY_ID list, and any failure becomes an Int via processError
 * and goes to errorEvent.
 */
package com.brinodex.dispetcherdriver.advert_board.review.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.processError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdvertOwnerReviewRepository(private val viewmodelScopeContext: CoroutineContext) :
    CoroutineScope {
    /**
     * Adding Dispatchers.IO runs every launch here off the main thread; if the supplied context
     * carries a Job, cancelling it cancels these requests too.
     */
    override val coroutineContext: CoroutineContext
        get() = viewmodelScopeContext + Dispatchers.IO

    /**
     * Shared by all getters and written only with postValue, because the writes happen on IO
     * threads.
     */
    internal val mutableReviewList: MutableLiveData<List<AdvertOwnerReview>> = MutableLiveData()

    fun getAdvertOwnerReview(advertOwnerId: Long): LiveData<List<AdvertOwnerReview>> {
        updateAdvertOwnerReview(AdvertOwnerReviewType.BY_ID, advertOwnerId)
        return mutableReviewList
    }

    val errorEvent = SingleLiveEvent<Int>()

    fun getMyPostedReview(): MutableLiveData<List<AdvertOwnerReview>> {
        updateAdvertOwnerReview(AdvertOwnerReviewType.POSTED)
        return mutableReviewList
    }

    fun getMyReceivedReview(): MutableLiveData<List<AdvertOwnerReview>> {
        updateAdvertOwnerReview(AdvertOwnerReviewType.RECEIVED)
        return mutableReviewList
    }

    /**
     * Returns the launched Job; for POSTED and RECEIVED, advertOwnerId stays null and is sent as a
     * null map entry.
     */
    internal fun updateAdvertOwnerReview(
        type: AdvertOwnerReviewType,
        advertOwnerId: Long? = null
    ) = launch {
        try {
            val service = APIUtils.getAPIService()
            val params: HashMap<String, Any?> = hashMapOf(
                "type" to type, "advertOwnerId" to advertOwnerId
            )
            val dataResponse = service.getAdvertOwnerReviews(params)
            // If data is null or not an ArrayList, the cast throws and the catch reports it
            // through errorEvent instead.
            mutableReviewList.postValue(dataResponse.data as ArrayList<AdvertOwnerReview>)
        } catch (e: Exception) {
            errorEvent.postValue(e.processError())
        }
    }

    fun postNewReview(advertOwnerId: Long) {
        launch {
            try {
                val service = APIUtils.getAPIService()
                // Sends a fixed rating and text; the refetch below runs only if this call returns
                // without throwing.
                val advertOwnerReview = NewAdvertOwnerReview(advertOwnerId, 5.0, "Ну такое")
                service.editAdvertOwnerReview(advertOwnerReview)
                updateAdvertOwnerReview(
                    AdvertOwnerReviewType.BY_ID, advertOwnerId
                )
            } catch (e: Exception) {
                errorEvent.postValue(e.processError())
            }
        }
    }

    fun editReview(advertOwnerId: Long) {
        launch {
            try {
                val service = APIUtils.getAPIService()
                val advertOwnerReview = NewAdvertOwnerReview(advertOwnerId, 3.0, "УжеЛучше")
                val response = service.editAdvertOwnerReview(advertOwnerReview)
                updateAdvertOwnerReview(
                    AdvertOwnerReviewType.BY_ID, advertOwnerId
                )
            } catch (e: Exception) {
                errorEvent.postValue(e.processError())
            }
        }
    }

    fun deleteReview(advertOwnerId: Long) {
        launch {
            try {
                val service = APIUtils.getAPIService()
                // Deletion is keyed by advertOwnerId alone; the BY_ID reload then shows the list
                // as the server now returns it.
                service.deleteAdvertOwnerReview(hashMapOf("advertOwnerId" to advertOwnerId))
                updateAdvertOwnerReview(
                    AdvertOwnerReviewType.BY_ID, advertOwnerId
                )
            } catch (e: Exception) {
                errorEvent.postValue(e.processError())
            }
        }
    }

    enum class AdvertOwnerReviewType {
        /**
         * SerializedName gives the names Gson writes for these constants.
         */
        @SerializedName("received")
        RECEIVED,

        @SerializedName("posted")
        POSTED,

        @SerializedName("byId")
        BY_ID
    }
}
