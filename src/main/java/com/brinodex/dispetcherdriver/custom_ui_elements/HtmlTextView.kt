/*
 * Parses the text set in the layout as HTML once, at construction, using compact mode on API 24
 * and above; text set later is not parsed.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HtmlTextView(context: Context, attr: AttributeSet?) : AppCompatTextView(context, attr) {

    init {
        val text = this.text.toString()
        setText(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            else
                Html.fromHtml(text)
        )
    }
}
