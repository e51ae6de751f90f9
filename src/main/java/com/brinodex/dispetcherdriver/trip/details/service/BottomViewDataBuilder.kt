/*
 * Turns one Trip into a BottomViewData for the trip's bottom view. Visibility flags come from
 * status and ownership checks, and price, payment terms, commission and manager name are formatted
 * into styled text. It also picks button labels, colours and click lambdas. build keeps no state:
 * it reads the trip and string resources from Application.context. The two returned lambdas
 * capture the trip and viewModel references and use them only when clicked.
 */
package com.brinodex.dispetcherdriver.trip.details.service

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder

import androidx.core.text.HtmlCompat

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setColor
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.custom_ui_elements.setSize
import com.brinodex.dispetcherdriver.formatCurrency
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripBottomViewModel
import com.brinodex.dispetcherdriver.trip.model.MeasureUnit
import com.brinodex.dispetcherdriver.trip.model.PaymentMoment
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import com.brinodex.dispetcherdriver.trip.service.belongsToUser
import com.brinodex.dispetcherdriver.trip.service.isCompanyTrip
import com.brinodex.dispetcherdriver.trip.service.isSearch
import com.brinodex.dispetcherdriver.trip.service.waitingForAssistantApprovement
import com.brinodex.dispetcherdriver.trip.service.waitingForCompanyApprovement
import com.brinodex.dispetcherdriver.trip.service.waitingForDriverApprovement
import com.brinodex.dispetcherdriver.trip.view.TripBottomViewFragment

import java.text.DecimalFormat

import kotlin.math.round

object BottomViewDataBuilder {

