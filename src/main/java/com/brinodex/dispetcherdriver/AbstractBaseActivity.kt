/*
 * Gives activities that extend it shared lifecycle behaviour: server error alerts, a
 * blocked-account alert, the location permission and settings chain, screen watch-time analytics,
 * payment result handling and a floating timer for pending push trips. onCreate registers a Realm
 * change listener on the Push trip list and reports to the server when the screen was opened from
 * a push. onResume subscribes to pushes, re-checks the ban alert, refreshes geofences on request
 * and, except on TileMenuActivity, runs permission, then location settings, then the geolocation
 * job. onPause logs time spent on the screen and unsubscribes from pushes. onDestroy disposes
 * subscriptions, removes the listener and then closes the trip Realm.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.amplitude.api.Amplitude
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler
import com.brinodex.dispetcherdriver.BackendInteraction.InsecureServerRequestManager
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback
import com.brinodex.dispetcherdriver.Geofence.GeofenceService
import com.brinodex.dispetcherdriver.Push.IPushObserver
import com.brinodex.dispetcherdriver.Push.Push
import com.brinodex.dispetcherdriver.Push.PushReceiver
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.geolocation.GeolocationService
import com.brinodex.dispetcherdriver.pay_commission.PaymentAlertAdapter
import com.brinodex.dispetcherdriver.pay_commission.PaymentRepository
import com.brinodex.dispetcherdriver.pay_commission.PaymentTransactionResult
import com.brinodex.dispetcherdriver.pay_commission.PaymentType
import com.brinodex.dispetcherdriver.pay_commission.SavePaymentCardModel
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.list.view.FloatingPushTimer
import com.brinodex.dispetcherdriver.trip.list.view.PushTripsActivity
import com.brinodex.dispetcherdriver.trip.list.view.PushTripsActivity.Companion.toPushTripsActivity
import com.brinodex.dispetcherdriver.trip.model.OrderedTripListHolder
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.service.tripDaoRead
import com.brinodex.dispetcherdriver.trip.service.tripDaoWrite
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Implements IPushObserver so that, while the screen is resumed, a NEW_ORDER push sends an online,
 * logged-in driver to PushTripsActivity.
 */
abstract class AbstractBaseActivity : AppCompatActivity(), IPushObserver {

    /**
     * Built on the first ban check and reused afterwards; its OK button calls the operator.
     */
    private var blockedAlert: CustomAlertDialog? = null

    /**
     * Replaced by a new alert each time location settings are refused; initLocationWork will not
     * ask again while it is showing.
     */
    private var gpsDisabledAlert: CustomAlertDialog? = null

    /**
     * Replaced by a new alert each time coarse location is denied; like the GPS alert, it blocks a
     * new permission request while visible.
     */
    private var coarseLocationPermissionDisabledAlert: CustomAlertDialog? = null

    private var phoneStatePermissionDeniedAlert: CustomAlertDialog? = null

    /**
     * Cleared whenever any permission request result arrives.
     */
    private var permissionAlertShowing = false
    private var blockedAlertShowing = false
    private var enableLocationAlertShowing = false

    /**
     * Order push screen holder opened or not.
     */
    protected var isOrderPushScreenHolder = false

    /**
     * Reset on every resume; onPause subtracts it from endTimestamp to get the time spent on
     * screen.
     */
    private var startTimeStamp = System.currentTimeMillis()
    private var endTimestamp = System.currentTimeMillis()

    /**
     * Null while no unexpired push trip exists; onPushTrips creates it on demand and detaches it
     * once the trips expire.
     */
    private var newTripPushTimer: FloatingPushTimer? = null

    /**
     * Holds subscriptions made by this activity and its subclasses; it is disposed in onDestroy,
     * and RxJava disposes anything added after that at once.
     */
    val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * alias to Toast(this)
     *
     * USE only in main thread
     */
    val toast: Toast by lazy {
        Toast(this)
    }

    //region Server errors
    open fun onError(exception: CustomException) {
        // Shows the alert with the exception's own title, message, code and action.
        AlertDialogManager.getInstance().showAlertForErrorCode(
            this,
            exception.title,
            exception.message,
            exception.code,
            exception.action
        )
    }

    /**
     * Delegates with an empty action, so closing the alert does nothing more.
     */
    open fun onError(errorCode: Int) = onError(errorCode) {}

    open fun onError(errorCode: Int, action: () -> Unit) {
        Timber.e("Error code: $errorCode")
        // Code 22 is only logged; no alert is shown for it.
        if (errorCode == 22) return

        AlertDialogManager.getInstance()
            .showAlertForErrorCode(this, errorCode, action)
    }
    //endregion



    protected val tripRealm: Realm = RealmDatabase.tripInstance()

