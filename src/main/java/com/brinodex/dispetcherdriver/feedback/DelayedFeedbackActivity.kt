/*
 * Shows a screen where the driver rates an order as liked or disliked, writes a review and posts
 * it to the server. newIntent packs the order model and a closeable flag into extras, which
 * onCreate reads before binding the presenter, order and view model to the layout. leaveReview
 * sends the review, and on success onSuccess hands the order, trip and executor ids back to a
 * calling activity and closes the screen. Unless the screen is closeable, the back button and the
 * close button cannot dismiss it, so a successful post is the only way out.
 */
package com.brinodex.dispetcherdriver.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.Macross
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.databinding.ActivityDelayedFeedbackBinding
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import java.io.Serializable

class DelayedFeedbackActivity: BaseMvpActivity<DelayedFeedbackContract.View, DelayedFeedbackContract.Presenter>(),
    DelayedFeedbackContract.View {

    /**
     * Taken from the "isCloseable" extra; when false, the close button is hidden and back presses
     * do nothing.
     */
    private var closeable: Boolean = false

    /**
     * Filled from the "orderData" extra in onCreate; leaveReview and onSuccess read its ids, so
     * they must not run before onCreate.
     */
    private lateinit var cargoInfo: DelayedFeedbackOrderModel

    private var presenter: DelayedFeedbackContract.Presenter = DelayedFeedbackPresenter()

    /**
     * The setter replaces the same field that onCreate casts to DelayedFeedbackPresenter and binds
     * to the layout, so any replacement must be of that class.
     */
    override var mPresenter: DelayedFeedbackContract.Presenter
        get() = presenter
        set(value) {
            presenter = value
        }

    private lateinit var binding: ActivityDelayedFeedbackBinding

    private lateinit var viewModel: DelayedFeedbackViewModel

    // Guards against handling the success callback more than once
    private var alreadyGoneBack = false

    @Suppress("unused")
    override fun leaveReview() {
        ServerRequestManager.getInstance().postCommentById(
                cargoInfo.orderId, cargoInfo.tripId,
                UserInfo.driverId.toLong(),
                viewModel.reviewText.value as String?,
                if (viewModel.like.value!!) { "positive" } else { "negative" },
                CompletionHandler(object : RequestCallback {
                    override fun completionHandlerSucceeded(handlerMessage: Message?) {
                        if (alreadyGoneBack) return
                        alreadyGoneBack = true
                        // Each id goes through !! and toLong, so a null or non-numeric orderId,
                        // tripId or executorId throws here instead of returning a result.
                        onSuccess(
                                TripIdentification(cargoInfo.orderId!!.toLong(),
                                        cargoInfo.tripId!!.toLong(),
                                        cargoInfo.executorId!!.toLong())
                        )
                    }

                    // Failures go to onError along with a lambda that calls the operator through
                    // Macross; warnings are ignored.
                    override fun completionHandlerFailed(handlerMessage: Message?, errorCode: Int) { onError(errorCode) { Macross.callToOperator(this@DelayedFeedbackActivity) } }

                    override fun completionHandlerWarning(handlerMessage: Message?, warningCode: Int) {}
                })
        )
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The portrait lock is requested before super.onCreate, and it is skipped only on API
        // level 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.accelerate_decelerate_show, R.anim.accelerate_decelerate_hide)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delayed_feedback)
        binding.setLifecycleOwner(this)

        // Both !! crash the activity if it is started without the extras that newIntent writes.
        cargoInfo = intent.extras!!.getParcelable("orderData")!!

        binding.setPresenter(presenter as DelayedFeedbackPresenter)
        binding.setCargoInfo(cargoInfo)

        viewModel = ViewModelProvider(this).get(DelayedFeedbackViewModel::class.java)
        binding.setViewModel(viewModel)

        closeable = intent.extras!!.getBoolean("isCloseable")

        val closeButton = findViewById<ImageView>(R.id.closeButton)
        closeButton.showIf(closeable)

        // This calls super.onBackPressed directly and so skips the closeable check in
        // onBackPressed; the button is only shown when closeable is true.
        findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun getScreenTitle(context: Context): Array<String>? = null

    override fun onPause() {
        super.onPause()
        // When the activity is finishing, the same animation pair used on entry is applied to the
        // exit transition.
        if (isFinishing) { overridePendingTransition(R.anim.accelerate_decelerate_show, R.anim.accelerate_decelerate_hide) }
    }

    override fun onBackPressed() {
        if (closeable) { super.onBackPressed() }
    }

    /**
     * The ids are returned under "tripIds" only when the activity was started for a result, with
     * code 573 instead of RESULT_OK. Closing through super.onBackPressed lets a non-closeable
     * screen leave after the review is posted.
     */
    private fun onSuccess(tripIds: TripIdentification?) {
        if (callingActivity != null) {
            val intent = Intent()
            intent.putExtra("tripIds", tripIds as Serializable?)
            setResult(DELAYED_FEEDBACK_ACTIVITY_RESULT_CODE, intent)
        }
        super.onBackPressed()
    }

    companion object {
        const val DELAYED_FEEDBACK_ACTIVITY_RESULT_CODE = 573

        /**
         * closeable defaults to false, which yields a screen the driver cannot dismiss without
         * posting a review.
         */
        fun newIntent(context: Context, delayedFeedbackOrderModel: DelayedFeedbackOrderModel, closeable: Boolean = false): Intent {
            val intent = Intent(context, DelayedFeedbackActivity::class.java)
            intent.putExtra("orderData", delayedFeedbackOrderModel as Parcelable)
            intent.putExtra("isCloseable", closeable)
            return intent
        }
    }
}
