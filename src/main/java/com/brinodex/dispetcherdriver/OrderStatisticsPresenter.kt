/*
 * Presenter for order statistics that only passes a chosen period on to the attached view, if one
 * is attached.
 */
package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl

class OrderStatisticsPresenter: BaseMvpPresenterImpl<OrderStatisticsContract.View>(),
    OrderStatisticsContract.Presenter {

    override fun setPeriod(period: StatisticsPeriod) {
        mView?.setPeriod(period)
    }
}
