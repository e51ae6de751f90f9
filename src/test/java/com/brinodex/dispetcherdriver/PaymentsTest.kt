/*
 * Shared helpers for screen tests (opening an activity from its intent, collecting started
 * activities, finding views, reading the latest alert) and Robolectric tests of commission,
 * subscription and refill payments. The tests log in driver 4 or 5, open screens from the balance
 * screen, and step through payment system selection to card forms, web pages or offline
 * instructions. Robolectric does not deliver activity results by itself, so payByCard passes each
 * result back with receiveResult from the card screen to the selection and then to the commission
 * screen. Assertions check alert titles, the backend's transactions and trips, driver balance and
 * subscription, and the URLs the screens load.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.Utils.ViewStubType
import com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel
import com.brinodex.dispetcherdriver.pay_commission.IboxActivity
import com.brinodex.dispetcherdriver.pay_commission.PayCommissionActivity
import com.brinodex.dispetcherdriver.pay_commission.PayWithCardActivity
import com.brinodex.dispetcherdriver.pay_commission.PayWithDragonPayActivity
import com.brinodex.dispetcherdriver.pay_commission.PayWithLiqPayActivity
import com.brinodex.dispetcherdriver.pay_commission.PayWithModulBankActivity
import com.brinodex.dispetcherdriver.pay_commission.PaymentRepository
import com.brinodex.dispetcherdriver.pay_commission.ProductType
import com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemActivity
import com.brinodex.dispetcherdriver.pay_commission.TransferToCardActivity
import com.brinodex.dispetcherdriver.tile_menu.viewmodel.getViewStubDataList
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Opens the activity an intent names, set up as Android would. */
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

/**
 * Waits until [from] starts an activity and returns the last one started; Robolectric keeps every start
 * in two lists (with and without a result), both emptied here.
 */
fun started(from: Activity): ShadowActivity.IntentForResult {
    // Waits for at least one start, so the last() below always has an element.
    waitUntil { shadowOf(from).peekNextStartedActivityForResult() != null }
    // generateSequence stops at the first null, so this empties the for-result list and keeps the
    // most recent start.
    val last = generateSequence { shadowOf(from).nextStartedActivityForResult }.last()
    // Also empties the plain started list, so the next call sees only new starts.
    while (shadowOf(from).nextStartedActivity != null) Unit
    return last
}

/** Every view of the type under [view]. */
fun <T : View> all(view: View, type: Class<T>): List<T> =
    (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList())

/**
 * Throws if no dialog has been shown or it has no custom title view.
 */
fun latestAlertTitle(): String =
    ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.customAlertDialogTitle).text.toString()

fun okOfLatestAlert(): View = ShadowDialog.getLatestDialog().findViewById(R.id.customAlertDialogOkButton)

/** The balance screen as the profile opens it, once the balance is loaded. */
fun myBalance(): Activity = open(Intent(app, MyBalanceActivity::class.java)).also { screen ->
    waitUntil { screen.findViewById<View>(R.id.loadingPanel).visibility == View.GONE }
}

