/*
 * Groups the send-money presenter and view interfaces; both declare nothing beyond their base MVP
 * types.
 */
package com.brinodex.dispetcherdriver.SendMoney

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object SendMoneyContract {

    interface Presenter : BaseMvpPresenter<View> {


    }

    interface View : BaseMvpView {
    }

}
