/*
 * Shows the screen for sending money to another driver by phone number, either as ordinary balance
 * or as coin, chosen by whether the launching intent carries a coin balance. Setup reads the
 * intent extras and styles the screen for the chosen mode, fills the country spinner, and attaches
 * watchers that format the phone and amount fields as the user types. The chosen country's phone
 * mask, kept in shared state, drives both the phone formatting and the length check. The transfer
 * button validates the number, the amount and the balance, asks the backend to check the
 * recipient, and sends only after the user confirms in a shared alert dialog. On success it
 * returns the transfer details to the caller as the activity result.
 */
package com.brinodex.dispetcherdriver.SendMoney

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.TypefaceSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.gson.internal.LinkedTreeMap
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.AlertDialogManager
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.hideSoftKeyboard
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.LocalisationManagers.Country
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.custom_ui_elements.CountriesSpinnerAdapter
import com.brinodex.dispetcherdriver.custom_ui_elements.CountrySpinner
import com.brinodex.dispetcherdriver.custom_ui_elements.GradientTextView
import com.brinodex.dispetcherdriver.custom_ui_elements.formatHTML
import com.brinodex.dispetcherdriver.databinding.ViewSendMoneyResultBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

class SendMoneyActivity : AbstractBaseActivity() {
    /**
     * Lazy, so the adapter is built with this activity as its context the first time it is used.
     */
    val countriesSpinnerAdapter: CountriesSpinnerAdapter by lazy { CountriesSpinnerAdapter(this) }

    /**
     * One dialog instance is reused for the insufficient-funds, unknown-number and confirmation
     * alerts, so every use resets its title, message, buttons and dismiss listener before showing
     * it.
     */
    lateinit var customAlertDialog: CustomAlertDialog

    var balance: Double = 0.0
    /**
     * Non-null only in coin mode, which is what isCoin tests; kept as BigDecimal so fractional
     * coin amounts keep their exact digits.
     */
    var coinBalance: BigDecimal? = null

    /**
     * Number of currency units per coin, used only for the approximate "≈" values shown in coin
     * mode.
     */
    var coinToCurrency: Double = 1.0

    private fun isCoin() = coinBalance != null

