/*
 * Fills a trip card's views from a TripPreview: route flags and cities, distance, loading dates,
 * weight, cargo, commission and price. setupBody is the entry point, and it hands work to private
 * extension helpers on the card, its timer group and its text views. For pushed trips a countdown
 * bar runs until the trip's end timestamp, then removes the trip from the repository's pushed
 * trips. Whether price and commission show depends on the card's priceDetailsHidden flag and on
 * the trip's status and courier flag.
 */
package com.brinodex.dispetcherdriver.trip.list.view.card

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.countryImageRes
import com.brinodex.dispetcherdriver.formatCurrency
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.hideIf
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.formatSpanned
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.custom_ui_elements.setSize
import com.brinodex.dispetcherdriver.custom_ui_elements.span
import com.brinodex.dispetcherdriver.trip.details.service.formatRegularityDays
import com.brinodex.dispetcherdriver.trip.model.MeasureUnit
import com.brinodex.dispetcherdriver.trip.model.PaymentType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.service.fromPush
import com.brinodex.dispetcherdriver.trip.service.fromReverse

import java.text.DecimalFormat
import java.util.Locale

import kotlin.math.round
import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.timer_view_without_padding.view.*
import kotlinx.android.synthetic.main.trip_card.view.*

@SuppressLint("SetTextI18n")
object TripCardBodyAdapter {

    // Needs at least one waypoint, because first() throws on an empty list and the !! throws on a
    // null entry. With one waypoint, both flags and both city labels show the same place.
    fun setupBody(trip: TripPreview, tripCard: TripCard) {
        with(tripCard) {
            // Only pushed trips get a timer, and setProgressTimer then also needs orderPushDelay
            // and endTimestamp to be non-null.
            if (trip.fromPush()) {
                timer.show()

                (timer as ViewGroup).setProgressTimer(trip)
            } else timer.hide()

            companyContractLabel.showIf(trip.isCompanyContract)

            flagFrom.setImageResource(trip.waypoints.first()!!.country.countryImageRes())
            flagTo.setImageResource(trip.waypoints.last()!!.country.countryImageRes())
            fromLabel.text = trip.waypoints.first()!!.city
            toLabel.text = trip.waypoints.last()!!.city
            waypointLabel.text = trip.getWaypointLabelText()

            routeLengthValue.text = MetricSystemManager.getValidDistanceString(trip.routeLength.toDouble())

            partialLoad.showIf(trip.isPartialLoad)
            reverse.showIf(trip.fromReverse())

            loadingDateValue.setLoadingDateValue(trip)

            setWeight(trip.cargoWeight)

            cargoValue.text = trip.cargoName

            commissionValue.text = trip.getCommissionValue()
            // The commission text is built in every case but is visible only when prices are not
            // hidden, the status is END and the trip is not a courier trip.
            commissionValue.hideIf(priceDetailsHidden || trip.statusEnum != TripStatus.END || trip.isCourier)

            priceValue.text = trip.getPriceValue()
            priceValue.hideIf(priceDetailsHidden)
        }
    }

    // A zero weight hides the weight value and the second divider. Both divider biases are written
    // on every call, so a card bound earlier with a weight gets the centred layout back.
    private fun TripCard.setWeight(cargoWeight: Double) {
        weightValue.showIf(cargoWeight != 0.0)
        weightValue.text = MetricSystemManager.getValidWeightString(cargoWeight)

        verticalDivider2.showIf(cargoWeight != 0.0)

        // Without a weight column the remaining divider sits in the middle
        verticalDivider1.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // With a weight, 0.353 and 0.647 split the row into three roughly equal columns.
            horizontalBias = if (cargoWeight == 0.0) 0.50f else 0.353f
        }

