/*
 * Defines the contract for the fraud warning screen: the view can close itself once unbanned and
 * supplies the driver name, which the presenter passes on.
 */
package com.brinodex.dispetcherdriver.Fraud

import androidx.lifecycle.LifecycleCoroutineScope

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object WarningContract {
    interface View : BaseMvpView {
        fun closeOnUnban()
        fun getDriverName(): String
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun checkBannedStatus(lifecycleCoroutineScope: LifecycleCoroutineScope)
        fun getDriverName(): String
    }
}
