/*
 * Declares the view and presenter contracts for the order statistics screen, each exposing
 * setPeriod to switch the displayed month.
 */
package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object OrderStatisticsContract {
    interface View : BaseMvpView {
        fun setPeriod(period: StatisticsPeriod)
    }
    interface Presenter : BaseMvpPresenter<OrderStatisticsContract.View> {
        fun setPeriod(period: StatisticsPeriod)
    }
}
