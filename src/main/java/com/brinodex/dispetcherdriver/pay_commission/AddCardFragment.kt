/*
 * Builds a card-entry form with a masked card number field, month and year spinners, and a CVV
 * field. When the view is created, initMasks attaches the mask, cursor and gravity listeners and
 * fills both spinners through CardDateArrayAdapter, which puts a placeholder row first. A caller
 * later invokes getCardModelFromForm, which runs validateForm and then reads the same views to
 * build a CardModel. That call needs the view to exist, because every lookup goes through
 * requireView.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.MaskWatcher
import com.brinodex.dispetcherdriver.custom_ui_elements.EditTextSelectionAware
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.validate
import java.util.Calendar

class AddCardFragment: Fragment() {

    companion object {
        fun newInstance() = AddCardFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_card, container, false).apply {
            // The masks are attached to the freshly inflated view before it is returned, because
            // requireView would not yet resolve inside onCreateView.
            this?.let { initMasks(it) }
        }
    }

    /**
     * The four validators run on the card number, expiry month, expiry year and CVV, and the form
     * is valid only if all of them pass.
     */
    private fun validateForm(): Boolean {
        val cardNumber = requireView().findViewById<EditTextSelectionAware>(R.id.stripeCardNumberEditText)
        val cardNumberIsValid = cardNumber.validate(ICardSaveAction.Validators.cardNumberWithSpacesValidator)

        val cardMonthSpinner = requireView().findViewById<AppCompatSpinner>(R.id.cardMonthExpires)
        val cardMonthSpinnerIsValid = cardMonthSpinner.validate(ICardSaveAction.Validators.cardExpiresValidator)

        val cardYearSpinner = requireView().findViewById<AppCompatSpinner>(R.id.cardYearExpires)
        val cardYearSpinnerIsValid = cardYearSpinner.validate(ICardSaveAction.Validators.cardExpiresValidator)

        val cardCVVEdit = requireView().findViewById<EditText>(R.id.cvvValue)
        val cardCVVIsValid = cardCVVEdit.validate(ICardSaveAction.Validators.cardCVCValidator)

        // The non-short-circuit `and` makes every validator run, even after an earlier field has
        // already failed.
        return cardNumberIsValid and
                cardMonthSpinnerIsValid and
                cardYearSpinnerIsValid and
                cardCVVIsValid
    }

    private fun initMasks(view: View) {
        view.findViewById<EditTextSelectionAware>(R.id.stripeCardNumberEditText)
            .addTextChangedListener(MaskWatcher("#### #### #### ####"))

        // Keep the cursor at the end of the card number
        view.findViewById<EditTextSelectionAware>(R.id.stripeCardNumberEditText)
            .setOnSelectionChangeListener { editText, _, _ -> editText.setSelection(editText.length()) }

        // After each edit the text gets the medium font and is centred while it has content; once
        // it is cleared, alignment returns to start.
        view.findViewById<EditTextSelectionAware>(R.id.stripeCardNumberEditText).doAfterTextChanged {
            it?.setFont(Font.Medium)
            view.findViewById<EditTextSelectionAware>(R.id.stripeCardNumberEditText).gravity = if (it?.isNotEmpty() == true) {
                Gravity.CENTER_HORIZONTAL
            } else {
                Gravity.START
            }
        }

        val cardMonthSelect = view.findViewById<AppCompatSpinner>(R.id.cardMonthExpires)
        cardMonthSelect.setMaxHeight()
        val cardYearSelect = view.findViewById<AppCompatSpinner>(R.id.cardYearExpires)
        cardYearSelect.setMaxHeight()

        // Month labels are zero-padded, so 1 becomes "01" and 12 stays "12".
        val value = (1..12).map { String.format("%02d", it) }.toMutableList()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The range is inclusive, so the list has eleven years: the current year Y through Y+10.
        val years = (currentYear..currentYear + 10).map {
            it.toString()
        }.toMutableList()

        // Each adapter receives its spinner so it can install its own selection and touch
        // listeners; the string resource becomes the placeholder shown at position 0.
        cardMonthSelect.adapter = CardDateArrayAdapter(cardMonthSelect, requireActivity(), value, getString(R.string.activity_stripe_card_month))
        cardYearSelect.adapter = CardDateArrayAdapter(cardYearSelect, requireActivity(), years, getString(R.string.activity_stripe_card_year))
    }

    // Limits the dropdown height through the spinner's private popup field
    private fun AppCompatSpinner.setMaxHeight() {
        // isAccessible must be set before get, or reading the private field would throw.
        val popup = this.javaClass.getDeclaredField("mPopup").apply { isAccessible = true }
        val popupListView = popup.get(this) as ListPopupWindow
        // The 230 is converted with toPx before it is assigned as the popup height.
        popupListView.height = 230.toPx()
    }

    /**
     * Returns null whenever validateForm fails; otherwise it reads the current values from the
     * views.
     */
    fun getCardModelFromForm(): CardModel? {
        val valid = validateForm()
        return if (valid) {
            // The spaces inserted by the mask are removed, so "1234 5678 9012 3456" becomes
            // "1234567890123456".
            val cardNumber = requireView().findViewById<EditTextSelectionAware>(R.id.stripeCardNumberEditText).text.toString().filter { it != ' ' }
            val cardMonthSpinner = requireView().findViewById<AppCompatSpinner>(R.id.cardMonthExpires)
            val cardMonth = cardMonthSpinner.selectedItem.toString()
            val cardYearSpinner = requireView().findViewById<AppCompatSpinner>(R.id.cardYearExpires)
            // Only the last two digits of the selected year are kept, so a four-digit year such as
            // "2031" becomes "31".
            val cardYear = cardYearSpinner.selectedItem.toString().substring(2)
            val cardCVV = requireView().findViewById<EditText>(R.id.cvvValue)
            CardModel(
                cardNumber = cardNumber,
                expiredMonth = cardMonth,
                expiredYear = cardYear,
                CVV = cardCVV.text.toString()
            )
        } else {
            null
        }
    }
}
