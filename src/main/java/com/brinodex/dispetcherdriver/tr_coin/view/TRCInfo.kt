/*
 * Shows an information screen about the coin. It sets the toolbar title, fills a gradient balance
 * line from the "balance" extra that TRCWalletActivity passes in, and loads three HTML-formatted
 * body texts.
 */
package com.brinodex.dispetcherdriver.tr_coin.view

import android.os.Bundle
import android.widget.TextView

import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.GradientTextView
import com.brinodex.dispetcherdriver.custom_ui_elements.formatHTML

class TRCInfo : AbstractBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trc_info)
        findViewById<TextView>(R.id.simpleToolbarCenterText).text = getString(R.string.trcoin_label)

        // The extras bundle must exist or the double-bang throws; the balance arrives as a string
        // and is shown without parsing.
        val balance = intent.extras!!.getString("balance")
        findViewById<GradientTextView>(R.id.coinBalance).text = getString(R.string.trc_balance, balance)
        findViewById<TextView>(R.id.trcInfoBody1).text = formatHTML(R.string.trc_info_body1)
        findViewById<TextView>(R.id.trcInfoBody2).text = formatHTML(R.string.trc_info_body2)
        findViewById<TextView>(R.id.trcInfoBody3).text = formatHTML(R.string.trc_info_body3)
    }
}
