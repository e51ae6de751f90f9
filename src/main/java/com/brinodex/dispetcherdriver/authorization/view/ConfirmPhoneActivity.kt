/*
 * Confirms a driver's phone number during login by one of several confirmation types carried in
 * the launch intent: a call the user answers, an SMS or token code, or an incoming call whose
 * caller number holds the code. The activity builds one single-digit input cell per code digit,
 * then routes typed, pasted or auto-filled digits through confirmCode to the view model's login.
 * It observes view-model LiveData to switch visible groups, drive a countdown bar, start or stop
 * phone-state listening, and open the next screen. For caller-number confirmation it asks for
 * phone permissions, reads the ringing number, fills the cells and ends the call.
 */
package com.brinodex.dispetcherdriver.authorization.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope

import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.EulaActivity
import com.brinodex.dispetcherdriver.Macross
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.RegistrationActivity
import com.brinodex.dispetcherdriver.UploadDocumentsActivity
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.authorization.service.ConfirmationType
import com.brinodex.dispetcherdriver.authorization.service.LoginPhoneConfirmationData
import com.brinodex.dispetcherdriver.authorization.viewModel.ConfirmPhoneViewModel
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.custom_ui_elements.CircularProgressBarTimer
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView
import com.brinodex.dispetcherdriver.custom_ui_elements.formatSpanned
import com.brinodex.dispetcherdriver.custom_ui_elements.setColor
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.custom_ui_elements.setSize
import com.brinodex.dispetcherdriver.custom_ui_elements.span
import com.brinodex.dispetcherdriver.fromHtml
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.hideSoftKeyboard
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.toPx

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Expects ConfirmPhoneViewModel to emit confirmation type, progress and navigation events, and
 * holds no state of its own beyond the lazily read intent data and system services.
 */
class ConfirmPhoneActivity : BaseMvvmActivity<ConfirmPhoneViewModel>() {

    companion object {
        const val CONFIRM_PHONE_ACTIVITY_INTENT = "confirm_phone_activity_intent"

        /**
         * The data is stored as a Serializable extra under CONFIRM_PHONE_ACTIVITY_INTENT, the same
         * key intentData reads back.
         */
        fun newIntent(context: Context, data: LoginPhoneConfirmationData): Intent {
            val intent = Intent(context, ConfirmPhoneActivity::class.java)

            intent.putExtra(CONFIRM_PHONE_ACTIVITY_INTENT, data)

            return intent
        }
    }

    /**
     * Read on first access and then cached; the !! and the cast mean the activity must be started
     * with an intent built by newIntent, or first access throws.
     */
    val intentData: LoginPhoneConfirmationData by lazy {
        intent.extras!!.getSerializable(CONFIRM_PHONE_ACTIVITY_INTENT) as LoginPhoneConfirmationData
    }

