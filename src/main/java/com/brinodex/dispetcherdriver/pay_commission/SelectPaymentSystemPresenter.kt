/*
 * Drives the commission-payment screen: each pay method either asks the backend to create a
 * payment transaction and then opens the screen matching the returned payment type, or opens a
 * payment activity directly. The network-backed methods share one transactionInProcess flag that
 * turns away repeat calls until the request ends or resumed() is called. They also show a
 * preloader that doFinally hides. Every request subscription is added to compositeDisposable from
 * the base presenter. Clearing a saved card goes through a confirmation dialog, then reloads
 * payment info and hands it to the view through updateView.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.mvp.BaseMvpPresenterImpl
import com.brinodex.dispetcherdriver.processError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SelectPaymentSystemPresenter: BaseMvpPresenterImpl<SelectPaymentSystemContract.View>(),
    SelectPaymentSystemContract.Presenter {

    /**
     * Set when a transaction request starts and cleared in doFinally or by resumed(); while it is
     * true, the three transaction methods return at once, so a double tap sends only one request.
     */
    private var transactionInProcess = false
    /**
     * Assigned only after Google Pay reports that it started; reading it before any such start
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var googlePayTransactionId: String

    /**
     * Start transaction to pay commission with a card. When
     * API return payment data, activity will be started.
     *
     * @param context       context to start new activity
     * @param commissionPaymentModel CommissionPaymentModel model from server
     */
    fun startCommissionPayWithCard(context: Context, commissionPaymentModel: CommissionPaymentModel) {
        if (transactionInProcess) {
            return
        }
        transactionInProcess = true
        mView?.showPreloader()
        val transactionType = commissionPaymentModel.transactionType
        // Only the first listed payment type is sent; an empty list throws an index exception
        // here.
        val paymentType = commissionPaymentModel.paymentTypes[0]
        val amount = commissionPaymentModel.payFee
        // Logged before the request, so the event is recorded even when the request later fails.
        Amplitude.getInstance().logEvent("StartPurchase",
            "revenueType" to transactionType,
            "paymentSystem" to paymentType
        )
        // The request body carries the transaction type, payment type and fee; the reply's own
        // type field then decides which screen opens.
        APIUtils.getAPIService(true)
            .createOrderPaymentTransaction(
                hashMapOf(
                    "transactionType" to transactionType,
                    "type" to paymentType,
                    "payFee" to amount
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after the success or error handler and also on dispose, so the
                // flag clears whichever way the request ends.
                mView?.hidePreloader()
                transactionInProcess = false
            }
            .subscribe(
                { response ->
                    response.data?.also {
                        // Types not listed fall to the empty else branch: nothing opens and only
                        // the preloader is hidden.
                        when (it.type)  {
                            // Both card processors share one card-entry activity, which gets the
                            // model and the server's transaction data; results return to the
                            // caller under PAYMENT_REQUEST_CODE, and a context that is not an
                            // Activity makes the cast throw ClassCastException.
                            PaymentType.AssetPayments,PaymentType.Stripe -> {
                                (context as Activity).startActivityForResult(
                                    PayWithCardActivity.newIntent(
                                        context,
                                        commissionPaymentModel, it
                                    ), PaymentRepository.PAYMENT_REQUEST_CODE
                                )
                            }
                            PaymentType.Modulbank -> {
                                // Modulbank needs server-supplied HTML; when htmlContent is null
                                // no screen opens.
                                it.htmlContent?.also { html ->
                                    (context as Activity).startActivityForResult(
                                        PayWithModulBankActivity.newIntent(
                                            context,
                                            html,
                                            response.data,
                                            commissionPaymentModel
                                        ), PaymentRepository.PAYMENT_REQUEST_CODE
                                    )
                                }
                            }
                            // DragonPay opens its own activity with the transaction data and needs
                            // no HTML.
                            PaymentType.DragonPay -> {
                                (context as Activity).startActivityForResult(
                                    PayWithDragonPayActivity.newIntent(context, it, commissionPaymentModel),
                                    PaymentRepository.PAYMENT_REQUEST_CODE
                                )
                            }
                            else -> {

                            }
                        }
                    }
                },
                { error ->
                    mView?.onError(error.processError())
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Start transaction to pay commission with Google Pay.
     *
     * @param commissionPaymentModel CommissionPaymentModel model from server
     */
    fun requestGooglePayTransactionModel(context: Context, commissionPaymentModel: CommissionPaymentModel) {
        if (transactionInProcess) {
            return
        }
        transactionInProcess = true
        mView?.showPreloader()
        val transactionType = commissionPaymentModel.transactionType
        // The type is fixed to Google Pay whatever the model lists, unlike the card path, which
        // takes the first listed type.
        val paymentType = PaymentType.GooglePay
        val amount = commissionPaymentModel.payFee
        Amplitude.getInstance().logEvent("StartPurchase",
            "revenueType" to transactionType,
            "paymentSystem" to paymentType
        )
        APIUtils.getAPIService(true)
            .createOrderPaymentTransaction(
                hashMapOf(
                    "transactionType" to transactionType,
                    "type" to paymentType,
                    "payFee" to amount
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mView?.hidePreloader()
                transactionInProcess = false
            }
            .subscribe(
                { response ->
                    response.data?.also {
                        // Called only once the server has created a transaction; the transaction
                        // ID is kept only when GooglePayUtil returns true, so a failed start
                        // leaves any earlier ID in place.
                        val paymentStarted = GooglePayUtil.startGooglePayTransaction(commissionPaymentModel, mView)
                        if (paymentStarted) {
                            googlePayTransactionId = it.transactionId
                        }
                        if (!paymentStarted) transactionInProcess = false
                    }
                },
                { error ->
                    mView?.onError(error.processError())
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Start transaction to pay commission with LiqPay. When
     * API return payment data, activity will be started.
     *
     * @param context       context to start new activity
     * @param commissionPaymentModel CommissionPaymentModel model from server
     */
    fun startCommissionPayWithPrivat(context: Context, commissionPaymentModel: CommissionPaymentModel) {
        if (transactionInProcess) {
            return
        }
        transactionInProcess = true
        mView?.showPreloader()
        val transactionType = commissionPaymentModel.transactionType
        // The payment system is the literal "liqpay" string in both the event and the request,
        // while the reply is matched against PaymentType.LiqPay.
        val amount = commissionPaymentModel.payFee
        Amplitude.getInstance().logEvent("StartPurchase",
            "revenueType" to transactionType,
            "paymentSystem" to "liqpay"
        )
        APIUtils.getAPIService(true)
            .createOrderPaymentTransaction(
                hashMapOf(
                    "transactionType" to transactionType,
                    "type" to "liqpay",
                    "payFee" to amount
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mView?.hidePreloader()
                transactionInProcess = false
            }
            .subscribe(
                { response ->
                    response.data?.also {
                        when (it.type)  {
                            PaymentType.LiqPay -> {
                                // As with Modulbank, a null htmlContent opens nothing, and the
                                // flag still clears in doFinally.
                                it.htmlContent?.also { html ->
                                    (context as Activity).startActivityForResult(
                                        PayWithLiqPayActivity.newIntent(
                                            context,
                                            html,
                                            response.data,
                                            commissionPaymentModel
                                        ), PaymentRepository.PAYMENT_REQUEST_CODE
                                    )
                                }
                            }
                            else -> {

                            }
                        }
                    }
                },
                { error ->
                    mView?.onError(error.processError())
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Start activity to pay commission with iBox.
     *
     * @param context       context to start activity
     */
    fun startCommissionPayWithIBox(context: Context) {
        // Opens directly with no server call, so it neither checks nor sets transactionInProcess.
        context.startActivity(Intent(context, IboxActivity::class.java))
    }

    /**
     * Start activity to pay commission with a transfer to card.
     *
     * @param context       context to start activity
     */
    fun startCommissionPayWithTransfer(context: Context) {
        // Like the iBox path, it opens directly without a request or the in-progress guard.
        context.startActivity(Intent(context, TransferToCardActivity::class.java))
    }

    /**
     * Clear saved payment card after the user confirms it.
     */
    fun clearSavedPaymentCard(model: CommissionPaymentModel) {
        // The first dialog only gives alert a value so the click lambda below can refer to the
        // variable; the lambda reads alert at click time, after it has been reassigned to the
        // second dialog that holds the listener.
        var alert = CustomAlertDialog(mView?.getContext(), null)
        alert = CustomAlertDialog(mView?.getContext()) { v ->
            if (alert.alertOkButton == v) {
                APIUtils.getAPIService(true)
                    .clearSavedPaymentCard()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // After the card is removed, payment info is fetched again for the
                            // same transaction type so the view no longer shows the card.
                            getPaymentModel(model.transactionType)
                        }, {
                            mView?.onError(it.processError())
                        }
                    )
                    .addTo(compositeDisposable)
            }
            // Dismissed right after the click, without waiting for the request; a failure is
            // reported later through onError.
            alert.dismissAlertDialog()
        }
        // Texts come from the view's context; with no view attached they are null.
        alert.setAlertTitleTextViewText(mView?.getContext()?.getString(R.string.delete_card_question))
        alert.setAlertMessageTextViewText(mView?.getContext()?.getString(R.string.delete_card_message))
        alert.setCancelButtonText(mView?.getContext()?.getString(R.string.alert_button_cancel))
        alert.setOkButtonText(mView?.getContext()?.getString(R.string.delete_card))
        alert.showAlertDialog()
    }

    /**
     * Get payment model from server with payment details.
     */
    private fun getPaymentModel(transactionType: ProductType) {
        // Called only after a card is cleared; a reply with null data changes nothing, while
        // errors go to onError.
        APIUtils.getAPIService(true)
            .getOrderPaymentInfo(
                hashMapOf(
                    "transactionType" to transactionType
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    it.data?.let { paymentsData ->
                        mView?.updateView(paymentsData)
                    }
                },{
                    mView?.onError(it.processError())
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Resets the transaction state, e.g. when the user
     * came back from browser or pay dialog.
     */
    fun resumed() {
        // Does not dispose a running request; if one is still in flight, its doFinally later
        // clears the flag again.
        transactionInProcess = false
    }
}
