/*
 * Helpers that build pieces of the driver UI in code: a rounded-corner copy of a bitmap, one
 * icon-and-text stop of a route added to a FlexboxLayout, and a dialog for picking a phone number.
 * The route helper is meant to be called once per stop, in order, with lastPoint set only for the
 * final stop so that the separator dash is left off. The phone dialog either shows a support
 * notice when there are no numbers, or a list whose click hands the number to the caller or places
 * the call.
 */
package com.brinodex.dispetcherdriver

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.brinodex.dispetcherdriver.LocalisationManagers.Country
import com.brinodex.dispetcherdriver.Models.Phone

object UIUtils {

    /**
     * A copy of the bitmap with its corners rounded to the given radius in pixels.
     */
    @JvmStatic
    fun getRoundedRectBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The rounded rectangle is drawn first as an opaque mask. SRC_IN then keeps source pixels
        // only where that mask is, so everything outside the corners stays transparent in the
        // ARGB_8888 output.
        canvas.drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), pixels.toFloat(), pixels.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }

    /**
     * Appends two views to the layout: an image, then the city name. Without a city, a
     * current-location icon and string are used instead.
     */
    fun setupRouteElement(flexboxLayout: FlexboxLayout, country: Country, city: String?, lastPoint: Boolean) {
        val context = flexboxLayout.context
        val imageView = ImageView(context)
        // Any non-null city selects the country's image, whatever the city string contains; only a
        // null city falls back to the current-location drawable.
        imageView.setImageResource(city?.let {
            country.correspondingImageId
        } ?: run {
            R.drawable.curent_location
        })
        // The icon is fixed at 16dp by 11dp, converted with the display metrics; at a scale of 2.0
        // this gives 32 by 22 pixels.
        val flexboxLayoutParamsImageView = FlexboxLayout.LayoutParams(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                                                                16f,
                                                                                                context.resources.displayMetrics)
                                                                      .toInt(),
                                                                      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                                                                11f,
                                                                                                context.resources.displayMetrics)
                                                                      .toInt())
        flexboxLayoutParamsImageView.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                                           4f,
                                                                           context.resources.displayMetrics)
                                                           .toInt()
        imageView.layoutParams = flexboxLayoutParamsImageView

        val cityText = TextView(context)
        val flexboxLayoutParamsTextView = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                     ViewGroup.LayoutParams.WRAP_CONTENT)
        cityText.text = run {
            (city ?: context.getString(R.string.current_geoposition)).let {
                // Every stop except the last gets " — " appended, so the stops read as one chain
                // across successive calls.
                if (lastPoint) it else "$it — "
            }
        }
        cityText.setTextColor(ContextCompat.getColor(context, R.color.dark_theme_text_white_color))
        cityText.textSize = 15f
        cityText.layoutParams = flexboxLayoutParamsTextView

        flexboxLayout.addView(imageView)
        imageView.layoutParams = flexboxLayoutParamsImageView
        flexboxLayout.addView(cityText)

        // Measuring with UNSPECIFIED gives the layout's natural width; a zero width skips the wrap
        // check entirely.
        flexboxLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (flexboxLayout.measuredWidth != 0) {
            //Wrapping is only decided once the layout reports a measured width.
            cityText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val textWith = cityText.measuredWidth
            // Wraps when the text plus 10 density units exceeds 180, both scaled by the global
            // density. At density 2.0, a text width of 355 plus 20 is 375, which is over 360, so
            // the icon starts a new flex line and its text follows it.
            if (textWith + Math.round(
                            10 * ApplicationGlobals.getInstance().density) > Math.round(
                            180 * ApplicationGlobals.getInstance().density)) {
                val param = imageView.layoutParams as FlexboxLayout.LayoutParams
                // The wrap flag is set on the image rather than the text, so the icon and its city
                // always move down together.
                param.isWrapBefore = true
                imageView.layoutParams = param
                flexboxLayout.requestLayout()
            }
        }
    }

    interface OnPhoneDialogDismiss {

        /**
         * Called when dialog dismissed.
         */
        fun onDismiss()
    }

    interface OnPhoneSelected {
        /**
         * Called when user selects a phone number.
         *
         * @param phone selected phone number.
         *
         */
        fun onSelected(phone: Phone)

    }

    /**
     * With an empty array, only the support notice is shown and neither callback is used.
     * Otherwise the dismiss callback fires whenever the list dialog closes, including the close
     * after a number is picked.
     */
    fun showSelectPhoneDialog(context: Context,
                              phones: Array<Phone>,
                              hidden: Boolean,
                              onPhoneSelectedCallBack: OnPhoneSelected? = null,
                              onPhoneDialogDismissCallBack: OnPhoneDialogDismiss? = null) {
        if (phones.isEmpty()) {
            //No phones set, showing the call center alert with a link to the support e-mail
            val supportAlertDialog: CustomAlertDialog = ({
                // The dialog is declared before it is built so that the close lambda passed to its
                // constructor can refer to the same instance once the assignment completes.
                var supportAlertDialog: CustomAlertDialog? = null
                supportAlertDialog = CustomAlertDialog(context) {
                    supportAlertDialog?.dismissAlertDialog()
                }
                val alertMessageText = context.getString(R.string.call_center_alert_text)
                val alertMessageTextSpannable = SpannableString(alertMessageText)
                val alertMessageTextClickableSpan = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        val intent = Intent(Intent.ACTION_SENDTO)
                            .apply { data = Uri.parse("mailto:support@helpdesk.example") }
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email_title)))
                    }
                }
                // The clickable span runs from the first occurrence of the support address to the
                // end of the message, and tapping it opens a chooser for a mail-to intent.
                alertMessageTextSpannable.setSpan(alertMessageTextClickableSpan,
                                                  alertMessageText.indexOf("support@helpdesk.example"),
                                                  alertMessageText.length,
                                                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                supportAlertDialog.setAlertTitleTextViewText(context.getString(R.string.call_center_alert_title))
                supportAlertDialog.setAlertMessageTextViewText(alertMessageTextSpannable)
                supportAlertDialog.setOkButtonText(context.resources.getString(R.string.alert_button_ok))

                supportAlertDialog!!
            })()
            supportAlertDialog.showAlertDialog()
        } else {
            val dialogBuilder = AlertDialog.Builder(context).setOnDismissListener {
                onPhoneDialogDismissCallBack?.onDismiss()
            }
            val operatorNumberListView =
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.listview_operator_number_choose, null)
            dialogBuilder.setView(operatorNumberListView)
            val listView = operatorNumberListView.findViewById(R.id.listView1) as ListView
            // The dialog is created before the click listener is attached so that the listener can
            // dismiss it.
            val alertDialog = dialogBuilder.create()

            // The position indexes straight into phones, which is the same array given to the
            // adapter, so rows and numbers line up. A callback, if provided, replaces the direct
            // call.
            listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                onPhoneSelectedCallBack?.run {
                    onSelected(phones[position])
                } ?: run {
                    ApplicationGlobals.getInstance().makeCall(phones[position].phone)
                }
                alertDialog.dismiss()
            }

            listView.adapter = OperatorNumberListAdapter(context, phones, hidden)

            alertDialog.show()
        }
    }
}
