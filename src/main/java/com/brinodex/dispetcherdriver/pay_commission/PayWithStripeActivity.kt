/*
 * Shows the activity_pay_with_stripe layout and nothing else; it reads no extras and sets no
 * result.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brinodex.dispetcherdriver.R

class PayWithStripeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_with_stripe)
    }
}
