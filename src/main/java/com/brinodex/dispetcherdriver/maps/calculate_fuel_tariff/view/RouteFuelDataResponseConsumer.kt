/*
 * An RxJava consumer that holds a route-on-map activity and its fuel query context. For each
 * emitted item, it passes that context and the item to the activity's static
 * onRouteFuelDataResponse handler.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import com.brinodex.dispetcherdriver.BackendInteraction.DataResponse
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapServerModel
import com.brinodex.dispetcherdriver.trip.model.FuelType
import com.brinodex.dispetcherdriver.trip.model.Trip

import io.reactivex.functions.Consumer

class RouteFuelDataResponseConsumer(
    private val activity: RouteOnMapActivity,
    private val routeFuelData: RouteOnMapServerModel.RouteFuelData,
    private val value: Long?,
    private val fuelType: FuelType,
    private val trip: Trip
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        // The cast throws if the item is null or not a DataResponse, and the type argument is not
        // checked at runtime.
        RouteOnMapActivity.onRouteFuelDataResponse(
            activity,
            routeFuelData,
            value,
            fuelType,
            trip,
            o as DataResponse<RouteOnMapServerModel.RouteData>
        )
    }
}
