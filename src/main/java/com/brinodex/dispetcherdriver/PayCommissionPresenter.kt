/*
 * Runs the payment flow for a product type. startTransactionType fetches payment info, and
 * startPaymentSystemSelection either opens the payment-system chooser or creates a transaction
 * straight away with the first payment type. The created transaction is then sent to a
 * provider-specific screen, or for Bonus reported directly to the activity. Requests run on the io
 * scheduler and deliver on the main thread. The transaction subscriptions are added to the
 * caller's CompositeDisposable, so disposing it cancels them. The context passed in must be an
 * Activity, because screens are started for a result with PAYMENT_REQUEST_CODE.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel
import com.brinodex.dispetcherdriver.pay_commission.PayCommissionActivity
import com.brinodex.dispetcherdriver.pay_commission.PayCommissionContract
import com.brinodex.dispetcherdriver.pay_commission.PayWithCardActivity
import com.brinodex.dispetcherdriver.pay_commission.PayWithDragonPayActivity
import com.brinodex.dispetcherdriver.pay_commission.PayWithModulBankActivity
import com.brinodex.dispetcherdriver.pay_commission.PaymentRepository
import com.brinodex.dispetcherdriver.pay_commission.PaymentTransactionResult
import com.brinodex.dispetcherdriver.pay_commission.PaymentType
import com.brinodex.dispetcherdriver.pay_commission.ProductType
import com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemActivity
import com.brinodex.dispetcherdriver.service_activation.ServiceActivationActivity
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers.io

class PayCommissionPresenter(val compositeDisposable: CompositeDisposable) {

    fun startCommissionPay(context: Context) {
        context.startActivity(Intent(context, PayCommissionActivity::class.java))
    }

    fun startPaymentSystemSelection(context: Context, commissionPaymentModel: CommissionPaymentModel) {
        // The pay button is disabled only on PayCommissionActivity, and nothing in this class
        // enables it again.
        if (context is PayCommissionActivity) context.findViewById<Button>(R.id.payCommissionButton).isEnabled =
            false
        // Bonus does not count as a payment system to choose from. For example, [Stripe, Bonus]
        // gives 1, so the chooser is skipped and the transaction is created directly with
        // paymentTypes[0].
        val countOfPaymentSystems: Int =
            if (commissionPaymentModel.paymentTypes.contains(PaymentType.Bonus)) commissionPaymentModel.paymentTypes.size - 1
            else commissionPaymentModel.paymentTypes.size
        if (countOfPaymentSystems > 1) {
            (context as Activity).startActivityForResult(
                SelectPaymentSystemActivity.newIntent(
                    context,
                    commissionPaymentModel
                ), PaymentRepository.PAYMENT_REQUEST_CODE
            )
        } else {
            startCommissionPayWithCard(context, commissionPaymentModel)
        }
    }

    /**
     * Builds the transaction request from the model, logs a StartPurchase event, and sends the
     * created transaction to the screen that handles its type.
     */
    private fun startCommissionPayWithCard(
        context: Context,
        commissionPaymentModel: CommissionPaymentModel
    ) {
        val body = hashMapOf<String, Any>()
        body["transactionType"] = commissionPaymentModel.transactionType
        // Only the first payment type is sent, so callers order or filter paymentTypes before
        // calling this.
        body["type"] = commissionPaymentModel.paymentTypes[0]
        body["payFee"] = commissionPaymentModel.payFee

        val amplitude = Amplitude.getInstance()
        amplitude.logEvent(
            "StartPurchase",
            "revenueType" to commissionPaymentModel.transactionType,
            "paymentSystem" to commissionPaymentModel.paymentTypes[0]
        )

        APIUtils.getAPIService(true).createOrderPaymentTransaction(body)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ response ->
                val transaction = response.data
                // A response without data ends the flow silently.
                if (transaction != null) {
                    when (transaction.type) {
                        PaymentType.Stripe, PaymentType.AssetPayments -> (context as Activity).startActivityForResult(
                            PayWithCardActivity.newIntent(context, commissionPaymentModel, transaction), PaymentRepository.PAYMENT_REQUEST_CODE)
                        // A Bonus payment needs no payment screen. A result marked successful is
                        // built at once and handed to the activity. If the context is not an
                        // AbstractBaseActivity, nothing happens.
                        PaymentType.Bonus -> (context as? AbstractBaseActivity)?.processPaymentResult(Bundle().apply {
                            putSerializable("PAYMENT_TRANSACTION_RESULT_EXTRA", transaction.run {
                                PaymentTransactionResult(transactionId, type, transactionType, null, null, null, null, null, commissionPaymentModel.payFeeForPaymentTransactionResult())
                            })
                            putSerializable("PAYMENT_IS_SUCCESS_EXTRA", true)
                        })
                        // Modulbank opens only when the transaction has HTML content. Without it,
                        // nothing happens.
                        PaymentType.Modulbank -> transaction.htmlContent?.let {
                            (context as Activity).startActivityForResult(
                                PayWithModulBankActivity.newIntent(
                                    context,
                                    it, response.data, commissionPaymentModel
                                ), PaymentRepository.PAYMENT_REQUEST_CODE
                            )
                        }
                        PaymentType.DragonPay -> (context as Activity).startActivityForResult(
                            PayWithDragonPayActivity.newIntent(context, transaction, commissionPaymentModel), PaymentRepository.PAYMENT_REQUEST_CODE)
                        else -> {}
                    }
                }
            }) { error -> error.processError() }.addTo(compositeDisposable)
    }

    /**
     * After the user confirms in the dialog, the saved card views are hidden at once, and the
     * server request to remove the card runs afterwards.
     */
    fun clearSavedPaymentCard(context: Context) {
        (context as PayCommissionContract.View).showClearSavedCardDialog {
            (context as FragmentActivity).findViewById<ImageButton>(R.id.deleteSavedCardImageButton).visibility =
                View.GONE
            (context as FragmentActivity).findViewById<TextView>(R.id.cardNumberTextView).visibility =
                View.GONE
            (context as FragmentActivity).findViewById<TextView>(R.id.payWithCardTextView).visibility =
                View.GONE
            APIUtils.getAPIService(true).clearSavedPaymentCard()
                .observeOn(mainThread())
                .subscribeOn(io())
                .subscribe({}) { error -> error.processError() }
        }
    }

    fun callOperator(context: Context) {
        // A connectivity status other than 0 places the call. Status 0 instead shows the alert for
        // error code 0.
        if (NetworkUtil.getConnectivityStatus(context) != 0) {
            Macross.callToOperator(context)
        } else {
            AlertDialogManager.getInstance()
                .showAlertForErrorCode(context, 0) { }
        }
    }

    /**
     * Fetches payment info for the product type and a payFee, which may be null and is sent as
     * null. withBonus limits the payment to bonus only.
     */
    fun startTransactionType(
        abstractBaseActivity: AbstractBaseActivity,
        transactionType: ProductType,
        withBonus: Boolean = false,
        payFee: Double? = null
    ) {
        APIUtils.getAPIService(true).getOrderPaymentInfo(
            hashMapOf<String, Any?>(
                "transactionType" to transactionType,
                "payFee" to payFee
            )
        )
            .observeOn(mainThread())
            .subscribeOn(io())
            .subscribe({ response ->
                val result = response.data
                if (result != null) {
                    if (withBonus) {
                        // The server's list is filtered in place down to Bonus, so paymentTypes[0]
                        // becomes Bonus. For example, [Stripe, Bonus] becomes [Bonus]. If Bonus is
                        // missing, only ServiceActivationActivity shows a not-enough-money alert.
                        if (result.paymentTypes.contains(PaymentType.Bonus)) {
                            // pay with bonus only
                            result.paymentTypes.removeAll { it != PaymentType.Bonus }
                            startCommissionPayWithCard(abstractBaseActivity, result)
                        } else if (abstractBaseActivity is ServiceActivationActivity) {
                            abstractBaseActivity.showNotEnoughMoneyAlert()
                        }
                    } else {
                        // Without the bonus flag, the normal chooser-or-direct decision applies to
                        // the full list of payment types.
                        startPaymentSystemSelection(abstractBaseActivity, result)
                    }
                }
            }) { error ->
                abstractBaseActivity.onError(error.processError())
            }
            .addTo(compositeDisposable)
    }
}
