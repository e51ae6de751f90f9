/*
 * Implements the send-money presenter contract, adding nothing to the inherited base MVP presenter
 * implementation.
 */
package com.brinodex.dispetcherdriver.SendMoney

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl

class SendMoneyPresenter: BaseMvpPresenterImpl<SendMoneyContract.View>(), SendMoneyContract.Presenter {
}
