/*
 * Asks the user to confirm logging out and, on confirmation, sends a logout request to the server.
 * The dialog is created with its click handler, given its texts from string resources, then shown.
 * The handler tells the OK button apart from other views by identity.
 */
package com.brinodex.dispetcherdriver

import android.os.Message
import android.view.View
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.Fraud.WarningContract

class WarningPresenter(private val activity: WarningContract.View) {

    private lateinit var logoutAlert: CustomAlertDialog

    fun logout() {

        // The handler reads logoutAlert, so it relies on no click arriving before this assignment
        // completes; a lateinit read before then would throw.
        logoutAlert = CustomAlertDialog(activity.getContext()){ view: View ->

            if (logoutAlert.alertOkButton == view) {
                ServerRequestManager.getInstance().logout(CompletionHandler(object : RequestCallback {
                    override fun completionHandlerSucceeded(handlerMessage: Message) {
                        // Only success ends the local session; the failure and warning callbacks
                        // do nothing, so the user stays logged in locally.
                        ApplicationGlobals.getInstance().logoutFromCurrentAccount()
                    }

                    override fun completionHandlerFailed(handlerMessage: Message, errorCode: Int) {

                    }

                    override fun completionHandlerWarning(handlerMessage: Message, warningCode: Int) {

                    }

                })
                )
            } else {

                logoutAlert.dismissAlertDialog()

            }

        }

        logoutAlert.setAlertTitleTextViewText(activity.getContext().getString(R.string.alert_log_out_title))
        logoutAlert.setAlertMessageTextViewText(activity.getContext().getString(R.string.alert_log_out_message))
        logoutAlert.setCancelButtonText(activity.getContext().getString(R.string.alert_log_out_no_button))
        logoutAlert.setOkButtonText(activity.getContext().getString(R.string.alert_log_out_yes_button))

        logoutAlert.showAlertDialog()

    }

}
