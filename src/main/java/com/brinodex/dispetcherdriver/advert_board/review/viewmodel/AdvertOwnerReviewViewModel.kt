/*
 * Reads the list type, owner id and owner name from the launching extras and picks the repository
 * query that backs the review list. It forwards post, edit and delete actions to the repository.
 * The repository is built with viewModelScope's coroutine context, and its errorEvent is exposed
 * as this view model's error stream.
 */
package com.brinodex.dispetcherdriver.advert_board.review.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReview
import com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReviewRepository
import com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReviewRepository.AdvertOwnerReviewType
import com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReviewRepository.AdvertOwnerReviewType.*
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel

class AdvertOwnerReviewViewModel(application: Application, extras: Bundle?) : BaseAndroidViewModel(application, extras) {
    private val repo = AdvertOwnerReviewRepository(viewModelScope.coroutineContext)

    override val errorEvent = repo.errorEvent

    /**
     * The cast throws during construction if the bundle is null or holds no AdvertOwnerReviewType
     * under this key.
     */
    private val reviewListType = extras!!.getSerializable("reviewListType") as AdvertOwnerReviewType
    private val advertOwnerId: Long? = extras!!.getLong("advertOwnerId")
    /**
     * The query is chosen once, at construction. Only BY_ID needs the owner id, and that branch
     * throws if the id is null.
     */
    val advertOwnerReviewList: LiveData<List<AdvertOwnerReview>> = when (reviewListType) {
        RECEIVED -> repo.getMyReceivedReview()
        POSTED -> repo.getMyPostedReview()
        BY_ID -> repo.getAdvertOwnerReview(advertOwnerId!!)
    }

    val advertOwnerNameAndListType: LiveData<Pair<String?, AdvertOwnerReviewType>> =
        MutableLiveData(Pair(extras!!.getString("advertOwnerName"), reviewListType))

    fun postReview() = repo.postNewReview(advertOwnerId!!)

    /**
     * Reviews that are not own are ignored. For RECEIVED, error() throws IllegalStateException.
     * POSTED edits by the review's user id, and BY_ID edits by the owner id from the extras.
     */
    fun editReview(review: AdvertOwnerReview) {
        if (review.isOwn) {
            when (reviewListType) {
                RECEIVED -> error("Cannot edit alien reviews")
                POSTED -> repo.editReview(review.userInfo.userId)
                BY_ID -> repo.editReview(advertOwnerId!!)
            }
        }
    }

    fun deleteReview(review: AdvertOwnerReview) {
        if (review.isOwn) repo.deleteReview(review.userInfo.userId)
    }
}
