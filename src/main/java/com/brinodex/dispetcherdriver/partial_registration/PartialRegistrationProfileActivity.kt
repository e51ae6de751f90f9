/*
 * Shows a registration profile screen: it binds the view model to the layout, fills the form when
 * data arrives and sends view model errors to the base activity's error handler. Registration data
 * drives the form and hides the blocking progress layout on each update. The call-operator button
 * is disabled on tap, and each branch of callOperator re-enables it, either at once or when the
 * phone dialog closes. The logout button asks for confirmation first. On OK it calls the logout
 * API off the main thread, then clears the local session on the main thread.
 */
package com.brinodex.dispetcherdriver.partial_registration

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.Macross
import com.brinodex.dispetcherdriver.NetworkUtil
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.UIUtils
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView
import com.brinodex.dispetcherdriver.databinding.ActivityPartialRegistrationProfileBinding
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.show

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PartialRegistrationProfileActivity : BaseMvvmActivity<PartialRegistrationProfileViewModel>() {
    private lateinit var logoutAlert: CustomAlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("DEPRECATION") val binding = DataBindingUtil.setContentView<ActivityPartialRegistrationProfileBinding>(this, R.layout.activity_partial_registration_profile)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val header = findViewById<TextView>(R.id.header)
        header.hide()
        findViewById<ButtonWithPreloader>(R.id.userRegistrationContinueButton).hide()
        findViewById<LinearLayout>(R.id.idLabel).show()
        findViewById<PartialRegistrationLayout>(R.id.fillDataRootView).updateOnLoseServerFocus()

        // Runs on every new value, so a later update refills the form with the newer data.
        viewModel.registrationData.observe(this) { data: PartialRegistrationData ->
            findViewById<PartialRegistrationLayout>(R.id.fillDataRootView).show()
            findViewById<PartialRegistrationLayout>(R.id.fillDataRootView).fillRegistrationData(data)
            findViewById<FrameLayout>(R.id.blockingProgressbarLayout).hide()
        }

        // Drops any error observers already tied to this activity, so the observer below is the
        // only handler this activity has.
        if (viewModel.errorEvent.hasObservers()) {
            viewModel.errorEvent.removeObservers(this)
        }

        viewModel.errorEvent.observe(this) { errorCode: Int ->
            super.onError(errorCode, ::finish)
        }

        findViewById<TextView>(R.id.callOperatorButton).setOnClickListener {
            // Disabled until callOperator re-enables it, so repeated taps cannot start overlapping
            // call attempts.
            findViewById<TextView>(R.id.callOperatorButton).isEnabled = false
            callOperator()
        }

        findViewById<UnderLineClickableTextView>(R.id.logOutButton).setOnClickListener(object: View.OnClickListener{
            // Keeps a second logout dialog from opening while one is shown
            var isClicked = false

            override fun onClick(v: View) {
                if (isClicked) return
                isClicked = true
                // Any button closes the dialog, but only the OK button goes on to log out.
                logoutAlert = CustomAlertDialog(this@PartialRegistrationProfileActivity) { v ->
                    logoutAlert.dismissAlertDialog()
                    if (logoutAlert.getAlertOkButton() == v) {
                        // runCatching swallows any exception, so if the API call throws, the local
                        // logout below is skipped with no message shown.
                        lifecycleScope.launch(Dispatchers.IO) {
                            runCatching {
                                APIUtils.getAPIService().logout()
                                // Reached only when logout() returned without throwing; the
                                // session is cleared on the main thread.
                                withContext(Dispatchers.Main) {
                                    ApplicationGlobals.getInstance().logoutFromCurrentAccount()
                                }
                            }
                        }
                    }
                }
                // Resets the guard on every dismissal, including after OK, so the dialog can be
                // opened again.
                logoutAlert.setOnDismissListener {
                    isClicked = false
                }

                logoutAlert.setAlertTitleTextViewText(getString(R.string.alert_log_out_title))
                logoutAlert.setAlertMessageTextViewText(getString(R.string.alert_log_out_message))
                logoutAlert.setRightCancelButtonText(getString(R.string.alert_button_cancel))
                logoutAlert.setOkButtonText(getString(R.string.alert_log_out_yes_button))
                logoutAlert.showAlertDialog()
            }
        })
    }

    private fun callOperator() {
        // Company drivers get no call, and the button is only re-enabled.
        if (!UserInfo.isCompanyDriver()) {
            // A connectivity status of 0 takes the else branch, which reports onError(0) instead
            // of calling.
            if (NetworkUtil.getConnectivityStatus(this@PartialRegistrationProfileActivity) != 0) {
                // The button stays disabled until the phone dialog is dismissed.
                Macross.callToOperator(this@PartialRegistrationProfileActivity, object: UIUtils.OnPhoneDialogDismiss {
                    override fun onDismiss() {
                        findViewById<TextView>(R.id.callOperatorButton).isEnabled = true
                    }
                })
            } else {
                findViewById<TextView>(R.id.callOperatorButton).isEnabled = true
                onError(0)
            }
        } else {
            findViewById<TextView>(R.id.callOperatorButton).isEnabled = true
        }
    }

    override fun onPause() {
        // Forwards the pause to the form before the activity's own pause handling runs.
        findViewById<PartialRegistrationLayout>(R.id.fillDataRootView).onPause()
        super.onPause()
    }
}
