/*
 * Base screen for trip activities that shares this behaviour through its view model. onCreate
 * binds the view model's events: opening a route map, filling the order executor block and running
 * a shine sweep across the reverse-trips button. A schedule screen returns a trip through
 * onActivityResult, which either reloads the current screen or swaps to the other screen type.
 * call and onRequestPermissionsResult work as a pair. A call refused for lack of permission is
 * kept in pendingCallPhone and dialled again once permission is granted. If it is not granted, a
 * dialog leads the user to the app's settings.
 */
package com.brinodex.dispetcherdriver.trip.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.lifecycleScope

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view.RouteOnMapActivity
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripScheduleActivity
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripScheduleStatus
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity
import com.brinodex.dispetcherdriver.trip.list.view.ReverseTripsActivity
import com.brinodex.dispetcherdriver.trip.model.ReverseTripParameter
import com.brinodex.dispetcherdriver.trip.service.TransportData
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.viewModel.TripViewModel

import kotlinx.coroutines.delay

import kotlin.math.cos
import kotlin.math.sin

abstract class TripActivity<T: TripViewModel> : BaseMvvmActivity<T>(), Caller {

    companion object {
        const val UNCLOSABLE_RELEVANCE_FRAGMENT_TAG = "RELEVANCE_FRAGMENT_TAG"
    }

    /**
     * Lazy, so the dialog is built only the first time it is needed. Its OK button opens this
     * app's system details page, where the phone permission can be granted.
     */
    private val phonePermissionAlert: CustomAlertDialog by lazy {
        CustomAlertDialog(this, null).apply {
            setAlertTitleTextViewText(getString(R.string.attention_alert_title))
            setAlertMessageTextViewText(getString(R.string.phone_permission))
            setOkButtonText(getString(R.string.alert_button_settings))
            alertOkButton.setOnClickListener {
                startActivity(Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", this@TripActivity.packageName, null)))
                dismissAlertDialog()
            }
        }
    }

    /**
     * Becomes part of the TripIdentification built from a schedule result. It stays 0 unless a
     * subclass assigns it.
     */
    protected var executorId: Long = 0L
    /**
     * Set only when call fails, and cleared after the next phone permission result.
     */
    private var pendingCallPhone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.startRouteOnMapActivity.observe(this, {
            startActivity(RouteOnMapActivity.newIntent(this, it.first, it.second)) })
        viewModel.orderExecutorData.observe(this, {
            val orderExecTxt = with(Utils) {
                    TransportData(
                    it.transportTypeEnum, it.capacity, it.mark, it.license).formatData() }
            // Compares the executor id as text with the stored driver id. When they match, the
            // personal data group is hidden. The transport group then shows only if
            // needToShowTransport is set.
            val areThesameUser = it.id.toString() == UserInfo.driverId
            findViewById<TextView>(R.id.orderExecutorTransport).text = orderExecTxt
            findViewById<TextView>(R.id.orderExecutorTransportName).text = it.name
            findViewById<TextView>(R.id.orderExecutorTransportPhone).text = it.phone?.phone ?: ""
            findViewById<View>(R.id.orderExecutorPersonalDataGroup).showIf(!areThesameUser)
            findViewById<View>(R.id.orderExecutorGroup).showIf(it.needToShowTransport || !areThesameUser)
        })
        viewModel.startReverseButtonShineEffect.observe(this, {
            reverseButtonAnimate() })
    }

    /**
     * Does nothing if the container holds no fragment.
     */
    protected fun showChooseActionWithOrderFragment(show: Boolean) {
        supportFragmentManager.findFragmentById(R.id.chooseActionWithOrderContainer)?.let { fragment ->
            if (show) {
                supportFragmentManager.beginTransaction().show(fragment).commit()
            } else {
                supportFragmentManager.beginTransaction().hide(fragment).commit()
            }
        }
    }

    /**
     * Sends the same trip to this view model and to both child fragments' view models, so all
     * three show that trip. A fragment that is missing is skipped.
     */
    private fun showAnotherTrip(tripIdentification: TripIdentification) {
        viewModel.showTrip(tripIdentification)
        (supportFragmentManager.findFragmentById(R.id.tripBottomView) as TripBottomViewFragment?)?.viewModel?.showTrip(tripIdentification)
        (supportFragmentManager.findFragmentById(R.id.chooseActionWithOrderContainer) as ChooseActionWithOrderFragment?)?.viewModel?.showTrip(tripIdentification)
    }

