/*
 * MVP contract for the driver ranking: the presenter loads the list, then pushes the result and
 * the month flag to the view.
 */
package com.brinodex.dispetcherdriver.DriversTop

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object DriversTopContract{
    interface View: BaseMvpView {

        fun setupScreen(requestResult: DriversTopRequestResult)

        fun setupIsCurrentMonth(isCurrentMonth: Boolean)

    }

    interface Presenter: BaseMvpPresenter<View>{

        fun loadDriversList()
    }
}
