/*
 * Bundles what a feedback step for an executing trip needs: the trip's identification and current
 * status, plus a driver comment, customer and delayed-feedback order model, each of which may be
 * null.
 */
package com.brinodex.dispetcherdriver.trip.execution.veiwModel

import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel
import com.brinodex.dispetcherdriver.trip.model.Customer
import com.brinodex.dispetcherdriver.trip.model.DriverComment
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import com.brinodex.dispetcherdriver.trip.service.TripIdentification

data class TripExecutionFeedbackData(
    val comment: DriverComment?,
    val customer: Customer?,
    val getTripIdentification: TripIdentification,
    val status: TripStatus,
    val delayedFeedbackOrderModel: DelayedFeedbackOrderModel?
)
