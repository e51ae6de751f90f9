/*
 * Exposes advert board counters to a navigation screen. It takes the LiveData trio built by the
 * repository from AdvertRepository.getInstance() and derives the Q&A icon from the bubble count.
 * Errors come from the same repository's event.
 */
package com.brinodex.dispetcherdriver.advert_board.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.service.AdvertRepository
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent

class AdvertBoardNavigationViewModel(application: Application, extras: Bundle?) : BaseAndroidViewModel(application, extras) {
    data class AdvertCounterLiveData(val myAdvertCount: LiveData<Long>, val qACount: LiveData<Long>, val qABubbleCount: LiveData<Long> )

    private val repository = AdvertRepository.getInstance()
    val myAdvertCount: LiveData<Long>
    val qACount: LiveData<Long>
    val qABubbleCount: LiveData<Long>
    val qaImage: LiveData<Int>

    init {
        /**
         * Counters are requested once, at construction. The fields only alias the repository's
         * LiveData, so their values change only through the repository.
         */
        val counters : AdvertCounterLiveData = repository.getAdvertCounters()
        myAdvertCount = counters.myAdvertCount
        qACount = counters.qACount
        qABubbleCount = counters.qABubbleCount
        /**
         * A positive bubble count shows advert_qa_bubble; zero or a negative count shows
         * advert_qa.
         */
        qaImage = qABubbleCount.map { if (it > 0) R.drawable.advert_qa_bubble else R.drawable.advert_qa }
    }

    /**
     * Error messages are forwarded from the repository rather than raised by this class.
     */
    override val errorEvent: SingleLiveEvent<Int> = repository.errorEvent

}
