package com.brinodex.dispetcherdriver

import android.content.Context
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.RegisterDeviceModel
import com.brinodex.dispetcherdriver.Push.PushReceiver
import com.brinodex.dispetcherdriver.Utils.UserInfo
import io.reactivex.schedulers.Schedulers

/**
 * Receives the app's pushes and hands them to PushReceiver, and keeps the device registered for
 * pushes: the push token Firebase issues is registered through registerDevice together with the
 * logged-in driver (none after logout), again whenever either changes.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The push's payload {type, data, sound} comes as the JSON string under "data"; the title and
     * text come with the notification, or under "title" and "alert".
     */
    override fun onMessageReceived(message: RemoteMessage) {
        PushReceiver.onPushReceive(
            message.notification?.title ?: message.data["title"].orEmpty(),
            message.notification?.body ?: message.data["alert"].orEmpty(),
            message.data["data"],
            message.data["pushId"] ?: message.messageId.orEmpty()
        )
    }

    override fun onNewToken(token: String) {
        preferences().edit().putString(PUSH_TOKEN, token).apply()
        sendRegistrationToServer()
    }

    companion object {
        private const val PUSH_TOKEN = "pushToken"
        private const val REGISTERED_PUSH_TOKEN = "registeredPushToken"
        private const val REGISTERED_USER_ID = "registeredPushUserId"

        /**
         * The key the push service knows this app by.
         */
        @JvmStatic
        val appKey: String get() = Application.getContext().packageName

        /**
         * Kept in preferences that outlive a logout.
         */
        private fun preferences() =
            Application.getContext().getSharedPreferences("UserIndependentPreferences", Context.MODE_PRIVATE)

        private fun userId() = UserInfo.driverId.ifEmpty { null }

        /**
         * True while there is a token that is not yet registered for the current driver.
         */
        @JvmStatic
        fun needDeviceRegistration(): Boolean {
            val token = preferences().getString(PUSH_TOKEN, null) ?: return false
            return token != preferences().getString(REGISTERED_PUSH_TOKEN, null) ||
                    userId() != preferences().getString(REGISTERED_USER_ID, null)
        }

        /**
         * Does nothing until Firebase has issued a token.
         */
        @JvmStatic
        fun sendRegistrationToServer() {
            val token = preferences().getString(PUSH_TOKEN, null) ?: return
            val userId = userId()
            APIUtils.getPushService().registerDevice(RegisterDeviceModel(token, Build.MODEL, userId, appKey))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    preferences().edit().putString(REGISTERED_PUSH_TOKEN, token)
                        .putString(REGISTERED_USER_ID, userId).apply()
                }, { it.processError() })
        }
    }
}
