/*
 * Device registration payload that pairs a push token with device, app and user details.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

import android.os.Build
import com.brinodex.dispetcherdriver.ApplicationGlobals

data class RegisterDeviceModel(val deviceID: String,
                               val pushToken: String,
                               val deviceType: String,
                               val appVersion: Int,
                               val application: String,
                               val appKey: String,
                               val deviceModel: String,
                               val OSVersion: Int,
                               val userId: String?) {
    /**
     * Callers supply only the token, model, user id and app key. The device id comes from
     * ApplicationGlobals.getAndroidId(), and OSVersion is the runtime SDK_INT. The other fields
     * are fixed as "android", "driver" and appVersion 123.
     */
    constructor(firebaseToken: String, deviceModel: String, userId: String?, appKey: String):
            this(deviceID = ApplicationGlobals.getAndroidId(),
                pushToken = firebaseToken,
                deviceType = "android",
                appVersion = 123,
                application = "driver",
                appKey = appKey,
                deviceModel = deviceModel,
                OSVersion = Build.VERSION.SDK_INT,
                userId = userId)
}
