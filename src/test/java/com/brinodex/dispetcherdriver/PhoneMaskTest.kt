/*
 * Checks how phone numbers are laid out in three places: a number typed into the login screen's
 * masked field, the operator phones listed in the call dialog of the next screen, and
 * Phone.getFormattedPhone called directly for hidden digits, another country and a length no mask
 * fits. The UI test logs in against TestBackend so that the confirmation screen exists before its
 * call button is pressed.
 */
package com.brinodex.dispetcherdriver

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.authorization.view.AuthorizationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Phones shown in their country's mask (countries.xml phoneMasks, laid out by decoro's Mask). */
@RunWith(RobolectricTestRunner::class)
class PhoneMaskTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly restarted
     * backend.
     */
    private val backend = TestBackend.restart()

    @Test
    fun typedPhoneIsMaskedAndTheOperatorsPhonesAreFormatted() {
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java,
            Intent(app, AuthorizationActivity::class.java)).setup().get()
        // Waits for the country to load, since the mask the field applies comes with it.
        waitUntil { auth.findViewById<TextView>(R.id.countryName).text.isNotEmpty() }
        val input = auth.findViewById<MaskedEditText>(R.id.loginInput)
        // Nine national digits: the field adds the country code and groups the rest 2-3-2-2,
        // giving 50 111 22 33.
        input.setText("501112233")
        assertEquals("+380 50 111 22 33", input.text.toString())
        auth.findViewById<View>(R.id.loginButton).performClick()
        waitUntil { shadowOf(auth).peekNextStartedActivity() != null }
        // The started intent is the confirmation screen, and startNext builds it so that its call
        // button can be pressed.
        val confirm = startNext(auth)!!

        confirm.findViewById<View>(R.id.callOperatorButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView1)
        // Each row is built by calling the adapter's getView for every position, so the check does
        // not depend on which rows the list has laid out.
        val rows = (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.phoneNumber).text.toString()
        }
        // The operators' phones are grouped with dashes, not with the spaces of the input mask.
        assertEquals(listOf("+380-44-333-44-55", "+380-80-030-10-10"), rows)
    }

    @Test
    fun hiddenPhoneKeepsItsStarsInTheMaskAndOtherLengthsAreGrouped() {
        // With true, the hidden digits stay as stars but still fall into the mask's groups, so 111
        // 22 becomes ***-**.
        assertEquals("+380-50-***-**-33", Phone("380501112233", "UA").getFormattedPhone(true))
        assertEquals("+48-221-234-567", Phone("48221234567", "PL").getFormattedPhone())
        // No Ukrainian mask has 11 places: the code, then the rest in pairs.
        assertEquals("380 50 11 12 23", Phone("38050111223", "UA").getFormattedPhone())
    }
}