/** G: paying commissions, subscriptions and refills through the payment systems (list, selection and card: DataBindingTest). */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    /**
     * Assigned in setUp, after withNotificationSound, and not at construction.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        withNotificationSound()
        backend = TestBackend.restart()
        // The request manager is a singleton, so its login data would otherwise carry over from an
        // earlier test.
        ServerRequestManager.getInstance().invalidateLoginData()
    }

    /**
     * Reads under the state's lock; single() requires exactly one transaction, and the deep copy
     * keeps later backend changes out of what the test holds.
     */
    private fun transaction(): JsonObject = synchronized(backend.state()) { backend.state().transactions.single().deepCopy() }
    /**
     * first() throws if no trip has this order id.
     */
    private fun trip(orderId: Long) = backend.state().trips.first { it["orderId"].asLong == orderId }

    /** Driver 4's commission screen, opened from the commission panel of the balance screen. */
    private fun commissions(): Activity {
        storeLogin(backend, 4)
        val balance = myBalance()
        val panel = balance.findViewById<View>(R.id.payComissionLayout)
        assertTrue(panel.isShown)
        // The panel's other button, not the pay button, opens the commission list.
        all(panel, Button::class.java).first { it.id != R.id.payCommissionButton }.performClick()
        // The commission list is loaded asynchronously; driver 4 has two unpaid orders.
        return open(started(balance).intent).also { screen ->
            waitUntil { screen.findViewById<RecyclerView>(R.id.ordersList).childCount == 2 }
        }
    }

    /** Pays on the commission screen, picks the card in the selection and returns the selection and its card request. */
    private fun cardScreen(commission: Activity): Pair<Activity, Intent> {
        commission.findViewById<Button>(R.id.payCommissionButton).performClick()
        val system = open(started(commission).intent)
        system.findViewById<View>(R.id.cardSelector).performClick()
        val card = started(system).intent
        // The card selector must lead to the card form.
        assertEquals(PayWithCardActivity::class.java.name, card.component!!.className)
        return system to card
    }

    /** Opens the card screen, types the card number digit by digit as a keyboard does, fills the rest and pays. */
    private fun typeCardAndPay(request: Intent, number: String): Activity {
        val card = open(request)
        val field = card.findViewById<EditText>(R.id.stripeCardNumberEditText)
        // Appending one character at a time fires the field's text watchers for each digit, as
        // typing would.
        number.forEach { field.append(it.toString()) }
        card.findViewById<Spinner>(R.id.cardMonthExpires).setSelection(3)
        card.findViewById<Spinner>(R.id.cardYearExpires).setSelection(2)
        card.findViewById<EditText>(R.id.cvvValue).setText("123")
        card.findViewById<View>(R.id.payButton).performClick()
        return card
    }

    /** The HTTP status the backend stand-in answers a GET of the page with. */
    private fun status(url: String): Int = (URL(url).openConnection() as HttpURLConnection).run { responseCode.also { disconnect() } }

    /** Types a card into the form, pays and hands the result back through the selection to the commission screen. */
    private fun payByCard(commission: Activity, system: Activity, request: Intent) {
        val card = typeCardAndPay(request, "4111111111111111")
        // The card screen finishes once the payment attempt has an outcome.
        waitUntil { card.isFinishing }
        // Passes the card's result to the selection, which must finish in turn and pass it on.
        shadowOf(system).receiveResult(request, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        assertTrue(system.isFinishing)
        shadowOf(commission).receiveResult(system.intent, shadowOf(system).resultCode, shadowOf(system).resultIntent)
    }

    @Test
    fun twoUnpaidCommissionsStayUnpaidWhenTheCardIsNotCharged() {
        val commission = commissions()
        assertEquals("2", commission.findViewById<TextView>(R.id.ordersCount).text.toString())
        // 3 % of 15000 is 450 and of 10000 is 300, together 750.
        assertTrue(visibleTexts(commission.window.decorView).any { it.startsWith("750 ") }) // 3 % of 15000 and of 10000
        val (system, request) = cardScreen(commission)
        payByCard(commission, system, request)

        assertEquals(commission.getString(R.string.error_payment), latestAlertTitle())
        // The app reports the gateway state to the backend after the decline; the transaction
        // itself stays pending.
        waitUntil { transaction().has("reportedState") }
        assertEquals("pending", transaction()["transactionState"].asString)
        assertEquals("Declined", transaction()["reportedState"].asString)
        assertFalse(trip(201)["isPaid"].asBoolean || trip(202)["isPaid"].asBoolean)
        // Confirming the error alert closes the commission screen.
        okOfLatestAlert().performClick()
        waitUntil { commission.isFinishing }
    }

    @Test
    fun aSettledCardPaymentShowsTheReceiptEmailAndSavesTheCard() {
        val commission = commissions()
        val (system, request) = cardScreen(commission)
        // Settled before paying, so the payment succeeds at the gateway.
        backend.settleTransaction(transaction()["transactionId"].asString) // the payment goes through at the gateway
        payByCard(commission, system, request)

        val alert = ShadowDialog.getLatestDialog()
        assertEquals(commission.getString(R.string.congratulations), latestAlertTitle())
        assertTrue(visibleTexts(alert.window!!.decorView).any { it.contains("taras.melnyk@example.com") })
        // Checking the box asks for the card to be saved; the backend stores its last four digits,
        // 1111.
        alert.findViewById<CheckBox>(R.id.customAlertDialogCheckBox).isChecked = true
        okOfLatestAlert().performClick()
        waitUntil { backend.state().driver(4).savedCardNumber == "1111" }
        assertTrue(trip(201)["isPaid"].asBoolean && trip(202)["isPaid"].asBoolean)
    }

    @Test
    fun aCardEnrolledIn3dSecureOpensTheCheckPageAndStaysUnpaid() {
        val (_, request) = cardScreen(commissions())
        val card = typeCardAndPay(request, "4000000000003220") // enrolled in the seed
        val web = card.findViewById<WebView>(R.id.webView)
        waitUntil { web.isShown && shadowOf(web).lastLoadedUrl != null }
        // The card form loads the 3-D Secure page from the backend host in its WebView.
        assertEquals(backend.baseUrl() + "/driver-app-registration/AssetPayments/3dshtml/", shadowOf(web).lastLoadedUrl)
        assertEquals(200, status(shadowOf(web).lastLoadedUrl))
        // The form stays open while the check page is shown.
        assertFalse(card.isFinishing)
        assertEquals("pending", transaction()["transactionState"].asString)
        assertFalse(trip(201)["isPaid"].asBoolean || trip(202)["isPaid"].asBoolean)
    }

    @Test
    fun stripeRefusesTheCardAndTheTransactionStaysUnpaid() {
        // With these payment types for UA, the card selector uses the other card gateway.
        backend.state().config.paymentTypes["UA"] = mutableListOf("stripe", "transfer")
        val commission = commissions()
        val (system, request) = cardScreen(commission)
        payByCard(commission, system, request)
        assertEquals(commission.getString(R.string.error_payment), latestAlertTitle())
        waitUntil { transaction().has("reportedState") }
        assertEquals("pending", transaction()["transactionState"].asString)
        // That gateway's publishable key must have been requested from the backend.
        assertTrue(backend.lastBody("getStripePublishableKey") != null)
    }

    @Test
    fun webPaymentsOpenTheirPagesOnTheBackendHost() {
        // Pays on a commission screen and returns the intent the screen starts next.
        val pay = { commission: Activity ->
            commission.findViewById<Button>(R.id.payCommissionButton).performClick()
            started(commission).intent
        }
        backend.state().config.paymentTypes["UA"] = mutableListOf("modulbank")
        val commission = commissions()
        val modulbankIntent = pay(commission)
        // The controller is kept so the lifecycle can be driven below.
        val modulbank = Robolectric.buildActivity(PayWithModulBankActivity::class.java, modulbankIntent).setup()
        val id = transaction()["transactionId"].asString
        val tab = started(modulbank.get()).intent.dataString!!
        assertEquals("${backend.baseUrl()}/driver-app-registration/modul-bank/pay?transactionId=$id", tab)
        assertEquals(200, status(tab))
        // Pausing and resuming acts as the return from the bank's tab, which finishes the screen.
        modulbank.pause().resume() // back from the bank's tab
        assertTrue(modulbank.get().isFinishing)
        val before = ShadowDialog.getShownDialogs().size
        shadowOf(commission).receiveResult(modulbankIntent, PaymentRepository.PAYMENT_RESULT_CODE, shadowOf(modulbank.get()).resultIntent)
        waitUntil { transaction().has("reportedState") }
        // Handing the result back must show no new dialog.
        assertEquals(before, ShadowDialog.getShownDialogs().size)
        assertEquals("pending", transaction()["transactionState"].asString)

        // Config changes take effect for the commission screen opened after them.
        backend.state().config.paymentTypes["UA"] = mutableListOf("dragonpay")
        val dragonpay = open(pay(commissions()))
        assertEquals(PayWithDragonPayActivity::class.java, dragonpay.javaClass)
        val dragonpayPage = shadowOf(dragonpay.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(dragonpayPage.startsWith(backend.baseUrl() + "/pay/"))
        assertEquals(200, status(dragonpayPage))

        backend.state().config.paymentTypes["UA"] = mutableListOf("AssetPayments", "liqpay")
        val selection = open(pay(commissions()))
        // With both types configured, the selection offers this choice, which opens the web
        // payment.
        selection.findViewById<View>(R.id.privatSelector).performClick()
        val liqpay = open(started(selection).intent)
        assertEquals(PayWithLiqPayActivity::class.java, liqpay.javaClass)
        val liqpayPage = shadowOf(liqpay.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals(backend.baseUrl() + "/driver-app-registration/liqpay/pay", liqpayPage)
        assertEquals(200, status(liqpayPage))
        // None of the web payments completes, so every transaction stays pending.
        assertTrue(synchronized(backend.state()) { backend.state().transactions.all { it["transactionState"].asString == "pending" } })
    }

    @Test
    fun iboxAndTransferShowHowToPayOffline() {
        val commission = commissions()
        commission.findViewById<Button>(R.id.payCommissionButton).performClick()
        val selection = open(started(commission).intent)
        selection.findViewById<View>(R.id.iboxSelector).performClick()
        val ibox = open(started(selection).intent)
        assertEquals(IboxActivity::class.java, ibox.javaClass)
        assertTrue(ibox.findViewById<TextView>(R.id.step2Text).text.contains("380504445566"))

        selection.findViewById<View>(R.id.transferSelector).performClick()
        val transfer = open(started(selection).intent)
        assertEquals(TransferToCardActivity::class.java, transfer.javaClass)
        // The transfer details are loaded asynchronously.
        waitUntil { transfer.findViewById<TextView>(R.id.cardNumber).text.toString() == "4149 4999 1234 5678" }
        assertEquals(transfer.getString(R.string.transfer_operator_work_time, "9:00", "18:00"),
            transfer.findViewById<TextView>(R.id.workHours).text.toString())
    }

    /** Whether the main menu, from getMainMenuData, asks the driver to pay the subscription. */
    private fun menuAsksForSubscription() = runBlocking { APIUtils.getAPIService().getMainMenuData().data!! }
        .getViewStubDataList().any { it.viewStubType == ViewStubType.SUBSCRIPTION }

    /** Driver 5's subscription screen, opened with "prolong" on the balance screen. */
    private fun activation(): Activity {
        storeLogin(backend, 5) // subscription fee 300
        val balance = myBalance()
        balance.findViewById<View>(R.id.prolongSubscriptionButton).performClick()
        return open(started(balance).intent)
    }

    @Test
    fun enoughBonusesPayTheSubscriptionAndTheMenuStopsAsking() {
        val activation = activation() // balance 450
        assertTrue(menuAsksForSubscription())
        // Paying with the balance must not leave the screen before the alert.
        activation.findViewById<View>(R.id.payWithBalance).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activation.getString(R.string.congratulations), latestAlertTitle())
        // 450 less the fee of 300 leaves 150.
        assertEquals(150.0, backend.state().driver(5).balance, 0.001)
        // A paid subscription runs for 30 days.
        assertEquals(30, backend.state().driver(5).subscriptionDaysLeft)
        okOfLatestAlert().performClick()
        waitUntil { activation.isFinishing }
        assertFalse(menuAsksForSubscription())
    }

    @Test
    fun tooFewBonusesShowTheAlertAndMoneyGoesToTheSelection() {
        // Set before the screen opens; 100 is less than the fee of 300.
        backend.state().driver(5).balance = 100.0
        val activation = activation()
        activation.findViewById<View>(R.id.payWithBalance).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activation.getString(R.string.paid_activation_bonuses_not_enough_funds_alert_title), latestAlertTitle())
        // A refused bonus payment leaves the subscription due.
        assertTrue(backend.state().driver(5).needToPaySubscription)

        activation.findViewById<View>(R.id.payWithMoneyButton).performClick()
        // Money payment starts the selection for a result with PAYMENT_REQUEST_CODE.
        val selection = started(activation)
        assertEquals(PaymentRepository.PAYMENT_REQUEST_CODE, selection.requestCode)
        val model = selection.intent.getSerializableExtra("payCommissionModel") as CommissionPaymentModel
        assertEquals(ProductType.subscription, model.transactionType)
        // The model carries the subscription type and the full fee of 300.
        assertEquals(300.0, model.payFee, 0.001)
    }
}