        verticalDivider2.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = if (cargoWeight == 0.0) 0.50f else 0.647f
        }
    }

    private fun ViewGroup.setProgressTimer(trip: TripPreview) {
        // Each tick sets progress to the remaining milliseconds, so the bar drains toward zero.
        // Its max comes from orderPushDelay.
        timerProgressBar.max = trip.orderPushDelay!!.toInt()

        timerClockTextView.startWithEndTime(trip.endTimestamp!!)

        timerClockTextView.setOnTickListener({ millisUntilFinished ->
            timerProgressBar.progress = millisUntilFinished.toInt()
        }, {
            // Offer expired: drop it from the pushed trips
            this.timerProgressBar.progress = 0
            TripRepository.removeTripFromPushTrips(trip.compositeId)
        })
    }

    // Intermediate stops are every waypoint except the first and the last. For example, 5
    // waypoints give 3 transitional points, and 2 or fewer give the direct-route text.
    private fun TripPreview.getWaypointLabelText() =
        if (waypoints.size > 2) {
            Application.getContext().getString(
                R.string.transitional_point_label,
                waypoints.size - 2
            )
        } else {
            Application.getContext().getString(R.string.direct_route)
        }

    // Regular trips get a two-line, start-aligned label with an icon. One-off trips get a centred
    // single line with a date or a date range.
    private fun TextView.setLoadingDateValue(trip: TripPreview) {
        maxLines = if (trip.isRegular) 2 else 1

        if (!trip.isRegular) {
            textSize = 14f
            gravity = Gravity.CENTER
            val startDate = DateFormatManager.formatDate(
                trip.startTime,
                "shortDateWithoutYear"
            )
            val endDate = DateFormatManager.formatDate(
                trip.endTime ?: trip.startTime,
                "shortDateWithoutYear"
            )

            // When both dates format the same, for example a trip that starts and ends on the same
            // day, only one date is shown.
            text = if (startDate == endDate) startDate else "$startDate — $endDate"
            // Clears any regular-trip icon the view may still hold from an earlier bind.
            setCompoundDrawablesRelativeWithIntrinsicBounds (null, null, null, null)
            return
        }

        textSize = 11.5f
        gravity = Gravity.START

        val startDate = SpannableString(
            DateFormatManager.formatDate(
                trip.startTime,
                "shortDateWithoutYear"
            )
        )

        val tripDateLabel = Application.getContext().getString(
            if (trip.regularityDays.size == 7) R.string.regular_card_loading_date_everyday
            else R.string.regular_card_loading_date)

        val regularityDays = SpannableString(formatRegularityDays(trip.regularityDays, false).uppercase(Locale.ENGLISH))

        val regularIcon = ContextCompat.getDrawable(Application.getContext(), R.drawable.trip_card_regular_icon)

        // The start date is inserted at size 14 and the uppercased day list at size 11 into the
        // localized template.
        text = formatSpanned(tripDateLabel, startDate.setSize(14), regularityDays.setSize(11))
        setCompoundDrawablesRelativeWithIntrinsicBounds(regularIcon, null, null, null)
        compoundDrawablePadding = 6.5f.toPx().toInt()
    }

    private fun TripPreview.getCommissionValue(): CharSequence {
        // The commissionRate read here is the trip's property, because the local string with the
        // same name is declared only on the next line. For example, (1000 + 200) * 0.1 = 120.
        val commission = (fracht + frachtChange) * commissionRate
        val commissionRate = Application.getContext().getString(R.string.order_card_commission_label)
        // Rounds to the nearest whole number, so 119.6 becomes "120".
        val commissionValue = commission.roundToInt().toString()

        return SpannableStringBuilder()
            .append("$commissionRate ")
            .append("$commissionValue ")
            .append(formatCurrency(currency))
    }

    private fun TripPreview.getPriceValue(): CharSequence {
        // A fracht offer shows only the request-price label. Courier trips show a payment label,
        // and every other trip shows the total plus a per-unit price.
        if (isFrachtOffer) {
            return Application.getContext().getString(R.string.request_price_label)
        } else if (isCourier) {
            // Online payment shows only the light "paid" label. Any other payment type shows "to
            // pay" followed by the price in medium font.
            val priceValue = if (paymentTypeEnum == PaymentType.ONLINE) {
                val paidLabel = Application.getContext().getString(R.string.paid)
                paidLabel.span().setFont(Font.Light)
            } else {
                val toPayLabel = Application.getContext().getString(R.string.to_pay)
                val labelWithFont = toPayLabel.span().setFont(Font.Light)
                SpannableStringBuilder(labelWithFont)
                    .append(" ")
                    .append(
                        ApplicationGlobals.formatPrice(fracht + frachtChange, currency)
                            .span().setFont(Font.Medium)
                    )
            }

            return priceValue
        } else {
            val priceSum = fracht + frachtChange
            // Only the displayed total is rounded; the per-unit price below divides the unrounded
            // sum.
            val totalPrice = ApplicationGlobals.formatPrice(round(priceSum), currency)

            val cargoMeasureValue = when (measureUnitEnum) {
                // For example, routeLength 450000 gives 450.0 here.
                MeasureUnit.KILOMETER -> routeLength / 1000.0
                MeasureUnit.TON -> cargoWeight
            }

            // A zero divisor skips the per-unit part, so the card never shows a division by zero.
            if (cargoMeasureValue == 0.0) return SpannableStringBuilder(totalPrice)

            val cargoMeasureUnitString = measureUnitEnum.toString()
            val priceForMeasureUnit = priceSum / cargoMeasureValue

            // "#.##" keeps at most two decimals and drops trailing zeros. For example, 1000 over 3
            // units gives "333.33", and 900 over 450 gives "2", followed by the currency and the
            // unit's toString in light font.
            val priceForMeasureUnitString = SpannableStringBuilder()
                .append(" (")
                .append(DecimalFormat("#.##").format(priceForMeasureUnit))
                .append(" ")
                .append(formatCurrency(currency))
                .append("/")
                .append(cargoMeasureUnitString)
                .append(")")
                .setFont(Font.Light)

            return SpannableStringBuilder(totalPrice)
                .append(priceForMeasureUnitString)
        }
    }
}
