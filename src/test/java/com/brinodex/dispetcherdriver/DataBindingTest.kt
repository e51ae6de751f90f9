/*
 * Robolectric tests that build real activities against a backend restarted before each test, with
 * driver 1's login stored, and then check both the views and the backend's state. The receipt
 * tests open EmailForReceiptActivity with intent extras, edit the address through the
 * EnterTextFragment panel, and compare the shown texts with the driver's stored emailData. The
 * commission tests mark trip 106 unpaid and open PayCommissionActivity. They follow each
 * started-for-result intent by building the next activity from it, as Android would, down to
 * PayWithCardActivity, and count the transactions the backend created on the way.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.brinodex.dispetcherdriver.advert_board.view.EnterTextFragment
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.pay_commission.PayCommissionActivity
import com.brinodex.dispetcherdriver.pay_commission.PayWithCardActivity
import com.brinodex.dispetcherdriver.pay_commission.PaymentRepository
import com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemActivity
import com.brinodex.dispetcherdriver.pay_commission.TransactionModelAssetPayments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** Data-binding screens show and follow their view models, bound clicks reach presenters, RxDataSource lists show. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * Reassigned in logIn before every test, so each test sees a freshly restarted backend, and
     * the helpers below read that instance's state directly.
     */
    private lateinit var backend: BackendServer

    @Before
    fun logIn() {
        // The restart must come first so that the login is stored against the new instance rather
        // than the previous test's.
        backend = TestBackend.restart()
        storeLogin(backend, 1)
    }

    /**
     * Collects the texts of the activity's whole window; the callers only check containment, so
     * order and duplicates do not matter.
     */
    private fun texts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** The receipt screen as MyBalanceActivity opens it with the driver's e-mail data. */
    private fun receiptScreen(): AppCompatActivity = Robolectric.buildActivity(EmailForReceiptActivity::class.java,
        Intent(app, EmailForReceiptActivity::class.java).putExtra("email", "ivan.petrenko@example.com")
            .putExtra("password", "rcpt-4812").putExtra("link", backend.baseUrl() + "/receipts/")).setup().get()

    /** Opens the edit panel, types [email] and sends it. */
    private fun editEmail(screen: AppCompatActivity, email: String) {
        // The panel is a fragment added after this click; the settle gives it time to be added,
        // otherwise the lookup by tag returns null and the !! throws.
        screen.findViewById<View>(R.id.editEmailButton).performClick()
        settle(200)
        val panel = screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG)!!.requireView()
        // Takes the first EditText and the first ButtonWithPreloader that find meets depth-first
        // in the panel.
        find(panel, EditText::class.java)!!.setText(email)
        find(panel, ButtonWithPreloader::class.java)!!.performClick()
    }

    /**
     * Depth-first search: the view itself is tested first, then each child in index order; the
     * result is null when nothing in the subtree is of the type.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Reads driver 1 from the backend state on every call, so assertions see the value after an
     * edit, not an earlier snapshot.
     */
    private fun driver() = backend.state().drivers.first { it.id == 1L }

    @Test
    fun receiptEmailShowsItsViewModelAndFollowsTheEdit() {
        val screen = receiptScreen()
        // Before any edit, the title and both values passed as intent extras are on screen.
        assertTrue(texts(screen).containsAll(listOf(screen.getString(R.string.email_view_controller_title),
            "ivan.petrenko@example.com", "rcpt-4812")))
        // linkToMail is a bound view whose visibility is checked rather than its text.
        assertTrue(screen.findViewById<View>(R.id.linkToMail).isShown)

        editEmail(screen, "ivan@mail.example.org")
        // the panel closes, and the screen shows the e-mail the server now has
        waitUntil { screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG) == null
            && "ivan@mail.example.org" in texts(screen) }
        // The new address is also stored on the backend, not only shown.
        assertEquals("ivan@mail.example.org", driver().emailData.get("email").asString)
        // The password shown on the screen is untouched by the address edit.
        assertTrue("rcpt-4812" in texts(screen))
    }

    @Test
    fun aRefusedEmailKeepsThePanelOpenAndTheOldEmail() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alert's notification sound
        val screen = receiptScreen()
        // The entered value has no '@'; the backend refuses it, and the screen reports
        // error_unknown in an alert.
        editEmail(screen, "ivan at mail")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains(screen.getString(R.string.error_unknown)))
        // The panel stays open so the value can be corrected.
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG))
        // The stored address is still the one from before the edit.
        assertEquals("ivan.petrenko@example.com", driver().emailData.get("email").asString)
    }

    /** Trip 106 (Cement, Kyiv to Zhytomyr, fracht 12000 at 3 %) ended and its commission is unpaid. */
    private fun commissionScreen(): Activity {
        // Marked unpaid before the activity is built, because the list is loaded while the screen
        // sets up.
        backend.state().trips.first { it["orderId"].asLong == 106L }.addProperty("isPaid", false)
        val screen = Robolectric.buildActivity(PayCommissionActivity::class.java,
            Intent(app, PayCommissionActivity::class.java)).setup().get()
        // The screen is returned only once its list shows exactly one row, the unpaid trip.
        waitUntil { screen.findViewById<RecyclerView>(R.id.ordersList).childCount == 1 }
        return screen
    }

    /** Pays on the commission screen and opens the payment-system selection it starts. */
    private fun paymentSystems(): Activity {
        val screen = commissionScreen()
        screen.findViewById<Button>(R.id.payCommissionButton).performClick()
        // nextStartedActivityForResult takes the intent off the shadow's queue, so each call sees
        // the next started activity.
        return Robolectric.buildActivity(SelectPaymentSystemActivity::class.java,
            shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun commissionListShowsUnpaidOrdersAndPayGoesThroughSelectionToTheCardScreen() {
        val screen = commissionScreen()
        val row = visibleTexts(screen.findViewById<RecyclerView>(R.id.ordersList).getChildAt(0))
        // row.toString() is the failure message, so a failing check prints the row's texts.
        assertTrue(row.toString(), row.containsAll(listOf("106", "Kyiv", "Zhytomyr")) && row.any { it.startsWith("Cement") })
        // Commission 12000 × 3 % = 360 appears in the row; the screen total must start with "360
        // ", so that a value such as 3600 would not match.
        assertTrue(row.any { it.startsWith("360") })
        assertTrue(texts(screen).any { it.startsWith("360 ") })

        screen.findViewById<Button>(R.id.payCommissionButton).performClick()
        val selection = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectPaymentSystemActivity::class.java.name, selection.intent.component!!.className)
        // The request code comes from PaymentRepository, so the commission screen can recognise
        // the reply.
        assertEquals(PaymentRepository.PAYMENT_REQUEST_CODE, selection.requestCode)
        val system = Robolectric.buildActivity(SelectPaymentSystemActivity::class.java, selection.intent).setup().get()
        // The card choice first creates a transaction on the backend and only then starts the card
        // screen, so the test waits until the start appears.
        system.findViewById<View>(R.id.cardSelector).performClick()
        // peek leaves the intent queued; the next line removes it.
        waitUntil { shadowOf(system).peekNextStartedActivityForResult() != null }
        val card = shadowOf(system).nextStartedActivityForResult.intent
        assertEquals(PayWithCardActivity::class.java.name, card.component!!.className)
        // Scans every extra for the transaction model; single() fails if there is none or more
        // than one.
        val transaction = card.extras!!.keySet().map { card.extras!!.get(it) }.filterIsInstance<TransactionModelAssetPayments>().single()
        // The card screen gets the transaction the backend created, and it is the only one.
        assertEquals(backend.state().transactions.single()["transactionId"].asString, transaction.transactionId)
        // payFee is the 360 commission; the delta of 0.001 absorbs double rounding.
        assertEquals(360.0, backend.state().transactions.single()["payFee"].asDouble, 0.001)
    }

    @Test
    fun selectionShowsOnlyTheSystemsOfferedAndNotGooglePayWhenItIsNotReady() {
        // Only the UA list is changed; gpay is offered in it, yet its selector must stay hidden
        // because Google Pay does not report ready here.
        backend.state().config.paymentTypes["UA"] = mutableListOf("stripe", "transfer", "gpay")
        val system = paymentSystems()
        // Gives the selectors' visibility time to settle before it is read.
        settle(200)
        val shown = listOf(R.id.cardSelector, R.id.googlePaySelector, R.id.iboxSelector, R.id.privatSelector,
            R.id.transferSelector, R.id.yourSavedCardNumber).map { system.findViewById<View>(it).isShown }
        // The order follows the id list above: only the card and transfer selectors are shown;
        // Google Pay, the other two systems and the saved card stay hidden.
        assertEquals(listOf(true, false, false, false, true, false), shown)
    }

    @Test
    fun aSecondTapWhileTheTransactionIsCreatedStartsNoOther() {
        val system = paymentSystems()
        system.findViewById<View>(R.id.cardSelector).performClick()
        // The second tap comes before the first transaction request has returned and must not
        // start another.
        system.findViewById<View>(R.id.cardSelector).performClick()
        waitUntil { shadowOf(system).peekNextStartedActivityForResult() != null }
        // Extra time for any late second request before the transactions are counted.
        settle(300)
        assertEquals(1, backend.state().transactions.size)
    }

    @Test
    fun withOneSystemPayGoesStraightToTheCardScreen() {
        // With a single offered system the selection screen is skipped.
        backend.state().config.paymentTypes["UA"] = mutableListOf("stripe")
        val screen = commissionScreen()
        screen.findViewById<Button>(R.id.payCommissionButton).performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val card = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PayWithCardActivity::class.java.name, card.component!!.className)
        // The pay button is left disabled once the card screen has been started.
        assertFalse(screen.findViewById<Button>(R.id.payCommissionButton).isEnabled)
        // The transaction's type is the one offered system.
        assertEquals("stripe", backend.state().transactions.single()["type"].asString)
    }
}
