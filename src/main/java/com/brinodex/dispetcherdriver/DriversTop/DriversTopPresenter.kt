/*
 * Fetches the ranking from the API on the io scheduler and hands it to the attached view on the
 * main thread. Errors are only printed.
 */
package com.brinodex.dispetcherdriver.DriversTop

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DriversTopPresenter: BaseMvpPresenterImpl<DriversTopContract.View>(),
    DriversTopContract.Presenter {

    override fun loadDriversList() {
        APIUtils.getAPIService(true).getDriversTop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                response.data?.let {
                    mView?.setupScreen(it)
                    mView?.setupIsCurrentMonth(response.data.isCurrentMonth)
                }
            }, {
                it.printStackTrace()
            })
    }
}
