/*
 * A centered dialog collects a freight amount, an optional note and a start date, then passes them
 * to onConfirm. The init block sizes the dialog to 80% of the screen width, shows it, and wires
 * its listeners. Approve stays disabled until the amount is nonzero and a date has been picked;
 * both the text watcher and the date picker callback check this. Any dismissal other than approve
 * calls onCancel. The date picker writes the timestamp field, which approve then reads.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import kotlinx.android.synthetic.main.alert_send_to_driver.*
import java.util.Calendar

class SendDriverAlert(activity: Activity, fragmentManager: FragmentManager, currency: String, price: Long? = null,
                      onCancel: () -> Unit,
                      onConfirm: (Long, String?, Long) -> Unit): Dialog(activity) {

    /**
     * Local midnight of the picked day in epoch millis, null until the date picker callback runs.
     * The callback sets it before it fills dateValue, and approve reads it with !!.
     */
    var timestamp: Long? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.alert_send_to_driver)
        val lp = WindowManager.LayoutParams()
        val metrics = DisplayMetrics()
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        //Gets the metrics of the phone
        display.getMetrics(metrics)
        display.getMetrics(metrics)
        //Copies attributes for the lp
        lp.copyFrom(window?.attributes)
        //Adjusts the width
        lp.width = (metrics.widthPixels * 0.80f).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        show()
        // The params are assigned after show(), so the computed width replaces the size the window
        // had when it was shown.
        window?.attributes = lp
        // Tapping the dialog body hides the keyboard, whichever of the two input fields had it.
        alertContent.setOnClickListener {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(frachtValue.windowToken, 0)
            imm.hideSoftInputFromWindow(notate.windowToken, 0)
        }
        selectDateLayout.setOnClickListener {
            createDatePickerType(fragmentManager)
        }
        cancel.setOnClickListener {
            dismiss()
        }
        // Approve starts half transparent and disabled, and only the text watcher or the date
        // callback can enable it.
        approve.alpha = 0.5f
        approve.isEnabled = false
        // Cancel, an outside touch and back all end in dismiss, so each of them reports onCancel.
        setOnDismissListener {
            onCancel()
        }
        approve.setOnClickListener {
            // An empty note is passed as null, so amount 1500 with no note gives onConfirm(1500,
            // null, timestamp).
            val fracht = frachtValue.text.toString().toLong()
            val note = notate.text.toString()
            onConfirm(fracht, if (note.isEmpty()) null else note, timestamp!!)
            // The dismiss listener is removed first, so a confirmed dialog does not also call
            // onCancel.
            setOnDismissListener(null)
            dismiss()
        }
        frachtLabel.text = context.getString(R.string.fracht_substitution, currency)
        frachtValue.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Requires a nonempty, nonzero amount and a shown date, so typing "0" or clearing
                // the field disables approve again.
                if (editable.toString().isNotEmpty() && editable.toString().toLong() != 0L && dateValue.text.toString() != "") {
                    approve.isEnabled = true
                    approve.alpha = 1f
                } else {
                    approve.isEnabled = false
                    approve.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int,
                                       count: Int) {

            }
        })

        // Prefilling after the watcher is attached runs the check once; with a price but no date
        // yet, approve stays disabled.
        frachtValue.setText(price?.toString() ?: "")

    }

    /**
     * Opens a dark date picker that starts on today and rejects earlier days.
     */
    private fun createDatePickerType(fragmentManager: FragmentManager) {
        val calendarDefault = Calendar.getInstance()
        DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            var localCalendar = Calendar.getInstance()
            // Builds local midnight of the picked day in the default zone. For UTC+3 that is
            // 21:00 UTC on the previous day.
            localCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
            localCalendar.set(Calendar.MILLISECOND, 0)
            timestamp = localCalendar.timeInMillis
            // This only enables approve and never disables it, so the amount typed earlier must
            // already be nonzero.
            if (frachtValue.text.toString().isNotEmpty() && frachtValue.text.toString().toLong() != 0L) {
                approve.isEnabled = true
                approve.alpha = 1f
            }
            dateValue.text = DateFormatManager.formatDate(localCalendar.timeInMillis, "slashDate")
        }, calendarDefault[Calendar.YEAR], calendarDefault[Calendar.MONTH], calendarDefault[Calendar.DAY_OF_MONTH]).run {
            setThemeDark(true)
            accentColor = this@SendDriverAlert.context.resources.getColor(R.color.dark_theme_text_green_color)
            minDate = calendarDefault
            show(fragmentManager, "sdf")
        }
    }


}
