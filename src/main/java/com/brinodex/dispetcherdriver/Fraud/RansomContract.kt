/*
 * Pairs a view that displays the unban fee with a presenter that fetches it.
 */
package com.brinodex.dispetcherdriver.Fraud

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object RansomContract {
    interface View : BaseMvpView {
        fun setRansomPrice(value:String)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getRansomPrice()
    }
}
