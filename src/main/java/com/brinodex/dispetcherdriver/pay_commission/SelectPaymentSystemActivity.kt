/*
 * Shows the payment methods available for paying a commission and returns the payment outcome to
 * the caller. The model arrives through the intent from newIntent and is bound to the layout with
 * the presenter. The presenter can replace the model later through updateView. Each time the model
 * is set, a Google Pay readiness check runs, and its answer together with the model's payment
 * types decides which option groups are visible. Results from the launched payment flows come back
 * in onActivityResult and end the screen.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.formatHTML
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.custom_ui_elements.span
import com.brinodex.dispetcherdriver.databinding.ActivitySelectPaymentSystemBinding
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf

import timber.log.Timber

class SelectPaymentSystemActivity : BaseMvpActivity<SelectPaymentSystemContract.View, SelectPaymentSystemPresenter>(),
    SelectPaymentSystemContract.View {

    lateinit var binding:ActivitySelectPaymentSystemBinding
    override var mPresenter: SelectPaymentSystemPresenter = SelectPaymentSystemPresenter()

    /**
     * Built lazily on first use, which is the readiness check started from onCreate. It is exposed
     * through the View contract so the presenter can reach the same client.
     */
    override val googlePayPaymentClient: PaymentsClient by lazy { createPaymentsClient() }

    override fun getScreenTitle(context: Context): Array<String> {
        return arrayOf(getString(R.string.payment_methods))
    }

    companion object {
        private const val PAY_COMMISSION_MODEL = "payCommissionModel"
        /**
         * Start this screen only through this intent: onCreate reads the model back from the same
         * extra key and casts it without a null check, so a missing extra makes the activity
         * throw.
         */
        fun newIntent(context: Context, commissionPaymentModel: CommissionPaymentModel): Intent {
            val intent = Intent(context, SelectPaymentSystemActivity::class.java)
            intent.putExtra(PAY_COMMISSION_MODEL, commissionPaymentModel)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_payment_system)

        val model = intent.getSerializableExtra(PAY_COMMISSION_MODEL) as CommissionPaymentModel
        binding.presenter = mPresenter
        binding.model = model

        updateItemsVisibility()

        findViewById<TextView>(R.id.iboxTitle).text = formatHTML(R.string.payment_types_ibox_html)
            .span { setFont(Font.Thin, 4, length) }

    }

    private fun createPaymentsClient(): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(
                if (BuildConfig.DEBUG_MODE) WalletConstants.ENVIRONMENT_TEST
                else WalletConstants.ENVIRONMENT_PRODUCTION
            ).build()
        return Wallet.getPaymentsClient(this, walletOptions)
    }

    private fun updateItemsVisibility() {
        // If the request cannot be built, the Google Pay group is hidden and the other groups are
        // still set from the model alone.
        val readyToPayRequestJson = GooglePayUtil.isReadyToPayRequest()
            ?: return setCardsVisibility(false)

        val request: IsReadyToPayRequest = IsReadyToPayRequest.fromJson(readyToPayRequestJson.toString()) ?: return setCardsVisibility(false)
        val gPayIsReadyToPay = googlePayPaymentClient.isReadyToPay(request)
        gPayIsReadyToPay.addOnCompleteListener { task ->
            try {
                // A null result leaves every group as it is; only a real answer or an ApiException
                // updates visibility.
                val ableToPayWithGPay: Boolean = task.getResult(ApiException::class.java) ?: return@addOnCompleteListener
                setCardsVisibility(ableToPayWithGPay)
            } catch (e: ApiException) {
                // Process error
                Timber.tag("gPayIsReadyToPay failed").w(e)
                setCardsVisibility(false)
            }
        }
    }

    private fun setCardsVisibility(ableToGPay: Boolean) {
        val paymentTypes: List<PaymentType> = binding.model!!.paymentTypes
        // Example: types [Stripe, LiqPay] with no saved card show cardGroup and privatGroup, and
        // hide savedCardGroup, googlePayGroup, iboxGroup and transferGroup.
        val ableToPayCardExistNew = paymentTypes.any {
                    listOf(PaymentType.AssetPayments, PaymentType.Stripe, PaymentType.Modulbank, PaymentType.DragonPay).contains(it)
                }

        val ableToPayCardSaved = binding.model!!.savedCardNumber != null


        val ableToPayWithGoogle = ableToGPay && paymentTypes.contains(PaymentType.GooglePay)
        val ableToPayWithLiqPay = paymentTypes.contains(PaymentType.LiqPay)
        val ableToPayWithIbox = paymentTypes.contains(PaymentType.IBox)
        val ableToPayWithTransfer = paymentTypes.contains(PaymentType.Transfer)

        findViewById<Group>(R.id.cardGroup).showIf(ableToPayCardExistNew)
        // The saved card option needs both a card-capable provider and a stored card number.
        findViewById<Group>(R.id.savedCardGroup).showIf(ableToPayCardExistNew && ableToPayCardSaved)

        findViewById<Group>(R.id.googlePayGroup).showIf(ableToPayWithGoogle)
        findViewById<Group>(R.id.privatGroup).showIf(ableToPayWithLiqPay)
        findViewById<Group>(R.id.iboxGroup).showIf(ableToPayWithIbox)
        findViewById<Group>(R.id.transferGroup).showIf(ableToPayWithTransfer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the generic payment code and the Google Pay code can produce a result; a null data
        // intent on the generic code also falls through to super.
        val result: Intent? = when (requestCode) {
            PaymentRepository.PAYMENT_REQUEST_CODE -> data
            GooglePayUtil.LOAD_GOOGLE_PAY_DATA_REQUEST_CODE -> {
                // The transaction id is read from the presenter at return time, so it must be set
                // before the Google Pay flow is launched.
                val transactionId = mPresenter.googlePayTransactionId
                val transactionType = binding.model!!.transactionType
                val paymentForTransactionResult = binding.model!!.payFeeForPaymentTransactionResult()
                GooglePayUtil.processResult(resultCode, data, transactionId, transactionType, paymentForTransactionResult)
            }
            else -> null
        }

        if (result != null) {
            // Any produced result is passed on with the shared payment result code, and this
            // screen closes.
            setResult(PaymentRepository.PAYMENT_RESULT_CODE, result)
            finish()
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun updateView(model: CommissionPaymentModel) {
        // The new model is followed by a fresh readiness check, because visibility depends on the
        // model's payment types and saved card.
        binding.model = model
        updateItemsVisibility()
    }

    override fun onResume() {
        super.onResume()
        binding.presenter?.resumed()
    }

    override fun showPreloader() {
        findViewById<FrameLayout>(R.id.blockingProgressbarLayout).show()
    }

    override fun hidePreloader() {
        findViewById<FrameLayout>(R.id.blockingProgressbarLayout).hide()
    }
}
