/*
 * Shows a warning screen built from a WarningModel passed in the launching intent, and keeps the
 * driver on it until the backend stops reporting a fraud status. Each onStart asks mPresenter to
 * check that status, and the presenter calls closeOnUnban to leave. The click listeners send a
 * warning-seen request, start an operator call, or open FraudRansomActivity.
 */
package com.brinodex.dispetcherdriver.Fraud

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.brinodex.dispetcherdriver.AlertDialogManager
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Macross
import com.brinodex.dispetcherdriver.NetworkUtil
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.UIUtils
import com.brinodex.dispetcherdriver.WarningModel
import com.brinodex.dispetcherdriver.databinding.ActivityStatisticsWarningBinding
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StatisticsWarningActivity : BaseMvpActivity<WarningContract.View, WarningContract.Presenter>(), WarningContract.View,
    UIUtils.OnPhoneDialogDismiss {

    /**
     * Set in onCreate from the intent extras. getDriverName and the unblock button both read it,
     * so neither works before onCreate.
     */
    lateinit var model: WarningModel
    private lateinit var binding: ActivityStatisticsWarningBinding

    override fun getScreenTitle(context: Context): Array<String>? = null

    override fun getDriverName(): String = model.name

    /**
     * Built with this activity at construction; the presenter keeps the reference and calls
     * closeOnUnban on it directly.
     */
    override var mPresenter: WarningContract.Presenter = WarningPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.accelerate_decelerate_show, R.anim.accelerate_decelerate_hide)
        val inflater = LayoutInflater.from(this)
        @SuppressLint("InflateParams") val v = inflater.inflate(R.layout.activity_statistics_warning, null)
        val group = v as ViewGroup
        setContentView(group)
        binding = ActivityStatisticsWarningBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, group, true)


        // The extras bundle must exist and hold a WarningModel under "model". A missing bundle
        // throws at the !! and any other type fails the cast.
        model = intent.extras!!.getSerializable("model") as WarningModel
        binding.warningModel = model
        // This is the class from the parent package, not the Fraud presenter held in mPresenter,
        // and only the layout binding receives it.
        binding.warningPresenter = com.brinodex.dispetcherdriver.WarningPresenter(this)

        findViewById<LinearLayout>(R.id.fraudAcceptationButton).visibility = View.GONE
        findViewById<LinearLayout>(R.id.fraudCallButton).visibility = View.GONE
        findViewById<Button>(R.id.unblockButton).visibility = View.GONE

        binding.fraudAcceptationButton.setOnClickListener{
            val handler = Handler()

            // The request runs on an IO thread and the result comes back on the main thread; the
            // screen closes whether the call succeeds or fails.
            APIUtils.getAPIService(true).autoBanWarningSeen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                // Goes to the superclass because this class's onBackPressed override is empty;
                // closeOnUnban closes the screen the same way.
                super.onBackPressed()
            }, {
                it.printStackTrace()
                super.onBackPressed()
            })
        }
        binding.fraudCallButton.setOnClickListener(acceptationButtonClickListener)
        binding.unblockButton.setOnClickListener {
            startActivity(FraudRansomActivity.newIntent(this,model.ransomPrice))
        }

        binding.ordersStatisticsLayout.intervalLayout.setBackgroundResource(R.drawable.orders_statistics_warning_background)
        binding.ordersStatisticsLayout.offeredLayout.setBackgroundResource(R.drawable.orders_statistics_warning_background)
        binding.ordersStatisticsLayout.doneLayout.setBackgroundResource(R.drawable.orders_statistics_warning_background)
        binding.ordersStatisticsLayout.textOrders.setText(getString(R.string.orders_statistics_statistics))

        binding.callOperatorTransparentButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
    }

    /**
     * With a non-zero connectivity status, this swaps in an empty listener so repeat taps do
     * nothing while the operator call starts, and onDismiss puts this listener back. A status of 0
     * shows an error alert instead.
     */
    val acceptationButtonClickListener = View.OnClickListener {
        if (NetworkUtil.getConnectivityStatus(this) != 0) {
            binding.fraudCallButton.setOnClickListener {}
            val activity = this
            Macross.callToOperator(activity, activity)
        } else
            AlertDialogManager.getInstance().showAlertForErrorCode(this, 0) { }
    }

    override fun onResume() {
        super.onResume()
        ApplicationGlobals.getInstance().unlockScreen()
    }

    /**
     * The check runs on every start, so coming back from FraudRansomActivity or any other screen
     * checks the status again.
     */
    override fun onStart() {
        mPresenter.checkBannedStatus(lifecycleScope)

        super.onStart()
    }

    // Back navigation is blocked on this screen
    override fun onBackPressed() {
    }

    override fun onPause() {
        super.onPause()
        // Plays the exit animation only when the activity is finishing, not when it just goes to
        // the background.
        if (isFinishing)
            overridePendingTransition(R.anim.accelerate_decelerate_show, R.anim.accelerate_decelerate_hide)
    }

    override fun onDismiss() {
        binding.fraudCallButton.setOnClickListener(acceptationButtonClickListener)
    }

    override fun closeOnUnban() {
        super.onBackPressed()
    }
}
