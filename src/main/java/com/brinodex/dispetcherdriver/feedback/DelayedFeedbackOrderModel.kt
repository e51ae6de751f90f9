/*
 * Turns a Trip into flat, nullable strings for a delayed feedback screen and carries them between
 * Android components as a Parcelable. The Trip constructor fills every field from the first and
 * last waypoints, the cargo, the ids and the trip dates. writeToParcel and the Parcel constructor
 * must handle the ten strings in the same order, because a parcel is read back by position.
 */
package com.brinodex.dispetcherdriver.feedback

import android.os.Parcel
import android.os.Parcelable
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.trip.model.Trip

data class DelayedFeedbackOrderModel(
        var firstCity: String?,
        var firstCityAlpha2: String?,
        var lastCity: String?,
        var lastCityAlpha2: String?,
        var cargoWeight: String?,
        var cargoName: String?,
        var orderId: String?,
        var tripId: String?,
        var executorId: String?,
        var formattedDeliveryDate: String?)
    : Parcelable {

    constructor(trip: Trip) : this(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
    ) {

        // The city name is the part before the first comma
        val firstCityParams = trip.waypoints[0]!!.city.split(",")
        // This picks element 0 of the split parts, so "Kyiv, Ukraine" gives "Kyiv" and drops the
        // remainder.
        firstCity = firstCityParams.subList(0, firstCityParams.filter { !it.isEmpty()}.size)[0]

        // The destination is always the last waypoint, whatever the number of stops between.
        val lastCityParams = trip.waypoints[trip.waypoints.size - 1]!!.city.split(",")
        lastCity = lastCityParams.subList(0, lastCityParams.filter { !it.isEmpty()}.size)[0]

        // Ids and weight go through string templates, so the presenter parses the weight back into
        // a number.
        cargoWeight = "${trip.cargoWeight}"
        cargoName = trip.cargoName
        orderId = "${trip.orderId}"
        tripId = "${trip.tripId}"
        // A trip without a subdriver throws here, so the constructor needs one to be assigned.
        executorId = "${trip.subdriver!!.id}"
        // The waypoint country is stored as the alpha2 code for each end city.
        firstCityAlpha2 = trip.waypoints[0]!!.country
        lastCityAlpha2 = trip.waypoints[trip.waypoints.size - 1]!!.country
        val timeString = StringBuilder()
        // The two dates are compared after formatting. A trip starting and ending on the same
        // short date shows one date. Otherwise it shows "start — end".
        if (!DateFormatManager.formatDate(trip.startTime, "shortDateWithoutYear")
                        .contentEquals(DateFormatManager.formatDate(trip.endTime, "shortDateWithoutYear")))
            timeString.append(DateFormatManager.formatDate(trip.startTime, "shortDateWithoutYear"))
                    .append(" — ")
                    .append(DateFormatManager.formatDate(trip.endTime, "shortDateWithoutYear"))
        else
            timeString.append(DateFormatManager.formatDate(trip.startTime, "shortDateWithoutYear"))
        formattedDeliveryDate = timeString.toString()
    }

    /**
     * The write order must match the read order in the Parcel constructor, field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstCity)
        parcel.writeString(firstCityAlpha2)
        parcel.writeString(lastCity)
        parcel.writeString(lastCityAlpha2)
        parcel.writeString(cargoWeight)
        parcel.writeString(cargoName)
        parcel.writeString(orderId)
        parcel.writeString(tripId)
        parcel.writeString(executorId)
        parcel.writeString(formattedDeliveryDate)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through this companion named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DelayedFeedbackOrderModel> {
        override fun createFromParcel(parcel: Parcel): DelayedFeedbackOrderModel {
            return DelayedFeedbackOrderModel(parcel)
        }

        override fun newArray(size: Int): Array<DelayedFeedbackOrderModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            firstCity = parcel.readString(),
            firstCityAlpha2 = parcel.readString(),
            lastCity = parcel.readString(),
            lastCityAlpha2 = parcel.readString(),
            cargoWeight = parcel.readString(),
            cargoName = parcel.readString(),
            orderId = parcel.readString(),
            tripId = parcel.readString(),
            executorId = parcel.readString(),
            formattedDeliveryDate = parcel.readString()
    )
}