    private fun reverseButtonAnimate() {
        lifecycleScope.launchWhenCreated {
            // Width and height are 0 until layout finishes, so the sizes are read only after this
            // wait.
            delay(500)
            val viewDesc = findViewById<View>(R.id.reverseTripsShine)
            val parent = viewDesc.parent as View
            val (viewDescSign, antiViewDescSign) = Pair(
                    viewDesc.width.toFloat(),
                    viewDesc.height.toFloat())
            val rotation = Math.toRadians(viewDesc.rotation.toDouble()).toFloat()
            // Distance to move the shine until it clears the parent: its rotated horizontal span,
            // plus the parent width, plus the end margin. Example: width 100, height 20, rotation
            // 30°, parent 400, margin 16 gives 86.6 + 10 + 400 + 16 = 512.6 px.
            val shiftX =
                    (viewDescSign * cos(rotation) + antiViewDescSign * sin(rotation)) +
                            parent.width +
                            ((viewDesc.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
            val animation = TranslateAnimation(
                    0f,
                    shiftX,
                    0f,
                    0f
            )
            // The animation does not fill after, so the view returns to its original place when it
            // ends.
            animation.duration = 1750
            viewDesc.startAnimation(animation)
        }
    }

    /**
     * Only the trip schedule result code is handled, and any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode) {
            TripScheduleActivity.TRIP_SCHEDULE_RESULT_CODE -> {
                // A null intent throws here. Missing ids fall back to -1.
                val orderId = data!!.getLongExtra("orderId", -1L)
                val tripId = data.getLongExtra("tripId", -1L)
                val tripIdentification = TripIdentification(orderId, tripId, executorId)
                val status = data.getSerializableExtra("status") as TripScheduleStatus
                // Search and cancelled statuses open the details screen. Accepted, on-the-way and
                // ended statuses open the execution screen.
                val executionView = when(status) {
                    TripScheduleStatus.SEARCH, TripScheduleStatus.CANCELED -> false
                    TripScheduleStatus.ACCEPTED, TripScheduleStatus.ON_THE_WAY, TripScheduleStatus.END -> true
                    TripScheduleStatus.WAITING -> throw IllegalStateException()
                }
                // && binds tighter than ||, so this is true when the current screen already
                // matches the needed type. In that case the trip is reloaded in place.
                if (this is TripDetailsActivity && !executionView || this is TripExecutionActivity && executionView) {
                    showAnotherTrip(tripIdentification)
                } else {
                    val intent = if (executionView) {
                        TripExecutionActivity.newIntent(this, tripIdentification)
                    } else {
                        TripDetailsActivity.newIntent(this, tripIdentification)
                    }
                    // This screen is finished before the other one starts, so Back does not return
                    // to the old trip.
                    finish()
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * makeCall's result is read as permission granted. On false, the number is saved so
     * onRequestPermissionsResult can dial it again.
     */
    override fun call(phone: String): Boolean {
        val permissionGranted = ApplicationGlobals.getInstance().makeCall(phone)
        if (!permissionGranted) {
            pendingCallPhone = phone
        }
        return permissionGranted
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If no request code is registered for CALL_PHONE, every permission result is ignored
        // here.
        ApplicationGlobals.requestPermissionCodes["android.permission.CALL_PHONE"]?.let {
            if (requestCode == it) {
                val pending = pendingCallPhone
                // Only a grant with a saved number dials again. Denial, an empty result or no
                // saved number shows the settings dialog.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && pending != null) {
                    call(pending)
                } else {
                    phonePermissionAlert.showAlertDialog()
                }
                // The pending number and the details screen's pendingChooseAfterCall flag are
                // cleared whatever the outcome.
                pendingCallPhone = null
                (this as? TripDetailsActivity)?.pendingChooseAfterCall = false
            }
        }
    }

    protected fun toReverseTripsList(reverseTripParameter: ReverseTripParameter) {
        startActivity(ReverseTripsActivity.newIntent(this, reverseTripParameter))
    }
}
