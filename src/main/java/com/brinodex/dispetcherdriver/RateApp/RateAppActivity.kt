/*
 * Asks the user to rate the app, reports the rating to the backend, and then either collects a
 * written review or sends the user to the store listing. The companion check reads a "do not
 * disturb until" timestamp from shared preferences; saveRateLater writes that timestamp when the
 * user backs out, so callers can decide whether to open this screen. The rating bar listener picks
 * the path: ratings of three or less reveal the review field and rebind the rate button to send
 * text plus rating, while higher ratings are sent at once and open the store. Backend replies are
 * ignored, except for a successful low-rating submission, which shows an alert that finishes the
 * activity.
 */
package com.brinodex.dispetcherdriver.RateApp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.show

class RateAppActivity : AppCompatActivity() {
    companion object {
        /**
         * Gives true only when a context exists and the stored timestamp is strictly earlier than
         * now. With nothing stored, the default 0 makes it true on first use. A null context gives
         * false.
         */
        fun rateUsCanBeShown(): Boolean {
            return ApplicationGlobals.getInstance().mContext?.let {
                val globalPreferences = it.getSharedPreferences("globalPreferences", Context.MODE_PRIVATE)
                if (globalPreferences != null) {
                    val currentTimestamp = System.currentTimeMillis()
                    val rateLaterTimestamp = globalPreferences.getLong("rateLaterNotDisturbTillTimestamp", 0)

                    if (rateLaterTimestamp < currentTimestamp) {
                        return true
                    }
                }
                false
            } ?: false
        }
    }

    /**
     * Stores now plus the given delay as the end of the quiet period. commit() writes
     * synchronously, so the value is saved before the activity finishes.
     */
    fun saveRateLater(msBetweenReplies: Long) {
        val globalPreferences = getSharedPreferences("globalPreferences", Context.MODE_PRIVATE)
        with(globalPreferences.edit()) {
            val rateLaterNotDisturbTillTimestamp = System.currentTimeMillis() + msBetweenReplies

            putLong("rateLaterNotDisturbTillTimestamp", rateLaterNotDisturbTillTimestamp)
            commit()
        }
    }

    /**
     * Kept as a field so the dialog's click listener can compare the clicked view with this
     * dialog's OK button. It is set only after a successful low-rating send.
     */
    var successSendAlert: CustomAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opening animation, paired with the same call made in onPause when the activity is
        // finishing.
        overridePendingTransition(R.anim.accelerate_decelerate_show, R.anim.accelerate_decelerate_hide)
        setContentView(R.layout.activity_rate_app)

