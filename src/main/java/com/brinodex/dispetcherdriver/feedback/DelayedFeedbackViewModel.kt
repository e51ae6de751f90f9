/*
 * Holds the like and dislike flags and the review text for the feedback screen, and derives
 * whether either flag is set.
 */
package com.brinodex.dispetcherdriver.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class DelayedFeedbackViewModel: ViewModel() {
    val like = MutableLiveData<Boolean>().apply { value = false }
    val dislike = MutableLiveData<Boolean>().apply { value = false }
    val reviewText = MutableLiveData<String>().apply { value = "" }
    val likeOrDislike: LiveData<Boolean>

    init {
        likeOrDislike = MediatorLiveData<Boolean>().apply {
            // One observer serves both sources and recomputes the OR on every change. Its non-null
            // assertions rely on the flags keeping the false values set at creation or later
            // Boolean values.
            val observer = Observer<Any?> { value = like.value!! || dislike.value!! }
            addSource(like, observer)
            addSource(dislike, observer)
        }
    }
}
