/*
 * Keeps the main menu data in Room and refreshes it from the API, publishing each change as a
 * Loading, Error or Success Resource. Room emissions reach mainMenuResource through the init
 * source, where the loading flag and last error shared with updateMainMenuData pick the wrapper,
 * and an empty table starts a fetch. A successful fetch clears both fields, copies the response
 * into UserInfo and LinksManager, then writes it to Room, whose next emission becomes Success.
 * Setting LiveData values here requires the scope's context to run on the main thread.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

import androidx.lifecycle.MediatorLiveData

import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.room.AppDatabase

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TileMenuRepository (
    override val coroutineContext: CoroutineContext,
    val errorEvent: SingleLiveEvent<Int>
) : CoroutineScope {
    private val mainMenuDao = AppDatabase.getInstance().mainMenuDao()
    private val mainMenuRoomLD = mainMenuDao.getMainData()
    val mainMenuResource : MediatorLiveData<Resource<MainMenuData>> = MediatorLiveData()

    private var mainMenuIsLoading = false
    private var mainMenuError : Exception? = null

    init{
        // Cached data is wrapped with the current request state; no cached data triggers a reload
        mainMenuResource.addSource(mainMenuRoomLD){
            if (it != null){
                mainMenuResource.value = when {
                    mainMenuIsLoading -> Resource.Loading(it)
                    mainMenuError != null -> Resource.Error(mainMenuError!!, it)
                    else -> Resource.Success(it)
                }
            } else {
                updateMainMenuData()
            }
        }
    }

    fun updateMainMenuData(){
        launch{
            // A fetch already in flight makes later calls return at once, so repeated empty
            // emissions or taps start no duplicate request.
            if (mainMenuIsLoading){
                return@launch
            }
            mainMenuRequestIsLoading()
            try{
                val menuData =
                    withContext(Dispatchers.IO){
                        // A null data field throws here, so it ends up in the catch block as an
                        // Error.
                        APIUtils.getAPIService().getMainMenuData().data!!
                    }
                // Cleared before the Room write so that the emission the write triggers maps to
                // Success rather than Loading.
                mainMenuIsLoading = false
                mainMenuError = null
                menuData.updateUserInfo()
                withContext(Dispatchers.IO){ mainMenuDao.updateMainData(menuData) }
            }catch (e:Exception){
                mainMenuIsLoading = false
                mainMenuError = e
                errorEvent.value = e.processError()
                // Keeps the last known menu data alongside the error, or null if none was loaded.
                mainMenuResource.value =
                    Resource.Error(
                        e,
                        mainMenuResource.value?.value
                    )
            }
        }
    }

    private fun mainMenuRequestIsLoading(){
        mainMenuIsLoading = true
        mainMenuResource.value =
            Resource.Loading(mainMenuResource.value?.value)
    }
}

private fun MainMenuData.updateUserInfo(){
    UserInfo.hasAssistedSubdrivers = this.hasAssistedSubdrivers
    UserInfo.isOnline = this.isOnline
    UserInfo.isBanned = this.isBanned
    // A null fraud status or "warning_seen" means not banned; any other status means banned.
    UserInfo.isFraudBanned = this.fraudStatus != null && this.fraudStatus != "warning_seen"
    // Once true this stays true, because a false response cannot clear it here.
    UserInfo.filterRequiresConfirmation = this.confirmFilterRelevance || UserInfo.filterRequiresConfirmation
    LinksManager.setLinks(this.links)
    // Every step except ONLY_PHONE counts as partially registered, REGISTERED included.
    UserInfo.isPartiallyRegistered = (this.registerStepEnum != RegistrationStep.ONLY_PHONE)
    UserInfo.isFullyRegistered = this.registerStepEnum == RegistrationStep.REGISTERED
    UserInfo.phone = this.phone
    UserInfo.isCourier = this.isCourier
    // For example, an activated account with an unpaid subscription still gets true.
    UserInfo.needToPayForService = this.needToPaySubscription || (!this.isActivated)
}
