/*
 * Backs an advert details screen: it reads an advert id and a cached flag from the extras bundle,
 * asks the repository singleton for that advert as LiveData, and derives every display value
 * (price color, owner fields, the question and answer list) by mapping that one stream. User
 * actions either go to the repository together with an event that receives the result, or set
 * single-shot events that the view observes. Posting or deleting questions and answers runs the
 * repository call on the IO dispatcher, then switches to Main to request fresh advert details.
 */
package com.brinodex.dispetcherdriver.advert_board.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.service.Advert
import com.brinodex.dispetcherdriver.advert_board.service.AdvertQA
import com.brinodex.dispetcherdriver.advert_board.service.AdvertRepository
import com.brinodex.dispetcherdriver.advert_board.view.EnterTextInterface
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdvertDetailsViewModel(application: Application, extras: Bundle) : BaseAndroidViewModel(application, extras),
    EnterTextInterface {

    companion object {
        const val ADVERT_ID = "advertId"
        const val IS_CACHED_ADVERT = "isCachedAdvert"
        data class FeedbackListData(
            val advertQAList: List<AdvertQA>,
            val isOwnAdvert: Boolean,
            val hasMoreQuestions: Boolean,
            val scrollToPosition: Int?
        )

        enum class ErrorCode(val code: Int) { REPORT_REASONS_IS_EMPTY(-5) }

        /**
         * Builds the feed shown under an advert by flattening each question followed by its
         * answers into one list, cutting it to a limit and finding an optional item to scroll to.
         * The limit counts entries, answers included, not questions. For example, two questions
         * with two answers each give six entries, and a limit of 4 keeps the first question, its
         * two answers and the second question, with hasMoreQuestions set to true.
         */
        fun getQuestionsAndAnswersList(
            advertLiveData: LiveData<Advert>,
            limitOfQuestions: Int? = null,
            scrollToQuestionId: Long? = null,
            scrollToAnswerId: Long? = null
        ): LiveData<FeedbackListData> {
            return advertLiveData.map { advert ->
                val advertQAList =
                    advert?.questions?.flatMap {
                        listOf(AdvertQA(it)) + it.answers.map { answer ->
                            AdvertQA(answer)
                        }
                    }?.toMutableList() ?: mutableListOf()
                // A null limit keeps every entry, and minOf keeps the subList end within the list
                // size.
                val questionsLimit = limitOfQuestions?.let {
                    minOf(it, advertQAList.size)
                } ?: advertQAList.size
                val isOwnAdvert = advert?.isOwn == true

                // subList returns a view backed by advertQAList rather than a copy.
                val advertQAFinalList = advertQAList.subList(0, minOf(questionsLimit, advertQAList.size))
                val hasMoreQuestions = advertQAList.size > advertQAFinalList.size
                var position = -1
                // An answer id takes precedence over a question id, and only the first matching
                // entry is used.
                if (scrollToAnswerId != null) {
                    for (index in advertQAFinalList.indices) {
                        val answerId = advertQAFinalList.get(index).answerId
                        if (answerId == scrollToAnswerId) {
                            position = index
                            break
                        }
                    }
                } else if (scrollToQuestionId != null) {
                    for (index in advertQAFinalList.indices) {
                        val questionId = advertQAFinalList.get(index).questionId
                        if (questionId == scrollToQuestionId) {
                            position = index
                            break
                        }
                    }
                }
                // The sentinel -1 means no match, which becomes null so the view does not scroll.
                val resultPosition: Int? = if (position == -1) null else position
                FeedbackListData(advertQAFinalList, isOwnAdvert, hasMoreQuestions, resultPosition)
            }
        }
    }

    val reportEvent = SingleLiveEvent<RequestResult>()
    val deleteAdEvent = SingleLiveEvent<RequestResult>()
    val editAdEvent = SingleLiveEvent<Long>()
    var message = ""
    /**
     * Bundle returns 0 and false when these keys are absent.
     */
    private val advertId: Long = extras.getLong(ADVERT_ID)
    private val isCached: Boolean = extras.getBoolean(IS_CACHED_ADVERT)
    /**
     * Holds the report reasons the user has checked, maintained by addReportReason and sent by
     * report.
     */
    private val reportReasons = arrayListOf<AdvertReport>()
    private val repository = AdvertRepository.getInstance()
    override val errorEvent = repository.errorEvent
    val openReportFragmentEvent = SingleLiveEvent<Any>()
    val requestErrorEvent = MutableLiveData<Int>()
    val advert: LiveData<Advert> = repository.getAdvertDetails(advertId, isCached, requestErrorEvent)
    val priceColor = advert.map {
        // Business adverts get their own price color and all others get pine_glade, with a null
        // advert counting as non-business.
        val colorRes = if (it?.isBusiness == true) R.color.advert_is_business else R.color.pine_glade
        getColor(colorRes)
    }
    /**
     * When there is no owner, these mappings fall back to -1, 0 and an empty name.
     */
    val advertOwnerId = advert.map { it?.owner?.userId ?: -1 }
    val ownerRegistrationDate = advert.map { it?.owner?.created ?: 0 }
    val ownerName = advert.map { it?.owner?.name ?: "" }
    /**
     * Shows at most four entries, so hasMoreQuestions tells the view whether to offer the rest.
     */
    val questionsAndAnswers = getQuestionsAndAnswersList(advert, 4)
    val ownerNameAndPhoto = advert.map {
        val name = it?.owner?.name
        val photo = it?.owner?.photo
        name to photo
    }

    // For close fragment tag
    override val closeFragment = SingleLiveEvent<String>()
    override val hidePreloaderEvent = SingleLiveEvent<Any>()

    /**
     * The view must be a CheckBox, otherwise the cast throws. An unchecked box removes the reason
     * from the list.
     */
    fun addReportReason(view: View, advertReport: AdvertReport) {
        val isChecked = (view as CheckBox).isChecked
        if (isChecked && !reportReasons.contains(advertReport)) {
            reportReasons.add(advertReport)
        } else {
            reportReasons.remove(advertReport)
        }
    }

    fun openReportFragment() {
        openReportFragmentEvent.call()
    }

    /**
     * An empty selection never reaches the repository and instead posts error code -5 to
     * reportEvent.
     */
    fun report() {
        if (reportReasons.isNotEmpty()) {
            repository.report(advertId, reportReasons, message, reportEvent)
        } else {
            reportEvent.value = RequestResult.Error(ErrorCode.REPORT_REASONS_IS_EMPTY.code)
        }
    }

    fun delete() {
        repository.deleteAdvert(advertId, deleteAdEvent)
    }

    fun edit() {
        editAdEvent.value = advertId
    }

    /**
     * A non-null id makes this an answer to that question, and a null id posts a new question on
     * this advert.
     */
    override fun postText(text: String, id: Long?) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            val isSuccess = if (id != null) { repository.postAdvertAnswer(id, text) }
            else { repository.postAdvertQuestion(advertId, text) }
            withContext(Dispatchers.Main) {
                // Success closes the text entry fragment by its tag, and failure only hides the
                // preloader. The details are requested again in both cases, with a fresh LiveData
                // passed for errors, so this reload does not write to requestErrorEvent.
                if (isSuccess) { closeFragment.value = "ENTER_TEXT_TAG" } else { hidePreloaderEvent.call() }
                repository.updateAdvertDetails(advertId, isCached, MutableLiveData())
            }
        }
    }

    /**
     * Deletes a question and reloads the advert details.
     */
    fun deleteAdvertQuestion(questionId: Long) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // The delete runs on IO, and the reload is issued from Main once it returns.
            repository.deleteAdvertQuestion(questionId)
            withContext(Dispatchers.Main) {
                repository.updateAdvertDetails(advertId, isCached, requestErrorEvent)
            }
        }
    }

    /**
     * Deletes an answer and reloads the advert details.
     */
    fun deleteAdvertAnswer(answerId: Long) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            repository.deleteAdvertAnswer(answerId)
            withContext(Dispatchers.Main) {
                repository.updateAdvertDetails(advertId, isCached, requestErrorEvent)
            }
        }
    }

    /**
     * Leaves out the error LiveData argument, so the repository's default for it applies.
     */
    fun updateAdvert() { repository.updateAdvertDetails(advertId, isCached) }

    fun postReview(ownerId: Long, text: String, rating: Float) {
    }

    /**
     * withUpdateCache defaults to true and is passed to the repository together with
     * requestErrorEvent for failures.
     */
    fun setFavourite(isFavourite: Boolean, withUpdateCache: Boolean = true) {
        repository.setFavourite(
            advertId,
            isFavourite,
            withUpdateCache,
            requestErrorEvent
        )
    }
}
