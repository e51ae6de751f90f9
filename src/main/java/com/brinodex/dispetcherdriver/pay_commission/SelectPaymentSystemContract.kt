/*
 * Declares the contract for the payment method screen: the presenter holds a mutable Google Pay
 * transaction id, and the view supplies the Google Pay client, model updates and preloader
 * control.
 */
package com.brinodex.dispetcherdriver.pay_commission

import com.google.android.gms.wallet.PaymentsClient
import com.brinodex.dispetcherdriver.custom_ui_elements.PreloaderHolder
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object SelectPaymentSystemContract {
    interface Presenter : BaseMvpPresenter<View> {
        var googlePayTransactionId: String
    }

    interface View : BaseMvpView, PreloaderHolder {
        val googlePayPaymentClient: PaymentsClient
        fun updateView(model: CommissionPaymentModel)
    }
}
