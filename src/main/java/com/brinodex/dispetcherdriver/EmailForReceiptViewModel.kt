/*
 * Holds the receipt email state for a screen, seeded from the extras Bundle and refreshed from the
 * balance endpoint. updateEmailFromServer must be called from a coroutine. postText sends an
 * entered address to the server and, on success, asks to close the text-entry fragment; failures
 * go out through errorEvent.
 */
package com.brinodex.dispetcherdriver

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.LinkedTreeMap
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.advert_board.view.EnterTextInterface
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import kotlinx.coroutines.launch

class EmailForReceiptViewModel(
    application: Application, extras: Bundle
) : BaseAndroidViewModel(application, extras), EnterTextInterface {
    override val errorEvent = SingleLiveEvent<Int>()
    /**
     * The "email" extra must be present, or the non-null assertion throws while the view model is
     * being built.
     */
    val emailData = MutableLiveData<EmailData?>(
        EmailData(extras.getString("email")!!, extras.getString("password"), extras.getString("link"))
    )

    suspend fun updateEmailFromServer() {
        try {
            val api = APIUtils.getAPIService()
            val balanceResultResponse = api.getBalance()
            val balanceResult =
                balanceResultResponse.data as LinkedTreeMap<String, Any>?
            val data = (balanceResult?.get("emailData") as LinkedTreeMap<String, String>?)?.run {
                EmailData(get("email")!!.toString(), get("password"), get("link"))
            }
            emailData.postValue(data)
        } catch (e: Exception) {
            errorEvent.postValue(e.processError())
        }
    }

    override fun postText(text: String, id: Long?) {
        viewModelScope.launch {
            try {
                val api = APIUtils.getAPIService()
                api.editEmailMobile(hashMapOf("email" to text))
                // Runs only when editEmailMobile returns without throwing.
                closeFragment.postValue("ENTER_TEXT_TAG")
            } catch (e: Exception) {
                errorEvent.postValue(e.processError())
                // The preloader is hidden here only on failure.
                hidePreloaderEvent.callAsync()
            }
        }
    }

    override val hidePreloaderEvent = SingleLiveEvent<Any?>()
    override val closeFragment = SingleLiveEvent<String>()
}
