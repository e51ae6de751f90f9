/*
 * Shows a blocking warning to a driver flagged for fraud and ignores the back button. The screen
 * leaves only after the accept button reports the warning as seen, or when the presenter calls
 * closeOnUnban. A serialized WarningModel from the intent is bound, with a WarningPresenter, into
 * the data-binding layout. Each onStart asks the presenter to check the ban status. The call
 * button removes its own listener while a call to the operator is placed, and onDismiss attaches
 * it again.
 */
package com.brinodex.dispetcherdriver.Fraud

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.brinodex.dispetcherdriver.AlertDialogManager
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Macross
import com.brinodex.dispetcherdriver.NetworkUtil
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.UIUtils
import com.brinodex.dispetcherdriver.WarningModel
import com.brinodex.dispetcherdriver.databinding.ActivityFraudWarningBinding
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FraudWarningActivity : BaseMvpActivity<WarningContract.View, WarningContract.Presenter>(),
    WarningContract.View, UIUtils.OnPhoneDialogDismiss {
    lateinit var model: WarningModel
    private lateinit var binding: ActivityFraudWarningBinding

    override var mPresenter: WarningContract.Presenter = WarningPresenter(this)

    override fun getDriverName(): String {
        return model.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(
            R.anim.accelerate_decelerate_show,
            R.anim.accelerate_decelerate_hide
        )

        // The layout is inflated as the content root, and the binding then inflates the same
        // layout into it with attachToParent true.
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_fraud_warning, null) as ViewGroup
        setContentView(rootView)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            ActivityFraudWarningBinding.inflate(inflater, rootView, true)

        val bundle = intent.extras
        // The launcher must put a serializable WarningModel under "model". Without extras the !!
        // throws, and a missing or wrong value makes the cast fail.
        model = bundle!!.getSerializable("model") as WarningModel
        binding.warningModel = model
        binding.warningPresenter = com.brinodex.dispetcherdriver.WarningPresenter(this)

        // The views found by id start hidden when the screen opens.
        findViewById<LinearLayout>(R.id.fraudAcceptationButton).visibility = View.GONE
        findViewById<LinearLayout>(R.id.fraudCallButton).visibility = View.GONE
        findViewById<TextView>(R.id.fraudRecallMessage).visibility = View.GONE

        // The screen closes on both success and error, so a failed report never leaves the driver
        // stuck. super.onBackPressed is used because this class's own onBackPressed does nothing.
        binding.fraudAcceptationButton.setOnClickListener {
            Handler()
            APIUtils.getAPIService(false).fraudWarningSeen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    super.onBackPressed()
                }) { t: Throwable ->
                    t.printStackTrace()
                    super.onBackPressed()
                }
        }
        binding.fraudCallButton.setOnClickListener(acceptationButtonClickListener)
    }

    override fun onResume() {
        super.onResume()
        // Unlocks the screen again on every return to the foreground.
        ApplicationGlobals.getInstance().unlockScreen()
    }

    override fun onStart() {
        // The check runs in lifecycleScope, so its coroutine is cancelled when the activity is
        // destroyed.
        mPresenter.checkBannedStatus(lifecycleScope)
        super.onStart()
    }

    override fun onPause() {
        super.onPause()

        // The exit reuses the same animation pair as the entry in onCreate.
        if (isFinishing) {
            overridePendingTransition(
                R.anim.accelerate_decelerate_show,
                R.anim.accelerate_decelerate_hide
            )
        }
    }

    //disable back button
    override fun onBackPressed() {
        return
    }

    override fun onDismiss() {
        // Restores the listener cleared in acceptationButtonClickListener once the phone dialog
        // closes, so the button works again.
        binding.fraudCallButton.setOnClickListener(acceptationButtonClickListener)
    }

    override fun getScreenTitle(context: Context): Array<out String>? {
        return null
    }

    override fun closeOnUnban() {
        // Goes through the superclass because back presses are ignored here.
        super.onBackPressed()
    }

    /**
     * This property is initialized when the activity is constructed, so it already exists when
     * onCreate attaches it.
     */
    val acceptationButtonClickListener = View.OnClickListener {
        // Any status other than 0 leads to a call. The listener is replaced with an empty one
        // first so that repeated taps start only one call.
        if (NetworkUtil.getConnectivityStatus(this) != 0) {
            binding.fraudCallButton.setOnClickListener {}
            Macross.callToOperator(this, this)
        } else {
            // A status of 0 shows the alert for error code 0, with a callback that does nothing.
            AlertDialogManager.getInstance()
                .showAlertForErrorCode(this, 0) {}
        }
    }
}
