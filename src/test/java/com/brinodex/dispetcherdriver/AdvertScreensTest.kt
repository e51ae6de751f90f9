package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory
import com.brinodex.dispetcherdriver.advert_board.service.AdvertFilter
import com.brinodex.dispetcherdriver.advert_board.view.AdvertBoardActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertDetailsActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertFilterActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertTransitionalScreenActivity
import com.brinodex.dispetcherdriver.advert_board.view.EnterTextFragment
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.databinding.FragmentChooseReportBinding
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The advert board's tutorial, public list, and the report and question panels of an advert. */
@RunWith(RobolectricTestRunner::class)
class AdvertScreensTest {
    private lateinit var backend: backend.BackendServer

    @Before
    fun setUp() {
        backend = TestBackend.restart()
        withNotificationSound()
        storeLogin(backend, 1)
    }

    private fun texts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Opens an advert as a board card does; the screen is drawn before the advert comes, as on a device. */
    private fun details(advertId: Long): FragmentActivity {
        val intent = Intent(app, AdvertDetailsActivity::class.java).putExtra("advertId", advertId).putExtra("isCachedAdvert", false)
        val screen = synchronized(backend.state()) { Robolectric.buildActivity(AdvertDetailsActivity::class.java, intent).setup().get() }
        val title = backend.state().adverts.first { it.get("advertId").asLong == advertId }.get("title").asString
        waitUntil { screen.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title == title }
        return screen
    }

    /** The owner takes the advert down while the driver looks at it. */
    private fun removeAdvert(advertId: Long) = synchronized(backend.state()) {
        backend.state().adverts.removeIf { it.get("advertId").asLong == advertId }
    }

    /** The details layout's report link (a bound view without an id). */
    private fun reportLink(screen: Activity): View {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>((screen.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
        return binding.javaClass.getDeclaredField("mboundView17").apply { isAccessible = true }.get(binding) as View
    }

    /** The open report panel's views. */
    private fun reportPanel(screen: FragmentActivity): FragmentChooseReportBinding =
        DataBindingUtil.getBinding(screen.supportFragmentManager.findFragmentByTag("REPORT")!!.requireView())!!

    @Test
    fun tutorialIsMarkedSeenAndProceedsToTheBoard() {
        val tutorial = Robolectric.buildActivity(AdvertTransitionalScreenActivity::class.java).setup().get()
        assertTrue(ApplicationGlobals.getInstance().isTutorialScreenSeen("advert_market"))
        tutorial.findViewById<View>(R.id.proceedButton).performClick()
        assertTrue(tutorial.isFinishing)
        assertEquals(AdvertBoardActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
    }

    @Test
    fun boardListsThePublicAdvertsAndAppliesTheFilter() {
        val board = Robolectric.buildActivity(AdvertBoardActivity::class.java).setup().get()
        val list = board.findViewById<ViewGroup>(R.id.public_advert_list).allViews.filterIsInstance<RecyclerView>().single()
        waitUntil { list.adapter!!.itemCount == 3 }
        assertTrue("Winter tyres 315/80 R22.5, 4 pcs" in texts(board))

        board.findViewById<View>(R.id.advert_list_filter_button).performClick()
        val request = shadowOf(board).nextStartedActivityForResult
        assertEquals(AdvertFilterActivity::class.java.name, request.intent.component!!.className)
        val filter = AdvertFilter(arrayListOf(AdvertCategory.REPAIRS), null)
        shadowOf(board).receiveResult(request.intent, AdvertFilterActivity.ADVERT_FILTER_RESULT_CODE,
            Intent().putExtra("advertFilter", filter))
        waitUntil { list.adapter!!.itemCount == 1 }
        assertTrue("Engine repair in Lviv" in texts(board))
        assertEquals("repairs", backend.lastBody("getAdvertList").getAsJsonArray("categories")[0].asString)
    }

    @Test
    fun reportNeedsAReasonAndIsSentWithTheMessage() {
        val screen = details(3)
        reportLink(screen).performClick()
        settle(200)
        val report = reportPanel(screen).reportButton
        report.performClick()
        assertEquals(app.getString(R.string.choose_report_reason), latestAlertText())
        assertNull(backend.lastBody("reportAdvert"))

        reportPanel(screen).fraudCheckBox.performClick()
        reportPanel(screen).reportMessage.setText("Asks for prepayment")
        report.performClick()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("REPORT") == null }
        assertFalse(screen.isFinishing)
        val sent = backend.state().advertReports.single()
        assertEquals("fraud", sent.getAsJsonArray("reasons")[0].asString)
        assertEquals("Asks for prepayment", sent.get("message").asString)
        assertEquals(app.getString(R.string.tr_market_tooltip_reported),
            ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.tooltip_text).text.toString())
    }

    @Test
    fun reportOfARemovedAdvertShowsTheErrorForItsCode() {
        val screen = details(3)
        removeAdvert(3)
        reportLink(screen).performClick()
        settle(200)
        reportPanel(screen).fraudCheckBox.performClick()
        reportPanel(screen).reportButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(app.getString(R.string.error_unknown), latestAlertText())
    }

    /** Opens the question panel from the ask link, types the text and sends it; returns the send button. */
    private fun ask(screen: FragmentActivity, text: String): ButtonWithPreloader {
        screen.findViewById<View>(R.id.askQuestionButton).performClick()
        settle(200)
        val panel = screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG)!!.requireView() as ViewGroup
        panel.allViews.filterIsInstance<EditText>().single().setText(text)
        return panel.allViews.filterIsInstance<ButtonWithPreloader>().single().also { it.performClick() }
    }

    @Test
    fun askedQuestionIsPostedAndShownUnderTheAdvert() {
        val screen = details(3)
        ask(screen, " Open on Sundays? ")
        waitUntil { screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG) == null }
        waitUntil { "Open on Sundays?" in texts(screen) }
        assertFalse(backend.state().adverts.first { it.get("advertId").asLong == 3L }.getAsJsonArray("questions").isEmpty)
    }

    @Test
    fun failedQuestionKeepsThePanelToSendAgain() {
        val screen = details(3)
        removeAdvert(3)
        val send = ask(screen, "Still there?")
        waitUntil { send.isVisible }
        assertTrue(screen.supportFragmentManager.findFragmentByTag(EnterTextFragment.TAG)!!.isAdded)
        assertEquals(app.getString(R.string.error_unknown), latestAlertText())
    }
}
