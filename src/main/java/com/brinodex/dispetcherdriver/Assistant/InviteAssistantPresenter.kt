/*
 * Sends the invite request on an IO thread and delivers the outcome on the main thread to
 * whichever view is attached.
 */
package com.brinodex.dispetcherdriver.Assistant

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl
import com.brinodex.dispetcherdriver.processError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class InviteAssistantPresenter : BaseMvpPresenterImpl<InviteAssistantContract.View>(), InviteAssistantContract.Presenter {

    override fun inviteAssistant(phone: Phone) {
        val apiService = APIUtils.getAPIService(true)

        // The first character (the "+") is dropped, so "+380501234567" is sent as "380501234567"
        // together with the alpha2. If mView is null the outcome is dropped, and the subscription
        // is kept in compositeDisposable.
        apiService.inviteAssistant(hashMapOf("phone" to phone.phone.substring(1), "phoneCountry" to phone.phoneCountry))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    mView?.showSentAlert()
                }, { error ->
                    mView?.showErrorAlert(error.processError())
                }).addTo(compositeDisposable)
    }


}
