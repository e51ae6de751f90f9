/*
 * Defines the two sides of the card-payment screen. The view lets the presenter reveal the web
 * view and close the screen with either a result or an error code. The presenter offers Stripe
 * setup, AssetPayments transactions from a form card or a saved token, and web view wiring. Each
 * payment call takes an onCreated callback that is invoked back into the view.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.Context
import android.webkit.WebView

import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenter
import com.brinodex.dispetcherdriver.mvp.BaseMvpView

object PayWithCardContract {

    interface View : BaseMvpView {

        fun showWebView()

        /**
         * email and cardToSave are nullable and are put into the result intent as they are.
         */
        fun setActivityResult(paymentTransactionResult: PaymentTransactionResult, isSuccess: Boolean, email: String?, cardToSave: SavePaymentCardModel?)

        fun showErrorAndFinish(errorCode: Int)
    }

    interface Presenter : BaseMvpPresenter<View> {

        fun installStripe(context: Context, cardModel: CardModel, transaction: TransactionModelAssetPayments, commissionPaymentModel: CommissionPaymentModel, onCreated: () -> Unit)

        fun createTransaction(context: Context, card: CardModel, transactionModelAssetPayments: TransactionModelAssetPayments, commissionPaymentModel: CommissionPaymentModel, onCreated: () -> Unit)

        fun createTokenTransaction(context: Context, commissionPaymentModel: CommissionPaymentModel, transactionModelAssetPayments: TransactionModelAssetPayments, onCreated: () -> Unit)

        fun processPayment(context: Context, card: CardModel, withSavedCard: Boolean, transaction: TransactionModelAssetPayments, commissionPaymentModel: CommissionPaymentModel, onCreated: () -> Unit)

        fun installWebView(context: Context)

        /**
         * Receives the activity's web view during onCreate, before any call to showWebView can
         * reveal it.
         */
        fun attachWebView(webView: WebView)

    }
}
