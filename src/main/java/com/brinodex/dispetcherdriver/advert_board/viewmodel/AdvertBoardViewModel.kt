/*
 * Holds the Q&A bubble counter for the advert board. It is loaded from the backend on construction
 * and again on each updateCounters call. The field is read-only for observers, but it is created
 * as MutableLiveData so the coroutine can post into it.
 */
package com.brinodex.dispetcherdriver.advert_board.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdvertBoardViewModel(application: Application, extras: Bundle?) : BaseAndroidViewModel(application, extras)  {
    val shoutCounter: LiveData<Long>

    init {
        // This must be assigned before updateCounters runs, because the coroutine casts it back to
        // MutableLiveData.
        shoutCounter = MutableLiveData()
        updateCounters()
    }

    fun updateCounters() {
        // The network call runs off the main thread, so results are delivered with postValue.
        viewModelScope.launch(Dispatchers.IO){
            try {
                val shoutCounterData = shoutCounter as? MutableLiveData<Long> ?: return@launch
                val api = APIUtils.getAPIService()
                val response = api.getAdvertCounters()
                // Only the qaBubble field of the response reaches the counter.
                shoutCounterData.postValue(response.data.qaBubble)
            } catch (e: Exception) {
                // On any failure the counter falls back to zero
                val shoutCounterData = shoutCounter as? MutableLiveData<Long>
                shoutCounterData?.postValue(0L)
            }
        }
    }
}
