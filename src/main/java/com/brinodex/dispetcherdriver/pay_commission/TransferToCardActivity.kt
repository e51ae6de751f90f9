/*
 * Shows bank-card transfer details from the view model's screenData: a spaced card number, a phone
 * line with the number in bold, and operator work hours. onCreate sets the layout first because
 * every findViewById below depends on it. Each emission refills the three views and rebinds a
 * long-click on the card that copies the digits and shows a centered toast. The action button
 * closes the screen through onBackPressed.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity

class TransferToCardActivity : BaseMvvmActivity<TransferToCardViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_to_card)

        viewModel.screenData.observe(this) { data ->
            val cardNumberFormatted = StringBuilder(data.cardNumber)
                .insert(12, ' ')
                .insert(8, ' ')
                .insert(4, ' ')
            // Inserts run from index 12 down to 4 so earlier spaces don't shift later positions:
            // 1234567812345678 becomes 1234 5678 1234 5678, and fewer than 12 characters makes
            // insert throw.
            findViewById<TextView>(R.id.cardNumber).text = cardNumberFormatted

            findViewById<MaterialCardView>(R.id.cardLayout).setOnLongClickListener {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The spaced text is only the clip label; the clipboard receives the unspaced card
                // number.
                val clip =
                    ClipData.newPlainText(cardNumberFormatted, data.cardNumber)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(this, R.string.transfer_tooltip, Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
                // Returning true consumes the long press.
                true
            }

            val transferPhone = getString(R.string.transfer_phone, data.phoneNumber)
            val transferPhoneFormatted = SpannableString(transferPhone).apply {
                // The bold span covers where the phone number first appears in the filled-in
                // string.
                val start = indexOf(data.phoneNumber)
                val end = start + data.phoneNumber.length
                setFont(Font.Bold, start, end)
            }
            findViewById<TextView>(R.id.transferPhone).text = transferPhoneFormatted

            findViewById<TextView>(R.id.workHours).text = getString(
                R.string.transfer_operator_work_time,
                data.workHoursStart,
                data.workHoursEnd
            )
        }

        findViewById<ImageView>(R.id.actionButton).setOnClickListener {
            onBackPressed()
        }
    }
}
