/*
 * Shows IBox instructions: a back button, a header with the IBox logo after its text, two
 * HTML-formatted steps, the second filled with the user's phone, and a button that opens a map
 * search for IBox points. All setup runs once in onCreate.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader

class IboxActivity : AbstractBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ibox)

        findViewById<ImageView>(R.id.actionButton).setOnClickListener {
            onBackPressed()
        }

        //логотип IBox рядом с заголовком
        ContextCompat.getDrawable(this, R.drawable.ibox_logo_small)!!.let { imageDrawable ->
            imageDrawable.setBounds(0, (-2).toPx(), imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight - 2)
            // setCompoundDrawables uses the bounds set above as given, placing the logo at the end
            // of the header text.
            findViewById<TextView>(R.id.headerSecond).setCompoundDrawables(null, null, imageDrawable, null)
        }

        findViewById<TextView>(R.id.step1Text).text = HtmlCompat.fromHtml(getString(R.string.ibox_view_controller_step1), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The phone fills a format argument in the string before HTML parsing.
        findViewById<TextView>(R.id.step2Text).text = HtmlCompat.fromHtml(getString(R.string.ibox_view_controller_step2, UserInfo.phone), HtmlCompat.FROM_HTML_MODE_LEGACY)

        findViewById<ButtonWithPreloader>(R.id.openMapButton).setOnClickListener {
            //открываем поиск точек IBox на картах
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=IBox")))
            // The preloader is hidden right after the map intent starts, since startActivity
            // returns no result to this screen.
            findViewById<ButtonWithPreloader>(R.id.openMapButton).hidePreloader()
        }
    }
}
