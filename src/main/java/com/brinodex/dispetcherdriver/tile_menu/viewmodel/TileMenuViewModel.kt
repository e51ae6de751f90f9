/*
 * Backs the tile main menu screen by exposing menu data from TileMenuRepository as many derived
 * LiveData values for tile visibility, counters, view stubs, the bottom sheet and one-time
 * prompts. mainMenuSuccessData forwards data only while the resource is a success, so stubs,
 * permissions and review prompts react to successful loads only. Tile clicks never start screens
 * themselves. They post StartActivityData or an intent-building function to the inherited
 * startActivityByData and startActivityByIntent, or post phone lists, for the view to act on.
 * Failures go to the inherited errorEvent.
 */
package com.brinodex.dispetcherdriver.tile_menu.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.GeneralTransitionalScreenActivity
import com.brinodex.dispetcherdriver.ExtraIncome.ExtraIncomeActivity
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.TruckMaps.TruckMapsActivity
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.Utils.service_utils.Outcome
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.advert_board.view.AdvertBoardActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertTransitionalScreenActivity
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.filter_kt.view.FilterActivity
import com.brinodex.dispetcherdriver.filter_kt.view.FilterStubActivity
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view.CalculateFuelAndTariffActivity
import com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsActivity
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity
import com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationProfileActivity
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackActivity
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel
import com.brinodex.dispetcherdriver.service_activation.ServiceActivationActivity
import com.brinodex.dispetcherdriver.tile_menu.server.BottomSheetState
import com.brinodex.dispetcherdriver.tile_menu.server.CompanyManagerPhone
import com.brinodex.dispetcherdriver.tile_menu.server.ForceLeaveReviewForOrderIds
import com.brinodex.dispetcherdriver.tile_menu.server.MainMenuData
import com.brinodex.dispetcherdriver.tile_menu.server.RegistrationStep.ONLY_PHONE
import com.brinodex.dispetcherdriver.tile_menu.server.RegistrationStep.REGISTERED
import com.brinodex.dispetcherdriver.tile_menu.server.TileMenuRepository
import com.brinodex.dispetcherdriver.trip.list.view.DailyTripsActivity
import com.brinodex.dispetcherdriver.trip.list.view.MyTripsActivity
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TileMenuViewModel(
    application: Application,
    extras: Bundle?,
) : BaseAndroidViewModel(application,extras) {
    /**
     * The repository gets this view model's coroutine context and errorEvent, so its load errors
     * surface through the same errorEvent the screen already observes.
     */
    private val repo = TileMenuRepository(viewModelScope.coroutineContext,errorEvent)
    val mainMenuResource: LiveData<Resource<MainMenuData>> = repo.mainMenuResource
    /**
     * Most tile flags below map from this value, which is not filtered by resource state the way
     * mainMenuSuccessData is.
     */
    private val mainMenuData = Resource.mapResource(mainMenuResource)
    //passes data on only while the resource is a success
    private val mainMenuSuccessData = MediatorLiveData<MainMenuData>().apply {
        addSource(mainMenuData){
            if (mainMenuResource.value is Resource.Success){value = it}
        }
    }


    //tile menu preloader data
    val showBlockingPreloader : LiveData<Boolean> = mainMenuResource.map { it is Resource.Loading }
    val tickerNewData = mainMenuData.map { it.newTickerTexts }
    val statusResources = mainMenuData.map { it.statusRes() }
    val companyName = mainMenuData.map { it.companyName }
    val counters = mainMenuData.map { it.counters }


    //tile menu tiles
    val onModeration = mainMenuData.map { it.onModeration }

    /**
     * The daily tile shows only if the account has no assistant and the user is not a company
     * driver: hasAssistant=false for a non-company driver gives true, and either condition flips
     * it to false.
     */
    val showDailyTile = mainMenuData.map { !it.hasAssistant && !UserInfo.isCompanyDriver() }
    /**
     * The result depends only on the user type, but mapping from menu data delays emission until
     * the first menu data arrives.
     */
    val showFilterTile = mainMenuData.map{!UserInfo.isCompanyDriver()}
    val showPlacesAndDiscounts = mainMenuData.map { it.showPlacesAndDiscounts }
    val showMarketStaticTile = mainMenuData.map { it.showOrdersStatistics && !UserInfo.isAssistant() }
    val showExtraIncomeTile = mainMenuData.map { it.canPostOrders }
    /**
     * Each of the three sources recomputes the whole expression, and a source that has not emitted
     * yet reads as not true. So the arrow shows once any single services tile is visible, for
     * example true, null, false gives true.
     */
    val showServicesArrow = MediatorLiveData<Boolean>().apply {
        listOf(showPlacesAndDiscounts,showMarketStaticTile,showExtraIncomeTile).forEach { addSources->
            addSource(addSources){
                value = showPlacesAndDiscounts.value == true || showMarketStaticTile.value == true || showExtraIncomeTile.value == true
            }
        }
    }

    //viewstubs
    val viewStubList = mainMenuSuccessData.map { it.getViewStubDataList() }
    val bottomSheetState = mainMenuSuccessData.map { it.bottomSheetState() }

    //one time actions
    val canRequestPermissions = mainMenuSuccessData.map { it.registerStepEnum == REGISTERED }
    val showPartialRegDialog = mainMenuSuccessData.map { it.registerStepEnum == ONLY_PHONE }
    /**
     * Emits only when showForceReview() is true; if forceLeaveReviewForOrder were still null then,
     * the non-null assertion would throw.
     */
    val forceLeaveReviewForOrder = MediatorLiveData<ForceLeaveReviewForOrderIds>().apply {
        addSource(mainMenuSuccessData){
            if (it.showForceReview()){value = it.forceLeaveReviewForOrder!!}
        }
    }
    /**
     * Emits whether any orders are on execution, so the view can start or stop the location
     * service.
     */
    val enableLocationForegroundService = mainMenuSuccessData.map { it.hasOrdersOnExecution }

    //navigation
    val showManagersPhonesEvent = SingleLiveEvent<List<CompanyManagerPhone>?>()
    val showCallCenterPhonesEvent = SingleLiveEvent<List<Phone>?>()
    /**
     * Fired only when fetching the extra income token fails, so the view can enable the tile
     * again.
     */
    val enableExtraIncomeTile = SingleLiveEvent<Any>()

    fun updateMainMenuData() {
        // Results come back asynchronously through mainMenuResource and all values derived from
        // it.
        repo.updateMainMenuData()
    }

    fun cellDailyOnClick() {
        startActivity(DailyTripsActivity::class.java)
    }

    fun cellInWorkOnClick() {
        startTutorialOrActivity(MyTripsActivity::class.java)
    }

    fun cellFilterOnClick() {
        startFilterActivity()
    }

    fun cellProfileOnClick() {
        goToProfileOrPartialRegActivity()
    }

    fun cellAdvertOnClick() {
        startTutorialOrActivity(AdvertBoardActivity::class.java)
    }

    fun cellCalculateOnClick() {
        startActivity(CalculateFuelAndTariffActivity::class.java)
    }

    fun cellCallCenterOnClick() {
        showPhonesDialog()
    }

    fun cellMapsOnClick() {
        startTutorialOrActivity(TruckMapsActivity::class.java)
    }

    fun cellExtraIncomeOnClick() {
        goToExtraIncomeActivity()
    }

    fun cellMarketOnClick() {
        startActivity(MarketStatisticsActivity::class.java)
    }

    private fun startActivity(clazz:Class<*>,extras:Bundle? = null,requestCode: Int? = null,flags : Int = 0) {
        // Navigation is a value the observing screen turns into the actual start call, with the
        // optional extras, request code and flags.
        startActivityByData.value = StartActivityData(clazz,extras,requestCode,flags)
    }

    private fun startTutorialOrActivity(clazz: Class<*>) {
        // Only these three screens have tutorial keys; passing any other class throws
        // IllegalStateException.
        val tutorialScreen = when(clazz){
            AdvertBoardActivity::class.java -> "advert_market"
            TruckMapsActivity::class.java -> "maps"
            MyTripsActivity::class.java -> "myOrders"
            else -> throw IllegalStateException()
        }
        // The tutorial is shown instead of the target until ApplicationGlobals records that key as
        // seen.
        if (ApplicationGlobals.getInstance().isTutorialScreenSeen(tutorialScreen)) {
            startActivity(clazz)
        }else{
            goToTutorialScreen(tutorialScreen)
        }
    }

    private fun goToTutorialScreen(tutorialScreen: String) {
        // A function of context is posted so the intent can be built by the observer, which has a
        // context.
        startActivityByIntent.value = { context ->
            when(tutorialScreen){
                "myOrders","maps" -> GeneralTransitionalScreenActivity.newIntent(context,tutorialScreen)
                "advert_market" -> Intent(context,AdvertTransitionalScreenActivity::class.java)
                else -> throw IllegalStateException("$tutorialScreen tutorial screen is not implemented")
            }
        }
    }

    private fun startFilterActivity() {
        // Clicks before any menu data arrives are ignored.
        if (mainMenuData.value == null) return
        if (mainMenuData.value?.registerStepEnum == REGISTERED) {
            Amplitude.getInstance().logEvent("FilterOpen", Pair("from","assistant"))
            // Registered users open the real filter with its request code so its result can be
            // handled.
            startActivity(FilterActivity::class.java, requestCode =  FilterActivity.FILTER_REQUEST_CODE)
        } else {
            // Other users get the stub screen, filled with subscription and payment values.
            // FLAG_ACTIVITY_NO_HISTORY keeps it out of the back stack.
            startActivity(FilterStubActivity::class.java,
                Bundle().apply {
                    // The assertion holds because the early return above already covered null
                    // data.
                    mainMenuData.value!!.apply {
                        putBoolean("isPaymentBeforeRegistration",isPaymentBeforeRegistration)
                        putBoolean("needToPaySubscription",needToPaySubscription)
                        putLong("subscriptionFee", subscriptionFee.toLong())
                        // The balance is passed as its string form rather than a number.
                        putString("balance", balance.toString())
                        putBoolean("canPaySubscriptionWithBonuses", canPaySubscriptionWithBonuses)
                    }
                },
                ServiceActivationActivity.SERVICE_ACTIVATION_REQUEST_CODE,flags = Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
    }

    private fun goToProfileOrPartialRegActivity() {
        if (mainMenuData.value?.registerStepEnum == REGISTERED) {
            startActivity(MyProfileActivity::class.java, Bundle().apply {
                // Passes the review bubble counter, or 0 when the data or counter is missing.
                putInt("newFeedback", mainMenuData.value?.counters?.reviewsBubble?.toInt() ?: 0)
            })
        } else {
            startActivity(PartialRegistrationProfileActivity::class.java)
        }
    }

    private fun showPhonesDialog() {
        // Company drivers get their managers' phones, everyone else gets call center phones.
        if (UserInfo.isCompanyDriver()){
            this.showManagersPhones()
        }else{
            this.showCallCenterPhones()
        }
    }

    private fun showManagersPhones() {
        // Reads straight from the resource's value, so the event carries null if no menu data has
        // been loaded.
        val phones = mainMenuResource.value?.value?.companyManagerPhones
        showManagersPhonesEvent.value = phones
    }

    private fun showCallCenterPhones(){
        val phones = mainMenuResource.value?.value?.callCenterPhones
        showCallCenterPhonesEvent.value = phones
    }

    fun onModerationBottomSheetHidden() {
        // The seen flag is stored first, then the bottom sheet state is recomputed from the
        // current data. The cast works because the lifecycle map extension returns a
        // MediatorLiveData, and it.value!! throws if the resource holds no data.
        UserInfo.moderationMessageSeen = true
        mainMenuResource.value?.let { (bottomSheetState as MediatorLiveData<BottomSheetState>).value = it.value!!.bottomSheetState() }
    }

    private fun goToExtraIncomeActivity() {
        viewModelScope.launch {
            try {
                // The token request runs on the IO dispatcher with the device language as a
                // header. A null data field makes the assertion throw, which the catch below
                // handles like a network failure.
                val token = withContext(Dispatchers.IO) {
                    val result = APIUtils.getAPIService().getFictiveClientSession(hashMapOf("x-request-lang" to Locale.getDefault().language,"is-application" to "1")).data
                    result!!.token
                }
                startActivityByIntent.value = { context ->
                    ExtraIncomeActivity.newIntent(context,token)
                }
            }catch (e : Exception){
                // The error is shown and the tile is re-enabled so the user can try again.
                errorEvent.value = e.processError()
                enableExtraIncomeTile.call()
            }
        }
    }

    fun showForceReview(forceLeaveReviewForOrder: ForceLeaveReviewForOrderIds) {
       viewModelScope.launch {
           // Loads the trips named by the force-review ids. Success opens the delayed feedback
           // screen with them, an error goes to errorEvent, and any other outcome does nothing.
           val result = TripRepository.loadTrip(forceLeaveReviewForOrder.tripIds)
           if (result is Outcome.Success){
               startActivityByIntent.value = {context ->
                   DelayedFeedbackActivity.newIntent(context, DelayedFeedbackOrderModel(result.value))
               }
           }else if(result is Outcome.Error){
               errorEvent.value = result.cause.processError()
           }
       }
    }
}
