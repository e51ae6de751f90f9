/*
 * Lets the user choose a balance top-up amount, either from three preset radio buttons or by
 * typing one, and then starts a fillBalanceMobile payment through PayCommissionPresenter with that
 * amount as payFee. newIntent writes the presets as a DoubleArray extra, and initRadioButtons
 * reads them back. The radio and text listeners both write refillAmount, and each clears the other
 * control, so the last choice wins. blockUI locks the inputs while a payment starts, and onResume
 * and onError unlock them.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomException
import com.brinodex.dispetcherdriver.PayCommissionPresenter
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.formatCurrency
import com.brinodex.dispetcherdriver.hideSoftKeyboard

class RefillBalanceActivity : AbstractBaseActivity() {

    /**
     * Сумма пополнения баланса, установленная в текстовом поле
     * либо в радиокнопке (действует последний сделанный выбор)
     */
    private var refillAmount: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refill_balance)

        findViewById<TextView>(R.id.simpleToolbarCenterText).text =
            getString(R.string.refill_balance_title)

        // TV Подпись к текстовому полю
        findViewById<TextView>(R.id.refillInputLabel).text =
            getString(R.string.refill_balance_sum_label, formatCurrency(UserInfo.currency))

        // Each listener clears the other control, and the other listener's reaction to being
        // cleared is written to leave refillAmount untouched.
        initRadioButtons()
        initInputText()
        findViewById<ConstraintLayout>(R.id.content).setOnClickListener { hideSoftKeyboard(this) }

        // Click кнопки оплаты
        val presenter = PayCommissionPresenter(compositeDisposable)
        findViewById<ButtonWithPreloader>(R.id.refillButton).setOnClickListener {
            // A null amount means nothing valid is checked or typed, so no payment starts and an
            // error is shown instead.
            refillAmount?.let {
                blockUI(true)
                presenter.startTransactionType(this, ProductType.fillBalanceMobile, payFee = it)
            } ?: run {
                onError(
                    CustomException(
                        title = getString(R.string.attention_alert_title),
                        message = getString(R.string.activity_calc_distance_wrong_data_alert_text)
                    )
                )
                // The preloader is hidden again here because no payment was started.
                findViewById<ButtonWithPreloader>(R.id.refillButton).hidePreloader()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Undoes blockUI(true) and the preloader each time the screen returns to the foreground,
        // so a form locked before leaving it is usable again.
        blockUI(false)
        findViewById<ButtonWithPreloader>(R.id.refillButton).hidePreloader()
    }

    private fun initRadioButtons() {
        val decimalFormat = ApplicationGlobals.formatCurrency(UserInfo.currency)
        // Both the extras and the array must be present, and the array needs at least three
        // entries for the indexing below; only the first three are used.
        val refillOptions = intent.extras!!.getDoubleArray(ARG_FILL_BALANCE_AMOUNTS)!!
        val refillOptionsWithCurrency = refillOptions.map { ApplicationGlobals.formatPrice(it, decimalFormat) }
        findViewById<RadioButton>(R.id.refillRadioButton1).text = refillOptionsWithCurrency[0]
        findViewById<RadioButton>(R.id.refillRadioButton2).text = refillOptionsWithCurrency[1]
        findViewById<RadioButton>(R.id.refillRadioButton3).text = refillOptionsWithCurrency[2]

        findViewById<RadioGroup>(R.id.refillRadioGroup).setOnCheckedChangeListener { _, _ ->
            refillAmount = when {
                findViewById<RadioButton>(R.id.refillRadioButton1).isChecked -> refillOptions[0]
                findViewById<RadioButton>(R.id.refillRadioButton2).isChecked -> refillOptions[1]
                findViewById<RadioButton>(R.id.refillRadioButton3).isChecked -> refillOptions[2]
                else -> return@setOnCheckedChangeListener
            }
            hideSoftKeyboard(this)
            // Emptying the field fires afterTextChanged with "", which parses to null; because a
            // button is now checked, refillAmount keeps the preset value.
            findViewById<EditText>(R.id.refillInput).setText("")
        }
    }

    private fun initInputText() {
        findViewById<EditText>(R.id.refillInput).let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // For example, typing "250" sets refillAmount to 250.0, and clearCheck then
                    // hits the radio listener's early return.
                    s?.toString()?.toDoubleOrNull()?.let {
                        refillAmount = it
                        // снимаем выделение со всех радиокнопок
                        findViewById<RadioGroup>(R.id.refillRadioGroup).clearCheck()
                    } ?: run {
                        // An empty or unparsable entry clears the amount only when no preset is
                        // checked, which is what lets the setText("") above keep a radio choice.
                        if (findViewById<RadioGroup>(R.id.refillRadioGroup).checkedRadioButtonId == -1) {
                            refillAmount = null
                        }
                    }
                }
            })
        }
    }

    private fun blockUI(block: Boolean) {
        // Only the radio buttons and the text field are disabled; the refill button stays
        // clickable.
        findViewById<RadioGroup>(R.id.refillRadioGroup).children.forEach {
            it.isEnabled = !block
        }
        findViewById<EditText>(R.id.refillInput).isEnabled = !block
    }

    override fun onError(errorCode: Int) {
        // The block passed to the base handler re-enables the form and hides the preloader, the
        // same steps onResume takes.
        super.onError(errorCode) {
            blockUI(false)
            findViewById<ButtonWithPreloader>(R.id.refillButton).hidePreloader()
        }
    }

    companion object {
        private const val ARG_FILL_BALANCE_AMOUNTS = "fillBalanceAmounts"

        @JvmStatic
        fun newIntent(context: Context, fillBalanceAmounts: List<Double>): Intent =
            Intent(context, RefillBalanceActivity::class.java)
                .putExtra(ARG_FILL_BALANCE_AMOUNTS, fillBalanceAmounts.toDoubleArray())
    }
}
