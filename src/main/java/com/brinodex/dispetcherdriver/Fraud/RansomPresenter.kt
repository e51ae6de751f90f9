/*
 * Fetches the unban fee from the backend and hands it to the view as formatted text. The request
 * runs on the IO scheduler and the result arrives on the main thread. The "payFee" entry of the
 * response data is converted to a whole number, formatted with separators and passed to
 * setRansomPrice. When the data is null, the view is not updated.
 */
package com.brinodex.dispetcherdriver.Fraud

import com.google.gson.internal.LinkedTreeMap
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.DataResponse
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RansomPresenter(private val activity: RansomContract.View) :
    BaseMvpPresenterImpl<RansomContract.View>(),
    RansomContract.Presenter {

    override fun getRansomPrice() {
        APIUtils.getAPIService(true).getPayForUnbanFee()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe { result: DataResponse<LinkedTreeMap<String, Any>> ->
                val HashMap = result.data as LinkedTreeMap<*, *>?
                if (HashMap != null) {
                    val value = ApplicationGlobals.formatNumberWithSeparators(
                        (HashMap["payFee"] as Double).toLong()
                    )
                    activity.setRansomPrice(value)
                }
            }
    }
}
