package com.brinodex.dispetcherdriver

import android.content.Context
import android.view.View

/**
 * Shows the alerts for server errors and warnings. An error code (0 for no network, -2 for an
 * unknown failure, otherwise the server's err.code) becomes a message under the attention title,
 * with one close button; closing the alert in any way is reported to the handler.
 */
class AlertDialogManager private constructor() {

    fun showAlertForErrorCode(context: Context, code: Int) {
        showAlertForErrorCode(context, code, null)
    }

    fun showAlertForErrorCode(context: Context, code: Int, handler: AlertDialogButtonActionsHandler?) {
        show(context, null, context.getString(errorMessage(code)), handler)
    }

    /**
     * A missing title or message falls back to the ones for the code.
     */
    fun showAlertForErrorCode(context: Context, title: String?, message: String?, code: Int, action: () -> Unit) {
        show(context, title, message ?: context.getString(errorMessage(code))) { action() }
    }

    fun showAlertForWarningCode(context: Context, code: Int, handler: AlertDialogButtonActionsHandler?) {
        show(context, null, context.getString(R.string.warning_message), handler)
    }

    private fun errorMessage(code: Int): Int = when (code) {
        0 -> R.string.error_no_connection
        2 -> R.string.error_invalid_phone
        10 -> R.string.error_order_not_found
        22 -> R.string.error_session_expired
        else -> R.string.error_unknown
    }

    private fun show(context: Context, title: String?, message: String, handler: AlertDialogButtonActionsHandler?) {
        lateinit var dialog: CustomAlertDialog
        dialog = CustomAlertDialog(context, View.OnClickListener { dialog.dismissAlertDialog() },
            title ?: context.getString(R.string.attention_alert_title), message,
            context.getString(R.string.alert_button_close), null)
        dialog.setOnDismissListener { handler?.alertCancelButtonClicked() }
        dialog.showAlertDialog()
    }

    companion object {
        private val instance = AlertDialogManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
