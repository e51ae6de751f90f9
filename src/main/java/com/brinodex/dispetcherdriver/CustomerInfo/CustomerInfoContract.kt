/*
 * Declares the view and presenter roles of the customer info screen. The presenter loads a
 * customer by id and passes it to the view's setup methods.
 */
package com.brinodex.dispetcherdriver.CustomerInfo

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView
import com.brinodex.dispetcherdriver.trip.model.Customer

object CustomerInfoContract {
    interface View:BaseMvpView {
        fun setupInfo(customer: Customer)
        fun setupCallCustomerAction(customer: Customer)
        fun setupToPostCommentAction(customer: Customer)
        fun setupToCommentsAction(customer: Customer)
        fun goToComments()
    }

    interface Presenter: BaseMvpPresenter<View> {
        /**
         * Results arrive asynchronously through the View callbacks, not as a return value.
         */
        fun getClientFromServer(id: Long)
    }
}
