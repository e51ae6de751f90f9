/*
 * Tests the balance, refill, money and coin transfer, coin wallet and invitation screens against a
 * restarted test backend, with one login per test. A click that launches a screen is captured with
 * started(...), and that intent is then opened with open(...), so the next screen sees exactly the
 * extras the previous one sent. Transfers go through send, which fills the phone and amount and
 * waits for the confirmation dialog. After OK, a test checks both drivers' balances in the
 * backend. It then passes the finished screen's result back to the caller with receiveResult to
 * see how the caller reacts.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import backend.BackendServer
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.SendMoney.SendMoneyActivity
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity
import com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel
import com.brinodex.dispetcherdriver.pay_commission.ProductType
import com.brinodex.dispetcherdriver.pay_commission.RefillBalanceActivity
import com.brinodex.dispetcherdriver.tr_coin.view.TRCWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** H: the balance, refills, money and coins sent to another driver, the coin wallet, the invitation (receipt e-mail: DataBindingTest; the bonus screen: ScreensTest). */
@RunWith(RobolectricTestRunner::class)
class BalanceTest {
    /**
     * Assigned in setUp before each test, so every test works against a freshly restarted backend.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        withNotificationSound()
        backend = TestBackend.restart()
        // Clears the login data ServerRequestManager holds, so a previous test's login is never
        // reused before storeLogin runs.
        ServerRequestManager.getInstance().invalidateLoginData()
    }

    /**
     * Reads a seed driver straight from the backend state, which reflects each request as soon as
     * it is handled.
     */
    private fun driver(id: Long) = backend.state().driver(id)

    /** Types the phone (without the country code) and amount and confirms the transfer. */
    private fun send(screen: Activity, phone: String, amount: String) {
        screen.findViewById<EditText>(R.id.phoneInput).setText(phone)
        screen.findViewById<EditText>(R.id.cashValue).setText(amount)
        screen.findViewById<View>(R.id.transferButton).performClick()
        // The confirmation dialog appears only after the backend resolves the phone, hence the
        // wait.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun balanceShowsTheSavedCardAndRemovesIt() {
        storeLogin(backend, 4)
        // Set before the balance opens, so the screen shows the card masked as four groups ending
        // in 4242.
        driver(4).savedCardNumber = "4242"
        val balance = myBalance()
        // Driver 4's balance of 500 is shown first, followed by a space and the currency.
        assertTrue(balance.findViewById<TextView>(R.id.userBalanceTextView).text.startsWith("500 "))
        assertEquals("**** **** **** 4242", balance.findViewById<TextView>(R.id.savedCardNumber).text.toString())
        assertTrue(balance.findViewById<View>(R.id.sendMoneyText).isShown && balance.findViewById<View>(R.id.emailForReceipt).isShown)
        balance.findViewById<View>(R.id.removeSavedCardButton).performClick()
        // After OK, the card layout hides and the backend's savedCardNumber becomes null.
        okOfLatestAlert().performClick()
        waitUntil { !balance.findViewById<View>(R.id.savedCardLayout).isShown }
        assertNull(driver(4).savedCardNumber)
    }

    @Test
    fun refillGoesToTheSelectionWithTheChosenAmount() {
        storeLogin(backend, 5)
        val balance = myBalance()
        balance.findViewById<View>(R.id.refillBalanceButton).performClick()
        val refill = open(started(balance).intent)
        assertEquals(RefillBalanceActivity::class.java, refill.javaClass)
        // Checking the second option in code is enough for refillButton to use its amount.
        refill.findViewById<RadioButton>(R.id.refillRadioButton2).isChecked = true
        refill.findViewById<View>(R.id.refillButton).performClick()
        // The payment screen receives a CommissionPaymentModel for a mobile balance refill, with
        // the second option's 200.0 as its fee.
        val model = started(refill).intent.getSerializableExtra("payCommissionModel") as CommissionPaymentModel
        assertEquals(ProductType.fillBalanceMobile, model.transactionType)
        assertEquals(200.0, model.payFee, 0.001)
    }

