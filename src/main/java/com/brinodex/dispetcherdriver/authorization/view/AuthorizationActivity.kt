/*
 * Lets the user pick a country, type a phone number into a masked input and submit it through
 * AuthorizationViewModel. The view model's LiveData drive the screen: a country update sets the
 * flag, name, input mask and link position, and one-off events stop the button preloader, mark the
 * number invalid, retry a failed country load or open phone confirmation. The country picker
 * answers through onActivityResult under request code 1393, which passes its result back to the
 * view model. The submit listener is attached in onCreate and onResume and removed in onPause, so
 * taps count only while the screen is in front.
 */
package com.brinodex.dispetcherdriver.authorization.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.ChooseCountryActivity
import com.brinodex.dispetcherdriver.EditProfileActivity
import com.brinodex.dispetcherdriver.EulaActivity
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.hideSoftKeyboard
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.invisible
import com.brinodex.dispetcherdriver.LocalisationManagers.Country
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.authorization.service.LoginPhoneConfirmationData
import com.brinodex.dispetcherdriver.authorization.viewModel.AuthorizationViewModel
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity

import kotlinx.android.synthetic.main.activity_authorization.*

class AuthorizationActivity : BaseMvvmActivity<AuthorizationViewModel>() {

    private val loginButtonOnClickListener: View.OnClickListener = View.OnClickListener{
        // Keeps only characters in the class 0-9, '/' and 's', so the mask's spaces and signs are
        // dropped, e.g. "44 123 456" becomes "44123456".
        val loginWithoutSpace = loginInput.text.toString().replace("[^0-9/s]".toRegex(), "")
        Amplitude.getInstance().logEvent("ValidatePhoneClick", "phone" to loginWithoutSpace)
        // The view model receives both the stripped number and the text exactly as displayed.
        viewModel.login(loginWithoutSpace, loginInput.text.toString())
    }

    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization)

        loginInput.addTextChangedListener(object: TextWatcher{
            // Any edit puts the hint back to the normal colour, undoing the red that
            // phoneIsInvalidEvent sets.
            override fun afterTextChanged(s: Editable?) {
                loginInput.setHintTextColor(ContextCompat.getColor(this@AuthorizationActivity,
                    R.color.dark_theme_50per_white_color
                ))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Returning true consumes the touch, so a tap on the background only closes the keyboard.
        content.setOnTouchListener { _, _ ->
            hideSoftKeyboard(this)
            true
        }

        chooseCountry.setOnClickListener {
            startActivityForResult(Intent(this, ChooseCountryActivity::class.java), 1393)
            overridePendingTransition(R.anim.slide_up_in, R.anim.do_nothing)
        }

        viewModel.country.observe(this, Observer{ country ->
            countryFlag.setImageResource( country.correspondingImageId)
            countryName.text = country.name
            // The link is first placed beside the name, then placed again after layout, because
            // lineCount is only known once the TextView has been measured.
            updateLinkPosition(true)
            countryName.post {
                updateLinkPosition( countryName.lineCount == 1)
            }

            // Only the last mask is used. Dashes become spaces, and each digit of the phone code
            // fills the next '#' from the left, e.g. mask "##-###" with code "44" gives "44 ###".
            val phoneMask = country.phoneMasks.lastOrNull()
            if (phoneMask != null) {
                val mask = phoneMask.replace('-', ' ')
                var maskWithCountryCode: String? = mask
                for (char in country.phoneCode) {
                    maskWithCountryCode = maskWithCountryCode?.replaceFirst('#', char)
                }
                loginInput.mask = maskWithCountryCode
                loginInput.show()
            } else {
                // With no mask the input is hidden but still keeps its space in the layout.
                loginInput.invisible()
            }

        })

        loginButton.setOnClickListener(loginButtonOnClickListener)
        viewModel.hidePreloaderEvent.observe(this, Observer{
            loginButton.hidePreloader()
        })

        viewModel.onLoginPhoneConfirmationEvent.observe(this,
            Observer<LoginPhoneConfirmationData> {
                onLoginPhoneConfirmation(it)
            })

        viewModel.phoneIsInvalidEvent.observe(this,
            Observer<Any?> {
                loginInput.setHintTextColor(Color.parseColor("#ff3a53"))
                // Resets the field to its raw text, which clears the red-marked entry so the hint
                // shows.
                loginInput.setText(loginInput.rawText)
                loginButton.hidePreloader()
            })

        viewModel.countryLoadErrorEvent.observe(this,
            Observer<Int?> {
                // Error code 22 is dropped without any message. Any other code goes to the base
                // onError with a retry that reloads the country, and a null code makes it!! throw.
                if (it == 22) return@Observer
                super.onError(it!!) {
                    viewModel.loadCountry()
                }
            })

        setAgreementSpan()
    }

    private fun setAgreementSpan(){
        // The text is built as part1, newline, part2, space, part3, space, part4, so the span
        // offsets follow from the part lengths. E.g. if part1 is "By", the EULA span starts at 3.
        val agreementStart = "${getString(R.string.login_user_agreement_1)}\n"
        val eulaText = getString(R.string.login_user_agreement_2)
        val agreementMiddle = " ${getString(R.string.login_user_agreement_3)} "
        val privacyPolicyText = getString(R.string.login_user_agreement_4)
        val userAgreementText = agreementStart + eulaText + agreementMiddle + privacyPolicyText
        val spannableString = SpannableString(userAgreementText)
        val eulaSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@AuthorizationActivity, EulaActivity::class.java)
                this@AuthorizationActivity.startActivity(intent)
            }
        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@AuthorizationActivity, EditProfileActivity::class.java)
                // The privacy policy is shown by EditProfileActivity when this extra is true.
                intent.putExtra("privacyPolicy", true)
                this@AuthorizationActivity.startActivity(intent)
            }
        }
        spannableString.setSpan(
            eulaSpan,
            agreementStart.length,
            agreementStart.length + eulaText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The policy span runs from the end of the string back by the policy text's length, so it
        // always covers the last part.
        spannableString.setSpan(
            privacyPolicySpan,
            (userAgreementText.length - privacyPolicyText.length),
            userAgreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementText.text = spannableString
        // Without this movement method, taps never reach the clickable spans.
        agreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    // When true, the link sits to the right of the name and is centred on it, and the name ends
    // where the link starts. When false, the link drops below the name, aligned to its start, and
    // the name stretches to the parent's end. The clone keeps all other constraints as they are.
    private fun updateLinkPosition(contentFits: Boolean){
        val set = ConstraintSet()
        set.clone(countryLayout)
        if (contentFits) {
            set.clear(chooseCountry.id, ConstraintSet.START)
            set.connect(chooseCountry.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(chooseCountry.id, ConstraintSet.TOP, countryName.id, ConstraintSet.TOP)
            set.connect(chooseCountry.id, ConstraintSet.BOTTOM, countryName.id, ConstraintSet.BOTTOM)
            set.connect(countryName.id, ConstraintSet.END, chooseCountry.id, ConstraintSet.START)
        } else {
            set.clear(chooseCountry.id, ConstraintSet.BOTTOM)
            set.clear(chooseCountry.id, ConstraintSet.END)
            set.connect(chooseCountry.id, ConstraintSet.START, countryName.id, ConstraintSet.START)
            set.connect(chooseCountry.id, ConstraintSet.TOP, countryName.id, ConstraintSet.BOTTOM)
            set.connect(countryName.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        set.applyTo(countryLayout)
    }

    @SuppressLint("ApplySharedPref")
    private fun onLoginPhoneConfirmation(loginPhoneConfirmationData: LoginPhoneConfirmationData) {
        hideSoftKeyboard(this)
        // The number is saved under "userPhone" before the confirmation screen opens.
        val sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("userPhone", loginPhoneConfirmationData.phone)
        editor.apply()
        startActivity(ConfirmPhoneActivity.newIntent(this, loginPhoneConfirmationData))
    }

    override fun onResume() {
        super.onResume()
        // Resize mode lets the layout shrink above the keyboard only while the screen is in front;
        // onPause turns it off again.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        loginButton.setOnClickListener(loginButtonOnClickListener)
        loginButton.hidePreloader()
    }

    override fun onPause() {
        super.onPause()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        loginButton.setOnClickListener(null)
        loginButton.hidePreloader()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1393) {
            // The data is null when the picker returns none, and in that case null is passed to
            // setCountry.
            val country = data?.getParcelableExtra<Country?>("country")
            viewModel.setCountry(country)
        }
    }

}
