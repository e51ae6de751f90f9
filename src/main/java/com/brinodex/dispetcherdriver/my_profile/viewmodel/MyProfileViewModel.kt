/*
 * Loads the driver's profile and assistant data from the backend API on the IO dispatcher, exposes
 * it to the UI as LiveData, and deletes the driver's photo. updateProfile fills profileDataRes,
 * which drives profileData and the preloader flag. Together with assistantModelLiveData, filled by
 * updateAssistant, it also drives the assistantData pair. deleteUserPhoto blocks overlapping runs
 * with photoDeletingInProgress and reloads the profile after a successful delete.
 */
package com.brinodex.dispetcherdriver.my_profile.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.brinodex.dispetcherdriver.AssistantModel
import com.brinodex.dispetcherdriver.CustomException
import com.brinodex.dispetcherdriver.ProfileData
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.Utils.Wrapper
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource.Companion.mapResource
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.processError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyProfileViewModel(
    application: Application,
    extras: Bundle?
): BaseAndroidViewModel(application, extras) {
    /**
     * Starts as Loading, so showPreloader is true until the first updateProfile finishes.
     */
    private val profileDataRes = MutableLiveData<Resource<ProfileData>>(Resource.Loading())
    private val assistantModelLiveData = MutableLiveData<Wrapper<AssistantModel>>()
    /**
     * Emits only after the profile has loaded with assistantFeatureAvailable and updateAssistant
     * has set a wrapper; the Boolean is true when assistedDriversCount is 0.
     */
    val assistantData = MediatorLiveData<Pair<Boolean, AssistantModel?>>().apply {
        val observer = Observer<Any> { updateAssistantData(this) }
        addSource(profileDataRes, observer)
        addSource(assistantModelLiveData, observer)
    }

    val photoProgressLiveData = MutableLiveData<Int>()
    val photoResultLiveData = MutableLiveData<Pair<Boolean, String?>>()

    private val photoDeletingInProgress = MutableLiveData(false)

    val showPreloader: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Either source can keep the preloader on; for example, a loaded profile with a deletion
        // still running gives true.
        val observer = Observer<Any> { value = profileDataRes.value is Resource.Loading|| photoDeletingInProgress.value == true }
        for(src in mutableListOf<LiveData<*>>(profileDataRes, photoDeletingInProgress)){
            addSource(src, observer)
        }
    }

    val profileData: LiveData<ProfileData> = profileDataRes.mapResource()

    /**
     * If the resource holds no profile, the feature is off, or no assistant wrapper exists yet,
     * target keeps its previous value instead of being cleared.
     */
    private fun updateAssistantData(target:MediatorLiveData<Pair<Boolean, AssistantModel?>>) {
        val profileResource = profileDataRes.value
        profileResource?.value?.let { profileData ->
            if(profileData.assistantFeatureAvailable) {
                val assistantModelWrapper = assistantModelLiveData.value
                assistantModelWrapper?.let {
                    // Because the wrapper is non-null, a null assistant from the API still
                    // produces a pair.
                    target.value = Pair(profileData.assistedDriversCount == 0L, it.value)
                }
            }
        }
    }

    fun updateProfile() {
        viewModelScope.launch {
            profileDataRes.postValue(Resource.Loading())
            profileDataRes.postValue(try {
                val loadedData = withContext(Dispatchers.IO) {
                    val api = APIUtils.getAPIService()
                    // The !! turns a missing data field into an exception, which the catch below
                    // reports as Error.
                    api.getProfileData().data!!
                }
                UserInfo.isOnline = loadedData.isOnline
                Resource.Success(loadedData)
            } catch (e: Exception) {
                // The error event carries a callback that fires backButtonEvent.
                customErrorEvent.postValue(CustomException(e.processError()) {
                    backButtonEvent.callAsync()
                })
                Resource.Error(e)
            })
        }
    }

    fun updateAssistant() {
        viewModelScope.launch {
            // Skips the network call entirely when inviting an assistant is not allowed.
            if (!UserInfo.canInviteAssistant) return@launch
            try {
                val assistantDataWrapper = withContext(Dispatchers.IO) {
                    val api = APIUtils.getAPIService()
                    Wrapper(api.getAssistant().data)
                }
                // Setting the value triggers the assistantData observer to recompute.
                assistantModelLiveData.value = assistantDataWrapper
            } catch (e: Exception) {
                // assistant errors are not shown to the user
                e.processError()
            }
        }
    }

    fun deleteUserPhoto() {
        // leave when already in progress
        if(photoDeletingInProgress.value == true) return
        // The flag is set synchronously, before launching, so a second call made before the
        // coroutine runs is rejected by the check above.
        photoDeletingInProgress.value = true

        viewModelScope.launch {
            try{
                withContext(Dispatchers.IO){
                    APIUtils.getAPIService().deleteDriverPhoto()
                }
                // updateProfile launches its own coroutine, so the finally block below does not
                // wait for the reload; the profile's Loading state keeps the preloader on.
                updateProfile()
            } catch (e: Exception){
                errorEvent.value = e.processError()
            } finally {
                // Runs after both success and failure, so a failed delete can be retried.
                photoDeletingInProgress.postValue(false)
            }
        }
    }
}