    @Test
    fun moneySentToAKnownPhoneMovesBetweenTheBalances() {
        storeLogin(backend, 4)
        val balance = myBalance()
        balance.findViewById<View>(R.id.sendMoneyText).performClick()
        val request = started(balance).intent
        val screen = open(request)
        send(screen, "501112233", "200") // driver 1, Ivan Petrenko
        assertTrue(latestAlertText().contains("Ivan Petrenko"))
        okOfLatestAlert().performClick()
        // After OK, the screen finishes; 500 − 200 leaves driver 4 with 300, and driver 1 ends at
        // 1450 after starting at 1250.
        waitUntil { screen.isFinishing }
        assertEquals(300.0, driver(4).balance, 0.001)
        assertEquals(1450.0, driver(1).balance, 0.001)

        // Passes the transfer screen's result back to the balance, which then shows a dialog
        // naming the recipient.
        shadowOf(balance).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("Ivan Petrenko") })
    }

    @Test
    fun anUnknownPhoneGetsTheCheckNumberAlert() {
        storeLogin(backend, 4)
        // Opened directly with a balance extra of 500.0, without going through the balance screen.
        val screen = open(Intent(app, SendMoneyActivity::class.java).putExtra("balance", 500.0))
        send(screen, "509999999", "100")
        assertEquals(screen.getString(R.string.check_number_alert_title), latestAlertTitle())
        // The check-number alert repeats the full number with the +380 prefix, keeps the screen
        // open and leaves the balance at 500.
        assertTrue(latestAlertText().contains("+380509999999"))
        assertFalse(screen.isFinishing)
        assertEquals(500.0, driver(4).balance, 0.001)
    }

    @Test
    fun coinsGoFromTheProfilesWalletToAnotherDriversWallet() {
        storeLogin(backend, 4)
        val profile = open(Intent(app, MyProfileActivity::class.java))
        // The profile shows driver 4's coin balance of 12.5 once it has loaded, and only then is
        // the wallet entry used.
        waitUntil { profile.findViewById<TextView>(R.id.TRCText).text.contains("12.5") }
        assertTrue(profile.findViewById<View>(R.id.toTRCLayout).isShown)
        profile.findViewById<View>(R.id.toTRCLayout).performClick()
        val wallet = open(started(profile).intent)
        assertEquals(TRCWalletActivity::class.java, wallet.javaClass)
        wallet.findViewById<View>(R.id.transferToTRCButton).performClick()
        val request = started(wallet).intent
        val screen = open(request)
        send(screen, "965556677", "2.5") // driver 5's wallet
        okOfLatestAlert().performClick()
        waitUntil { screen.isFinishing }
        // Coin balances are strings: 12.5 − 2.5 leaves "10.0" for driver 4, and driver 5 goes from
        // 3.0 to "5.5".
        assertEquals("10.0", driver(4).coinBalance)
        assertEquals("5.5", driver(5).coinBalance)

        // Returning the result makes the wallet show the new balance through the trc_balance
        // string.
        shadowOf(wallet).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(wallet.getString(R.string.trc_balance, "10.0"), wallet.findViewById<TextView>(R.id.coinBalance).text.toString())
    }

    @Test
    fun inviteFromTheProfileOpensTheBonusScreen() {
        storeLogin(backend, 1)
        val profile = open(Intent(app, MyProfileActivity::class.java))
        // The expected text uses the app's own formatPrice with the user's currency, so the
        // comparison does not depend on formatting.
        val bonus = ApplicationGlobals.formatPrice(backend.state().config.referralBonus, UserInfo.currency)
        waitUntil { profile.findViewById<TextView>(R.id.bonusValue).text.toString() == bonus }
        profile.findViewById<View>(R.id.invite_driver_layout).performClick()
        val invite = started(profile).intent
        assertEquals(BonusActivity::class.java.name, invite.component!!.className)
        // The bonus screen receives the referral bonus as an int extra, 200.
        assertEquals(200, invite.getIntExtra("bonusSize", 0))
    }
}
