/*
 * Declares the contract between a presenter that stores a list of Transport records and a view
 * that adds nothing to the base MVP view.
 */
package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object DriversAnotherContract {
    interface Presenter : BaseMvpPresenter<View> {
        fun setFiltersToRealm(drivers: List<Transport>)
    }

    interface View : BaseMvpView {
    }
}