    /**
     * Assigned in onCreate before any digit cell exists, so openKeyboard can rely on it being set.
     */
    private lateinit var inputMethodManager: InputMethodManager
    private val telephonyManager: TelephonyManager by lazy {
        getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }
    // The trailing digits of the incoming caller's number are used as the confirmation code
    private val phoneStateListener = object : PhoneStateListener() {
        // Only the ringing state acts; the number must be strictly longer than the code, so a
        // four-digit code from +10005551234 yields 1234 while a number of exactly four digits is
        // ignored.
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)

            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (phoneNumber != null && phoneNumber.length > intentData.numberOfCodeDigits) {
                    val guessedCode = phoneNumber.takeLast(intentData.numberOfCodeDigits)

                    autoFillCode(guessedCode)

                    killCall()
                }
            }
        }
    }
    /**
     * Registered at construction as the Activity Result API requires; only the read permissions
     * decide the outcome, so a refused end-call permission still allows caller-number login, while
     * any refused read permission falls back to SMS.
     */
    private val requestPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (readCallPermissions.all { permissions[it] == true }) {
            viewModel.startLoginByCallerNumber()
        } else {
            viewModel.retryWithSms()
        }
    }
    /**
     * From P the incoming number in call-state callbacks needs READ_CALL_LOG; before P
     * READ_PHONE_STATE alone is requested, and from S both are.
     */
    private val readCallPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        arrayOf(
            Manifest.permission.READ_CALL_LOG,
        )
    } else {
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
        )
    }
    /**
     * Matches the two ways killCall ends a call: TelecomManager.endCall on P and later, and a
     * reflective ITelephony call before that.
     */
    private val endCallPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Manifest.permission.ANSWER_PHONE_CALLS
    } else {
        Manifest.permission.CALL_PHONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_phone)

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // One cell per code digit; the cell order in codeLinearLayout is the digit order that
        // confirmCode joins and autoFillCode fills.
        for (index in 0 until intentData.numberOfCodeDigits) {
            findViewById<LinearLayout>(R.id.codeLinearLayout)
                .addView(createDigitCell(index))
        }

        // Tapping the background dismisses the keyboard and restores the orders label, which
        // onFocus hides while a cell has focus.
        findViewById<ConstraintLayout>(R.id.content).setOnClickListener {
            hideSoftKeyboard(this)
            currentFocus?.clearFocus()
            findViewById<TextView>(R.id.ordersInSystem).show()
        }

        // Debug builds only: tapping the call timer ends the wait early and offers the SMS button
        // at once.
        if (BuildConfig.DEBUG_MODE) {
            findViewById<CircularProgressBarTimer>(R.id.circularProgressBarTimer).setOnClickListener {
                findViewById<CircularProgressBarTimer>(R.id.circularProgressBarTimer).stop()
                findViewById<TextView>(R.id.pressOneLabel).hide()
                findViewById<ButtonWithPreloader>(R.id.sendSmsButton).show()
            }
        }

        findViewById<UnderLineClickableTextView>(R.id.changePhoneButton).setOnClickListener {
            finish()
        }
        findViewById<ButtonWithPreloader>(R.id.sendSmsButton).setOnClickListener {
            viewModel.retryWithSms()
        }
        findViewById<ButtonWithPreloader>(R.id.confirmButton).setOnClickListener {
            confirmCode()
        }

        findViewById<TextView>(R.id.noCodeLabel).movementMethod = LinkMovementMethod.getInstance()
        findViewById<UnderLineClickableTextView>(R.id.callOperatorButton).setOnClickListener {
            // Run in lifecycleScope so the operator call is tied to this activity; any failure
            // becomes an error code passed to onError, which also unblocks input.
            lifecycleScope.launch {
                try {
                    Macross.callToOperatorKt(this@ConfirmPhoneActivity, intentData.countryAlpha)
                } catch (e: Throwable) {
                    val error = e.processError()
                    onError(error)
                }
            }
        }

        // A single event clears the preloader on both buttons, whichever of them started it.
        viewModel.hideButtonPreloader.observe(this) {
            findViewById<ButtonWithPreloader>(R.id.sendSmsButton).hidePreloader()
            findViewById<ButtonWithPreloader>(R.id.confirmButton).hidePreloader()
        }
        // Call confirmation shows only the call group; every other type shows the code group,
        // hides the SMS button, and keeps the no-code label and operator button hidden until the
        // countdown ends.
        viewModel.confirmationType.observe(this) {
            findViewById<Group>(R.id.confirmationViaCallGroup).showIf(it == ConfirmationType.call)
            findViewById<Group>(R.id.confirmationViaCodeGroup).showIf(it != ConfirmationType.call)
            if (it != ConfirmationType.call) {
                findViewById<ButtonWithPreloader>(R.id.sendSmsButton).hide()
            }
            // Unblocks the cells in case an earlier auto-fill attempt left them disabled.
            if (it == ConfirmationType.sms) {
                blockInput(false)
            }
            findViewById<TextView>(R.id.noCodeLabel).hide()
            findViewById<UnderLineClickableTextView>(R.id.callOperatorButton).hide()
            if (it == ConfirmationType.sms || it == ConfirmationType.token) {
                findViewById<TextView>(R.id.phoneLabelText).text = formatSpanned(R.string.login_phone_label_sms, intentData.phoneMask.span().setFont(Font.Medium))
                findViewById<TextView>(R.id.noCodeLabel).text = spanSendSms(getString(R.string.login_resend_sms))
                // The bar maximum set here is what the progress observer compares against to
                // detect the end of the countdown, so it differs for SMS and caller-number waits.
                findViewById<ProgressBar>(R.id.loginProgressBar).max = ConfirmPhoneViewModel.PROGRESS_BAR_MAX_SECONDS_SMS
            }
            if (it == ConfirmationType.caller_number) {
                findViewById<TextView>(R.id.phoneLabelText).text = formatSpanned(R.string.login_phone_label_caller_number, intentData.phoneMask.span().setFont(Font.Medium))
                findViewById<TextView>(R.id.noCodeLabel).text =
                    formatSpanned("%s %s", getString(R.string.login_is_call_failed), spanSendSms(getString(R.string.login_call_failed_try_sms).span()))
                findViewById<ProgressBar>(R.id.loginProgressBar).max = ConfirmPhoneViewModel.PROGRESS_BAR_MAX_SECONDS_CALL
            }
            Amplitude.getInstance().logEvent("LoginPhoneConfirmationType", "confirmationType" to it.toString())
        }
        // With maxSeconds 60 and progress 45 the label shows 15; once progress equals the bar's
        // maximum the timer is replaced by the resend link and the operator button.
        viewModel.progressBarValue.observe(this) { (progress, maxSeconds) ->
            findViewById<TextView>(R.id.timerCountdown).show()
            findViewById<ProgressBar>(R.id.loginProgressBar).show()

            findViewById<TextView>(R.id.timerCountdown).text = formatSpanned(R.string.login_sms_timer, (maxSeconds - progress).toString().span().setSize(23))
            findViewById<ProgressBar>(R.id.loginProgressBar).progress = progress
            if (findViewById<ProgressBar>(R.id.loginProgressBar).max == progress) {
                findViewById<TextView>(R.id.timerCountdown).hide()
                findViewById<ProgressBar>(R.id.loginProgressBar).hide()
                findViewById<TextView>(R.id.noCodeLabel).show()
                findViewById<UnderLineClickableTextView>(R.id.callOperatorButton).show()
            }
        }

        viewModel.goToTileMenuActivityEvent.observe(this) {
            // CLEAR_TASK with NEW_TASK makes the target the root of a fresh task, so Back cannot
            // return to this confirmation screen; the three screens opened after this one do the
            // same.
            startActivity(Intent(this, TileMenuActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        viewModel.goToRegistrationActivityEvent.observe(this) {
            startActivity(Intent(this, RegistrationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        viewModel.goToUploadDocumentsActivityEvent.observe(this) {
            startActivity(Intent(this, UploadDocumentsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        // Passes needDocumentsUpload on so the EULA screen can decide where to go after
        // acceptance.
        viewModel.goToEulaActivityEvent.observe(this) { needDocumentsUpload ->
            startActivity(Intent(this, EulaActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("needDocumentsUpload", needDocumentsUpload)
            })
        }

        viewModel.ordersInSystemValue.observe(this) {
            findViewById<TextView>(R.id.ordersInSystem).text = getString(R.string.orders_in_system, it)
        }

        // Registration and removal of the call-state listener are decided by the view model; the
        // activity only forwards them to the TelephonyManager.
        viewModel.stopListeningToPhoneNumber.observe(this) {
            stopListeningToPhoneNumber()
        }
        viewModel.listenToPhoneNumber.observe(this) {
            listenToPhoneNumber()
        }

        findViewById<TextView>(R.id.phoneTextView).text = intentData.phoneMask
        findViewById<TextView>(R.id.pressOneLabel).text = fromHtml(getString(R.string.login_call_hint))
        // A null order count counts as zero, which hides the label.
        findViewById<TextView>(R.id.ordersInSystem).showIf((intentData.numberOfOrders ?: 0L) > 0L)

        if (intentData.type == ConfirmationType.call) {
            findViewById<TextView>(R.id.pressOneLabel).show()
            findViewById<ButtonWithPreloader>(R.id.sendSmsButton).hide()

            // The view model is given the phone and wait time, while the circular timer below runs
            // for the same secondsForCall; when it finishes, the hint is swapped for the SMS
            // button.
            viewModel.checkLoginPhoneConfirmation(intentData.phone, intentData.secondsForCall)

            findViewById<CircularProgressBarTimer>(R.id.circularProgressBarTimer).start(TimeUnit.SECONDS.toMillis(intentData.secondsForCall.toLong()), false,
                {
                },
                {
                    findViewById<TextView>(R.id.pressOneLabel).hide()
                    findViewById<ButtonWithPreloader>(R.id.sendSmsButton).show()
                })
        }

        // Token confirmation already carries the code, so it is typed in automatically; the !!
        // requires the token data to include a code.
        if (intentData.type == ConfirmationType.token) {
            autoFillCode(intentData.code!!)
        }

        if (intentData.type == ConfirmationType.caller_number) {
            askPermissionForPhoneNumberListening()
        }
    }

    /**
     * Re-enables the cells and confirm button so the user can retry after any reported error.
     */
    override fun onError(errorCode: Int) {
        super.onError(errorCode)

        blockInput(false)
    }

    /**
     * Waits only while the activity is resumed; input is blocked, then after one second each cell
     * gets its digit at 150 ms steps, so a four-digit code is confirmed about 1.6 s after start
     * via the confirm button's click listener.
     */
    private fun autoFillCode(code: String) {
        lifecycleScope.launchWhenResumed {
            blockInput(true)

            delay(1000)

            // The loop runs over the cells, not the code, so the code must have at least as many
            // characters as there are cells.
            for (index in 0 until findViewById<LinearLayout>(R.id.codeLinearLayout).children.count()) {
                (findViewById<LinearLayout>(R.id.codeLinearLayout).getChildAt(index) as EditText).setText(code[index].toString())
                delay(150)
            }

            findViewById<ButtonWithPreloader>(R.id.confirmButton).performClick()
        }
    }

    /**
     * Blocking disables both the confirm button and every digit cell, so user typing cannot
     * interleave with auto-fill.
     */
    private fun blockInput(isBlocked: Boolean) {
        findViewById<ButtonWithPreloader>(R.id.confirmButton).isEnabled = !isBlocked
        findViewById<LinearLayout>(R.id.codeLinearLayout).children.forEach {
            it.isEnabled = !isBlocked
        }
    }

    /**
     * Cells 1, 2, 3, 4 are joined into 1234; if any cell is empty, only those empty cells get a
     * highlighted hint, login is skipped and the preloader is cleared.
     */
    private fun confirmCode() {
        if (findViewById<LinearLayout>(R.id.codeLinearLayout).children.all { (it as EditText).text.isNotEmpty() }) {
            viewModel.login(TextUtils.join("", findViewById<LinearLayout>(R.id.codeLinearLayout).children.toList()
                .map { (it as EditText).text }))
        } else {
            findViewById<LinearLayout>(R.id.codeLinearLayout).children.filter { (it as EditText).text.isEmpty() }
                .forEach { (it as EditText).setHintTextColor(Color.parseColor("#ff3a53")) }
            findViewById<ButtonWithPreloader>(R.id.confirmButton).hidePreloader()
        }
    }

    private fun createDigitCell(index: Int): EditText {
        // The caret is pinned to the end of the text, and Delete always clears the last filled
        // cell, not the focused one, moving focus there, and the key event is consumed.
        val editText = object : AppCompatEditText(this) {

            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                super.onSelectionChanged(selStart, selEnd)
                setSelection(length())
            }

            override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    getLastNotEmpty()?.let { editText ->
                        editText.text?.clear()
                        openKeyboard(editText)
                    }
                    return true
                }

                return super.onKeyDown(keyCode, event)
            }
        }

        editText.hint = "＿"
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        editText.setBackgroundResource(R.drawable.code_digit_frame)
        editText.setHintTextColor(ContextCompat.getColor(editText.context, R.color.dark_theme_50per_white_color))
        editText.setTextColor(ContextCompat.getColor(editText.context, R.color.mdtp_white))

        val layoutParams = LinearLayout.LayoutParams(45.toPx(), 60.toPx())
        layoutParams.marginStart = if (index == 0) 0 else 10.toPx()
        editText.layoutParams = layoutParams
        editText.gravity = Gravity.CENTER
        editText.isCursorVisible = false
        // Each cell accepts one numeric character; focus then moves on through afterTextChanged.
        editText.filters = arrayOf(InputFilter.LengthFilter(1))
        editText.inputType = InputType.TYPE_CLASS_NUMBER

        editText.setOnFocusChangeListener { view, hasFocus ->
            onFocus(view as EditText, hasFocus)
        }

        editText.addTextChangedListener(object : TextWatcher {
            // After a digit is entered, focus moves to the first empty cell; when none is left the
            // keyboard is hidden and the orders label returns.
            override fun afterTextChanged(editable: Editable?) {
                if ((editable?.length ?: 0) > 0) {
                    getFirstEmpty()?.let { openKeyboard(it) } ?: run {
                        hideSoftKeyboard(this@ConfirmPhoneActivity)
                        currentFocus?.clearFocus()
                        findViewById<TextView>(R.id.ordersInSystem).show()
                    }
                }

                // The frame drawable tracks whether the cell holds a digit, including when it is
                // cleared by Delete.
                if (editable != null && editable.isEmpty()) {
                    editText.setBackgroundResource(R.drawable.code_digit_frame)
                } else {
                    editText.setBackgroundResource(R.drawable.code_digit_frame_filled)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        return editText
    }

    /**
     * The whole text becomes one clickable span that retries by SMS; the underline is drawn only
     * while noCodeLabel is not pressed, and the tap highlight is transparent.
     */
    private fun spanSendSms(spanned: CharSequence): Spannable {
        return spanned.span {
            val underline = object : ClickableSpan() {
                override fun onClick(view: View) {
                    viewModel.retryWithSms()
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    findViewById<TextView>(R.id.noCodeLabel).apply {
                        textPaint.isUnderlineText = !isPressed
                        highlightColor = Color.TRANSPARENT
                        invalidate()
                    }
                }
            }
            setSpan(underline, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setColor(ContextCompat.getColor(this@ConfirmPhoneActivity, R.color.common_green))
        }
    }

    /**
     * Focusing first is needed because showSoftInput targets the focused view; the focus change
     * also runs onFocus for this cell.
     */
    private fun openKeyboard(editText: EditText) {
        editText.requestFocus()
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Cells are scanned left to right, so this is where the next digit belongs; null means every
     * cell is filled.
     */
    private fun getFirstEmpty(): EditText? {
        return findViewById<LinearLayout>(R.id.codeLinearLayout).children
            .map { (it as EditText) }
            .firstOrNull { it.text.isEmpty() }
    }

    private fun getLastNotEmpty(): EditText? {
        return findViewById<LinearLayout>(R.id.codeLinearLayout).children
            .map { (it as EditText) }
            .lastOrNull { it.text.isNotEmpty() }
    }

    /**
     * All hints are reset first; a cell that gains focus but is not the first empty one hands
     * focus to that cell, so digits always go in from left to right, and only the first empty
     * focused cell gets the bright hint.
     */
    private fun onFocus(editText: EditText, hasFocus: Boolean) {
        findViewById<LinearLayout>(R.id.codeLinearLayout).children.forEach {
            (it as EditText).setHintTextColor(ContextCompat.getColor(editText.context, R.color.dark_theme_50per_white_color))
        }
        if (hasFocus) {
            findViewById<TextView>(R.id.ordersInSystem).hide()

            if (editText !== getFirstEmpty()) {
                getFirstEmpty()?.let {
                    openKeyboard(it)
                }
            } else {
                editText.setHintTextColor(ContextCompat.getColor(editText.context, R.color.mdtp_white))
            }
        } else {
            // Losing focus on the first empty cell resets its hint, undoing the highlight set when
            // it gained focus.
            if (editText === getFirstEmpty()) {
                editText.setHintTextColor(ContextCompat.getColor(editText.context, R.color.dark_theme_50per_white_color))
            }
        }
    }

    /**
     * On P and later the call is ended only if ANSWER_PHONE_CALLS is granted; otherwise the call
     * keeps ringing and nothing is reported.
     */
    private fun killCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                try {
                    (getSystemService(Context.TELECOM_SERVICE) as TelecomManager).endCall()
                } catch (e: Exception) {
                    e.processError()
                }
            }
        } else {
            // Before P there is no public end-call API, so the hidden getITelephony method is
            // called through reflection; every failure goes to processError and the call is left
            // as it is.
            try {
                var c: Class<*> = telephonyManager.javaClass
                var m = c.getDeclaredMethod("getITelephony")
                m.isAccessible = true
                val telephonyService = m.invoke(telephonyManager) // Get the internal ITelephony object
                c = telephonyService!!.javaClass // Get its class
                m = c.getDeclaredMethod("endCall") // Get the "endCall()" method
                m.invoke(telephonyService) // Invoke it
            } catch (e: Exception) { // Many things can go wrong with reflection calls
                e.processError()
            }
        }
    }

    /**
     * Before M permissions are granted at install, so caller-number login starts at once; from M
     * it starts directly only if every read permission is already held.
     */
    private fun askPermissionForPhoneNumberListening() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (readCallPermissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
                viewModel.startLoginByCallerNumber()
            } else {

                // The request is launched from the dismiss listener, so it runs however the
                // explanation dialog is closed, and it asks for the end-call permission as well.
                CustomAlertDialog(this,null).apply {
                    setAlertTitleTextViewText(getString(R.string.attention_alert_title))
                    setAlertMessageTextViewText(getString(R.string.login_phone_permission_alert_body))
                    setOkButtonText(getString(R.string.continue_label))

                    alertOkButton.setOnClickListener {
                        dismissAlertDialog()
                    }

                    setOnDismissListener {
                        requestPermissionsLauncher.launch(readCallPermissions + endCallPermission)
                    }

                    showAlertDialog()
                }
            }
        } else {
            viewModel.startLoginByCallerNumber()
        }
    }

    /**
     * Registering the same listener object each time keeps the registration a single one that
     * LISTEN_NONE can remove.
     */
    private fun listenToPhoneNumber() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    private fun stopListeningToPhoneNumber() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
    }

    /**
     * The listener is removed before super.onDestroy so it cannot keep reporting calls to a
     * destroyed activity.
     */
    override fun onDestroy() {
        stopListeningToPhoneNumber()
        super.onDestroy()
    }
}
