/*
 * Declares the Retrofit contract for the backend: each method binds one POST endpoint, named
 * relative to the base URL, to a request body and a reply type, and Retrofit generates the
 * implementation at runtime. Callers choose a style per method: suspend functions for coroutines,
 * RxJava 2 Single, Observable, Maybe or Completable, or a plain Call to run with execute() or
 * enqueue(). Many replies are wrapped in DataResponse<T>, but several advert-board reads and the
 * two card-processor calls parse the top-level JSON straight into their model. Most bodies are
 * loose HashMaps, so their keys must match what each endpoint reads, and the compiler cannot check
 * them. Some endpoints are declared more than once, with a different call style or reply model
 * each time.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

import com.google.gson.internal.LinkedTreeMap
import com.brinodex.dispetcherdriver.AssistantModel
import com.brinodex.dispetcherdriver.DemoOrdersData
import com.brinodex.dispetcherdriver.DriversTop.DriversTopRequestResult
import com.brinodex.dispetcherdriver.ExtraIncome.ClientSessionModel
import com.brinodex.dispetcherdriver.Geofence.Geofence
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.Models.RegisterFastResponse
import com.brinodex.dispetcherdriver.ProfileData
import com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReview
import com.brinodex.dispetcherdriver.advert_board.review.service.NewAdvertOwnerReview
import com.brinodex.dispetcherdriver.advert_board.service.AdCountData
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCache
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCounters
import com.brinodex.dispetcherdriver.advert_board.service.AdvertDataResponse
import com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable
import com.brinodex.dispetcherdriver.advert_board.service.AdvertListDataResponse
import com.brinodex.dispetcherdriver.authorization.service.LoginData
import com.brinodex.dispetcherdriver.authorization.service.LoginPhoneConfirmationData
import com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.FuelPrices
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapServerModel
import com.brinodex.dispetcherdriver.market_statistics.OrderStatistics
import com.brinodex.dispetcherdriver.market_statistics.OrderStatisticsInfo
import com.brinodex.dispetcherdriver.market_statistics.OrderStatisticsInput
import com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationData
import com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel
import com.brinodex.dispetcherdriver.pay_commission.PaymentTransactionResult
import com.brinodex.dispetcherdriver.pay_commission.SavePaymentCardModel
import com.brinodex.dispetcherdriver.pay_commission.SubmittedPaymentResult
import com.brinodex.dispetcherdriver.pay_commission.TransactionModelAssetPayments
import com.brinodex.dispetcherdriver.pay_commission.TransferToCardViewModel
import com.brinodex.dispetcherdriver.tile_menu.server.MainMenuData
import com.brinodex.dispetcherdriver.tile_menu.server.MainMenuDataParameters
import com.brinodex.dispetcherdriver.trip.details.view.OrderRelevanceResponse
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripInSchedule
import com.brinodex.dispetcherdriver.trip.execution.service.TripActionResult
import com.brinodex.dispetcherdriver.trip.model.Customer
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripIdentificationAndTransportId
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.regular_order_change.service.RegularOrderChanges
import com.brinodex.dispetcherdriver.trip.regular_order_change.service.RegularOrderChangesIds
import com.brinodex.dispetcherdriver.trip.service.TripIdentification

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ServerAPI {
    /**
     * Returns a Call rather than a suspend or Rx type, so the caller can run it with execute() and
     * get the new token on the current thread, without a coroutine or scheduler.
     */
    @POST("refreshToken")
    fun refreshToken(@Body jsonBody: HashMap<String, String>): Call<DataResponse<TokenAuthenticator.RefreshTokenData>>

    @POST("login")
    suspend fun login(@Body jsonBody: HashMap<String, Any>): DataResponse<LoginData>

    /**
     * registerFastRx and registerFast post to the same endpoint with the same body and reply
     * model; one is for Rx chains and one for coroutines. Any change to the request or reply must
     * be made in both.
     */
    @POST("registerFast")
    fun registerFastRx(@Body jsonBody: HashMap<String, String>): Single<DataResponse<RegisterFastResponse>>

    @POST("registerFast")
    suspend fun registerFast(@Body jsonBody: HashMap<String, String>): DataResponse<RegisterFastResponse>

    /**
     * A suspend function with no return type discards the reply body; it completes on a 2xx status
     * and throws HttpException otherwise. The other Unit-returning suspend calls below behave the
     * same way.
     */
    @POST("startLoginByCallerNumber")
    suspend fun startLoginByCallerNumber(@Body jsonBody: HashMap<String, Any>)

    /**
     * LinkedTreeMap is the map type Gson builds when it parses a JSON object into a generic map,
     * so values are read by key with no typed model in between.
     */
    @POST("checkLoginPhoneConfirmation")
    suspend fun checkLoginPhoneConfirmation(@Body jsonBody: HashMap<String, String>): DataResponse<LinkedTreeMap<String, String>>

    @POST("loginPhoneConfirmation")
    suspend fun loginPhoneConfirmation(@Body jsonBody: HashMap<String, Any>): DataResponse<LoginPhoneConfirmationData>

    @POST("getDriverOrders")
    suspend fun getDriverOrders(@Body jsonBody: HashMap<String, Any>): DataResponse<ArrayList<TripPreview>>

    /**
     * Unlike most calls here, the body is a typed model, so Gson names the JSON fields from that
     * class's properties rather than from map keys.
     */
    @POST("getTripById")
    suspend fun getTripById(@Body jsonBody: TripIdentificationAndTransportId): DataResponse<Trip>

    @POST("getTripsDiff")
    suspend fun getTripsDiff(@Body jsonBody: RegularOrderChangesIds): DataResponse<RegularOrderChanges>

    @POST("reportAdvert")
    fun reportAdvert(@Body jsonBody: HashMap<String, Any>): Observable<Any>

    @POST("deleteAdvert")
    fun deleteAdvert(@Body jsonBody: HashMap<String, Any>): Observable<Any>

    /**
     * A Completable ignores the reply body and signals only success or failure, which is enough
     * for calls whose result the caller never reads.
     */
    @POST("callToAdvertOwner")
    fun callToAdvertOwner(@Body jsonBody: HashMap<String, Any>): Completable

    @POST("postAdvert")
    fun postAdvert(@Body advertEditable: AdvertEditable): Observable<Any>

    @POST("editAdvert")
    fun editAdvert(@Body advertEditable: AdvertEditable): Observable<Any>

    @POST("getAssistedList")
    fun getAssistedDrivers(): Observable<DataResponse<ArrayList<FilterOwner>>>

    @POST("saveOrdersFilter")
    fun saveOrdersFilter(@Body jsonBody: HashMap<String, Any?>): Completable

    @POST("getOrdersFilter")
    suspend fun getOrdersFilter(@Body jsonBody: HashMap<String, String>): DataResponse<ArrayList<Transport>>

    /**
     * Three methods share getCallCenterNumber: this one sends an empty body, and the next two send
     * a map, one as a coroutine and one as an Observable. Overloading by parameter keeps the two
     * Observable forms apart.
     */
    @POST("getCallCenterNumber")
    fun getCallCenterNumbers(): Observable<DataResponse<Array<Phone>>>

    @POST("getCallCenterNumber")
    suspend fun getCallCenterNumbersKt(@Body jsonBody: HashMap<String, Any>): DataResponse<Array<Phone>>

    @POST("getCallCenterNumber")
    fun getCallCenterNumbers(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<Array<Phone>>>

    @POST("pushOpened")
    fun pushOpened(@Body jsonBody: HashMap<String, Any>): Completable

    @POST("fraudWarningSeen")
    fun fraudWarningSeen(): Observable<DataResponse<JSONObject>>

    @POST("logMethod")
    fun logMethod(@Body jsonBody: HashMap<String, Any?>): Completable

    /**
     * Returns a bare Call<Any>, so nothing is sent until the caller runs execute() or enqueue(),
     * and the reply is not parsed into any model.
     */
    @POST("androidPing")
    fun ping(): Call<Any>

    @POST("getPayForUnbanFee")
    fun getPayForUnbanFee(): Observable<DataResponse<LinkedTreeMap<String, Any>>>

    /**
     * A path from the root leaves the base URL's /call/driver/ behind, so this request goes to the
     * card processor at BuildConfig.BACKEND_URL instead of the app backend. The reply is parsed
     * straight into TransactionModelAssetPayments, without the DataResponse wrapper the backend
     * calls use.
     */
    @POST("/api/payment/sale")
    fun createTransactionInKaznachey(@Body jsonBody: HashMap<String, Any>): Observable<TransactionModelAssetPayments>

    /**
     * This also goes to the card processor, outside the backend base path. It uses the same reply
     * model as the sale call, but it starts the payment from a saved card token.
     */
    @POST("/api/payment/token")
    fun createTransactionWithToken(@Body jsonBody: HashMap<String, Any?>): Observable<TransactionModelAssetPayments>

    /**
     * Takes the result model of a card-processor transaction and sends it to the backend, which
     * answers with a SubmittedPaymentResult in the usual DataResponse wrapper.
     */
    @POST("payOrderTransaction")
    fun payOrderTransaction(@Body jsonBody: PaymentTransactionResult): Observable<DataResponse<SubmittedPaymentResult>>

    /**
     * Unlike the two card-processor calls above, this goes to the backend path and wraps the same
     * TransactionModelAssetPayments model in DataResponse.
     */
    @POST("createOrderPaymentTransaction")
    fun createOrderPaymentTransaction(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<TransactionModelAssetPayments>>

    @POST("getBalance")
    suspend fun getBalance(): DataResponse<LinkedTreeMap<String, Any>>

    /**
     * The default body is built at each call with no argument, so it reflects the device time zone
     * at that moment. rawOffset is the standard offset from UTC in milliseconds and ignores
     * daylight saving: at UTC+2 the body is {"timezone": 7200000}, even while summer time is in
     * force.
     */
    @POST("getProfileData")
    suspend fun getProfileData(@Body jsonBody: HashMap<String, Int> = hashMapOf("timezone" to Calendar.getInstance().timeZone.rawOffset)): DataResponse<ProfileData>

    @POST("checkDriverSendMoney")
    fun checkDriverSendMoney(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<LinkedTreeMap<String, String>>>

    @POST("getOrderPaymentInfo")
    fun getOrderPaymentInfo(@Body jsonBody: HashMap<String, Any?>): Observable<DataResponse<CommissionPaymentModel>>

    @POST("getTransferToCardInfo")
    suspend fun getTransferToCardInfo(): DataResponse<TransferToCardViewModel.TransferToCardScreenModel>

    @POST("getFuelPrices")
    suspend fun getFuelPrices(): DataResponse<FuelPrices>

    /**
     * Returns AdvertListDataResponse directly, with no DataResponse wrapper, so that class must
     * match the top-level JSON of the reply.
     */
    @POST("getAdvertList")
    suspend fun getAdvertList(@Body jsonBody: HashMap<String, Any?>): AdvertListDataResponse

    /**
     * countAdvertList, getAdvertCache and getAdvertById also parse the reply at the top level,
     * with no DataResponse wrapper, as Single or Maybe values.
     */
    @POST("countAdvertList")
    fun countAdvertList(@Body jsonBody: HashMap<String, Any?>): Single<AdCountData>

    @POST("getAdvertCache")
    fun getAdvertCache(@Body jsonBody: HashMap<String, Any>): Maybe<AdvertCache>

    @POST("getAdvertById")
    fun getAdvertById(@Body jsonBody: HashMap<String, Any>): Maybe<AdvertDataResponse>

    /**
     * Takes no body and returns the counters model unwrapped, so a non-2xx reply surfaces as an
     * HttpException from the suspend call.
     */
    @POST("getAdvertCounters")
    suspend fun getAdvertCounters(): AdvertCounters

    @POST("deleteDriverPhoto")
    suspend fun deleteDriverPhoto()

    @POST("editDriverPhoto")
    fun editDriverPhoto(@Body jsonBody: HashMap<String, String>): Observable<Any>

    @POST("editEmailMobile")
    suspend fun editEmailMobile(@Body jsonBody: HashMap<String, String>)

    @POST("setFuelConsumption")
    fun setFuelConsumption(@Body jsonBody: HashMap<String, Any>): Completable

    @POST("setTransportActive")
    fun setTransportActive(@Body jsonBody: HashMap<String, Any>): Completable

    @POST("getOrderStatistics")
    suspend fun getOrderStatistics(@Body jsonBody: OrderStatisticsInput): DataResponse<OrderStatistics>

    @POST("getOrderStatisticsInfo")
    suspend fun getOrderStatisticsInfo(): DataResponse<OrderStatisticsInfo>

    @POST("getTransportListForWayCalculation")
    suspend fun getTransportListForWayCalculation(): DataResponse<List<Transport>>

    /**
     * Posts to calculateWayFuel, not to a route endpoint, but parses the reply as RouteData,
     * whereas calculateWayFuelRx and calculateWayFuel below read the same endpoint as
     * RouteFuelData. The reply must hold the fields of each model that is read.
     */
    @POST("calculateWayFuel")
    suspend fun calculateWay(@Body jsonBody: HashMap<String, Any>): DataResponse<RouteOnMapServerModel.RouteData>

    @POST("calculateWayPrice")
    suspend fun calculateWayPrice(@Body jsonBody: HashMap<String, Any>): DataResponse<RouteOnMapServerModel.RouteTariffData>

    @POST("calculateWayFuel")
    fun calculateWayFuelRx(@Body jsonBody: HashMap<String, Any>): Single<DataResponse<RouteOnMapServerModel.RouteFuelData>>

    /**
     * Same endpoint and reply model as calculateWayFuelRx, but the map allows null values and the
     * result is returned from a coroutine.
     */
    @POST("calculateWayFuel")
    suspend fun calculateWayFuel(@Body jsonBody: HashMap<String, Any?>): DataResponse<RouteOnMapServerModel.RouteFuelData>

    @POST("getFictiveClientSession")
    suspend fun getFictiveClientSession(@Body jsonBody: HashMap<String, Any>): DataResponse<ClientSessionModel>

    /**
     * Rx twin of getFictiveClientSession above, with the same body and reply model; a change to
     * the endpoint needs both methods updated.
     */
    @POST("getFictiveClientSession")
    fun getFictiveClientSessionRx(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<ClientSessionModel>>

    /**
     * The order actions from here through fastApproveOrderById return nothing, so success means
     * only a 2xx status, and a rejection reaches the caller as a thrown HttpException.
     */
    @POST("cancelOrderById")
    suspend fun cancelOrderById(@Body jsonBody: HashMap<String, Any>)

    @POST("assignOrderToDriver")
    suspend fun assignOrderToDriver(@Body jsonBody: HashMap<String, Any?>)

    @POST("fakeCancelOrderById")
    suspend fun fakeCancelOrderById(@Body jsonBody: HashMap<String, Any?>)

    @POST("holdOrderById")
    suspend fun holdOrderById(@Body jsonBody: HashMap<String, Any?>)

    @POST("acceptHoldOrderById")
    suspend fun acceptHoldOrderById(@Body jsonBody: HashMap<String, Any?>)

    @POST("fastApproveOrderById")
    suspend fun fastApproveOrderById(@Body jsonBody: HashMap<String, Any?>)

    @POST("getDriversTop")
    fun getDriversTop(): Observable<DataResponse<DriversTopRequestResult>>

    @POST("getGeofenceOrders")
    fun getGeofenceOrders(): Maybe<DataResponse<List<Geofence>>>

    @POST("geofenceTriggered")
    fun geofenceTriggered(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<JSONObject>>

    @POST("geofencePushOpened")
    fun geofencePushOpened(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<JSONObject>>

    @POST("getClientById")
    fun getCustomer(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<Customer>>

    @POST("getClientPhoneNumbers")
    suspend fun getClientPhoneNumbers(@Body jsonBody: HashMap<String, Any>): DataResponse<ArrayList<Phone>>

    @POST("checkOrderRelevance")
    suspend fun checkOrderRelevance(@Body jsonBody: HashMap<String, Any>): DataResponse<OrderRelevanceResponse>

    @POST("clearCheckOrderRelevance")
    suspend fun clearCheckOrderRelevance(@Body jsonBody: HashMap<String, Any>)

    /**
     * Returns a Call for callers outside coroutines, while submitLocationSuspend posts the same
     * body to the same endpoint from a coroutine.
     */
    @POST("submitLocation")
    fun submitLocation(@Body jsonBody: HashMap<String, Any>): Call<Any>

    @POST("submitLocation")
    suspend fun submitLocationSuspend(@Body jsonBody: HashMap<String, Any>)

    @POST("logout")
    suspend fun logout()

    /**
     * The body is a map of Long values and the reply is a map from a string key to a list of
     * strings, each wrapped in DataResponse and delivered once through a Single.
     */
    @POST("getWayByTripId")
    fun getWayByTripId(@Body jsonBody: HashMap<String, Long>): Single<DataResponse<Map<String, ArrayList<String>>>>

    @POST("setAdvertFavourite")
    fun setAdvertFavourite(@Body jsonBody: HashMap<String, Any>): Completable

    @POST("getAdvertOwnerReviews")
    suspend fun getAdvertOwnerReviews(@Body jsonBody: HashMap<String, Any?>): DataResponse<ArrayList<AdvertOwnerReview>>

    /**
     * Returning Response<Any> means a non-2xx status does not throw; the caller must check
     * isSuccessful() before treating the edit as done.
     */
    @POST("editAdvertOwnerReview")
    suspend fun editAdvertOwnerReview(@Body newFeedback: NewAdvertOwnerReview): Response<Any>

    /**
     * The nullable Any? return lets the reply body be parsed into whatever JSON shape arrives, or
     * left as null, without a dedicated model.
     */
    @POST("deleteAdvertOwnerReview")
    suspend fun deleteAdvertOwnerReview(@Body jsonBody: HashMap<String, Long>): Any?

    @POST("removeAllFavouriteAdverts")
    suspend fun removeAllFavouriteAdverts(): Response<Any>

    @POST("getDemoOrdersRegister")
    suspend fun getDemoOrdersRegister(): DataResponse<DemoOrdersData>

    @POST("getDemoOrdersPayment")
    suspend fun getDemoOrdersPayment(): DataResponse<DemoOrdersData>

    @POST("sendMoney")
    fun sendMoney(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<Any>>

    @POST("referralBonusViewSeen")
    fun referralBonusViewSeen(): Completable

    @POST("sendCardSms")
    fun sendCardSms(@Body jsonBody: HashMap<String, String>): Completable

    @POST("savePaymentCardNumber")
    fun savePaymentCardNumber(@Body jsonBody: SavePaymentCardModel): Observable<DataResponse<JSONObject>>

    @POST("getCountry")
    suspend fun getCountry(): DataResponse<LinkedTreeMap<String, String>>

    @POST("registerFastTransport")
    fun registerFastTransport(@Body jsonBody: PartialRegistrationData): Completable

    @POST("autoBanWarningSeen")
    fun autoBanWarningSeen(): Observable<DataResponse<JSONObject>>

    @POST("getOrdersPushStatisticsMonth")
    fun getOrdersPushStatisticsMonth(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<ArrayList<Int>>>

    /**
     * A new MainMenuDataParameters is built for each call made with no argument, so its field
     * values come from that class at call time.
     */
    @POST("getMainMenuData")
    suspend fun getMainMenuData(@Body parameters: MainMenuDataParameters = MainMenuDataParameters()): DataResponse<MainMenuData>

    /**
     * getAssistantRx and getAssistant read the same endpoint into AssistantModel, one through an
     * Observable and one as a suspend call.
     */
    @POST("getAssistant")
    fun getAssistantRx(): Observable<DataResponse<AssistantModel>>

    @POST("getAssistant")
    suspend fun getAssistant(): DataResponse<AssistantModel>

    @POST("inviteAssistant")
    fun inviteAssistant(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<JSONObject>>

    @POST("saveAssistantPaymentCard")
    fun saveAssistantPaymentCard(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<JSONObject>>

    @POST("clearAssistantPaymentCard")
    fun clearAssistantPaymentCard(): Observable<DataResponse<JSONObject>>

    @POST("clearSavedPaymentCard")
    fun clearSavedPaymentCard(): Observable<DataResponse<JSONObject>>

    @POST("approveAssisting")
    fun approveAssisting(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<JSONObject>>

    @POST("cancelAssisting")
    fun cancelAssisting(@Body jsonBody: HashMap<String, Any>): Observable<DataResponse<JSONObject>>

    @POST("cancelAssistant")
    fun cancelAssistant(): Observable<DataResponse<JSONObject>>

    @POST("getTripsSchedule")
    suspend fun getTripsSchedule(@Body jsonBody: HashMap<String, Any>): DataResponse<ArrayList<TripInSchedule>>

    /**
     * Reuses the TripIdentificationAndTransportId body that getTripById sends, so a change to that
     * class alters the JSON of both calls.
     */
    @POST("pendingForChooseAction")
    suspend fun pendingForChooseAction(@Body jsonBody: TripIdentificationAndTransportId)

    @POST("rejectOrderPush")
    suspend fun rejectOrderPush(@Body jsonBody: TripIdentification)

    /**
     * Takes a map of Long values and, unlike the other order actions, returns a TripActionResult
     * inside DataResponse, so the caller gets the outcome of the forced action.
     */
    @POST("forceActionByOrderId")
    suspend fun forceActionByOrderId(@Body jsonBody: HashMap<String, Long>): DataResponse<TripActionResult>

    @POST("registerFastGetData")
    suspend fun registerFastGetData(): DataResponse<PartialRegistrationData>

    @POST("registerFastTransportEdit")
    fun registerFastTransportEdit(@Body jsonBody: PartialRegistrationData): Completable

    @POST("deleteAdvertQuestion")
    suspend fun deleteAdvertQuestion(@Body jsonBody: HashMap<String, Any>)

    @POST("postAdvertQuestion")
    suspend fun postAdvertQuestion(@Body jsonBody: HashMap<String, Any>)

    @POST("deleteAdvertAnswer")
    suspend fun deleteAdvertAnswer(@Body jsonBody: HashMap<String, Any>)

    @POST("postAdvertAnswer")
    suspend fun postAdvertAnswer(@Body jsonBody: HashMap<String, Any>)

    /**
     * Sends a RegisterDeviceModel whose fields Gson serializes as the JSON body; the reply body is
     * ignored and only success or failure is reported.
     */
    @POST("registerDevice")
    fun registerDevice(@Body model: RegisterDeviceModel): Completable
}
