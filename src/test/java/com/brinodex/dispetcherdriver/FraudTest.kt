/*
 * Drives the fraud and statistics warning screens and the paid unban under Robolectric against a
 * test backend, with driver 1 logged in and marked fraud and banned before each test. Each warning
 * screen is opened by an intent carrying a WarningModel, and the tests click its buttons and then
 * read what the app reported from the backend's state. The unban path goes from the ransom screen
 * through the payment-system choice to the card screen. The test then settles the recorded
 * transaction on the backend to lift the ban.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.Fraud.FraudRansomActivity
import com.brinodex.dispetcherdriver.Fraud.FraudWarningActivity
import com.brinodex.dispetcherdriver.Fraud.StatisticsWarningActivity
import com.brinodex.dispetcherdriver.pay_commission.PayWithCardActivity
import com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The fraud and statistics warnings, started by their intents, and the paid unban. */
@RunWith(RobolectricTestRunner::class)
class FraudTest {
    /**
     * Set in setUp from TestBackend.restart() before any test touches it.
     */
    private lateinit var backend: BackendServer
    /**
     * A getter rather than a stored value, so each read looks up driver 1 in the current backend
     * state, including changes the app made through its requests.
     */
    private val driver get() = backend.state().driver(1)

    @Before
    fun setUp() {
        withNotificationSound()
        backend = TestBackend.restart()
        // Called before storeLogin, so the manager's login data is invalidated first and the
        // stored login for driver 1 is written after it.
        ServerRequestManager.getInstance().invalidateLoginData()
        storeLogin(backend, 1)
        // The driver is changed while holding the state's monitor, the same lock the tests take
        // when they read the driver back.
        synchronized(backend.state()) {
            driver.fraudStatus = "fraud"
            driver.isBanned = true
        }
    }

    /**
     * One helper serves both FraudWarningActivity and StatisticsWarningActivity, putting the model
     * under the "model" extra.
     */
    private fun warning(cls: Class<out Activity>, model: WarningModel) = Intent(app, cls).putExtra("model", model)

    /** The screen's view with the id that is shown (the warning screens hold their layout twice, the bound copy shown). */
    private fun shown(screen: Activity, id: Int): View = all(screen.window.decorView, View::class.java).single { it.id == id && it.isShown }

    /**
     * While the status is still fraud, the fraud warning ignores Back. Once the backend clears the
     * status and the screen is stopped and resumed, the test expects the screen to finish.
     */
    @Test
    fun fraudWarningStaysUntilTheStandInClearsTheStatus() {
        val controller = Robolectric.buildActivity(FraudWarningActivity::class.java,
            warning(FraudWarningActivity::class.java, WarningModel("Ivan", false, true, true, "1500"))).setup()
        // Waits for the screen's main menu request and then lets 500 ms of work settle, so that
        // Back is pressed after the status has loaded.
        waitUntil { backend.lastBody("getMainMenuData") != null }
        settle(500)
        controller.get().onBackPressed()
        assertFalse(controller.get().isFinishing)

        synchronized(backend.state()) { driver.fraudStatus = null }
        controller.pause().stop().start().resume() // the driver comes back to the screen
        waitUntil { controller.get().isFinishing }
    }

    /**
     * With all three model flags false and an empty price, the accept button reports the warning
     * as seen. The backend stores that as fraudStatus "warning_seen", and the screen closes.
     */
    @Test
    fun readFraudWarningIsReportedAndCloses() {
        val screen = open(warning(FraudWarningActivity::class.java, WarningModel("Ivan", false, false, false, "")))
        // shown() is needed because the button id occurs twice in the view tree; single() fails
        // unless exactly one copy is visible.
        shown(screen, R.id.fraudAcceptationButton).performClick()
        waitUntil { screen.isFinishing }
        assertEquals("warning_seen", synchronized(backend.state()) { driver.fraudStatus })
    }

    /**
     * A statistics warning with flags true, false, false is read like the fraud one. A second
     * warning, with every flag true and the price "1 500", offers unblocking, and its button
     * starts FraudRansomActivity with that exact string as ransomPrice.
     */
    @Test
    fun statisticsWarningIsReadOrLeadsToThePaidUnban() {
        val read = open(warning(StatisticsWarningActivity::class.java, WarningModel("Ivan", true, false, false, "")))
        shown(read, R.id.fraudAcceptationButton).performClick()
        waitUntil { read.isFinishing }
        assertEquals("warning_seen", synchronized(backend.state()) { driver.fraudStatus })

        val blocked = open(warning(StatisticsWarningActivity::class.java, WarningModel("Ivan", true, true, true, "1 500")))
        shown(blocked, R.id.unblockButton).performClick()
        // started() yields the intent the blocked screen launched; the pair comparison checks the
        // target class and the price in one assertion.
        val ransom = started(blocked).intent
        assertEquals(FraudRansomActivity::class.java.name to "1 500", ransom.component!!.className to ransom.getStringExtra("ransomPrice"))
    }

    /**
     * The ransom screen opens with an empty price, so the 1500 it shows must come from the
     * backend. The backend's single transaction stays pending, with the driver still banned, until
     * settleTransaction runs.
     */
    @Test
    fun paidUnbanChargesItsFeeAndStaysUnpaidUntilTheGatewaySettlesIt() {
        val ransom = open(FraudRansomActivity.newIntent(app, ""))
        // Every non-digit is stripped from the button text, so a label such as "Pay 1 500" reduces
        // to "1500" whatever spacing the amount uses.
        waitUntil { ransom.findViewById<TextView>(R.id.payButtonText).text.replace(Regex("\\D"), "").startsWith("1500") }
        waitUntil { backend.lastBody("getOrderPaymentInfo") != null }
        // After the payment info request, a short settle lets its response reach the screen before
        // Pay is clicked.
        settle(300)
        ransom.findViewById<View>(R.id.payButton).performClick()
        val system = open(started(ransom).intent)
        assertEquals(SelectPaymentSystemActivity::class.java, system.javaClass)
        system.findViewById<View>(R.id.cardSelector).performClick()
        assertEquals(PayWithCardActivity::class.java.name, started(system).intent.component!!.className)

        // The deepCopy taken under the lock is a snapshot that later requests cannot change while
        // the assertions read it; single() also asserts that exactly one transaction exists.
        val transaction = synchronized(backend.state()) { backend.state().transactions.single().deepCopy() }
        assertEquals("unban" to 1500.0, transaction["transactionType"].asString to transaction["payFee"].asDouble)
        assertEquals("pending", transaction["transactionState"].asString)
        assertTrue(driver.isBanned)
        backend.settleTransaction(transaction["transactionId"].asString) // the gateway reports the payment
        // Settlement clears both the ban and the fraud status.
        assertFalse(driver.isBanned)
        assertNull(driver.fraudStatus)
    }
}
