/*
 * Holds the form state for working out a route's fuel cost or tariff and sends the route to the
 * server. Private MutableLiveData fields are exposed to the screen as read-only LiveData. On
 * creation it restores cached choices from UserInfo, loads transports and fuel prices in parallel,
 * and seeds two waypoints: the current location and a destination holding only the country code.
 * calculateWay checks the waypoints, calls one of three endpoints on the IO dispatcher, and posts
 * the result through goToMapEvent. goToMapActivity later reads that event's value together with
 * the loaded fuel prices, so it must run after both are set.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.viewModel

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.CustomException
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.Utils.Wrapper
import com.brinodex.dispetcherdriver.asLiveData
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.geolocation.GeolocationService
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.FuelPrices
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteCalculationType
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapActivityData
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapServerModel
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.TransitionalWaypoint
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.TransitionalWaypointServer
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.toRouteOnMapWaypoint
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view.RouteOnMapActivity
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.trip.model.FuelType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalculateFuelAndTariffViewModel(application: Application, args: Bundle?) : BaseAndroidViewModel(application, args) {
	
	/**
	 * Starts in FUEL mode until the screen calls setState.
	 */
	private val stateLiveData: MutableLiveData<RouteCalculationType> = MutableLiveData(RouteCalculationType.FUEL)
	private val fuelPricesLiveData: MutableLiveData<FuelPrices> = MutableLiveData()
	private val fuelTypeLiveData: MutableLiveData<FuelType> = MutableLiveData()
	/**
	 * Wrapped so that a cleared consumption is stored as Wrapper(null), a present value, rather
	 * than leaving the LiveData unset.
	 */
	private val fuelConsumptionLiveData: MutableLiveData<Wrapper<Int?>> = MutableLiveData()
	/**
	 * Holds the chosen transport id and the full list. setChosenTransport and calculateWayPrice
	 * read it with !!, so they need initTransportList to have succeeded first.
	 */
	private val chosenTransportAndListLiveData: MutableLiveData<Pair<Int, List<Transport>>> = MutableLiveData()
	/**
	 * Edited in place by the methods below and then reassigned to itself so that observers are
	 * notified.
	 */
	private val waypointsListLiveData: MutableLiveData<ArrayList<TransitionalWaypoint>> = MutableLiveData()
	
	val apiCallSuccess = SingleLiveEvent<Unit>()
	val apiCallError = SingleLiveEvent<Int>()
	val hideButtonPreloaderEvent = SingleLiveEvent<Unit>()
	
	val state: LiveData<RouteCalculationType> = stateLiveData.asLiveData()
	val fuelPrices: LiveData<FuelPrices> = fuelPricesLiveData.asLiveData()
	val fuelType: LiveData<FuelType> = fuelTypeLiveData.asLiveData()
	val fuelConsumption: LiveData<Wrapper<Int?>> = fuelConsumptionLiveData.asLiveData()
	val chosenTransportAndList: LiveData<Pair<Int, List<Transport>>> = chosenTransportAndListLiveData.asLiveData()
	val waypointsList: LiveData<ArrayList<TransitionalWaypoint>> = waypointsListLiveData.asLiveData()
	/**
	 * Keeps the last route result as its value, which goToMapActivity reads after the event fires.
	 */
	val goToMapEvent = SingleLiveEvent<RouteOnMapServerModel?>()
	
	init {
		// -1 is the value saveCache writes when nothing was chosen, so it maps back to null here.
		val cachedFuelConsumption = if (UserInfo.calculateFuelChosenFuelConsumption == -1) null else UserInfo.calculateFuelChosenFuelConsumption
		val cachedTransportId = if (UserInfo.calculateFuelChosenTransportId == -1) null else UserInfo.calculateFuelChosenTransportId
		fuelTypeLiveData.value = UserInfo.getCalculateFuelChosenFuelTypeEnum()
		fuelConsumptionLiveData.value = Wrapper(cachedFuelConsumption)
		initTransportList(cachedTransportId)
		initWaypointList()
		
		// Runs after initWaypointList, so index 0 already exists when it is replaced. The location
		// falls back from the fetched fix to the last known one, then to the country centre.
		GeolocationService.requestCurrentLocation { fetchedLocation: Point? ->
			val defaultLoc = UserInfo.country.run { Point.fromLngLat(centreLon, centreLat) }
			val currentLoc = fetchedLocation ?: GeolocationService.getLastLocation() ?: defaultLoc
			
			setWaypoint(0, TransitionalWaypoint(currentLoc.latitude(), currentLoc.longitude(), null, true, null))
		}
	}
	
	fun setState(state: RouteCalculationType) {
		stateLiveData.value = state
	}
	
	fun setFuelType(fuelType: FuelType) {
		fuelTypeLiveData.value = fuelType
	}
	
	fun setFuelConsumption(fuelConsumption: Int?) {
		fuelConsumptionLiveData.value = Wrapper(fuelConsumption)
	}
	
	fun setChosenTransport(id: Int) {
		val oldTransportAndList = chosenTransportAndListLiveData.value!!
		chosenTransportAndListLiveData.value = Pair(id, oldTransportAndList.second)
	}
	
	
	/**
	 * Does nothing if the list is unset. An index outside the list throws
	 * IndexOutOfBoundsException.
	 */
	fun setWaypoint(ind: Int, waypoint: TransitionalWaypoint) {
		val tempList = waypointsListLiveData.value
		tempList?.set(ind, waypoint)
		waypointsListLiveData.value = tempList
	}
	
	fun clearWaypoint(ind: Int) {
		val tempList = waypointsListLiveData.value
		if (tempList != null) {
			// For example, with [A, B, C], clearing 1 gives [A, C], while clearing 2 keeps three
			// entries and nulls C's city, lat and lon.
			if (ind == tempList.lastIndex) { //Не удаляем последний элемент в списке, а только очищаем его
				tempList[ind].apply {
					city = null
					lat = null
					lon = null
				}
			} else {
				tempList.removeAt(ind)
			}
		}
		
		waypointsListLiveData.value = tempList
	}
	
	fun addWaypoint() {
		val tempList = waypointsListLiveData.value
		// copy() makes a separate object. This matters because clearWaypoint changes fields in
		// place, and a shared instance would clear both entries.
		tempList?.add(tempList.last().copy())
		waypointsListLiveData.value = tempList
	}
	
	/**
	 * Unlike the init callback, this requests no fresh location and uses only the last known one
	 * or the country centre.
	 */
	fun setFirstWaypointCurrent() {
		val tempList = waypointsListLiveData.value
		
		if (tempList != null) {
			val defaultLoc = UserInfo.country.run { Point.fromLngLat(centreLon, centreLat) }
			val currentLoc = GeolocationService.getLastLocation() ?: defaultLoc
			
			tempList[0] = TransitionalWaypoint(currentLoc.latitude(), currentLoc.longitude(), null, true, null)
		}
		
		waypointsListLiveData.value = tempList
	}
	
	fun initTransportList(cachedTransportId: Int? = null) {
		viewModelScope.launch {
			
			// Both requests start at once on IO. With a SupervisorJob as parent, a failure does
			// not cancel viewModelScope; it is rethrown at await inside the try below.
			val transportsA = async(SupervisorJob() + Dispatchers.IO) {
				APIUtils.getAPIService().getTransportListForWayCalculation().data!!
			}
			
			val fuelPricesA = async(SupervisorJob() + Dispatchers.IO) {
				APIUtils.getAPIService().getFuelPrices().data!!
			}
			
			try {
				val transportList = transportsA.await()
				val fuelPrices = fuelPricesA.await()
				
				// The cached id is kept only if it is in the returned list; otherwise the first
				// transport is chosen. An empty list makes first() throw, which is reported
				// through apiCallError.
				val validTransportId: Int = if (transportList.any { it.transportId == cachedTransportId }) {
					cachedTransportId!!
				} else {
					transportList.first().transportId
				}
				
				// Both values are published only after both requests have succeeded.
				fuelPricesLiveData.value = fuelPrices
				chosenTransportAndListLiveData.value = Pair(validTransportId, transportList)
				apiCallSuccess.call()
			} catch (e: Exception) {
				apiCallError.value = e.processError()
			}
		}
	}
	
	private fun initWaypointList() {
		val defaultLoc = UserInfo.country.run { Point.fromLngLat(centreLon, centreLat) }
		val currentLoc = GeolocationService.getLastLocation() ?: defaultLoc
		
		val curObj = TransitionalWaypoint(currentLoc.latitude(), currentLoc.longitude(), null, true, null)
		val countryObj = TransitionalWaypoint(null, null, UserInfo.countryAlpha2, false, null)
		
		waypointsListLiveData.value = arrayListOf(curObj, countryObj)
	}
	
	fun saveCache() {
		// Unset values are saved as DIESEL and -1. For example, Wrapper(null) becomes -1, which
		// init reads back as null.
		val fuelType = fuelTypeLiveData.value ?: FuelType.DIESEL
		val fuelConsumption = fuelConsumptionLiveData.value?.value ?: -1
		val transportId = chosenTransportAndListLiveData.value?.first ?: -1
		UserInfo.calculateFuelChosenFuelType = fuelType.name
		UserInfo.calculateFuelChosenFuelConsumption = fuelConsumption
		UserInfo.calculateFuelChosenTransportId = transportId
	}
	
	fun calculateWay(state: RouteCalculationType) {
		// When a waypoint is unfilled, an error is shown and no request is sent. Both branches end
		// by hiding the button preloader.
		when (allPointsFilled()) {
			true -> {
				viewModelScope.launch {
					try {
						val routeServer = withContext(Dispatchers.IO) {
							when (state) {
								RouteCalculationType.FUEL -> {
									// In FUEL mode with no consumption entered, this falls back to
									// the plain route calculation, which sends no fuel fields.
									fuelConsumptionLiveData.value?.value?.let { calculateWayFuel(it) } ?: calculateWay()
								}
								
								RouteCalculationType.TARIFF -> {
									calculateWayPrice()
								}
							}
						}
						
						// Set on the main thread once withContext returns. Any exception,
						// including a failed !! in the helpers, goes to the catch instead.
						goToMapEvent.value = routeServer
					} catch (e: Exception) {
						// errorEvent and customErrorEvent come from BaseAndroidViewModel.
						errorEvent.value = e.processError()
					}
					
					hideButtonPreloaderEvent.call()
				}
			}
			
			false -> {
				customErrorEvent.value = CustomException(title = getString(R.string.alert_calculate_null_title),
					message = getString(R.string.alert_calculate_null_body))
				hideButtonPreloaderEvent.call()
			}
		}
	}
	
	private fun allPointsFilled(): Boolean {
		val list = waypointsListLiveData.value!!
		return (list.all { it.isFilled() })
	}
	
	/**
	 * Sends only the waypoints, with no fuel or transport data.
	 */
	private suspend fun calculateWay(): RouteOnMapServerModel.RouteData {
		val routeResult = APIUtils.getAPIService().calculateWay(hashMapOf(Pair("waypoints", getWaypointsServer()))).data!!
		return routeResult
	}
	
	internal suspend fun calculateWayFuel(fuelConsumption: Int): RouteOnMapServerModel.RouteFuelData {
		// Uses !! on the fuel type, which init always sets. The consumption goes through
		// MetricSystemManager.getValidFuelConsumption before it is sent.
		val routeResult = APIUtils.getAPIService()
			.calculateWayFuel(hashMapOf(Pair("fuelType", fuelTypeLiveData.value!!), Pair("fuelConsumption", MetricSystemManager.getValidFuelConsumption(fuelConsumption)), Pair("waypoints", getWaypointsServer())))
			.data!!
		
		return routeResult
	}
	
	internal suspend fun calculateWayPrice(): RouteOnMapServerModel.RouteTariffData {
		// Looks up the chosen transport by id. If the id is missing from the list, !! throws, and
		// calculateWay's catch handles it.
		val transportId = chosenTransportAndListLiveData.value!!.first
		val transport = chosenTransportAndListLiveData.value!!.second.find { it.transportId == transportId }!!
		val capacity = transport.capacity
		val transportType = transport.transportType
		
		val routeResult = APIUtils.getAPIService()
			.calculateWayPrice(hashMapOf(Pair("capacity", capacity), Pair("transportType", transportType), Pair("waypoints", getWaypointsServer())))
			.data!!
		
		return routeResult
	}
	
	private fun getWaypointsServer(): List<TransitionalWaypointServer> {
		val list = waypointsListLiveData.value!!
		// Any waypoint with a null lat or lon throws here, and the error reaches calculateWay's
		// catch.
		return list.map { TransitionalWaypointServer(it.lat!!, it.lon!!, it.country) }
	}
	
	/**
	 * Has no try block, so calling it before goToMapEvent or the fuel prices are set makes !!
	 * throw.
	 */
	fun goToMapActivity(context: Context) {
		val routeServer = goToMapEvent.value!!
		val fuelPrices = fuelPricesLiveData.value!!
		val waypoints = waypointsListLiveData.value!!.map { it.toRouteOnMapWaypoint() }
		val data = RouteOnMapActivityData(routeServer, waypoints)
		context.startActivity(RouteOnMapActivity.newIntent(context, data, fuelPrices))
	}
	
	
}
