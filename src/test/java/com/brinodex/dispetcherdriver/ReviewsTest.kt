/*
 * Walks the review flows through real activities under Robolectric, logged in as driver 1 against
 * a test backend restarted before each test. The flows are: reviews reached from the profile and
 * from a customer, posting and editing a review of a customer, the delayed review, and the
 * app-rating screen. Screens are opened with open, and each next screen is taken from started.
 * Every review the app sends is checked in the backend's trip JSON, read while synchronized on
 * backend.state(). rows waits for a tab's FeedbackFragment to fill its list before building the
 * row views.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.CustomerInfo.CustomerInfoActivity
import com.brinodex.dispetcherdriver.RateApp.RateAppActivity
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackActivity
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel
import com.brinodex.dispetcherdriver.feedback.FeedbackActivity
import com.brinodex.dispetcherdriver.feedback.FeedbackFragment
import com.brinodex.dispetcherdriver.feedback.FeedbackFragment.Type
import com.brinodex.dispetcherdriver.feedback.PostCommentActivity
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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

/** The reviews screens, posting and editing a review of a customer, the delayed review and the app's rating. */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest {
    /**
     * Restarted in setUp. Tests read and seed its trips and app ratings.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        withNotificationSound()
        backend = TestBackend.restart()
        ServerRequestManager.getInstance().invalidateLoginData()
        storeLogin(backend, 1)
    }

    /**
     * The backend's trip JSON with the given orderId. first throws if no trip matches.
     */
    private fun trip(orderId: Long): JsonObject = synchronized(backend.state()) { backend.state().trips.first { it["orderId"].asLong == orderId } }
    /**
     * A detached copy of the trip's driverComment, so later backend changes don't alter it. Null
     * when the trip has no such comment.
     */
    private fun review(orderId: Long) = synchronized(backend.state()) { trip(orderId)["driverComment"]?.asJsonObject?.deepCopy() }

    /** The rows the reviews screen shows on the tab, once it has loaded them. */
    private fun rows(screen: Activity, type: Type, count: Int): List<View> {
        // Assigned inside the polling lambda once the fragment for the tab has a view.
        lateinit var list: ListView
        // Polls until the FeedbackFragment of this type has a view and its list adapter holds
        // exactly count rows. A missing fragment, view or adapter keeps the loop waiting.
        waitUntil {
            (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>()
                .firstOrNull { it.type == type && it.view != null }?.also { list = it.requireView().findViewById(R.id.myOrdersList) }
                ?.let { list.adapter?.count == count } == true
        }
        // Each row is built through getView with no recycled view.
        return (0 until count).map { list.adapter.getView(it, null, list) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun reviewsAboutMeAndAboutACustomerOpenTheirTripsAndMyReviewToEdit() {
        synchronized(backend.state()) {
            // The backend gets a negative driver review on trip 106 before the screens load, so it
            // appears among my reviews.
            trip(106).add("driverComment", JsonParser.parseString("""{"type": "negative", "text": "Paid late", "modified": 1733600000000}"""))
        }
        val profile = open(Intent(app, MyProfileActivity::class.java).putExtra("newFeedback", 0))
        waitUntil { profile.findViewById<TextView>(R.id.userName).text == "Ivan Petrenko" }
        // The profile forwards its own count of unseen reviews as newFeedback, replacing the 0 it
        // was given.
        profile.findViewById<View>(R.id.toReviewsLayout).performClick()
        val intent = started(profile).intent
        assertEquals(1, intent.getIntExtra("newFeedback", 0)) // the customer's review not seen yet
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup()
        val reviews = controller.get()

        val aboutMe = rows(reviews, Type.ABOUT_ME, 1).single()
        assertEquals("Careful driver, arrived on time." to "Petro Bondar", text(aboutMe, R.id.commentText) to text(aboutMe, R.id.commentaryName))
        assertEquals(View.VISIBLE, aboutMe.findViewById<View>(R.id.notSeenBubble).visibility)
        // The order label opens TripExecutionActivity. TripIdentification(106, 1, 1) joins its
        // parts into the composite id 106|1|1.
        aboutMe.findViewById<View>(R.id.orderLabel).performClick()
        val trip = started(reviews).intent
        assertEquals(TripExecutionActivity::class.java.name, trip.component!!.className)
        assertEquals("106|1|1", (trip.getSerializableExtra("trip_ids") as TripIdentification).compositeId)

        // Switching to page 0 brings up the tab with my reviews.
        reviews.findViewById<ViewPager>(R.id.pager).currentItem = 0
        val mine = rows(reviews, Type.MY, 1).single()
        mine.findViewById<View>(R.id.editableIcon).performClick()
        val edit = started(reviews).intent
        assertEquals(PostCommentActivity::class.java.name, edit.component!!.className)
        assertEquals("Paid late" to "negative", edit.getStringExtra("commentText") to edit.getStringExtra("commentType"))

        controller.pause().stop() // leaving the screen marks the reviews about me seen
        // Seen is checked in trip 106's clientComment on the backend.
        waitUntil { synchronized(backend.state()) { trip(106)["clientComment"].asJsonObject["isSeen"].asBoolean } }

        // The customer of trip 108, whose reviews list opens on the negative tab.
        val customer = open(CustomerInfoActivity.newIntent(app, 1, false, false, TripIdentification(108, 1, 1)))
        waitUntil { customer.findViewById<View>(R.id.customerFeedbackLayout).isShown }
        customer.findViewById<View>(R.id.customerFeedbackLayout).performClick()
        val negative = rows(open(started(customer).intent), Type.NEGATIVE, 1).single()
        assertEquals("Kept me waiting six hours at loading." to "Taras", text(negative, R.id.commentText) to text(negative, R.id.commentaryName))
        assertEquals(View.INVISIBLE, negative.findViewById<View>(R.id.editableIcon).visibility) // another driver's review
    }

    @Test
    fun reviewOfAFinishedTripIsKeptShownForTheCustomerAndOnTheTripAndAnEditReplacesIt() {
        val details = open(TripDetailsActivity.newIntent(app, TripIdentification(106, 1, 1)))
        // Trip 106's details first show "3 | 0". After the review is posted and then edited to
        // positive, the test expects "4 | 0".
        waitUntil { visibleTexts(details.window.decorView).contains("3 | 0") }
        details.findViewById<View>(R.id.customerBackground).performClick()
        val customer = open(started(details).intent)
        waitUntil { customer.findViewById<TextView>(R.id.customerName).text == "Petro Bondar" } // loaded, its buttons set
        customer.findViewById<View>(R.id.postCommentButton).performClick()
        val post = open(started(customer).intent)
        post.findViewById<View>(R.id.negativeCommentButton).performClick()
        post.findViewById<EditText>(R.id.commentEditText).setText("Paid late")
        // Sends the review. The screen finishes once the backend has stored it.
        post.findViewById<View>(R.id.button).performClick()
        waitUntil { post.isFinishing }
        assertEquals("negative" to "Paid late", review(106)!!["type"].asString to review(106)!!["text"].asString)

        val reviews = open(started(post).intent) // the customer's reviews, its negative ones first
        val mine = rows(reviews, Type.NEGATIVE, 1).single()
        assertEquals("Paid late", text(mine, R.id.commentText))
        mine.findViewById<View>(R.id.editableIcon).performClick()
        val edit = open(started(reviews).intent)
        assertEquals("Paid late", edit.findViewById<EditText>(R.id.commentEditText).text.toString())
        edit.findViewById<View>(R.id.positiveCommentButton).performClick()
        edit.findViewById<EditText>(R.id.commentEditText).setText("Paid two days late, otherwise fine")
        edit.findViewById<View>(R.id.button).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("positive" to "Paid two days late, otherwise fine", review(106)!!["type"].asString to review(106)!!["text"].asString)
        val edited = open(started(edit).intent)
        // Page 1 holds the positive tab. The edited review now leads its four rows.
        edited.findViewById<ViewPager>(R.id.pager).currentItem = 1
        assertEquals("Paid two days late, otherwise fine", text(rows(edited, Type.POSITIVE, 4).first(), R.id.commentText))

        val execution = open(TripExecutionActivity.newIntent(app, TripIdentification(106, 1, 1)))
        // The execution screen of trip 106 shows the stored review body and its receiver.
        waitUntil { execution.findViewById<View>(R.id.feedbackBody).isShown }
        assertEquals("Paid two days late, otherwise fine", text(execution.window.decorView, R.id.feedbackBody))
        assertTrue(execution.findViewById<View>(R.id.feedbackReceiver).isShown)
        val again = open(TripDetailsActivity.newIntent(app, TripIdentification(106, 1, 1)))
        waitUntil { visibleTexts(again.window.decorView).contains("4 | 0") }
    }

    @Test
    fun emptyReviewIsRefusedAndAReviewOfATripNotEndedGetsOrderNotFound() {
        val post = open(PostCommentActivity.newIntent(app, TripIdentification(105, 1, 1), 1L))
        val field = post.findViewById<EditText>(R.id.commentEditText)
        // With empty text the field shows the empty_feedback error and the screen stays open.
        post.findViewById<View>(R.id.button).performClick()
        assertEquals(post.getString(R.string.empty_feedback), field.error.toString())
        field.setText("Good customer")
        // Trip 105 has not ended, so the backend answers that the order was not found. Pressing OK
        // on that alert finishes the screen, and no review is stored.
        post.findViewById<View>(R.id.button).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(post.getString(R.string.error_order_not_found)))
        okOfLatestAlert().performClick()
        waitUntil { post.isFinishing }
        assertNull(review(105))
    }

    private fun delayedReview(intent: Intent, like: Int, text: String): Activity {
        // Picks the radio button at index like in feedbackTypeChooser and fills in the text. In
        // the tests below, index 0 ends as a positive review and index 1 as a negative one.
        val screen = Robolectric.buildActivity(DelayedFeedbackActivity::class.java, intent).setup().get()
        (screen.findViewById<RadioGroup>(R.id.feedbackTypeChooser).getChildAt(like) as RadioButton).performClick()
        screen.findViewById<EditText>(R.id.commentEditText).setText(text)
        return screen
    }

    @Test
    fun forcedReviewCannotBeLeftBeforeItIsSent() {
        // A delayed review for order 106, trip 1, opened without a calling activity.
        val order = DelayedFeedbackOrderModel("Kyiv", "UA", "Zhytomyr", "UA", "22.0", "Cement", "106", "1", "1", "05 Dec")
        val screen = delayedReview(DelayedFeedbackActivity.newIntent(app, order), 0, "Fine")
        // Without a close button, and with back pressed and ignored, the screen can only be left
        // by sending the review.
        assertFalse(screen.findViewById<View>(R.id.closeButton).isShown)
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        screen.findViewById<View>(R.id.postCommentButton).performClick()
        waitUntil { screen.isFinishing }
        assertEquals("positive" to "Fine", review(106)!!["type"].asString to review(106)!!["text"].asString)
    }

    @Test
    fun delayedReviewFromTheEndedTripShowsOnTheTrip() {
        val execution = open(TripExecutionActivity.newIntent(app, TripIdentification(106, 1, 1)))
        waitUntil { execution.findViewById<View>(R.id.missingFeedback).isShown }
        execution.findViewById<View>(R.id.missingFeedback).performClick()
        // Tapping the missing-feedback view starts the delayed review for a result.
        val request = shadowOf(execution).nextStartedActivityForResult.intent
        val screen = delayedReview(request, 1, "Waited at the gate")
        // The execution screen is set as the caller, and in this case the close button is shown.
        shadowOf(screen).setCallingActivity(execution.componentName)
        assertTrue(screen.findViewById<View>(R.id.closeButton).isShown)
        screen.findViewById<View>(R.id.postCommentButton).performClick()
        waitUntil { screen.isFinishing }
        // The result is delivered back by hand. The execution screen then shows the review and
        // hides the missing-feedback view.
        shadowOf(execution).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitUntil { execution.findViewById<View>(R.id.feedbackBody).isShown }
        assertEquals("Waited at the gate", text(execution.window.decorView, R.id.feedbackBody))
        assertFalse(execution.findViewById<View>(R.id.missingFeedback).isShown)
        assertEquals("negative", review(106)!!["type"].asString)
    }

    @Test
    fun rateAppLaterLowWithTextOrHighToTheStorePage() {
        val later = open(Intent(app, RateAppActivity::class.java))
        // Rate later finishes the screen and stores a no-disturb timestamp more than 13 ×
        // 86_400_000 ms, that is 13 days, ahead.
        later.findViewById<View>(R.id.rateLater).performClick()
        assertTrue(later.isFinishing)
        val until = app.getSharedPreferences("globalPreferences", Context.MODE_PRIVATE).getLong("rateLaterNotDisturbTillTimestamp", 0)
        assertTrue(until > System.currentTimeMillis() + 13 * 86_400_000L)

        val low = open(Intent(app, RateAppActivity::class.java))
        // A rating of 2 together with text is sent as feedback and answered with a success alert.
        low.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        low.findViewById<EditText>(R.id.reviewEditText).setText("The map is slow")
        low.findViewById<View>(R.id.rateAppButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(low.getString(R.string.rate_app_success_alert_title), latestAlertTitle())
        // The backend keys app ratings by driver id, here 1.
        assertEquals(2.0 to "The map is slow", synchronized(backend.state()) { backend.state().appRatings[1L]!!.let { it["rating"].asDouble to it["text"].asString } })
        okOfLatestAlert().performClick()
        assertTrue(low.isFinishing)

        val high = open(Intent(app, RateAppActivity::class.java))
        // A rating of 5 finishes the screen at once and opens the store page for app.packageName.
        // The 5 reaches the backend afterwards, so it is polled for.
        high.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        assertTrue(high.isFinishing)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(high).nextStartedActivity.dataString)
        waitUntil { synchronized(backend.state()) { backend.state().appRatings[1L]!!["rating"].asDouble == 5.0 } }
    }
}