        findViewById<TextView>(R.id.rateLater).apply {
            // underline "rate later" text under button
            paintFlags = (paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            // set click listener
            setOnClickListener {
                // finish activity, as onBackPressed will call saveRateLater function
                onBackPressed()
            }
        }

        // save rate us
        findViewById<Button>(R.id.rateAppButton).apply {
            // Initial binding, used if the button is pressed before any rating is picked: it sends
            // an empty review with rating 0 and opens the store. Choosing a rating of three or
            // less replaces this listener.
            setOnClickListener {
                // send request for rate us
                ServerRequestManager.getInstance().editApplicationRating("", 0f,
                    CompletionHandler(object : RequestCallback {
                        override fun completionHandlerSucceeded(handlerMessage: Message) {
                            // ignore all for now
                        }
                        override fun completionHandlerFailed(handlerMessage: Message, errorCode: Int) {
                            // ignore all for now
                        }
                        override fun completionHandlerWarning(handlerMessage: Message, warningCode: Int) {
                            // ignore all for now
                        }
                    })
                )
                openAppRating() // opens google play
                finish() // and finishes the activity
            }
        }

        // init rating bar
        findViewById<RatingBar>(R.id.ratingBar).apply {
            setOnRatingBarChangeListener { _, rating, _ ->
                this@RateAppActivity.findViewById<TextView>(R.id.ratingDescription).show()
                // Ranges are inclusive and when takes the first match, so boundary values land in
                // the lower bucket. For example, 2.0 matches 1f..2f and shows description 2, and
                // 3.0 shows description 3.
                when (rating) {
                    in 0f..1f -> {
                        this@RateAppActivity.findViewById<TextView>(R.id.ratingDescription).text = getString(R.string.rate_description_1)
                    }
                    in 1f..2f -> {
                        this@RateAppActivity.findViewById<TextView>(R.id.ratingDescription).text = getString(R.string.rate_description_2)
                    }
                    in 2f..3f -> {
                        this@RateAppActivity.findViewById<TextView>(R.id.ratingDescription).text = getString(R.string.rate_description_3)
                    }
                    in 3f..4f -> {
                        this@RateAppActivity.findViewById<TextView>(R.id.ratingDescription).text = getString(R.string.rate_description_4)
                    }
                    in 4f..5f -> {
                        this@RateAppActivity.findViewById<TextView>(R.id.ratingDescription).text = getString(R.string.rate_description_5)
                    }
                }

                // For example, 3.0 takes the review path, while 3.5 goes to the else branch and
                // leaves the screen immediately.
                if (rating <= 3) {
                    // show text field
                    this@RateAppActivity.findViewById<EditText>(R.id.reviewEditText).apply{
                        show()
                    }
                    // rebind rate button
                    this@RateAppActivity.findViewById<Button>(R.id.rateAppButton).apply {
                        // Overwrites the previous listener each time a low rating is chosen, so
                        // the rating sent is the latest one, while the review text is read only
                        // when the button is clicked.
                        setOnClickListener {
                            // send request for rate us
                            ServerRequestManager.getInstance().editApplicationRating(
                                this@RateAppActivity.findViewById<EditText>(R.id.reviewEditText).text.toString(), rating,
                                CompletionHandler(object : RequestCallback {
                                    override fun completionHandlerSucceeded(handlerMessage: Message) {
                                        successSendAlert = CustomAlertDialog(this@RateAppActivity,
                                            View.OnClickListener {
                                                if (it == successSendAlert?.alertOkButton) {
                                                    finish()
                                                }
                                            }).apply {
                                            this.setAlertTitleTextViewText(getString(R.string.rate_app_success_alert_title))
                                            this.setAlertMessageTextViewText(getString(R.string.rate_app_success_alert_text))
                                            this.setOkButtonText(getString(R.string.alert_button_ok))
                                            // Dismissing the dialog in any way also finishes the
                                            // activity, not only tapping OK.
                                            this.alertDialog!!.setOnDismissListener{ finish() }
                                            this.showAlertDialog()
                                        }
                                    }
                                    override fun completionHandlerFailed(handlerMessage: Message, errorCode: Int) {
                                        // ignore all for now
                                    }
                                    override fun completionHandlerWarning(handlerMessage: Message, warningCode: Int) {
                                        // ignore all for now
                                    }
                                })
                            )
                        }
                    }
                } else {
                    // High ratings are sent as soon as the bar changes, without pressing the
                    // button, and the review text field is not used.
                    ServerRequestManager.getInstance().editApplicationRating("", rating,
                        CompletionHandler(object : RequestCallback {
                            override fun completionHandlerSucceeded(handlerMessage: Message) {
                                // ignore all for now
                            }
                            override fun completionHandlerFailed(handlerMessage: Message, errorCode: Int) {
                                // ignore all for now
                            }
                            override fun completionHandlerWarning(handlerMessage: Message, warningCode: Int) {
                                // ignore all for now
                            }
                        })
                    )
                    openAppRating() // opens google play
                    finish() // and finishes the activity
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Applies the animation pair only when the activity is closing for good, not when it is
        // merely paused behind another screen.
        if (isFinishing)
            overridePendingTransition(R.anim.accelerate_decelerate_show, R.anim.accelerate_decelerate_hide)
    }

    override fun onBackPressed() {
        // 14 * 24 * 60 * 60 * 1000 = 1,209,600,000 ms. The L suffix makes the product a Long. The
        // rate-later link reaches this too, because it calls onBackPressed.
        saveRateLater(14 * 24 * 60 * 60 * 1000L) // 14 days
        super.onBackPressed()
    }

    /**
     * Prefers the Play Store app for the market URI and falls back to the web listing when that
     * app cannot handle it.
     */
    fun openAppRating() {
        val appPackageName = packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
        val pm: PackageManager = packageManager
        val activities: List<ResolveInfo> = pm.queryIntentActivities(intent, 0)
        var appStoreActivityFound = false
        for (info in activities) {
            // Only the Play Store package is chosen; other handlers of market links are skipped
            // even if they come first.
            if (info.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val activity = info.activityInfo
                val appStoreIntent = ComponentName(
                    activity.applicationInfo.packageName,
                    activity.name
                )
                // NEW_TASK runs the store in its own task rather than on top of this app's stack,
                // and CLEAR_TOP reuses an existing store activity instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Setting an explicit component stops the system chooser from appearing and
                // targets exactly the matched store activity.
                intent.component = appStoreIntent
                startActivity(intent)
                appStoreActivityFound = true
                break
            }
        }
        // Reached when no Play Store activity matched, including an empty query result. Any
        // handler of the https link, such as a browser, then opens the listing.
        if (!appStoreActivityFound) {
            val webLink = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            startActivity(webLink)
        }
    }
}
