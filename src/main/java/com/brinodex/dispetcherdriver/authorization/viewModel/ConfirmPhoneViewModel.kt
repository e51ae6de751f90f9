/*
 * Drives the phone-confirmation screen of the login flow from the start-up data passed in the
 * Bundle. Depending on the confirmation type, it runs a progress countdown, repeatedly polls the
 * backend for a confirmation code, starts a caller-number login, or switches to SMS. Any obtained
 * code goes to login, which may first fast-register the phone, then logs in. On success it stores
 * the session into UserInfo, the request managers and preferences, schedules the ping worker, and
 * fires exactly one navigation event. Coroutines share the Job fields so that later calls can
 * cancel or skip earlier ones, and results reach the UI through LiveData and SingleLiveEvent.
 */
package com.brinodex.dispetcherdriver.authorization.viewModel

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.amplitude.api.Amplitude
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.internal.LinkedTreeMap
import com.jaredrummler.android.device.DeviceName
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.InsecureAuthorizeData
import com.brinodex.dispetcherdriver.BackendInteraction.RetrofitClient
import com.brinodex.dispetcherdriver.BackendInteraction.SecureAuthorizeData
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.MyFirebaseMessagingService
import com.brinodex.dispetcherdriver.PingWork
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.authorization.service.ConfirmationType
import com.brinodex.dispetcherdriver.authorization.service.LoginData
import com.brinodex.dispetcherdriver.authorization.service.LoginPhoneConfirmationData
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.Models.RegisterFastResponse
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.room.AppDatabase
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConfirmPhoneViewModel(vmApplication: Application, extras: Bundle) : BaseAndroidViewModel(vmApplication, extras) {

    /**
     * Holds the running countdown, so that a new countdown can cancel the old one instead of both
     * writing progressBarValue.
     */
    var countDownJob : Job? = null

    private var startLoginByCallerNumber: Job? = null

    /**
     * The Bundle must carry a LoginPhoneConfirmationData under this key; if it is missing or of
     * another type, the cast throws and the ViewModel is not created.
     */
    private val initData: LoginPhoneConfirmationData = extras.getSerializable("confirm_phone_activity_intent") as LoginPhoneConfirmationData
    val confirmationType = MutableLiveData<ConfirmationType>(initData.type)
    /**
     * Each value is (elapsed seconds, total seconds) for the current countdown.
     */
    val progressBarValue = MutableLiveData<Pair<Int, Int>>()

    val listenToPhoneNumber = SingleLiveEvent<Any>() // sends when to start caller_number confirmation
    val stopListeningToPhoneNumber = SingleLiveEvent<Any>() // sends when to stop caller_number confirmation

    /**
     * An animated order count that wanders around initData.numberOfOrders.
     */
    val ordersInSystemValue = MutableLiveData<Long>()

    val hideButtonPreloader = SingleLiveEvent<Unit>()

    val goToTileMenuActivityEvent = SingleLiveEvent<Unit>()
    val goToRegistrationActivityEvent = SingleLiveEvent<Unit>()
    val goToUploadDocumentsActivityEvent = SingleLiveEvent<Unit>()
    val goToEulaActivityEvent = SingleLiveEvent<Boolean>()

    private var retryWithSmsJob: Job? = null

    private var checkLoginPhoneConfirmationJob: Job? = null

    /**
     * SMS and token codes start their countdown at once, while caller_number waits until
     * startLoginByCallerNumber succeeds.
     */
    init {
        if (initData.type == ConfirmationType.sms || initData.type == ConfirmationType.token) {
            startCountdownJob(initData.type)
        }
        // The loop has no exit, so it runs until viewModelScope is cancelled.
        if (initData.numberOfOrders != null && initData.numberOfOrders != 0L) {
            viewModelScope.launch {
                delay(2000L)
                while (true) {
                    // nextLong excludes its upper bound, so the offset is -20..19; with 100 orders
                    // the shown value ranges from 80 to 119.
                    var number = initData.numberOfOrders!! + Random.nextLong(-20, 20)
                    // Clamped values are never posted because of the check below, so the display
                    // keeps its last positive number.
                    if (number < 0) number = 0L
                    if (number > 0L) {
                        ordersInSystemValue.value = number
                    }
                    delay(2000L)
                }
            }
        }
    }

    /**
     * Any other type, including null, returns before touching countDownJob, so an already running
     * countdown continues.
     */
    private fun startCountdownJob(type: ConfirmationType?) {
        val progressBarMax:Int
        if (type == ConfirmationType.caller_number) {
            progressBarMax = PROGRESS_BAR_MAX_SECONDS_CALL
        } else if (type == ConfirmationType.sms || type == ConfirmationType.token) {
            progressBarMax = PROGRESS_BAR_MAX_SECONDS_SMS
        }else{
            return
        }
        // The condition is true only when a job exists and has not completed, so a finished or
        // absent job is simply replaced.
        if (!(countDownJob?.isCompleted != false)) {
            countDownJob?.cancel()
        }
        countDownJob = viewModelScope.launch {
            // The range is inclusive, so there are max+1 updates: for SMS in release, 0..300 over
            // about 301 seconds, with the last value equal to the max.
            for (i in 0..progressBarMax) {
                progressBarValue.value = Pair(i, progressBarMax)
                delay(1000L)
            }
        }
    }

    // this function starts an infinite cycle of pooling the back-end server for an updated confirmation code
    fun checkLoginPhoneConfirmation(phone:String, timeoutInSeconds:Int) {
        // Each retry calls this method again, which launches a fresh coroutine and overwrites this
        // field, so cancelling the field always stops the newest poll.
        checkLoginPhoneConfirmationJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiService = APIUtils.getConfigurableService(RetrofitClient.RetrofitClientType.SECURE, timeoutInSeconds.toLong())
                val body: HashMap<String, String> = hashMapOf(
                    "phone" to phone
                )
                val res = apiService.checkLoginPhoneConfirmation(
                    body
                )
                // Assumes the response data is a Gson map; a missing data field or a non-string
                // code throws and lands in the catch below, which keeps polling.
                val code = (res.data!! as LinkedTreeMap<*, *>)["code"] as String?
                if (code != null) { // if we got a confirmation code, start a real login flow
                    login(code)
                } else { // no code yet, delay and poll again
                    delay(2000L)
                    checkLoginPhoneConfirmation(phone, timeoutInSeconds)
                }
            } catch (t: Throwable) {
                // stop polling on an invalid phone or on cancellation
                if (t.processError() != INVALID_PHONE_ERR_CODE && t !is CancellationException) { // delay and retry polling
                    delay(2000L)
                    checkLoginPhoneConfirmation(phone, timeoutInSeconds)
                }
            }
        }
    }

    // switch confirmation to sms and stop the polling job
    fun retryWithSms() {
        // If a previous retry request is still running, the tap is ignored, so the server receives
        // only one SMS request at a time.
        if (!(retryWithSmsJob?.isCompleted != false)) {
            return
        }
        retryWithSmsJob = viewModelScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    val retrofit = APIUtils.getAPIService()
                    val loginBody: HashMap<String, Any> = hashMapOf(
                        "language" to Locale.getDefault().language,
                        "phone" to initData.phone,
                        "confirmationType" to ConfirmationType.sms
                    )
                    retrofit.loginPhoneConfirmation(loginBody)
                }
                // The branch runs only when data is non-null; a null data field throws and is
                // reported through errorEvent like a network error.
                with(res.data!!) {
                    // Polling stops only after the server accepted the SMS request, so a failed
                    // switch leaves the caller-number flow running.
                    checkLoginPhoneConfirmationJob?.cancel()
                    confirmationType.postValue(ConfirmationType.sms)
                    stopListeningToPhoneNumber.callAsync()
                    startCountdownJob(ConfirmationType.sms)
                }
            } catch (t: Throwable) {
                this@ConfirmPhoneViewModel.errorEvent.postValue(t.processError())
                hideButtonPreloader.callAsync()
            }
        }
    }

    /**
     * Can be called by the poller, which runs on the IO dispatcher, or from the UI; it launches
     * its own coroutine either way.
     */
    fun login(code: String) {
        viewModelScope.launch {
            try {
                // New phones are fast-registered with the same code before logging in; if this
                // throws, the outer catch reports it and the login request is never sent.
                if (initData.needRegistration) {
                    withContext(Dispatchers.IO) {
                        val retrofit = APIUtils.getAPIService()
                        val body: HashMap<String, String> = hashMapOf(
                                "phone" to initData.phone,
                                "phoneCountry" to initData.countryAlpha,
                                "language" to Locale.getDefault().language,
                                "code" to code
                        )
                        val fastRegResultData = retrofit.registerFast(body).data as RegisterFastResponse?
                        with(fastRegResultData!!) {
                            Amplitude.getInstance().logEvent("NewPhoneConfirmed", "phone" to initData.phone)
                            Amplitude.getInstance().logEvent("Registration", "type" to registerType.name, "state" to "start")
                        }
                    }
                }
                // The phone is stored before login, and the failure path below clears it again
                // through clearUserData.
                initData.phone.let { UserInfo.phone = it }
                // The login request is sent only from this callback, so errors in it are handled
                // by the inner catch and not by the outer one.
                DeviceName.with(ApplicationGlobals.getInstance().mContext).request { info, _ ->
                    val manufacturer = info.manufacturer // the brand name
                    val deviceName = info.name
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            val retrofit = APIUtils.getAPIService()
                            // The confirmation code is sent as the password.
                            val loginBody: HashMap<String, Any> = hashMapOf(
                                    "phone" to initData.phone,
                                    "password" to code,
                                    "isMobile" to true,
                                    "isFromRegister" to false,
                                    "deviceToken" to ApplicationGlobals.getAndroidId(),
                                    "versionCode" to 123,
                                    "androidSystemVersion" to Build.VERSION.SDK_INT,
                                    "androidDeviceModel" to "$manufacturer $deviceName"
                            )
                            // A null data field or a different data type throws and is reported
                            // like a server error.
                            val loginResultData = retrofit.login(loginBody).data!! as LoginData
                            onLoginSuccessResult(loginResultData)
                        } catch (t: Throwable) {
                            UserInfo.clearUserData()
                            this@ConfirmPhoneViewModel.errorEvent.postValue(t.processError())
                            hideButtonPreloader.callAsync()
                            Timber.d("LOGIN FAILED WITH ERROR ${t.processError()}")
                        }
                    }
                }
            } catch (t: Throwable) {
                this@ConfirmPhoneViewModel.errorEvent.postValue(t.processError())
                hideButtonPreloader.callAsync()
            }
        }
    }

    /**
     * Runs on the IO dispatcher, which is why every event below is posted with postValue or
     * callAsync and not set directly.
     */
    private fun onLoginSuccessResult(loginResult: LoginData) {
        Amplitude.getInstance().userId = loginResult.driverId
        // Debug builds prefix the Crashlytics user id so that their reports are kept apart from
        // release users.
        val uid: String = if (BuildConfig.DEBUG_MODE) "next_" + loginResult.driverId else loginResult.driverId
        FirebaseCrashlytics.getInstance().setUserId(uid)
        Amplitude.getInstance().logEvent("Login", "phone" to initData.phone)

        // Cached data of any previous user is cleared before the new tokens are stored.
        ApplicationGlobals.getInstance().clearUserSpecificCache()

        AppDatabase.getInstance().checkIfNewUser()

        ServerRequestManager.getInstance().authorizationToken = loginResult.token
        ServerRequestManager.getInstance().refreshToken = loginResult.refreshToken
        UserInfo.phone = loginResult.phone
        UserInfo.authorizationToken = loginResult.token
        UserInfo.insecureAuthorizationToken = loginResult.insecureToken
        UserInfo.refreshToken = loginResult.refreshToken

        UserInfo.driverId = loginResult.driverId
        UserInfo.driverType = loginResult.driverType
        UserInfo.countryAlpha2 = loginResult.country
        UserInfo.countriesAssistingPossible = loginResult.countriesAssistingPossible
        UserInfo.paymentModel = loginResult.paymentModel
        UserInfo.isCourier = loginResult.isCourier

        MyFirebaseMessagingService.sendRegistrationToServer()

        SecureAuthorizeData.getInstance().secureSessionId = loginResult.token
        InsecureAuthorizeData.getInstance().insecureSessionId = loginResult.insecureToken

        // reset the shown flag of tileMenuServices after a new login
        val applicationPrefs = ApplicationGlobals.getInstance().mContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val appPreferenceEditor = applicationPrefs.edit()
        appPreferenceEditor.putBoolean("isEulaAccepted", loginResult.isEulaAccepted)
        appPreferenceEditor.putBoolean("tileMenuServicesWereShown", false)

        // A remaining document count above Int.MAX_VALUE would be truncated by toInt.
        appPreferenceEditor.putInt("upload_documents_stage", loginResult.leftLoadDocuments.toInt())
        appPreferenceEditor.apply()

        ServerRequestManager.getInstance().cookieString = "sessionId=" + loginResult.token

        // The ping worker is scheduled before navigation, so it runs even when the user leaves on
        // the EULA screen.
        startPingJob(getApplication())

        // Three routes: EULA accepted and no documents left goes to the tile menu; accepted with
        // documents left goes to document upload; not accepted goes to the EULA, whose Boolean
        // says whether documents are still due.
        if (loginResult.isEulaAccepted) {
            if(loginResult.leftLoadDocuments == 0L){
                goToTileMenuActivityEvent.callAsync()
            }else{
                goToUploadDocumentsActivityEvent.callAsync()
            }
        } else {
            // The same editor is committed once more, adding a flag that marks the EULA screen as
            // opened from this login.
            appPreferenceEditor.putBoolean("fromLoginBySmsActivity", true).apply()
            goToEulaActivityEvent.postValue(loginResult.leftLoadDocuments != 0L)
        }
    }

    private fun startPingJob(context: Context) {
        // 15 minutes is the shortest period WorkManager allows for periodic work, and runs happen
        // only on a connected network.
        val uploadWorkRequest: PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(PingWork::class.java, 15, TimeUnit.MINUTES)
                .addTag("ping_worker")
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
        val periodicWorkRequest: PeriodicWorkRequest = uploadWorkRequest.build()
        // KEEP leaves an already scheduled ping_worker untouched, so logging in repeatedly does
        // not reset its schedule.
        WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork("ping_worker",
                        ExistingPeriodicWorkPolicy.KEEP,
                        periodicWorkRequest)
    }

    /**
     * Each failure reports the error and retries after 3 seconds with no limit; the countdown and
     * the listening signal start only after the server accepted the request.
     */
    fun startLoginByCallerNumber() {
        startLoginByCallerNumber = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val retrofit = APIUtils.getAPIService()
                    val body: HashMap<String, Any> = hashMapOf(
                            "language" to Locale.getDefault().language,
                            "phone" to initData.phone
                    )
                    retrofit.startLoginByCallerNumber(body)
                }
                // needs for control countdown timer data
                startCountdownJob(ConfirmationType.caller_number)
                listenToPhoneNumber.callAsync()
            } catch (t: Throwable) {
                // repeat start request call
                errorEvent.value = t.processError()
                delay(3000L)
                startLoginByCallerNumber()
            }
        }
    }

    companion object {
        /**
         * Debug builds shorten both countdowns to 10 seconds.
         */
        val PROGRESS_BAR_MAX_SECONDS_SMS = if (BuildConfig.DEBUG_MODE) 10 else 300
        val PROGRESS_BAR_MAX_SECONDS_CALL = if (BuildConfig.DEBUG_MODE) 10 else 60
        /**
         * The server error code that makes checkLoginPhoneConfirmation stop polling.
         */
        const val INVALID_PHONE_ERR_CODE = 2
    }
}
