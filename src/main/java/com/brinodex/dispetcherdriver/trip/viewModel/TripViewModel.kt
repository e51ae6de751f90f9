/*
 * Keeps one trip for a screen and tracks it through a Realm query. A change listener on that query
 * copies the first matching trip into tripResource. The preloader flag, the action-fragment flag,
 * the reverse-trip pair, the schedule info and the executor are all derived from that resource.
 * showTrip has to run first: it swaps the observed query and, for the details and execution
 * subclasses, also loads the trip from the server. The server result is written into Realm, so the
 * listener publishes it again. calculateRoute sends the route and fuel-price requests in parallel
 * and emits both together as one event, and onCleared closes the Realm instance.
 */
package com.brinodex.dispetcherdriver.trip.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Utils.service_utils.Outcome
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.FuelPrices
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapActivityData
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapServerModel
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.TransitionalWaypointServer
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.toRouteOnMapWaypoint
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.toTransitionalWaypointServer
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.trip.details.viewmodel.ScheduleExtras
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripDetailsViewModel
import com.brinodex.dispetcherdriver.trip.execution.veiwModel.TripExecutionViewModel
import com.brinodex.dispetcherdriver.trip.model.FuelType
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import com.brinodex.dispetcherdriver.trip.model.getReverseTripParameter
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.service.isCompanyTrip
import com.brinodex.dispetcherdriver.trip.service.isDeadheadRouteVisible
import com.brinodex.dispetcherdriver.trip.service.tripDaoRead
import com.brinodex.dispetcherdriver.trip.service.tripDaoWrite
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class TripViewModel(application: Application, extras: Bundle?) : BaseAndroidViewModel(application, extras) {
    /**
     * While true, the listener publishes Loading with the cached trip and skips the shine effect.
     * showTrip sets it, and it is cleared once the server answers.
     */
    private var resourceIsLoading = false

    protected val realm = RealmDatabase.tripInstance()
    private val tripDao = realm.tripDaoRead()
    protected val tripResource = MutableLiveData<Resource<Trip>>(Resource.Loading())

    val tripLiveData = MediatorLiveData<Trip>().apply {
        addSource(tripResource) {
            // Only resources whose value is non-null update the trip, so a resource without a trip
            // leaves the last trip shown.
            it.value?.let { trip -> value = trip }
        }
    }

    private val tripIsLoading: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(tripResource) { value = it is Resource.Loading }
    }

    private val routeOnMapIsLoading = MutableLiveData(false)

    val showPreloader: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        fun updateValue() {
            // The preloader shows while either the trip or the route is loading.
            value = tripIsLoading.value == true || routeOnMapIsLoading.value == true
        }
        addSource(tripIsLoading) { updateValue() }
        addSource(routeOnMapIsLoading) { updateValue() }
    }

    /**
     * && binds tighter than ||, so this is true for any HOLDED trip, or for a SEARCH trip with a
     * pending action after a call.
     */
    val showChooseActionWithOrderFragment = tripLiveData.map { trip ->
        trip.statusEnum == TripStatus.SEARCH && trip.pendingTripActionAfterCall || trip.statusEnum == TripStatus.HOLDED
    }

    val startReverseButtonShineEffect = SingleLiveEvent<Unit>()

    /**
     * Replacing the results moves the listener: the old results lose all their change listeners
     * and the new ones get tripRealmListener.
     */
    private var tripRealmResults: RealmResults<Trip>? by Delegates.observable(null) { _, oldValue, newValue ->
        oldValue?.removeAllChangeListeners()
        newValue?.addChangeListener(tripRealmListener)
    }
    private val tripRealmListener = RealmChangeListener<RealmResults<Trip>> { results ->
        if (!results.isEmpty()) {
            // An empty result is ignored, so deleting the trip from Realm leaves the last trip on
            // screen. The copy gives observers an unmanaged object that is not tied to the Realm
            // instance.
            val trip = realm.copyFromRealm(results.first()!!)
            tripResource.value = if (resourceIsLoading) Resource.Loading(trip) else Resource.Success(trip)
            if (!resourceIsLoading) {
                startReverseButtonShineEffect.call()
            }
        }
    }
    val reverseTripParameter = tripLiveData.map {
        // The flag is true only for a non-regular order that is not a company trip. A null order
        // or subdriver throws here and below.
        it.getReverseTripParameter() to (!it.order!!.isRegular && !it.isCompanyTrip)
    }

    val scheduleInfo = tripLiveData.map { trip ->
        val order = trip.order!!
        order.isRegular to ScheduleExtras(
            trip.orderId,
            order.startTime,
            order.endTime,
            order.regularityDays.toList(),
            order.availableTripsLeft,
            trip.subdriver!!.id
        )
    }

    val startRouteOnMapActivity = SingleLiveEvent<Pair<RouteOnMapActivityData, FuelPrices>>()

    val orderExecutorData = tripLiveData.map { it.subdriver!! }

    val callManagerEvent = SingleLiveEvent<String>()

    fun showTrip(tripIds: TripIdentification, transportId: Long? = null) {
        // Other subclasses show only the cached Realm trip, published as Success. The flag is set
        // before the query is swapped so that callbacks for the new query read it.
        resourceIsLoading = this is TripDetailsViewModel || this is TripExecutionViewModel
        tripRealmResults = tripDao.getTrip(tripIds.compositeId)
        if (resourceIsLoading) loadFromServer(tripIds, transportId)
    }

    protected fun loadFromServer(tripIds: TripIdentification, transportId: Long? = null) {
        viewModelScope.launch {
            val resource = TripRepository.loadTrip(tripIds, transportId)
            // Cleared before the Realm write, so the listener publishes the stored trip as Success
            // and fires the shine effect.
            resourceIsLoading = false
            // Runs on the IO dispatcher, so LiveData must be set with postValue here.
            withContext(Dispatchers.IO) {
                if (resource is Outcome.Success) {
                    tripDaoWrite().insertOrUpdate(resource.value)
                } else if (resource is Outcome.Error) {
                    val errorCode = resource.cause.processError()
                    errorEvent.postValue(errorCode)
                    tripResource.postValue(Resource.Error(resource.cause))
                    // Only error code 10 removes the cached trip. Any other error keeps it.
                    if (errorCode == TripRepository.ORDER_NOT_FOUND) {
                        tripDaoWrite().deleteTrip(tripIds.compositeId)
                    }
                }
            }
        }
    }

    fun calculateRoute(withFuel: Boolean) {
        val trip = tripLiveData.value!!
        val waypointsServer = trip.waypoints.map {
            it.toTransitionalWaypointServer()
        }
        val subdriver = trip.subdriver!!
        val fuelType = subdriver.fuelTypeEnum
        val fuelConsumption = subdriver.fuelConsumption
        val mark = subdriver.mark
        val license = subdriver.license
        val compositeId = trip.compositeId
        val waypoints = trip.waypoints.map { waypoint ->
            waypoint.toRouteOnMapWaypoint()
        }
        // With fuel there is no point number. Otherwise trip pointNumber 3 gives 2, and a null
        // pointNumber gives 0.
        val pointNumber = if (withFuel) null else (trip.pointNumber ?: 1) - 1
        // The deadhead route data is sent only for a route without fuel when it is visible, and
        // then it needs a non-null subdriver location. In every other case all three values are
        // null.
        val deadheadRoute = if (!withFuel && trip.isDeadheadRouteVisible) {
            val subdriverLocation = subdriver.location!!
            Triple(trip.distance, subdriverLocation.lat, subdriverLocation.lon)
        } else {
            Triple<Double?, Double?, Double?>(null, null, null)
        }
        val (distance, lat, lon) = deadheadRoute
        viewModelScope.launch {
            routeOnMapIsLoading.value = true
            // Both requests run at the same time. With a fresh SupervisorJob as parent, a failure
            // does not cancel the launching coroutine; the exception is thrown again by await and
            // caught below.
            val routeOnMapModelAsync = async(SupervisorJob()) {
                if (!withFuel) {
                    calculateRoute(waypointsServer)
                } else {
                    val routeOnMapModel = calculateRoute(
                        waypointsServer,
                        fuelType,
                        fuelConsumption
                    )
                    // Only the fuel response gets the vehicle mark, license and trip id copied
                    // onto it.
                    routeOnMapModel.mark = mark
                    routeOnMapModel.license = license
                    routeOnMapModel.compositeId = compositeId
                    routeOnMapModel
                }
            }
            val fuelPricesAsync = async(SupervisorJob()) { getFuelPrices() }
            try {
                val routeOnMapModel = routeOnMapModelAsync.await()
                val fuelPrices = fuelPricesAsync.await()
                startRouteOnMapActivity.value = RouteOnMapActivityData(
                    routeOnMapModel,
                    waypoints,
                    pointNumber,
                    lat,
                    lon,
                    distance
                ) to fuelPrices
            } catch (e: Exception) {
                // On any failure no event is sent; the preloader is still cleared on the next line
                // in both cases.
                errorEvent.value = e.processError()
            }
            routeOnMapIsLoading.value = false
        }
    }

    /**
     * The fuel type and consumption are sent even when null. A null data field throws here, and
     * that exception reaches the caller's catch through await.
     */
    private suspend fun calculateRoute(waypointsServer: List<TransitionalWaypointServer>, fuelType: FuelType?, fuelConsumption: Double?): RouteOnMapServerModel.RouteFuelData {
        return withContext(Dispatchers.IO) {
            APIUtils.getAPIService().calculateWayFuel(
                hashMapOf(
                    "waypoints"      to waypointsServer,
                    "fuelType"       to fuelType,
                    "fuelConsumption" to fuelConsumption
                )
            ).data!!
        }
    }

    /**
     * This request sends only the waypoints and returns the plain route data, without fuel
     * figures.
     */
    private suspend fun calculateRoute(waypointsServer: List<TransitionalWaypointServer>): RouteOnMapServerModel.RouteData {
        return withContext(Dispatchers.IO) {
            APIUtils.getAPIService().calculateWay(
                hashMapOf("waypoints" to waypointsServer)
            ).data!!
        }
    }

    /**
     * Awaited together with the route request, so a failure in either one ends up in the same
     * catch block.
     */
    private suspend fun getFuelPrices(): FuelPrices = withContext(Dispatchers.IO) {
        APIUtils.getAPIService().getFuelPrices().data!!
    }

    fun setOrderPendingAction(pending: Boolean) {
        // Does nothing if no trip has been published yet. The flag is written to Realm, and the
        // listener then republishes the trip.
        tripLiveData.value?.let { trip ->
            viewModelScope.launch(Dispatchers.IO) {
                tripDaoWrite().setPendingAction(pending, trip.compositeId)
            }
        }
    }

    fun callManager(phone: String) {
        // postValue lets this be called from any thread.
        callManagerEvent.postValue(phone)
    }

    fun clearTripFromRealm(compositeId: String) {
        // The delete runs on IO. If the observed query matches this id, the listener skips the
        // empty result and the last trip stays on screen.
        viewModelScope.launch(Dispatchers.IO) {
            tripDaoWrite().deleteTrip(compositeId)
        }
    }

    override fun onCleared() {
        // The Realm instance opened for this view model is closed here, before the base class
        // clean-up.
        realm.close()
        super.onCleared()
    }
}
