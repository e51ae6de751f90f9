/*
 * Screen where the user picks a country from a spinner, types an assistant's phone number behind a
 * fixed "+<country code>" prefix, and sends an invite. Choosing a country, whether at start, from
 * the spinner or from an activity result, goes through the spinner listener, which sets the length
 * limit and resets the input. currentCountry holds that choice for the text watcher, the
 * validation and the returned result. The invite button checks that assistants are allowed in the
 * country, then checks the digit count, and only then hands a Phone to the presenter, which
 * answers through showSentAlert or showErrorAlert.
 */
package com.brinodex.dispetcherdriver.Assistant

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.LocalisationManagers.Country
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.CountriesSpinnerAdapter
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_invite_assistant.*

class InviteAssistantActivity : BaseMvpActivity<InviteAssistantContract.View, InviteAssistantContract.Presenter>(), InviteAssistantContract.View {
    override var mPresenter: InviteAssistantContract.Presenter = InviteAssistantPresenter()

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, InviteAssistantActivity::class.java)
        }

        private const val COUNTRY = "country"
    }

    lateinit var driverArrivedAlert: CustomAlertDialog
    lateinit var wrongCountryAlert: CustomAlertDialog

    lateinit var currentCountry: Country

    // Original input background, kept so that a valid number can restore it after the error shape
    // has been applied.
    private var loginInputBackground: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_invite_assistant)
        loginInputBackground = loginInput.background

        val countriesSpinnerAdapter = CountriesSpinnerAdapter(this)

        countriesSpinnerAdapter.addAll(ApplicationGlobals.getInstance().allCountries)

        choseCountrySpinner.adapter = countriesSpinnerAdapter
        choseCountrySpinner.setPopupStyle(false)

        // Starts as the user's own country and is replaced on every spinner selection; the
        // watcher, validation and result all read this value.
        currentCountry = UserInfo.country
        choseCountrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, l: Long) {
                currentCountry = countriesSpinnerAdapter.getItem(position)!! as Country
                val phoneHints: String = "+${currentCountry.phoneCode}"

                // The length cap uses the last entry of allowedPhonesLengths; for example, code
                // "380" with a last entry of 9 gives 9 + 3 + 1 = 13 characters.
                if(currentCountry.name!=null){
                    // longest allowed number plus the country code and the leading "+"
                    loginInput.filters  = arrayOf<InputFilter>(InputFilter.LengthFilter(currentCountry.allowedPhonesLengths[currentCountry.allowedPhonesLengths.size.minus(1)].toInt()+currentCountry.phoneCode.length+1))
                    // Replacing the text wipes any typed digits, so switching country always
                    // restarts the input at "+<code>".
                    loginInput.setText(phoneHints)
                    loginInput.isFocusableInTouchMode = true
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }


        // keeps the "+<country code>" prefix in the input
        loginInput.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(editable: Editable) {
                // Any edit that breaks the prefix, such as deleting the "+", resets the text to
                // the bare prefix and puts the cursor at the end; the reset text passes this
                // check, so the nested call does not loop.
                if(!editable.toString().startsWith("+${currentCountry.phoneCode}")){

                    loginInput.setText("+${currentCountry.phoneCode}")
                    Selection.setSelection(loginInput.text as Spannable,  loginInput.text.length)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })

        buttonBack.setOnClickListener {
            onBackPressed()
        }

        // The selection fires the listener above, which installs the length filter and prefix for
        // the starting country.
        choseCountrySpinner.setSelection(countriesSpinnerAdapter.getPosition(currentCountry))
        countrySelectLogic(currentCountry)


        inviteAssistantButton.setOnClickListener {
            // Only countries whose alpha2 is in countriesAssistingPossible may invite; for any
            // other country the spinner snaps back to the user's own country and an alert explains
            // why.
            if(UserInfo.countriesAssistingPossible.contains(currentCountry.alpha2)){
                if(checkInvalidMobile(loginInput.text.toString())){
                    mPresenter.inviteAssistant(Phone(loginInput.text.toString(), currentCountry.alpha2))

                }
            } else {
                val position = choseCountrySpinner.getAdapter().getPosition(UserInfo.country)
                choseCountrySpinner.setSelection(position)

                // A new dialog is built on each rejected tap; the click lambda reads
                // wrongCountryAlert only after this assignment has run.
                wrongCountryAlert = CustomAlertDialog(this,View.OnClickListener{ wrongCountryAlert.dismissAlertDialog() })
                wrongCountryAlert.setAlertTitleTextViewText(getString(R.string.invite_assistant_country_alert_title))
                wrongCountryAlert.setAlertMessageTextViewText(getString(R.string.invite_assistant_country_alert_text))
                wrongCountryAlert.setOkButtonText(getString(R.string.alert_button_ok))
                wrongCountryAlert.setOnDismissListener { dialog -> wrongCountryAlert.alertDialog.dismiss() }
                wrongCountryAlert.showAlertDialog()
                inviteAssistantButton.togglePreloader()
            }
        }

    }

    // Returns true when the number is acceptable: the digits after "+<code>" must match one of
    // allowedPhonesLengths; for example, "+380501234567" (13 chars) with code "380" leaves 9. A
    // null country name or an unmatched length marks the input with the error shape and returns
    // false.
    private fun checkInvalidMobile(phone: String): Boolean {
        Log.d("TAG","STRING PHONE LENGTH ${phone.length}")
        if(currentCountry.name!=null){
            val allowedPhonesLengths = currentCountry.allowedPhonesLengths

            if(allowedPhonesLengths.contains(phone.length-currentCountry.phoneCode.length-1)) {
                loginInput.error = null
                loginInput.background = loginInputBackground
                return true
            }
        }
        loginInput.setBackgroundResource(R.drawable.shape_authorization_edit_text_error_state)
        inviteAssistantButton.togglePreloader()
        return false
    }

    // When the confirmation is dismissed, the number without its "+" and the country's alpha2 go
    // back to the caller under "assistantPhone" with result code 0, and the screen closes.
    override fun showSentAlert(){
        driverArrivedAlert = CustomAlertDialog(this, View.OnClickListener { driverArrivedAlert.alertDialog.dismiss() })
        driverArrivedAlert.alertDialog.setOnDismissListener { dialog ->
            val intent = Intent()
            intent.putExtra("assistantPhone", Phone(loginInput.text.toString().substring(1), currentCountry.alpha2))
            setResult(0,intent)
            driverArrivedAlert.dismissAlertDialog()
            onBackPressed()
        }
        driverArrivedAlert.setAlertTitleTextViewText(getString(R.string.invite_sent))
        driverArrivedAlert.setAlertMessageTextViewText(getString(R.string.manager_invite_sent_alert_text))
        driverArrivedAlert.setOkButtonText(getString(R.string.alert_button_ok))
        driverArrivedAlert.alertDialog.show()
    }

    // Passes the code to the base error handling and stops the button's preloader so the user can
    // try again.
    override fun showErrorAlert(code:Int){
        onError(code)
        inviteAssistantButton.hidePreloader()
    }

    // Results without data are ignored; otherwise the "country" extra must be present, because !!
    // throws if it is missing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        val country = data.getParcelableExtra<Country>(COUNTRY)!!

        countrySelectLogic(country)
    }

    // Only moves the spinner; the limit and prefix update comes from its selection listener.
    private fun countrySelectLogic(country: Country) {
        choseCountrySpinner.setSelection(choseCountrySpinner.adapter.getPosition(country))

    }

    override fun getScreenTitle(context: Context): Array<String>? {
        return null
    }

}
