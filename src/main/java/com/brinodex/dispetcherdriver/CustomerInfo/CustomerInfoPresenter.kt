/*
 * Loads one customer from the API and hands it to the attached view.
 */
package com.brinodex.dispetcherdriver.CustomerInfo

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl
import com.brinodex.dispetcherdriver.trip.model.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomerInfoPresenter: BaseMvpPresenterImpl<CustomerInfoContract.View> (), CustomerInfoContract.Presenter {


    /**
     * The request runs on the IO scheduler and the results come back on the main thread, so the
     * view can touch widgets. A null data field is ignored silently, and errors are only printed.
     */
    override fun getClientFromServer(id: Long) {
        APIUtils.getAPIService(true)
            .getCustomer(hashMapOf("clientId" to id))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val customer = response.data as Customer?
                customer?.let {
                    // setupInfo runs first, so the feedback layout's visibility is settled before
                    // the action listeners are wired.
                    mView?.setupInfo(it)
                    mView?.setupCallCustomerAction(it)
                    mView?.setupToCommentsAction(it)
                    mView?.setupToPostCommentAction(it)

                }
            }, { error ->
                error.printStackTrace()
            })
    }
}