    val currency = UserInfo.currency
    /**
     * Replaced whenever the spinner selection changes, and read by checkInvalidMobile.
     */
    var country = UserInfo.country
    /**
     * Starts as the last mask of the user's country in its raw form; the spinner listener later
     * replaces it with the trimmed, space-separated mask.
     */
    var phoneMask: String = country.phoneMasks[country.phoneMasks.size - 1]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_money)

        val actionBar = findViewById<View>(R.id.actionBar)
        actionBar.findViewById<TextView>(R.id.actionTitleCenter).text = getString(R.string.send_money_screen_title)
        actionBar.findViewById<ImageButton>(R.id.actionButton).setOnClickListener { onBackPressed() }

        // Values must be set first, because setInteractions selects the current country in the
        // adapter that setValues fills.
        setValues()
        setInteractions()
    }

    override fun onResume() {
        super.onResume()

        findViewById<CountrySpinner>(R.id.chooseCountrySpinner).enableClickListener()
    }

    private fun setValues() {
        // Falls back to -1.0 when the extra is absent; any positive amount then fails the balance
        // check.
        balance = intent.extras!!.getDouble("balance", -1.0)
        // A missing "coinBalance" string keeps coinBalance null, which leaves the screen in
        // ordinary currency mode for its whole life.
        coinBalance = intent.extras!!.getString("coinBalance", null)?.let { BigDecimal(it) }
        coinToCurrency = intent.extras!!.getDouble("coinToCurrency", 1.0)
        if (isCoin()) {
            findViewById<TextView>(R.id.balanceLabel).setText(R.string.trc_wallet_colon)
            findViewById<GradientTextView>(R.id.balanceValue).gradientColor = GradientTextView.Companion.GradientColor.COIN_GOLD
            findViewById<GradientTextView>(R.id.balanceValue).setText(getString(R.string.trc_balance, coinBalance!!.toPlainString()))

            findViewById<TextView>(R.id.approxBalanceWorth).show()
            findViewById<TextView>(R.id.approxBalanceWorth).setText(String.format("≈%s", coinInCurrency(coinBalance!!)))

            findViewById<ImageView>(R.id.transferFundsImage).setImageResource(R.drawable.transfer_coin)
            findViewById<TextView>(R.id.inputLabel).setText(R.string.transfer_amount_label_trc)
            findViewById<TextView>(R.id.transferFundsHint).setText(R.string.send_money_trc_hint)
            findViewById<TextView>(R.id.noTransferCommissionLabel).show()
            findViewById<ButtonWithPreloader>(R.id.transferButton).setText(R.string.send_money_button_trc)
            findViewById<ButtonWithPreloader>(R.id.transferButton).setBackground(
                ContextCompat.getDrawable(this, R.drawable.golden_coin_selector)
            )
            findViewById<ButtonWithPreloader>(R.id.transferButton).setButtonTextColor(
                ContextCompat.getColor(this, R.color.transfer_coin_text)
            )
        } else {
            findViewById<GradientTextView>(R.id.balanceValue).text = ApplicationGlobals.formatPrice(balance, currency)
            findViewById<TextView>(R.id.inputLabel).text =
                getString(R.string.transfer_amount_label, ApplicationGlobals.formatCurrency(currency))
        }

        countriesSpinnerAdapter.addAll(ApplicationGlobals.getInstance().allCountries)

        findViewById<CountrySpinner>(R.id.chooseCountrySpinner).adapter = countriesSpinnerAdapter
        findViewById<CountrySpinner>(R.id.chooseCountrySpinner).setPopupStyle(false)
    }

    /**
     * Multiplies in BigDecimal and converts back to a double for formatting, e.g. 2.5 coins at a
     * rate of 4.0 give 10.0 in the user's currency.
     */
    private fun coinInCurrency(coin: BigDecimal): String =
        ApplicationGlobals.formatPrice(coin.multiply(coinToCurrency.toBigDecimal()).toDouble(), currency)

    private fun setInteractions() {
        // The listener is attached before the setSelection call below so that the preselected
        // country also passes through the mask setup.
        findViewById<CountrySpinner>(R.id.chooseCountrySpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {

                    country = countriesSpinnerAdapter.getItem(position) as Country
                    findViewById<TextView>(R.id.phoneCode).text = "+" + country.phoneCode

                    // Worked trace: mask "+#(###)###-##-##" with phone code "7" finds the '#' at
                    // index 1, cuts to "(###)###-##-##", starts at the first '#' to get
                    // "###)###-##-##", then turns the separators into spaces, giving "### ### ##
                    // ##".
                    if (country.phoneMasks != null && country.phoneMasks.size > 0) {
                        phoneMask = country.phoneMasks[country.phoneMasks.size - 1]
                        var dashPos = 0

                        // skip one '#' placeholder per digit of the country code
                        country.phoneCode.forEach { _ ->
                            dashPos = phoneMask.indexOf('#', dashPos + 1)
                        }
                        phoneMask = phoneMask.substring(dashPos + 1)

                        phoneMask = phoneMask.substring(phoneMask.indexOf('#', 0))
                        phoneMask = phoneMask.replace("[-()]".toRegex(), " ")
                    }
                    if (country.name != null) {
                        // Limits typing to the mask length including its spaces, e.g. 13
                        // characters for "### ### ## ##".
                        findViewById<EditText>(R.id.phoneInput).filters =
                            arrayOf(InputFilter.LengthFilter(phoneMask.length))
                        findViewById<EditText>(R.id.phoneInput).isFocusableInTouchMode = true
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {
                }
            }

        findViewById<CountrySpinner>(R.id.chooseCountrySpinner).setSelection(countriesSpinnerAdapter.getPosition(country))

        findViewById<EditText>(R.id.phoneInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Setting the text below runs this watcher again, but the second pass finds the text
            // already formatted, so isChanged is false and the recursion stops.
            override fun afterTextChanged(editable: Editable) {
                val converted = convertPhone(editable.toString())
                val isChanged = converted.first
                val newPhone = converted.second

                if (isChanged) {
                    findViewById<EditText>(R.id.phoneInput).setText(newPhone)
                }
                // Keeps the cursor at the end, because setText would otherwise move it back to the
                // start.
                Selection.setSelection(findViewById<EditText>(R.id.phoneInput).text, findViewById<EditText>(R.id.phoneInput).text.length)

                // Clears any error styling that checkInvalidMobile set once the user edits the
                // number.
                setBackground(
                    findViewById(R.id.phoneInput),
                    R.drawable.shape_authorization_edit_text_line
                )
            }
        })

        findViewById<EditText>(R.id.cashValue).addTextChangedListener(object : TextWatcher {
            // Accepts an empty field or a whole number without leading zeros, e.g. "0" or "150"
            // but not "015".
            private val intRegex = "^$|^(0|[1-9]\\d*)$"
            // Coin mode also allows a fraction after '.' or ',', e.g. "0,25" or "3."; a lone
            // separator such as "." is rejected.
            private val floatRegex = "^$|(^(0|[1-9]\\d*)([.,]\\d*)?)$"
            private var previousText = ""
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                val pattern = when (isCoin()) {
                    true -> floatRegex
                    false -> intRegex
                }

                // Edits made through s.replace re-enter this method, and the replaced text is then
                // checked again.
                if (str.matches(pattern.toRegex())) {
                    previousText = str
                    if (isCoin()) {
                        findViewById<TextView>(R.id.approxInputWorth).text = when (s.length) {
                            // For example "1,5" at a rate of 2.0 becomes 1.5 × 2.0 = 3.0 and is
                            // shown with a "≈" prefix.
                            0 -> ""
                            else -> "≈${ApplicationGlobals.formatPrice(str.replace(',', '.').toDouble() * coinToCurrency, currency)}"
                        }
                    }
                } else if (s.startsWith("0")) {
                    // A leading zero followed by a digit loses the zero, so "05" becomes "5"
                    // instead of being reverted.
                    s.replace(0, s.length, s.drop(1))
                } else {
                    // Any other invalid input, such as "12a", is rolled back to the last text that
                    // matched.
                    s.replace(0, s.length, previousText)
                }
            }
        })
        findViewById<ConstraintLayout>(R.id.content).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideSoftKeyboard(this)
            }
            // Returns false so the touch is not consumed and child views still get it.
            false
        }

        // The lambda only reads customAlertDialog when it runs, by which time the property has
        // been assigned.
        customAlertDialog = CustomAlertDialog(this) { customAlertDialog.dismissAlertDialog() }
    }

    /**
     * Rebuilds spacing from phoneMask: with mask "### ### ## ##" and input "9161", the index range
     * is fixed at 0..3, a space goes in at index 3, and the result is (true, "916 1").
     */
    private fun convertPhone(phone: String): Pair<Boolean, String> { //first is true if phone was changed, second is value of phone
        // Existing spaces are stripped first so the result depends only on the digits and the
        // mask.
        var newPhone = phone.replace(" ", "")
        val builder = StringBuilder(newPhone)
        for (i in builder.indices) {
            if (phoneMask[i] == ' ') {
                builder.insert(i, ' ')
            }
        }
        newPhone = builder.toString()
        return Pair(phone != newPhone, newPhone)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with data is handled this way, whatever the request code.
        if (data == null) return
        val country: Country? = data.getParcelableExtra<Parcelable>("country") as Country
        // Selecting the country fires the spinner listener, which recomputes the phone mask and
        // length filter.
        setSpinnerCountry(country as Country)
    }

    private fun setSpinnerCountry(country: Country) {
        findViewById<CountrySpinner>(R.id.chooseCountrySpinner).setSelection(findViewById<CountrySpinner>(R.id.chooseCountrySpinner).adapter.getPosition(country))
    }

    /**
     * Saves and restores padding because setBackgroundResource can replace the view's padding with
     * that of the new drawable.
     */
    private fun setBackground(item: EditText, resId: Int) {
        val paddingLeft = item.paddingLeft
        val paddingTop = item.paddingTop
        val paddingRight = item.paddingRight
        val paddingBottom = item.paddingBottom

        item.setBackgroundResource(resId)
        item.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    //----------------------------------------------------------------- OnClick Methods -----------------------------------------------------------------//
    fun transferButtonClicked(v: View) {
        // Joins the code without its leading '+' to the digits, e.g. "+7" and "916 123 45 67" give
        // "79161234567"; an empty input stays empty.
        val phone: String = if (findViewById<EditText>(R.id.phoneInput).text.toString().isEmpty()) {
            ""
        } else {
            findViewById<TextView>(R.id.phoneCode).text.subSequence(1, findViewById<TextView>(R.id.phoneCode).text.length).toString() + findViewById<EditText>(R.id.phoneInput).text.toString().replace(" ", "")
        }
        val cash: BigDecimal = if (findViewById<EditText>(R.id.cashValue).text.toString().isEmpty()) {
            BigDecimal.ZERO
        } else {
            // A comma decimal separator is turned into a dot so BigDecimal can parse it.
            findViewById<EditText>(R.id.cashValue).text.toString().replace(',', '.').toBigDecimal()
        }

        // Each branch that stops before a request calls togglePreloader on the button; paths that
        // reach the dialog or the request reset it in their own callbacks.
        if (checkInvalidMobile(phone)) {
            if (findViewById<EditText>(R.id.phoneInput).error == null) {
                if (enoughMoneyForTransfer(cash)) {
                    // A zero amount, including an empty field, ends here without any backend call.
                    if (cash.compareTo(BigDecimal.ZERO) == 0) {
                        findViewById<ButtonWithPreloader>(R.id.transferButton).togglePreloader()
                        return
                    }

                    // Checks the recipient first and, on success, reads the recipient's name from
                    // the response map for the confirmation text.
                    APIUtils.getAPIService(true).checkDriverSendMoney(hashMapOf("phone" to phone, "isCoin" to isCoin()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->
                            val name = (response.data as LinkedTreeMap<String, Any?>?)?.get("name") as String?

                            customAlertDialog.setAlertTitleTextViewText(getString(R.string.send_money_screen_title))

                            val currencyLabel = if (isCoin()) "TRC" else ApplicationGlobals.formatCurrency(currency)
                            val html = getString(R.string.confirm_send_money_alert_message, cash.toPlainString(), currencyLabel, name, "+$phone")
                            val spannable = formatHTML(html)
                            customAlertDialog.setAlertMessageTextViewText(SpannableString(spannable).apply {
                                setSpan(TypefaceSpan("sans-serif-light"), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            })

                            customAlertDialog.setOkButtonText(getString(R.string.confirm))
                            customAlertDialog.setCancelButtonText(getString(R.string.alert_button_to_cancel))

                            customAlertDialog.alertOkButton.setOnClickListener {
                                // The dismiss listener is removed first so hiding the dialog does
                                // not call hidePreloader while sendMoney is still running.
                                customAlertDialog.setOnDismissListener(null)
                                customAlertDialog.dismissAlertDialog()
                                // Coin amounts go out as plain strings to keep every digit;
                                // currency amounts go out as doubles.
                                val cashParam = if(isCoin()) cash.toPlainString() else cash.toDouble()
                                sendMoney(phone, cashParam,  name)
                            }
                            customAlertDialog.alertCancelButton.setOnClickListener {
                                customAlertDialog.dismissAlertDialog()
                            }
                            // Cancelling or otherwise dismissing the confirmation hides the
                            // preloader, since no transfer follows.
                            customAlertDialog.setOnDismissListener {
                                findViewById<ButtonWithPreloader>(R.id.transferButton).hidePreloader()
                            }

                            customAlertDialog.showAlertDialog()
                        }, { e ->
                            val errorCode = e.processError()
                            // This error code alone gets a dedicated dialog that repeats the
                            // entered number; others go to the shared error handler.
                            if (errorCode == 39) {
                                customAlertDialog.setAlertTitleTextViewText(getString(R.string.check_number_alert_title))
                                val html = getString(R.string.check_number_alert_message, "+$phone")
                                val spannable = formatHTML(html)
                                customAlertDialog.setAlertMessageTextViewText(SpannableString(spannable).apply {
                                    setSpan(TypefaceSpan("sans-serif-light"), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                })

                                customAlertDialog.setOkButtonText(getString(R.string.alert_button_close))
                                customAlertDialog.alertOkButton.setOnClickListener {
                                    customAlertDialog.dismissAlertDialog()
                                }
                                // Passing null to setCancelButtonText leaves a close-only alert,
                                // and clearing the dismiss listener drops any one left from a
                                // previous use.
                                customAlertDialog.setCancelButtonText(null)
                                customAlertDialog.setOnDismissListener(null)
                                customAlertDialog.showAlertDialog()
                            } else {
                                AlertDialogManager.getInstance().showAlertForErrorCode(this, errorCode) {}
                            }
                            findViewById<ButtonWithPreloader>(R.id.transferButton).togglePreloader()
                        }).addTo(compositeDisposable)
                }
            } else {
                findViewById<ButtonWithPreloader>(R.id.transferButton).togglePreloader()
            }
        } else {
            findViewById<ButtonWithPreloader>(R.id.transferButton).togglePreloader()
        }
    }

    private fun enoughMoneyForTransfer (cash: BigDecimal): Boolean {
        // The double balance goes through its string form, so 12.5 becomes exactly 12.5 rather
        // than its binary expansion.
        val availableAmount = if (isCoin()) coinBalance!!
        else balance.toString().toBigDecimal()

        // The comparison uses compareTo, so scale does not matter: 10.00 and 10 count as equal and
        // the transfer is allowed.
        val enoughMoneyForTransfer = cash <= availableAmount
        if (!enoughMoneyForTransfer) {
            customAlertDialog.setAlertTitleTextViewText(getString(R.string.attention_alert_title))
            val html = getString(R.string.not_enought_money_alert_message)
            customAlertDialog.setAlertMessageTextViewText(formatHTML(html))

            customAlertDialog.setOkButtonText(getString(R.string.alert_button_close))
            customAlertDialog.alertOkButton.setOnClickListener {
                customAlertDialog.dismissAlertDialog()
            }
            customAlertDialog.setCancelButtonText(null)
            customAlertDialog.setOnDismissListener(null)
            customAlertDialog.showAlertDialog()

            findViewById<ButtonWithPreloader>(R.id.transferButton).togglePreloader()
        }
        return enoughMoneyForTransfer
    }

    /**
     * On success the details travel back in the activity result; the constant is passed as the
     * result code, not as a request code.
     */
    private fun sendMoney(phone: String, cash: Any, name: String?) {
        APIUtils.getAPIService(true).sendMoney(
                hashMapOf("phone" to phone, "amount" to cash, "isCoin" to isCoin())
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                val intent = Intent()
                val currencyLabel = if (isCoin()) getString(R.string.trc_label) else currency
                intent.putExtra("currency", currencyLabel)
                intent.putExtra("phone", phone)
                // cash is either the coin string or the currency double, so its toString gives
                // "0.25" or "150.0" accordingly.
                intent.putExtra("cash", cash.toString())
                intent.putExtra("name", name)
                setResult(SEND_MONEY_REQUEST_CODE, intent)

                finish()
            }, { e ->
                val errorCode = e.processError()
                AlertDialogManager.getInstance().showAlertForErrorCode(this, errorCode) {}
                // Unlike the check request, this failure hides the preloader directly, since its
                // dismiss listener was removed before sending.
                findViewById<ButtonWithPreloader>(R.id.transferButton).hidePreloader()
            }).addTo(compositeDisposable)
    }

    /**
     * Returns true when the number is acceptable: the length without the country code must be one
     * of the country's allowed lengths, e.g. "79161234567" minus code "7" leaves 10.
     */
    private fun checkInvalidMobile(phone: String) :Boolean {
        if (country.name != null) {
            val allowedPhonesLengths = country.allowedPhonesLengths
            if (allowedPhonesLengths.toList().contains(phone.length - country.phoneCode.length)) {
                findViewById<EditText>(R.id.phoneInput).error = null
                return true
            }
        }
        // Marks the field with the error background; the phone watcher restores the normal line on
        // the next edit.
        setBackground(findViewById(R.id.phoneInput), R.drawable.shape_authorization_edit_text_error_state)
        return false
    }

    companion object {
        /**
         * Passed to setResult as the result code of a completed transfer.
         */
        const val SEND_MONEY_REQUEST_CODE = 8424

        /**
         * JvmStatic makes this callable from Java as a static method of the activity class.
         */
        @JvmStatic
        fun showSendMoneySuccessDialog(context: Context, amount: String, currency: String, name: String, phone: String) {
            val dialog = Dialog(context)
            val binding = ViewSendMoneyResultBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)

            // Puts the amount, formatted currency, name and phone into the HTML message template.
            binding.successAlertBody.text = formatHTML(
                R.string.send_money_ok_view_message,
                amount,
                ApplicationGlobals.formatCurrency(currency),
                name,
                phone
            )
            binding.closeAlert.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}
