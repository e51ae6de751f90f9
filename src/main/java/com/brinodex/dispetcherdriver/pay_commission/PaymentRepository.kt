/*
 * Holds the request and result codes and the extra keys that pass payment outcomes between
 * screens, and sends three payment calls to the backend. Each call subscribes on the io scheduler,
 * delivers on the main thread and is added to the caller's CompositeDisposable, so disposing it
 * cancels any call still running. None returns anything to its caller; outcomes show up only as
 * logs, an analytics revenue event or processError.
 */
package com.brinodex.dispetcherdriver.pay_commission

import com.amplitude.api.Amplitude
import com.amplitude.api.Revenue
import com.google.gson.Gson
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.processError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import timber.log.Timber

object PaymentRepository {

    const val PAYMENT_REQUEST_CODE = 865
    /**
     * PayWithModulBankActivity reports its result with this code together with
     * PAYMENT_TRANSACTION_RESULT_EXTRA.
     */
    const val PAYMENT_RESULT_CODE = 866

    const val PAYMENT_TRANSACTION_RESULT_EXTRA = "PAYMENT_TRANSACTION_RESULT_EXTRA"
    const val PAYMENT_EMAIL_EXTRA = "PAYMENT_EMAIL_EXTRA"
    const val PAYMENT_IS_SUCCESS_EXTRA = "PAYMENT_IS_SUCCESS_EXTRA"
    const val PAYMENT_IS_DEFERRED_EXTRA = "PAYMENT_IS_DEFERRED_EXTRA"
    const val PAYMENT_CARD_TO_SAVE_EXTRA = "PAYMENT_CARD_TO_SAVE_EXTRA"

    /**
     * On success it logs the response and records a revenue event whose price is payFee and whose
     * type is the transaction type as a string; failures are only logged.
     */
    fun payOrderTransaction(compositeDisposable: CompositeDisposable, paymentTransactionResult: PaymentTransactionResult) {
        APIUtils.getAPIService(true).payOrderTransaction(paymentTransactionResult)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    Timber.i("payOrderTransaction Success: $response")

                    Amplitude.getInstance().logRevenueV2(Revenue()
                        .setRevenueType(response.data!!.transactionType.toString())
                        .setPrice(response.data!!.payFee)
                        .setEventProperties(JSONObject(
                            Gson().toJson(mapOf(
                                "currency" to response.data!!.currency,
                                "paymentSystem" to response.data!!.type,
                                "paymentProduct" to response.data!!.transactionType
                            ))
                        )))

                },
                { e ->
                    Timber.e(e, "payOrderTransaction Failed")
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Unlike the other two calls, this one calls getAPIService with no argument; success is
     * ignored and errors go to processError.
     */
    fun savePaymentCardNumber(compositeDisposable: CompositeDisposable, savePaymentCardModel: SavePaymentCardModel) {
        APIUtils.getAPIService().savePaymentCardNumber(savePaymentCardModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                { e ->
                    e.processError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Runs when the save-card checkbox is left unticked; success is ignored and errors go to
     * processError.
     */
    fun clearSavedPaymentCard(compositeDisposable: CompositeDisposable) {
        APIUtils.getAPIService(true).clearSavedPaymentCard()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                { e ->
                    e.processError()
                }
            )
            .addTo(compositeDisposable)
    }
}