    /**
     * Live query of the Push trip list read through tripRealm; property initialisers run top to
     * bottom, so tripRealm already exists here.
     */
    private val pushTrips = TripRepository.getTripListRealm(TripListType.Push, tripRealm.tripDaoRead())

    /**
     * Realm calls this after each change to the push list, on the thread that added it, and the
     * results are passed on to onPushTrips.
     */
    private val pushTripsListener = RealmChangeListener<RealmResults<OrderedTripListHolder>> {
        onPushTrips(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume sets the current context again, so returning to a paused screen restores it.
        ApplicationGlobals.getInstance().setCurrentContext(this)
        // The value is discarded; only the property access happens here.
        ApplicationGlobals.getInstance().soundManager

        // Stays registered until onDestroy removes it.
        this.pushTrips.addChangeListener(this.pushTripsListener)

        checkIfOpenedFromPush()
    }

    override fun onResume() {
        super.onResume()

        // Opens the watch-time interval that onPause closes.
        startTimeStamp = System.currentTimeMillis()

        if (MyFirebaseMessagingService.needDeviceRegistration()) {
            MyFirebaseMessagingService.sendRegistrationToServer()
        }

        // Subscribed only while resumed; onPause unsubscribes, so paused screens do not react to
        // pushes.
        PushReceiver.subscribeObserver(this)

        // Screens implementing TransofrmScreenI adapt to the current driver type on each resume.
        if (this is TransofrmScreenI) makeTransform(UserInfo.driverTypeEnum)

        ApplicationGlobals.getInstance().setCurrentContext(this)

        // Re-evaluated on each resume, so a ban or unban made while the screen was away takes
        // effect.
        this.checkNeedShowAlert()

        val shPref = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        // A missing key counts as false, so geofences are refreshed only when the flag was set to
        // true.
        val needToUpdateGeofence = shPref.getBoolean("needToUpdateGeofence", false)
        if (needToUpdateGeofence) GeofenceService.updateGeofences()

        // Layouts without the header bar return null here and keep their default back handling.
        val backButton = findViewById<ImageView>(R.id.activity_header_bar_back_button_image_view)
        backButton?.let { it.setOnClickListener { onBackPressed() } }

        newTripPushTimer?.updatePosition()

       // The tile menu never starts the location flow on resume.
       if(this !is TileMenuActivity) {
            initLocationWork()
        }
    }

    /**

     Launched from [initLocationWork] when the user's location must be traced
     (UserInfo.locationMustBeTraced == true). If the permission is not granted,
     [coarseLocationPermissionDisabledAlert] is shown to the user. Otherwise the
     location settings are checked and, if they can be resolved, the user is asked
     to enable them.

     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                // Only the coarse location result decides; the fine location answer is ignored.
                onLocationPermissionGranted()
            } else {
                onLocationPermissionDenied()
            }
        }

    /**
     * The settings check requires balanced power accuracy, and setAlwaysShow asks Play services to
     * always show the resolution dialog.
     */
    private val locationSettingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY))
        .setAlwaysShow(true)
        .build()

    /**
     * Receives the driver's answer to the system dialog launched from onLocationPermissionGranted;
     * OK starts geolocation, and any other result shows the GPS alert.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                onLocationSettingsEnabled()
            } else {
                onLocationSettingsDisabled()
            }
        }

    private fun onLocationPermissionGranted() {
        // Closes a permission alert left from an earlier denial before settings are checked.
        coarseLocationPermissionDisabledAlert?.alertDialog?.dismiss()
        // The check runs asynchronously: success starts geolocation, a resolvable failure opens
        // the system dialog, and any other failure shows the GPS-disabled alert.
        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener { onLocationSettingsEnabled() }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    locationSettingsLauncher.launch(
                        IntentSenderRequest
                            .Builder(exception.resolution)
                            .build()
                    )
                } else {
                    onLocationSettingsDisabled()
                }
            }
    }

    private fun onLocationPermissionDenied() {
        // A fresh alert replaces the previous one each time.
        coarseLocationPermissionDisabledAlert = GeolocationService.getLocationPermissionDisabledAlert(this)
        coarseLocationPermissionDisabledAlert!!.showAlertDialog()
    }

    private fun onLocationSettingsEnabled() {
        gpsDisabledAlert?.alertDialog?.dismiss()
        // Reached only after both the permission and the settings checks have passed.
        GeolocationService.startGeolocationJob(this)
    }

    private fun onLocationSettingsDisabled() {
        gpsDisabledAlert = GeolocationService.getGPSDisabledAlert(this)
        gpsDisabledAlert!!.showAlertDialog()
    }

    protected fun initLocationWork() {
        // When tracing is not required, open location alerts are dismissed instead of requesting
        // anything.
        if (UserInfo.locationMustBeTraced) {
            // Skips a new request while either alert is visible, so dialogs do not stack over the
            // one the driver must answer.
            if (coarseLocationPermissionDisabledAlert?.alertDialog?.isShowing != true
                && gpsDisabledAlert?.alertDialog?.isShowing != true) {
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        } else {
            gpsDisabledAlert?.alertDialog?.dismiss()
            coarseLocationPermissionDisabledAlert?.alertDialog?.dismiss()
        }
    }


    override fun onPause() {
        super.onPause()

        endTimestamp = System.currentTimeMillis()
        // Converts to whole seconds, truncating: 1999 ms gives 1 and 61500 ms gives 61.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(endTimestamp - startTimeStamp)

        Amplitude.getInstance().logEvent(
            "ScreenWatchTime",
            "screenName" to javaClass.simpleName,
            "seconds" to seconds
        )
        PushReceiver.unsubscribeObserver(this)
    }

    override fun onDestroy() {
        // The listener belongs to results read from tripRealm, so it is removed before that Realm
        // is closed.
        compositeDisposable.dispose()

        this.pushTrips.removeChangeListener(this.pushTripsListener)

        this.tripRealm.close()

        super.onDestroy()
    }

    //region Alerts
    open fun checkNeedShowAlert() {
        // Only a non-fraud ban shows the alert; a fraud ban leaves it as it is, and lifting the
        // ban dismisses an existing alert.
        if (UserInfo.isBanned && !UserInfo.isFraudBanned && !blockedAlertShowing) {
            if (blockedAlert == null) {
                blockedAlert =
                    CustomAlertDialog(
                        this
                    ) { v: View ->
                        run {
                            // Only the OK button calls the operator; other buttons do nothing
                            // here.
                            if (v == blockedAlert!!.alertOkButton) {
                                Macross.callToOperator(
                                    this
                                )
                            }
                        }
                    }
                blockedAlert!!.setAlertTitleTextViewText(
                    getString(R.string.attention_alert_title)
                )
                blockedAlert!!.setAlertMessageTextViewText(getString(R.string.account_blocked))
                blockedAlert!!.setOkButtonText(getString(R.string.call_to_operator))
                // Not cancelable, so the driver cannot dismiss it with back.
                blockedAlert!!.alertDialog.setCancelable(false)
            }
            blockedAlert!!.showAlertDialog()
        } else if (!UserInfo.isBanned) {
            if (blockedAlert != null) blockedAlert!!.dismissAlertDialog()
        }
    }


    //endregion
    override fun pushReceived(push: Push?): Boolean {
        // Returns true for every NEW_ORDER push, even when no navigation happens, and false
        // otherwise, including for a null push.
        if (push?.type == Push.Type.NEW_ORDER) {
            if (UserInfo.isOnline && UserInfo.isLoggedIn()) {
                // Navigation is posted to the UI thread, whatever thread delivered the push.
                this.runOnUiThread {
                    try {
                        // Already on PushTripsActivity, so there is nothing to open.
                        if (this !is PushTripsActivity) {
                            toPushTripsActivity()
                        }
                    } catch (e: ActivityNotFoundException) {

                        // A missing activity is logged to Crashlytics with this screen's identity
                        // instead of crashing the app.
                        val crashlytics = FirebaseCrashlytics.getInstance()

                        crashlytics.log("On pushReceived: \n" +
                            "this Activity is = {${this}}\n" +
                            "err = {$e}")

                        crashlytics.recordException(e)
                    }
                }
            }
            Timber.tag("PUSH").d("RECIEVED")
            return true
        }
        return false
    }

    protected open fun offApplication(callback: Runnable?) {
        // The local online flag changes only after the server confirms; warnings are ignored, and
        // failures show an error alert and leave the flag as it was.
        InsecureServerRequestManager.getInstance().setIsOnline(false, CompletionHandler(object :
            RequestCallback {
            override fun completionHandlerSucceeded(handlerMessage: Message) {
                UserInfo.isOnline = false
                callback?.run()
            }

            override fun completionHandlerWarning(handlerMessage: Message, warningCode: Int) {
                // pass
            }

            override fun completionHandlerFailed(handlerMessage: Message, errorCode: Int) {
                AlertDialogManager.getInstance().showAlertForErrorCode(this@AbstractBaseActivity, errorCode) {
                }
            }
        }))
    }

    fun onApplication(callback: Runnable? = null) {
        // After going online, location work runs again before the callback, because tracing may
        // now be required.
        InsecureServerRequestManager.getInstance().setIsOnline(true, CompletionHandler(object :
            RequestCallback {
            override fun completionHandlerSucceeded(handlerMessage: Message) {
                UserInfo.isOnline = true
                initLocationWork()
                callback?.run()
            }

            override fun completionHandlerWarning(handlerMessage: Message, warningCode: Int) {
                // pass
            }

            override fun completionHandlerFailed(handlerMessage: Message, errorCode: Int) {
                AlertDialogManager.getInstance().showAlertForErrorCode(this@AbstractBaseActivity, errorCode) {
                }
            }
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For this request and result code pair, data and its extras must be present, or the !!
        // throws.
        if (requestCode == PaymentRepository.PAYMENT_REQUEST_CODE && resultCode == PaymentRepository.PAYMENT_RESULT_CODE) {
            processPaymentResult(data!!.extras!!)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any permission result clears the flag, whatever the request code.
        permissionAlertShowing = false

    }

    fun processPaymentResult(data: Bundle) {
        // The transaction result is required, and a missing one makes the cast throw; the card to
        // save may be null.
        val paymentTransactionResult = data.getSerializable("PAYMENT_TRANSACTION_RESULT_EXTRA") as PaymentTransactionResult
        val isSuccess = data.getBoolean("PAYMENT_IS_SUCCESS_EXTRA", false)
        val isDeferred = data.getBoolean("PAYMENT_IS_DEFERRED_EXTRA", false)
        val email = data.getString("PAYMENT_EMAIL_EXTRA")
        val paymentCardToSave = data.getSerializable("PAYMENT_CARD_TO_SAVE_EXTRA") as SavePaymentCardModel?

        PaymentRepository.payOrderTransaction(compositeDisposable, paymentTransactionResult)
        // Modulbank payments skip the result alert and just go back, except on the tile menu;
        // other types show an alert whose close goes back.
        if (paymentTransactionResult.type != PaymentType.Modulbank) {
            PaymentAlertAdapter.getPaymentResultAlert(
                this,
                compositeDisposable,
                paymentTransactionResult.type,
                paymentTransactionResult.transactionType,
                isSuccess,
                isDeferred,
                email,
                paymentCardToSave
            ) { this.onBackPressed() }.showAlertDialog()
        } else {
            if (this !is TileMenuActivity) {
                this.onBackPressed()
            }
        }
    }

    //region New push trips
    private fun onPushTrips(realmResults: RealmResults<OrderedTripListHolder>) {
        // The push trips screen shows the list itself, so no floating timer is used there.
        if (this is PushTripsActivity) return

        // Only the first holder in the results is read.
        val list = realmResults.firstOrNull()?.tripList
        // Any trip without an end timestamp makes the trip store delete broken trips.
        if (list?.any { it.endTimestamp == null } == true) {
            tripDaoWrite().deleteBrokenTrips()
        }

        // push trip with the latest end timestamp
        val firstPushTrip = list?.maxByOrNull { it.endTimestamp!! }

        // Example: with now at 1000 and trips ending at 900 and 950, the latest end is 950, which
        // is not after 1000, so the timer is removed and both ids leave the push list; a trip
        // ending at 1200 would keep the timer.
        if (firstPushTrip == null || (firstPushTrip.endTimestamp ?: 0) <= System.currentTimeMillis()) {
            newTripPushTimer?.let { timer ->
                FloatingPushTimer.detachFromActivity(timer, this)

            }
            newTripPushTimer = null

            // All ids are removed, not just the latest, because every trip ends at or before the
            // latest end, which has already passed.
            val tripIds = list?.map { it.compositeId }?.toTypedArray()
            if (!tripIds.isNullOrEmpty()) {
                TripRepository.removeTripsFromPushTrips(tripIds)
            }

        } else {
            // One timer per activity is reused; setTimer points it at the trip that ends last.
            if (newTripPushTimer == null) {
                newTripPushTimer = FloatingPushTimer.createTimerAndAttachToActivity(this)
            }
            newTripPushTimer!!.setTimer(
                tripCompositeId = firstPushTrip.compositeId,
                timerMaxTime = firstPushTrip.orderPushDelay!!,
                endTime = firstPushTrip.endTimestamp!!
            )
        }
    }

    private fun checkIfOpenedFromPush() {
        // Runs only when the launching intent carries a push id.
        intent.extras?.getString("PUSH_ID_EXTRA")?.let { pushId ->
            val params = hashMapOf<String, Any>(
                "pushId" to pushId,
                "application" to "driver",
                "appKey" to MyFirebaseMessagingService.appKey
            )
            // The request runs on the io scheduler and its result is observed on the main thread;
            // success is ignored, errors go to processError, and the subscription is disposed with
            // the activity.
            APIUtils.getPushService().pushOpened(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({  }, { t: Throwable ->
                    t.processError()
                }).addTo(compositeDisposable)
        }
    }
    //endregion
}
