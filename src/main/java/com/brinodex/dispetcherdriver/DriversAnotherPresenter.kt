/*
 * Builds display strings for drivers and their transport, and starts screens and server requests
 * for DriversAnotherActivity. The navigation methods pack FilterOwner data into intents. The
 * approve and cancel methods send their request on an IO thread and update the activity on the
 * main thread. Those two methods cast the held activity to DriversAnotherActivity, so the
 * presenter must be created with that activity. The formatting methods rely on MetricSystemManager
 * for units.
 */
package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.filter_kt.view.FilterActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DriversAnotherPresenter(
    val activity: Activity
) {

    fun call(phone: String) {
        ApplicationGlobals.getInstance().makeCall(phone)
    }

    /**
     * transportIdList keeps the owner's transport order, and "position" is the index of
     * transportId in it. For example, ids [5, 9, 12] with transportId 9 give position 1, while
     * transportId 7 or null adds no "position" extra.
     */
    fun toFilterActivity(context: Context, id: Long, subdriverName: String, subdriver: FilterOwner, transportId: Int?) {
        Amplitude.getInstance().logEvent("FilterOpen", "from" to "assistant")
        val transportIdList = subdriver.transports.map { it.transportId }.toCollection(ArrayList())
        val intent = Intent(context, FilterActivity::class.java)
            .apply {
                putExtra("subdriverId", id)
                putExtra("subdriverPhone", subdriver.phone.phone)
                putExtra("transportIdList", transportIdList)
                if (transportId != null) {
                    val position = (0 until transportIdList.size).firstOrNull {
                        transportIdList[it] == transportId
                    } ?: -1
                    if (position != -1) {
                        putExtra("position", position)
                    }
                }
            }
        // The intent is started from the held activity rather than from context, so the filter
        // result comes back to that activity under FILTER_REQUEST_CODE.
        activity.startActivityForResult(intent, FilterActivity.FILTER_REQUEST_CODE)
    }

    /**
     * Opens the filter screen with no transport preselected, so no "position" extra is sent.
     */
    fun toFilterActivity(context: Context, id: Long, subdriverName: String, subdriver: FilterOwner) {

        toFilterActivity(context, id, subdriverName, subdriver, null)
    }

    fun toLogistDriverOnMapActivity(context: Context, subdriver: FilterOwner) {
        val intent = Intent(context, LogistDriverOnMapActivity::class.java)
            .apply {
                putExtra("subdriverName", subdriver.name)
                putExtra("lat", subdriver.location.lat)
                putExtra("lon", subdriver.location.lon)
            }
        context.startActivity(intent)
    }

    fun approveAssisting(driver: FilterOwner) {
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers callbacks on
        // the main thread so the list can be refreshed. Errors are only printed and leave
        // isApproved unchanged.
        APIUtils.getAPIService(true).approveAssisting(
            hashMapOf("subdriverId" to driver.id)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Marks the driver approved locally so the refreshed list shows it without
                    // reloading from the server.
                    driver.isApproved = true
                    (activity as DriversAnotherActivity).updateDataSource()
                },
                { it.printStackTrace() }
            )
    }

    /**
     * The cancel request is sent only from the confirmation alert's callback. On success the
     * driver is removed from the activity's list, and on failure nothing changes.
     */
    fun cancelAssisting(driver: FilterOwner) {
        (activity as DriversAnotherActivity).showCancelAssistingAlert(driver) {
            APIUtils.getAPIService(true).cancelAssisting(
                hashMapOf("subdriverId" to driver.id)
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        (activity as DriversAnotherActivity).removeFromDataSource(driver)
                    },
                    { it.printStackTrace() }
                )
        }
    }

    /**
     * Compares the id's decimal form with the stored current driver id, so the result is true only
     * for the signed-in driver.
     */
    fun isSubdriver(id: Long): Boolean {
        return id.toString() == UserInfo.driverId
    }

    /**
     * Produces "<short type>, <weight> <mark> <license>". Weight sums main and trailer capacity,
     * with null counting as 0: capacity 10.0 with a null trailer gives 10.0, and both null leave
     * the weight part out.
     */
    fun vehicleDetails(driver: DriverAnotherModel): String {
        val sb = StringBuilder()
        sb.append(ApplicationGlobals.shortTransportType(ApplicationGlobals.getInstance().mContext, driver.transportType), ", ")
        val weight = (driver.capacity ?: 0.0) + (driver.capacityTrailer ?: 0.0)
        if (weight > 0.0) {
            sb.append(MetricSystemManager.getValidWeightString(weight), " ")
        }
        sb.append(driver.mark, " ").append(driver.license)
        return sb.toString()
    }

    /**
     * Uses the Transport's capacity alone, without adding trailer capacity. The weight part is
     * left out when capacity is zero or less.
     */
    fun vehicleDetails(driver: Transport): String {
        val sb = StringBuilder()
        sb.append(ApplicationGlobals.shortTransportType(ApplicationGlobals.getInstance().mContext, driver.transportType), ", ")
        val weight = driver.capacity
        if (weight > 0.0) {
            sb.append(MetricSystemManager.getValidWeightString(weight), " ")
        }
        sb.append(driver.mark, " ").append(driver.licensePlate)
        return sb.toString()
    }

    /**
     * Formats "(length | width | height)" from the main dimensions, falling back to the trailer
     * dimensions. It expects one of them to exist with all three values set, because the !!
     * operators throw otherwise.
     */
    fun vehicleDimensions(transport: Transport): String {
        val dimensions = transport.dimensions ?: transport.dimensionsTrailer!!
        val sb = StringBuilder()
        sb.append("(")
        sb.append(MetricSystemManager.getValidFloatDimensionsString(dimensions.length!!))
        sb.append(" | ")
        sb.append(MetricSystemManager.getValidFloatDimensionsString(dimensions.width!!))
        sb.append(" | ")
        sb.append(MetricSystemManager.getValidFloatDimensionsString(dimensions.height!!))
        sb.append(")")

        return sb.toString()
    }

    fun trailerDimensions(transport: Transport): String {
        // Without trailer dimensions the result is an empty string. Otherwise it has the same "(L
        // | W | H)" format as vehicleDimensions.
        if (transport.dimensionsTrailer == null) return ""
        val dimensions = transport.dimensionsTrailer
        val sb = StringBuilder()
        sb.append("(")
        sb.append(MetricSystemManager.getValidFloatDimensionsString(dimensions!!.length!!))
        sb.append(" | ")
        sb.append(MetricSystemManager.getValidFloatDimensionsString(dimensions.width!!))
        sb.append(" | ")
        sb.append(MetricSystemManager.getValidFloatDimensionsString(dimensions.height!!))
        sb.append(")")
        return sb.toString()
    }

    /**
     * True only when both sets exist. When only trailer dimensions exist, vehicleDimensions
     * already shows them, so a separate trailer line would repeat them.
     */
    fun needToShowTrailerDimensions(transport: Transport) = transport.dimensionsTrailer != null && transport.dimensions != null
}
