/*
 * Exposes one trip's details to the details screen as separate LiveData projections, each mapped
 * from the inherited tripLiveData, so all of them update together whenever the trip changes.
 * Construction can refresh the push trip list in the background, depending on a flag in the
 * launching extras. pendingForChooseAction sends the current trip's identification and transport
 * id to the repository, then calls showTrip with the same ids on success or publishes a processed
 * error on errorEvent on failure. Several projections force-unwrap order, subdriver, conditions or
 * customer, so they expect the trip to have those populated.
 */
package com.brinodex.dispetcherdriver.trip.details.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.Models.Dimensions
import com.brinodex.dispetcherdriver.Utils.service_utils.EmptyOutcome
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.trip.execution.veiwModel.WaypointDataHolder
import com.brinodex.dispetcherdriver.trip.model.Customer
import com.brinodex.dispetcherdriver.trip.model.TripIdentificationAndTransportId
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.service.canCallCustomerOnFeedbackScreen
import com.brinodex.dispetcherdriver.trip.service.canLeaveFeedback
import com.brinodex.dispetcherdriver.trip.service.cargoDescription
import com.brinodex.dispetcherdriver.trip.viewModel.TripViewModel
import kotlinx.coroutines.launch

class TripDetailsViewModel(application: Application, extras : Bundle) : TripViewModel(application, extras) {

    init {
        // Bundle.getBoolean returns false when the key is absent, so the refresh runs only when
        // the caller set the flag explicitly.
        if (extras.getBoolean("updatePushTripsList")){
            viewModelScope.launch {
                TripRepository.updateTripListServer(TripListType.Push)
            }
        }
    }

    val toolbarDetails: LiveData<TripDetailsToolbarModel> = tripLiveData.map {
        // Only one-off orders get a date interval built from the trip's start and end times.
        // Regular orders get an empty string and rely on their order times and regularity days
        // instead.
        val timeInterval =  if (!it.order!!.isRegular) {
            val firstDate = DateFormatManager.formatDate(it.startTime, "shortDateWithoutYear")
            val secondDate = DateFormatManager.formatDate(it.endTime, "shortDateWithoutYear")
            // When both dates format to the same string, only one date is shown. Otherwise the two
            // are joined with an em dash, as in "first — second".
            val date = if (firstDate != secondDate) "$firstDate \u2014 $secondDate" else firstDate
            date
        } else ""
        TripDetailsToolbarModel(
                it.order!!.isRegular,
                it.isPostedByDriver,
                it.isVerifiedClient,
                timeInterval,
                it.order!!.startTime,
                it.order!!.endTime,
                it.order!!.regularityDays)
    }

    /**
     * Emits 0 on every trip update, whatever the trip contains.
     */
    val ordersFromUnloadPoint = tripLiveData.map {
        0
    }

    val waypoints = tripLiveData.map {
        WaypointDataHolder(it)
    }

    val routeLengthInM = tripLiveData.map {
        it.routeLength
    }

    val distanceInM = tripLiveData.map {
        it.distance
    }

    val cargoDescription = tripLiveData.map {
        it.cargoDescription()
    }

    val isPartialLoad = tripLiveData.map {
        it.isPartialLoad
    }

    val volume = tripLiveData.map {
        it.cargoVolume
    }

    val boxing = tripLiveData.map {
        it.boxingEnum
    }

    val loadingTypes = tripLiveData.map {
        // Pairs the loading types the trip requires with the ones the subdriver's transport
        // supports, plus the flag saying whether all of them are required.
        Triple(it.loadingTypeList, it.subdriver!!.transportLoadingTypeList, it.loadingTypesAllRequire)
    }

    val cargoDimensions = tripLiveData.map {
        Dimensions(it.cargoHeight, it.cargoWidth, it.cargoLength)
    }

    val conditionsAndPallets = tripLiveData.map {
        Triple(it.conditions!!, it.pallets, it.parseConditions())
    }

    val documents = tripLiveData.map {
        it.permissionList
    }

    val expeditor = tripLiveData.map {
        it.expeditor
    }

    val id = tripLiveData.map {
        it.orderId.toString()
    }

    val note = tripLiveData.map {
        it.note
    }

    /**
     * The TripIdentification here is built from the order id, the trip id and the subdriver id,
     * which the customer section receives alongside the call and feedback permissions.
     */
    val customer : LiveData<Pair<Customer, CustomerAdditionalData>> = tripLiveData.map {
        it.customer!! to CustomerAdditionalData(
                it.isDirectClient,
                it.canCallCustomerOnFeedbackScreen(),
                it.canLeaveFeedback(),
                TripIdentification(it.orderId, it.tripId, it.subdriver!!.id)
        )
    }

    /**
     * The flag is true only when a post-call action is pending and the trip status is CANCELED. It
     * is paired with compositeId.
     */
    val pendingTripWasAlreadyTaken : LiveData<Pair<Boolean, String>> = tripLiveData.map {
        (it.pendingTripActionAfterCall && it.statusEnum == TripStatus.CANCELED) to it.compositeId
    }

    fun pendingForChooseAction () {
        viewModelScope.launch {
            val id = tripLiveData.value?.tripIdentification
            val transportId = tripLiveData.value?.subdriver?.transportId
            // If either value is missing, no request is sent and neither showTrip nor errorEvent
            // is triggered.
            if (id == null || transportId == null) return@launch
            val identification = TripIdentificationAndTransportId(id, transportId)
            val result = TripRepository.pendingForChooseAction(identification)
            when (result) {
                is EmptyOutcome.Success -> {
                    showTrip(id, transportId)
                }
                is EmptyOutcome.Error -> {
                    // The failure cause is converted through processError before it is posted to
                    // the screen.
                    errorEvent.value = result.cause.processError()
                }
            }
        }
    }
}