    fun build(
        trip: Trip,
        viewModel: TripBottomViewModel
    ): BottomViewData {
        // The view stays visible only while the trip waits for company or assistant approval, or
        // waits for driver approval and belongs to the user.
        val hideBottomViewInTripExecutionActivity =
            trip.statusEnum != TripStatus.WAITING_FOR_COMPANY_APPROVEMENT &&
                    trip.statusEnum != TripStatus.WAITING_FOR_ASSISTANT_APPROVEMENT &&
                    !(trip.statusEnum == TripStatus.WAITING_FOR_DRIVER_APPROVEMENT && trip.belongsToUser())

        // Offer trips use the base fracht, and others add frachtChange; for example, 1000 plus 200
        // gives 1200.
        val fracht =
            if (trip.isFrachtOffer) {
                trip.fracht
            } else {
                trip.fracht + trip.frachtChange
            }

        val pricePerUnit = if (trip.isFrachtOffer) {
            ""
        } else {
            // A zero len (no weight or no route) shows no per-unit price.
            val len = when (trip.measureUnitEnum) {
                // Dividing routeLength by 1000 gives the kilometre divisor; for example, 250000
                // gives 250, so a fracht of 1200 shows 4.8 per kilometre.
                MeasureUnit.KILOMETER -> trip.routeLength.toDouble() / 1000
                MeasureUnit.TON -> trip.cargoWeight
            }
            // The per-unit figure uses the unrounded fracht, while the total shown below is
            // rounded.
            if (len == 0.0) "" else " (${ApplicationGlobals.formatPrice(fracht / len, formatCurrency(trip.currency))}" +
                    "/${trip.measureUnitEnum})"
        }

        val priceBuilder = SpannableStringBuilder()
        // Offer trips show only the bold request-price label, with no amount or per-unit part.
        if (!trip.isFrachtOffer) {
            // The total is rounded to a whole number; for example, 1199.6 shows as 1200.
            priceBuilder.append(ApplicationGlobals.formatPrice(round(fracht)))
                .append(" ").append(formatCurrency(trip.currency))
                .append(SpannableString(pricePerUnit).setFont(Font.Light))
        } else {
            priceBuilder.append(SpannableString(Application.context.getString(R.string.request_price_label) + " ").setFont(Font.Bold))
        }

        // A null paymentInfo becomes empty text, so only the enum names and any suffix remain.
        val prepayment: String = trip.paymentInfo ?: ""
        // Only prepayment and delayed payment by documents add a localized suffix; every other
        // moment adds nothing.
        val percentage = when (trip.paymentMomentEnum) {
            PaymentMoment.PREPAYMENT -> " " + Application.context.getString(R.string.prepayment_percentage)
            PaymentMoment.ACCORDING_TO_DOCUMENTS_WITH_DELAY -> " " + Application.context.getString(
                R.string.according_to_documents_with_delay_days
            )
            else -> ""
        }
        val paymentInfo = "${prepayment}${percentage}"

        // Both enums are written through their string form, followed by a space and the payment
        // details.
        val paymentInfoText =
            "${trip.paymentTypeEnum}, ${trip.paymentMomentEnum}" +
                    " $paymentInfo"


        val rate = trip.commissionRate
        // The rate is a fraction shown as a percent with at most one decimal; for example, 0.125
        // gives 12.5 and 0.15 gives 15. Only an exact zero switches to the no-commission text.
        val commissionRate = if (rate != 0.0) {
            HtmlCompat.fromHtml(
                Application.context.getString(
                    R.string.comission_double,
                    DecimalFormat("0.#").format(
                        (rate * 100)
                    )
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            HtmlCompat.fromHtml(
                Application.context.getString(R.string.without_comission),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        // With no manager the name is empty, but the manager title is still shown.
        val managerFullName = trip.manager?.let { "${it.firstName} ${it.lastName}" } ?: ""

        val textManager = SpannableStringBuilder(Application.context.getString(R.string.manager_title))
            .append(" ")
            .append(SpannableString(managerFullName).setFont(Font.Regular).setSize(18).setColor(Color.WHITE))

        val nameTitle =
            if (trip.isCompanyTrip) Application.context.getString(R.string.call_manager)
            else Application.context.getString(R.string.call_customer)

        val approveTitle =
            if (trip.waitingForAssistantApprovement()) Application.context.getString(R.string.assign_order_to_driver)
            else Application.context.getString(R.string.approve_order)


        // Both values are resource ids, which the view must resolve itself; verified clients get
        // golden styling.
        val backgroundRes = if (trip.isVerifiedClient) R.drawable.golden_selector else R.drawable.pine_glade_filled_selector

        val textColorRes = if (trip.isVerifiedClient) R.color.mdtp_white else R.color.woodland

        // Non-company trips call the customer and need customer and subdriver to be non-null when
        // clicked. Company trips dial the manager's phone, which must be present.
        val onButtonAction = if (!trip.isCompanyTrip)
            { -> viewModel.callCustomer(trip.customer!!.id, trip.orderId, trip.tripId, trip.subdriver!!.id) }
        else
            { -> viewModel.callManager(trip.manager!!.phone!!.phone) }

        // While waiting for an assistant, the driver alert opens with fracht plus frachtChange
        // even for offers. Company or driver approval approves directly, and any other state does
        // nothing.
        val onApproveButton = { f: TripBottomViewFragment ->
            if (trip.waitingForAssistantApprovement()) {
                f.openSendDriverAlert(trip.orderId, trip.tripId, trip.subdriver!!.id, trip.currency,
                    trip.fracht + trip.frachtChange)
            } else if (trip.waitingForCompanyApprovement() || trip.waitingForDriverApprovement()) {
                viewModel.approveTripByDriver(trip.orderId, trip.tripId, trip.subdriver!!.id)
            }
        }

        // The phone image appears only when the action button shows and the approve button does
        // not, so the two never share the button.
        return BottomViewData(
            hideBottomViewInTripExecutionActivity,
            showPrice = !trip.isCompanyTrip || trip.isCompanyContract,
            showManager = trip.isCompanyTrip,
            showContract = trip.isCompanyContract,
            showBoxImage = trip.waitingForAssistantApprovement(),
            showActionButton = trip.isSearch || trip.isCompanyTrip,
            approveButtonText = approveTitle,
            actionButtonBackground = backgroundRes,
            actionButtonTextColor = textColorRes,
            price = priceBuilder,
            priceInfo = paymentInfoText,
            commission = commissionRate,
            managerName = textManager,
            actionButtonText = nameTitle,
            onButtonAction = onButtonAction,
            isVerifiedClient = trip.isVerifiedClient,
            showApprovementButton = trip.waitingForAssistantApprovement() ||
                    trip.waitingForCompanyApprovement() ||
                    (trip.waitingForDriverApprovement() && trip.belongsToUser()),
            showPhoneImageOnButton = (trip.isSearch || trip.isCompanyTrip) && !
            (trip.waitingForAssistantApprovement() ||
                    trip.waitingForCompanyApprovement() ||
                    (trip.waitingForDriverApprovement() && trip.belongsToUser())),
            onApproveButton = onApproveButton
        )
    }
}
