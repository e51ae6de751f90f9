/*
 * Backs a screen that lists questions and answers for one advert, configured entirely from the
 * extras bundle. The advert comes from the shared AdvertRepository instance, and the feedback list
 * is derived from that advert LiveData. Deleting or posting runs the repository call on the IO
 * dispatcher, then switches to Main to call updateAdvertDetails for the same advert. Repository
 * errors reach the view through the shared errorEvent.
 */
package com.brinodex.dispetcherdriver.advert_board.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.service.Advert
import com.brinodex.dispetcherdriver.advert_board.service.AdvertRepository
import com.brinodex.dispetcherdriver.advert_board.view.EnterTextInterface
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel.Companion.FeedbackListData
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel.Companion.getQuestionsAndAnswersList
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdvertFeedbackListViewModel(application: Application, extras: Bundle)
    : BaseAndroidViewModel(application, extras), EnterTextInterface {
    private val repository = AdvertRepository.getInstance()
    override val errorEvent: SingleLiveEvent<Int> = repository.errorEvent
    /**
     * Enums are Serializable, so the caller can store the type with putSerializable.
     */
    private val feedbackType: FeedbackType = extras.getSerializable("feedbackType") as FeedbackType
    /**
     * Casting to Number accepts either an Int or a Long stored under this key.
     */
    val advertId: Long = (extras["advertId"] as Number).toLong()
    /**
     * Bundle.getInt returns 0 for a missing key, so an absent id becomes 0L, not null.
     */
    private val questionId: Long? = extras.getInt("questionId").toLong()
    private val answerId: Long? = extras.getInt("answerId").toLong()
    val advert: LiveData<Advert> = repository.getAdvertDetails(advertId, true)
    val feedbackList: LiveData<FeedbackListData> = when (feedbackType) {
        // Passing Review makes construction throw NotImplementedError while this field
        // initialises.
        FeedbackType.Review -> throw NotImplementedError()
        FeedbackType.QA -> getQuestionsAndAnswersList(advert, null, questionId, answerId)
    }
    /**
     * Holds a string resource id that is set once, since the feedback type never changes.
     */
    val title: LiveData<Int> =
            MutableLiveData<Int>().apply {
                value = when (feedbackType) {
                    FeedbackType.Review -> R.string.customer_feedback
                    FeedbackType.QA -> R.string.comments
                }
            }

    override val hidePreloaderEvent = SingleLiveEvent<Unit>()
    override val closeFragment = SingleLiveEvent<String>()

    fun deleteAdvertAnswer(answerId: Long) {
        // Adding to viewModelScope's context keeps the job cancellable with the ViewModel while
        // the delete runs off the main thread.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            repository.deleteAdvertAnswer(answerId)
            withContext(Dispatchers.Main) {
                repository.updateAdvertDetails(advertId, true)
            }
        }
    }

    fun deleteAdvertQuestion(questionId: Long) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            repository.deleteAdvertQuestion(questionId)
            withContext(Dispatchers.Main) {
                repository.updateAdvertDetails(advertId, true)
            }
        }
    }

    // A non-null id means the text answers that question; otherwise it is a new question on the advert.
    override fun postText(text: String, id: Long?) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            val isSent =
                if (id != null) {
                    repository.postAdvertAnswer(id, text)
                } else {
                    repository.postAdvertQuestion(advertId, text)
                }
            withContext(Dispatchers.Main) {
                // On success the text-entry fragment tagged "ENTER_TEXT_TAG" is closed; on failure
                // only the preloader is hidden, so the entered text stays on screen.
                if (isSent) closeFragment.value = "ENTER_TEXT_TAG"
                else hidePreloaderEvent.call()
                repository.updateAdvertDetails(advertId, true, MutableLiveData())
            }
        }
    }

    fun updateAdvert() {
        repository.updateAdvertDetails(advertId, true)
    }

    enum class FeedbackType {
        Review,
        QA
    }
}
