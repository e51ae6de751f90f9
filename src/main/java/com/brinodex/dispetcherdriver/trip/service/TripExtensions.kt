/*
 * Extension helpers classify trip list previews and full trips for the logged-in driver: by the
 * list a preview came from, by status, and by whether the assigned subdriver is the current
 * driver. Ownership checks compare subdriver ids with UserInfo.driverId. Any preview outside the
 * push list reports dark mode. Status groups decide whether a trip can be cancelled and whether
 * the deadhead route is shown.
 */
package com.brinodex.dispetcherdriver.trip.service

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.model.TripStatus

val isCompany: Boolean
    get() = UserInfo.isCompanyDriver()

val TripPreview.isDarkMode
    get() = !fromPush()


fun TripPreview.fromPush() = tripListTypeEnum == TripListType.Push

fun TripPreview.fromDaily() = tripListTypeEnum == TripListType.TodayOrders

fun TripPreview.fromReverse() = tripListTypeEnum == TripListType.Reverse

fun TripPreview.fromExecuting() = tripListTypeEnum == TripListType.Executing

fun TripPreview.fromArchive() = tripListTypeEnum == TripListType.Archive

fun TripPreview.fromAssistantDaily() = tripListTypeEnum == TripListType.TodayOrdersAssistant

fun TripPreview.fromMotivation() = tripListTypeEnum == TripListType.Motivation


/**
 * Requires a non-null subdriver; the current driver's id is widened to Long before the comparison.
 */
fun TripPreview.belongsToUser() = subdriver!!.id == UserInfo.driverId.toLong()

/**
 * Driver info is always shown on other drivers' previews, and on the user's own only when
 * needToShowTransport is set.
 */
fun TripPreview.driverInfoVisible(): Boolean =
    !belongsToUser() || subdriver!!.needToShowTransport


val TripPreview.isStatusEnd
    get() = statusEnum == TripStatus.END

/**
 * Motivation-list previews never count as taken, even when their status is canceled or taken by
 * another driver.
 */
fun TripPreview.alreadyTaken(): Boolean =
    (statusEnum == TripStatus.TAKEN_BY_ANOTHER_DRIVER
            || statusEnum == TripStatus.CANCELED) && !fromMotivation()


fun Trip.canCallCustomerOnFeedbackScreen(): Boolean =
    statusEnum != TripStatus.CANCELED && statusEnum != TripStatus.SEARCH

val Trip.isCompanyTrip: Boolean
    get() = manager != null

val Trip.isSearch
    get() = statusEnum == TripStatus.SEARCH

fun Trip.waitingForAssistantApprovement() = statusEnum == TripStatus.WAITING_FOR_ASSISTANT_APPROVEMENT

fun Trip.waitingForDriverApprovement() = statusEnum == TripStatus.WAITING_FOR_DRIVER_APPROVEMENT

fun Trip.waitingForCompanyApprovement() = statusEnum == TripStatus.WAITING_FOR_COMPANY_APPROVEMENT


/**
 * A null end timestamp counts as 0, so the trip counts as held only while the end time is still in
 * the future.
 */
val Trip.isTripStillHeld: Boolean
    get() = (holdOrderEndTimestamp ?: 0) - System.currentTimeMillis() > 0

fun Trip.canBeCancelled(): Boolean =
    statusEnum !in listOf(
        TripStatus.SEARCH, TripStatus.END, TripStatus.CANCELED,
        TripStatus.TAKEN_BY_ANOTHER_DRIVER
    )

fun Trip.canRefuseMyself(): Boolean = !executionInProcess && !isCompanyTrip

/**
 * True only when pointNumber equals the waypoint count, e.g. 3 waypoints with pointNumber 3.
 */
fun Trip.lastWaypoint() = waypoints.size == pointNumber

/**
 * Requires a non-null customer.
 */
fun Trip.canLeaveFeedback(): Boolean =
    statusEnum == TripStatus.END && !customer!!.isFictiveClient

/**
 * A weight of exactly 0.0 gives only the cargo name. Any other weight is converted for the active
 * metric system, formatted, and given the short unit label, giving "name, weight" with the label
 * attached.
 */
fun Trip.cargoDescription(): String {
    return if (cargoWeight == 0.0) {
        cargoName
    } else {
        val weight = ApplicationGlobals.formatFloatSuppressTrailingZeros(
            MetricSystemManager.getValidWeight(
                cargoWeight
            )
        ) + MetricSystemManager.getValidWeightLabelShort()
        "$cargoName, $weight"
    }
}

/**
 * True for exactly these six statuses, from search through every approval wait.
 */
val Trip.isDeadheadRouteVisible
    get() = statusEnum in listOf(
        TripStatus.SEARCH, TripStatus.WAITING,
        TripStatus.HOLDED, TripStatus.WAITING_FOR_COMPANY_APPROVEMENT,
        TripStatus.WAITING_FOR_ASSISTANT_APPROVEMENT,
        TripStatus.WAITING_FOR_DRIVER_APPROVEMENT
    )

fun Trip.belongsToUser() = subdriver!!.id == UserInfo.driverId.toLong()
