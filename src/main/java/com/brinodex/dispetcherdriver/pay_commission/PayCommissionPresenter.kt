/*
 * Fetches the commission payment info from the backend and hands it to the view. The request runs
 * on the IO scheduler and delivers its result on the main thread. A response with null data
 * changes nothing.
 */
package com.brinodex.dispetcherdriver.pay_commission

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.DataResponse
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayCommissionPresenter : BaseMvpPresenterImpl<PayCommissionContract.View>(), PayCommissionContract.Presenter {
    override fun getPaymentModel(transactionType: String) {

        APIUtils.getAPIService(true).getOrderPaymentInfo(hashMapOf("transactionType" to transactionType))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ response: DataResponse<CommissionPaymentModel> ->
                    response.data?.let {
                        // The model is stored before the view is updated. Both view calls are
                        // skipped when no view is attached.
                        model = it
                        mView?.setupOrdersList(model.orders, model.currency)
                        mView?.setupPaymentSnackBar(model)
                    }
                },{
                    error -> error.processError()
                })


    }

    /**
     * Reading this before the first successful response throws, because it is lateinit.
     */
    lateinit var model: CommissionPaymentModel

}
