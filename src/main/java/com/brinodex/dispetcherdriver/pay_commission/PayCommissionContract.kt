/*
 * Defines the contract between the commission screen and its presenter: the presenter loads a
 * payment model and pushes its orders and payment panel back to the view.
 */
package com.brinodex.dispetcherdriver.pay_commission

import com.brinodex.dispetcherdriver.CargoModelForPayment
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

import java.util.ArrayList

object PayCommissionContract {

    interface View: BaseMvpView {

        fun setupOrdersList(orders: ArrayList<CargoModelForPayment>, currency: String)

        fun setupPaymentSnackBar(paymentModel: CommissionPaymentModel)

        fun showClearSavedCardDialog(onAction: () -> Unit)

    }

    interface Presenter: BaseMvpPresenter<View> {

        /**
         * transactionType is sent unchanged to the backend, and the activity always passes
         * "order".
         */
        fun getPaymentModel(transactionType: String)

    }

}
