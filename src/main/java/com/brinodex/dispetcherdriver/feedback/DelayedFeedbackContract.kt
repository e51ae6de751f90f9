/*
 * Declares the MVP pair for the delayed feedback screen: the view posts the review through
 * leaveReview, and the presenter's postFeedback defaults to doing nothing.
 */
package com.brinodex.dispetcherdriver.feedback

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object DelayedFeedbackContract {

    interface View: BaseMvpView {

        fun leaveReview()
    }

    interface Presenter: BaseMvpPresenter<View> {

        fun postFeedback() {}
    }
}
