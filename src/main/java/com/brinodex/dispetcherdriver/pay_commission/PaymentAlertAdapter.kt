/*
 * Builds the dialog shown after a payment: a fixed error dialog on failure, or else a success
 * dialog whose title, text, card-saving checkbox and email hint depend on the payment type, the
 * product and whether payment is deferred. In both dialogs the close button only dismisses. The
 * work runs in the dismiss listener: it saves or clears the card when a card was offered, then
 * calls onBackPressedAction unless the context is a TileMenuActivity. The caller must show the
 * returned dialog.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.Context
import android.content.DialogInterface
import android.view.View

import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.formatHTML
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity

import io.reactivex.disposables.CompositeDisposable

object PaymentAlertAdapter {

    /**
     * email and cardToSave count only for AssetPayments; a null cardToSave leaves the checkbox
     * text null and a null email leaves out the hint.
     */
    fun getPaymentResultAlert(
        context: Context, compositeDisposable: CompositeDisposable, paymentType: PaymentType, productType: ProductType,
        isSuccess: Boolean, isDeferred: Boolean, email: String? = null, cardToSave: SavePaymentCardModel? = null,
        onBackPressedAction: () -> Unit
    ): CustomAlertDialog {
        if (!isSuccess) {
            return getFailureAlert(context, onBackPressedAction)
        }

        val alertDialog = CustomAlertDialog(context, null)

        val title = if (!isDeferred) context.getString(R.string.congratulations)
        else context.getString(R.string.paid_activation_alert_title_over_the_counter)
        // Balance refills get the same text whether deferred or not; every other product picks the
        // normal or over-the-counter text from isDeferred.
        val message = when (productType) {
            ProductType.fillBalanceMobile -> context.getString(R.string.refill_balance_success)
            else -> if (!isDeferred) context.getString(R.string.success_payment)
            else context.getString(R.string.paid_activation_alert_text_over_the_counter)
        }
        val okButtonText = context.getString(R.string.alert_button_close)
        // setCheckBoxText receives null in every case except AssetPayments with a card to save.
        val checkBoxText =
            if (paymentType == PaymentType.AssetPayments && cardToSave != null)
                context.getString(R.string.save_card_number) else null
        val additionalMessage =
            if (paymentType == PaymentType.AssetPayments && email != null) {
                // The email is placed into the hint string, which then goes through formatHTML
                // before it is set on the dialog.
                val hintText = context.getString(R.string.success_payment_asset_hint, email)

                formatHTML(hintText)
            } else null

        val okButtonOnClickListener = View.OnClickListener {
            alertDialog.dismissAlertDialog()
        }
        val dismissLister = DialogInterface.OnDismissListener {
            // Save or clear the card depending on the checkbox
            if (paymentType == PaymentType.AssetPayments && cardToSave != null) {
                // The checkbox is read only at dismissal, so its state when the dialog closes
                // decides between saving the card and clearing it.
                if (alertDialog.alertCheckBox.isChecked) {
                    PaymentRepository.savePaymentCardNumber(compositeDisposable, cardToSave)
                } else {
                    PaymentRepository.clearSavedPaymentCard(compositeDisposable)
                }
            }

            // Inside TileMenuActivity onBackPressedAction is skipped; any other context runs it on
            // every dismissal.
            if (context !is TileMenuActivity)
                onBackPressedAction.invoke()
        }

        alertDialog.apply {
            setAlertTitleTextViewText(title)
            setAlertMessageTextViewText(message)
            setCheckBoxText(checkBoxText)
            setAlertDialogAdditionalInfo(additionalMessage)
            setOkButtonText(okButtonText)
            alertOkButton.setOnClickListener(okButtonOnClickListener)
            setOnDismissListener(dismissLister)
        }

        return alertDialog
    }

    /**
     * Has no checkbox or hint, so dismissal only runs the back action, under the same
     * TileMenuActivity rule as the success dialog.
     */
    private fun getFailureAlert(
        context: Context,
        onBackPressedAction: () -> Unit
    ): CustomAlertDialog {
        val alertDialog = CustomAlertDialog(context, null)

        val title = context.getString(R.string.error_payment)
        val message = context.getString(R.string.check_input_data)
        val okButtonText = context.getString(R.string.alert_button_close)

        val okButtonOnClickListener = View.OnClickListener {
            alertDialog.dismissAlertDialog()
        }

        val dismissLister = DialogInterface.OnDismissListener {
            if (context !is TileMenuActivity)
                onBackPressedAction.invoke()
        }

        alertDialog.apply {
            setAlertTitleTextViewText(title)
            setAlertMessageTextViewText(message)
            setOkButtonText(okButtonText)
            alertOkButton.setOnClickListener(okButtonOnClickListener)
            setOnDismissListener(dismissLister)
        }

        return alertDialog
    }
}
