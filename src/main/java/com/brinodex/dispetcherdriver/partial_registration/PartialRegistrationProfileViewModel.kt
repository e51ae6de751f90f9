/*
 * Supplies the partial-registration profile screen with registration data that a liveData
 * coroutine fetches once from the API, and with phone and driver id taken from UserInfo when the
 * view model is built. Fetch failures go to errorEvent instead of being emitted.
 */
package com.brinodex.dispetcherdriver.partial_registration

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.processError
import kotlinx.coroutines.CancellationException

class PartialRegistrationProfileViewModel(application: Application, extras: Bundle?) : BaseAndroidViewModel(application, extras) {

    val registrationData: LiveData<PartialRegistrationData> = liveData {
        try {
            emit(APIUtils.getAPIService().registerFastGetData().data!! as PartialRegistrationData)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the coroutine is not reported as an error;
            // the Throwable branch also catches a null data (from !!) or a failed cast.
            throw e
        } catch (th: Throwable) {
            errorEvent.postValue(th.processError())
        }
    }

    val phone = MutableLiveData(UserInfo.phone)

    val id = MutableLiveData(UserInfo.driverId)

}
