/*
 * Runs phone login for a driver. On creation it fetches the current country code from the backend,
 * maps it to a Country, and the screen may replace that choice. login checks the phone against
 * that country's prefix and allowed lengths, requests a confirmation, and emits the response with
 * country, phone and mask filled in. Requests run in IO coroutines and report back through
 * LiveData and one-shot events, so a country must be set before login can pass validation.
 */
package com.brinodex.dispetcherdriver.authorization.viewModel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.amplitude.api.Amplitude
import com.google.gson.internal.LinkedTreeMap
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.LocalisationManagers.Country
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.authorization.service.LoginPhoneConfirmationData
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthorizationViewModel(
    application: Application,
    extras: Bundle?
) : BaseAndroidViewModel(application, extras) {

    val countryLoadErrorEvent = SingleLiveEvent<Int>()
    val country = MutableLiveData<Country>()
    val hidePreloaderEvent = SingleLiveEvent<Any?>()
    val onLoginPhoneConfirmationEvent = SingleLiveEvent<LoginPhoneConfirmationData>()
    val phoneIsInvalidEvent = SingleLiveEvent<Any?>()

    init {
        loadCountry()
    }

    fun loadCountry() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = APIUtils.getAPIService().getCountry()

                // The Gson map is cast without checks, so missing data, a missing "country" key or
                // a non-string value throws and ends in the catch.
                val data = response.data!! as LinkedTreeMap<*, *>

                val countryCode = data["country"] as String

                val foundCountry = ApplicationGlobals.getInstance().findCountryByAlpha2(countryCode)

                country.postValue(foundCountry)
            } catch (ex: Throwable) {
                // The error code is posted only after a one-second pause, on the IO coroutine.
                delay(1000)

                countryLoadErrorEvent.postValue(ex.processError())
            }
        }
    }

    fun setCountry(country: Country?) {
        if (country != null) {
            // Uses setValue, so this must run on the main thread; a null argument keeps the
            // previous country.
            this.country.value = country
        }
    }

    fun login(phone: String, phoneMask: String) {
        if (isPhoneValid(phone)) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = APIUtils.getAPIService().loginPhoneConfirmation(hashMapOf(
                        "language"  to Locale.getDefault().language,
                        "phone"        to phone
                    ))

                    val loginPhoneConfirmationData = response.data!! as LoginPhoneConfirmationData

                    // Validation already required a country, and setCountry never clears it, so
                    // this normally holds; a thrown exception would still end in the catch.
                    loginPhoneConfirmationData.countryAlpha = country.value!!.alpha2
                    loginPhoneConfirmationData.phone = phone
                    loginPhoneConfirmationData.phoneMask = phoneMask

                    Amplitude.getInstance().logEvent("LoginPhoneConfirmationStart",
                        "phone" to phone,
                        "confirmationType" to loginPhoneConfirmationData.type.name
                    )

                    onLoginPhoneConfirmationEvent.postValue(loginPhoneConfirmationData)
                } catch (ex: Throwable) {
                    // Only the failure path emits hidePreloaderEvent; the success path emits the
                    // confirmation event instead.
                    errorEvent.postValue(ex.processError())
                    hidePreloaderEvent.callAsync()
                }
            }
        } else {
            // Invalid phones never reach the network.
            phoneIsInvalidEvent.callAsync()
        }
    }

    private fun isPhoneValid(phone: String): Boolean {
        // The phone must include the prefix. With phoneCode "+7" and phone "+79991234567" (12
        // characters), actualLength is 10, so it passes only if allowedPhonesLengths contains 10.
        // Without a country it returns false.
        return country.value?.let {
            var result = true
            val phonePrefix = it.phoneCode

            result = result && phone.startsWith(phonePrefix)

            val allowedLengths = it.allowedPhonesLengths.toList()

            val actualLength = phone.length - phonePrefix.length

            result = result && allowedLengths.contains(actualLength)

            result
        } ?: false
    }
}
