/*
 * MVP contract for the invite screen: the view hands a Phone to inviteAssistant, and the presenter
 * answers through showSentAlert or showErrorAlert with an error code.
 */
package com.brinodex.dispetcherdriver.Assistant

import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object InviteAssistantContract {

    interface Presenter: BaseMvpPresenter<View> {
        fun inviteAssistant(phone: Phone)

    }

    interface View : BaseMvpView {
        fun showErrorAlert(code:Int)
        fun showSentAlert()
    }

}
