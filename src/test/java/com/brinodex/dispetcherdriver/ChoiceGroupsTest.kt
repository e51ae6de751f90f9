/*
 * Checks that each screen's radio choices are exclusive. A second click unchecks the first, and
 * the field or group the screen reads reflects only the last choice. setUp restarts the backend,
 * logs in as driver 1 and supplies media info for the alert sound. Each test builds its screen or
 * dialog directly from that screen's own intent factory and clicks its options in order.
 */
package com.brinodex.dispetcherdriver

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackActivity
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel
import com.brinodex.dispetcherdriver.pay_commission.RefillBalanceActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripScheduleActivity
import com.brinodex.dispetcherdriver.trip.details.viewmodel.ScheduleExtras
import com.brinodex.dispetcherdriver.trip.service.TripCancelReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** The choices of a screen sit in the group its code reads, one choice at a time. */
@RunWith(RobolectricTestRunner::class)
class ChoiceGroupsTest {

    @Before
    fun setUp() {
        val backend = TestBackend.restart()
        backend.quietMenu()
        storeLogin(backend, 1) // the screens open after a login
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
    }

    @Test
    fun cancelOrderReasonIsTheLastOneChosen() {
        // With an empty callback, setIsOrderCancelAlert puts the dialog into its cancel-reason
        // mode, which shows the reasons group.
        val alert = CustomAlertDialog(launchApp(), null).apply { setIsOrderCancelAlert { } }
        alert.showAlertDialog()
        val dialog = alert.alertDialog
        assertTrue(dialog.findViewById<View>(R.id.cancelOrderRadioGroup).isShown)
        // The OK button stays disabled until a reason is chosen.
        assertFalse(alert.getAlertOkButton().isEnabled)
        dialog.findViewById<View>(R.id.reason1).performClick()
        // Clicking reason 3 after reason 1 unchecks reason 1 and sets the alert's reason to
        // TooLowFracht, which enables OK.
        dialog.findViewById<View>(R.id.reason3).performClick()
        assertFalse(dialog.findViewById<RadioButton>(R.id.reason1).isChecked)
        assertEquals(TripCancelReason.TooLowFracht, alert.reason)
        assertTrue(alert.getAlertOkButton().isEnabled)
    }

    @Test
    fun refillAmountIsOneOptionOrTheTypedSum() {
        // The screen is given three preset amounts, which fill its radio options.
        val screen = Robolectric.buildActivity(RefillBalanceActivity::class.java,
            RefillBalanceActivity.newIntent(app, listOf(100.0, 200.0, 500.0))).setup().get()
        val group = screen.findViewById<RadioGroup>(R.id.refillRadioGroup)
        screen.findViewById<View>(R.id.refillRadioButton1).performClick()
        screen.findViewById<View>(R.id.refillRadioButton2).performClick()
        assertEquals(R.id.refillRadioButton2, group.checkedRadioButtonId)
        assertFalse(screen.findViewById<RadioButton>(R.id.refillRadioButton1).isChecked)
        // Typing a custom sum clears the group; -1 is RadioGroup's value for no checked button.
        screen.findViewById<EditText>(R.id.refillInput).setText("150")
        assertEquals(-1, group.checkedRadioButtonId)
    }

    @Test
    fun scheduleWithoutTripCountSwitchesBetweenCalendarAndList() {
        // The schedule is built without a trip count, so the tripsLeft view stays hidden.
        val extras = ScheduleExtras(7, System.currentTimeMillis(), null, listOf(1, 3, 5), null, 1)
        val screen = Robolectric.buildActivity(TripScheduleActivity::class.java,
            TripScheduleActivity.newInstance(app, extras)).setup().get()
        assertFalse(screen.findViewById<View>(R.id.tripsLeft).isShown)
        screen.findViewById<View>(R.id.calendarButton).performClick()
        screen.findViewById<View>(R.id.listButton).performClick()
        // After calendar and then list, only the list button is checked in scheduleTypeRadioGroup.
        assertFalse(screen.findViewById<RadioButton>(R.id.calendarButton).isChecked)
        assertEquals(R.id.listButton, screen.findViewById<RadioGroup>(R.id.scheduleTypeRadioGroup).checkedRadioButtonId)
    }

    @Test
    fun delayedFeedbackIsLikeOrDislike() {
        // Every field of the order model is a string, including the numeric ones.
        val order = DelayedFeedbackOrderModel("Kyiv", "UA", "Lviv", "UA", "20", "Grain", "5", "6", "1", "12.05")
        val screen = Robolectric.buildActivity(DelayedFeedbackActivity::class.java,
            DelayedFeedbackActivity.newIntent(app, order)).setup().get()
        val chooser = screen.findViewById<RadioGroup>(R.id.feedbackTypeChooser)
        // The chooser's first two children are taken as like and dislike, in that order.
        val (like, dislike) = (0..1).map { chooser.getChildAt(it) as RadioButton }
        like.performClick()
        dislike.performClick()
        assertFalse(like.isChecked)
        // Only dislike, the last one clicked, remains checked.
        assertEquals(dislike.id, chooser.checkedRadioButtonId)
    }
}
