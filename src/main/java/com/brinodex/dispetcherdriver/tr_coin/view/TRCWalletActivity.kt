/*
 * Shows the coin wallet screen. It displays the balance, a transfer button that opens
 * SendMoneyActivity, a withdrawal button controlled by the isWithdrawable extra, and a hint button
 * that leads to TRCInfo. The balance is kept as a decimal string in one field, seeded from saved
 * state or the launching intent. A successful transfer, reported back through the activity result
 * launcher, lowers it. newIntent builds the intent whose extras onCreate reads.
 */
package com.brinodex.dispetcherdriver.tr_coin.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.SendMoney.SendMoneyActivity
import com.brinodex.dispetcherdriver.custom_ui_elements.GradientTextView
import com.brinodex.dispetcherdriver.custom_ui_elements.formatHTML
import com.brinodex.dispetcherdriver.hideIf
import com.brinodex.dispetcherdriver.toPx

import java.math.BigDecimal

class TRCWalletActivity : AbstractBaseActivity() {

    /**
     * A decimal string, so it can travel through extras and be parsed exactly by BigDecimal; every
     * place that shows or forwards the balance reads this field.
     */
    private var balance = "0.0"

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // 8424: result code sent back by SendMoneyActivity after a successful transfer
        if (it.resultCode == SendMoneyActivity.SEND_MONEY_REQUEST_CODE) {
            val currency = it.data!!.getStringExtra("currency")!!
            val cash = it.data!!.getStringExtra("cash")!!
            val name = it.data!!.getStringExtra("name")!!
            // A plus sign is prepended to the returned phone before it is shown in the success
            // dialog.
            val phone = "+" + it.data!!.getStringExtra("phone")!!

            SendMoneyActivity.showSendMoneySuccessDialog(this, cash, currency, name, phone)

            // Subtracts the sent amount exactly, e.g. "10.5" minus "2.25" gives "8.25";
            // toPlainString keeps the result out of exponent notation, and a non-numeric string
            // throws NumberFormatException.
            balance = BigDecimal(balance).subtract(BigDecimal(cash)).toPlainString()
            findViewById<GradientTextView>(R.id.coinBalance).text = getString(R.string.trc_balance, balance)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trc_wallet)
        findViewById<TextView>(R.id.simpleToolbarCenterText).text = getString(R.string.trc_wallet_title)

        // Saved state takes priority over the intent, so a balance lowered by transfers survives
        // recreation instead of reverting to the launch value; "0" is used when the extra is
        // absent.
        balance = savedInstanceState?.getString("balance") ?: intent.extras!!.getString("balance", "0")
        val coinToCurrency = intent.extras!!.getDouble("coinToCurrency", 1.0)
        val isWithdrawable = intent.extras!!.getBoolean("isWithdrawable")
        findViewById<GradientTextView>(R.id.coinBalance).text = getString(R.string.trc_balance, balance)
        findViewById<TextView>(R.id.transferToTRCButton).text = formatHTML(R.string.transfer_to_trc_wallet)
        findViewById<TextView>(R.id.transferToEthereumButton).text = formatHTML(R.string.transfer_to_ethereum_wallet)
        findViewById<TextView>(R.id.coinHintLabel).text = formatHTML(R.string.trc_hint)

        // The balance field is read at click time, so the send screen sees what is left after
        // earlier transfers.
        findViewById<TextView>(R.id.transferToTRCButton).setOnClickListener {
            val intent = Intent(this, SendMoneyActivity::class.java)
            intent.putExtra("coinBalance", balance)
            intent.putExtra("coinToCurrency", coinToCurrency)
            launcher.launch(intent)
        }
        findViewById<TextView>(R.id.transferToEthereumButton).setOnClickListener {
        }
        // When withdrawal is not allowed, the button is disabled and drawn at half opacity; the
        // arrow and the blocked-reason label are passed the same flag.
        findViewById<TextView>(R.id.transferToEthereumButton).isEnabled = isWithdrawable
        findViewById<TextView>(R.id.transferToEthereumButton).alpha = if (isWithdrawable) 1f else 0.5f
        findViewById<ImageView>(R.id.transferToEthereumButtonArrow).hideIf(isWithdrawable)
        findViewById<TextView>(R.id.blockedTransferReason).hideIf(isWithdrawable)

        createHintShadow()
        findViewById<ImageView>(R.id.coinHintButton).setOnClickListener {
            val intent = Intent(this, TRCInfo::class.java)
            intent.putExtra("balance", balance)
            startActivity(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("balance", balance)
    }

    /**
     * Builds a glow behind the hint view. The blur is the view's top padding plus 6f.toPx(), and
     * only the two top corners are rounded, because outer radii run top-left, top-right,
     * bottom-right, bottom-left. The layer is inset on three sides but extends past the bottom
     * edge by the blur radius.
     */
    private fun createHintShadow() {
        val shadowShape = ShapeDrawable()
        val shadowRadius = findViewById<View>(R.id.coinHintShadow).paddingTop.toFloat()
        val shadowColor = ContextCompat.getColor(this, R.color.golden_gradient_button_start)
        shadowShape.paint.setShadowLayer(shadowRadius + 6f.toPx(), 0f, 0f, shadowColor)
        val radius = 6f.toPx()
        shadowShape.shape = RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
            null,
            null
        )
        val drawableShadow = LayerDrawable(arrayOf<Drawable>(shadowShape))
        val inset = findViewById<View>(R.id.coinHintShadow).paddingTop + 6.toPx()
        drawableShadow.setLayerInset(
            0,
            inset,
            inset,
            inset,
            -shadowRadius.toInt()
        )
        findViewById<View>(R.id.coinHintShadow).background = drawableShadow
    }

    companion object {
        /**
         * Puts the three extras under the same keys that onCreate reads back.
         */
        fun newIntent(context: Context, balance: String, coinToCurrency: Double, isWithdrawable: Boolean): Intent {
            val intent = Intent(context, TRCWalletActivity::class.java)
            intent.putExtra("balance", balance)
            intent.putExtra("coinToCurrency", coinToCurrency)
            intent.putExtra("isWithdrawable", isWithdrawable)
            return intent
        }
    }
}
