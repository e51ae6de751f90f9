/*
 * Binds one TripPreview to a trip card row, and is meant to be called again each time the row is
 * reused. For daily trips it shows how long ago the trip's action happened. It sets the TripCard
 * flags, then lets TripCardStatusAdapter and TripCardBodyAdapter fill in the status and body. It
 * shows and styles the open and skip buttons only for push trips, and wires clicks to either the
 * details screen or the execution screen, chosen by the trip's list type. The skip button sends a
 * reject to the optional view model and does nothing when that model is null.
 */
package com.brinodex.dispetcherdriver.trip.list.view.card

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity
import com.brinodex.dispetcherdriver.trip.list.viewModel.TripListViewModel
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.service.alreadyTaken
import com.brinodex.dispetcherdriver.trip.service.fromDaily
import com.brinodex.dispetcherdriver.trip.service.fromPush
import com.brinodex.dispetcherdriver.trip.service.isCompany
import com.brinodex.dispetcherdriver.trip.service.isDarkMode
import com.brinodex.dispetcherdriver.trip.service.isStatusEnd
import java.util.concurrent.TimeUnit

class TripCardViewHolder(val cardView: View) : RecyclerView.ViewHolder(cardView) {

    private val context: Context = cardView.context

    fun setTrip(trip: TripPreview, viewModel: TripListViewModel?) {
        cardView.findViewById<TextView>(R.id.tripAppearanceTime).text =
            getTripAppearanceTimeText(trip.actionTimestamp)
        cardView.findViewById<TextView>(R.id.tripAppearanceTime).showIf(trip.fromDaily())

        cardView.findViewById<TripCard>(R.id.tripCard).apply {
            darkMode = trip.isDarkMode
            // Price details are hidden only under isCompany, and then only when the trip is not a
            // courier trip or its status counts as ended.
            priceDetailsHidden = isCompany && (!trip.isCourier || trip.isStatusEnd)
            isRegular = trip.isRegular
            isVerifiedClient = trip.isVerifiedClient
            isTakenByAnotherDriver = trip.alreadyTaken()

            // The status and body adapters run after the flags above are set, so they see this
            // trip's dark mode, regular, verified and taken values.
            TripCardStatusAdapter.setupStatus(trip, this)
            TripCardBodyAdapter.setupBody(trip, this)

            // A trip already taken by another driver stays clickable but is drawn at half opacity.
            alpha = if (trip.alreadyTaken()) 0.5f else 1f
        }

        cardView.findViewById<Button>(R.id.skipTripButton).showIf(trip.fromPush())
        cardView.findViewById<Button>(R.id.openTripButton).showIf(trip.fromPush())

        // Verified clients get a golden button with white text; every other trip gets the pine
        // glade style with woodland text.
        cardView.findViewById<Button>(R.id.openTripButton).setBackgroundResource(
            if (trip.isVerifiedClient) R.drawable.golden_selector else R.drawable.pine_glade_filled_selector
        )
        cardView.findViewById<Button>(R.id.openTripButton).setTextColor(
            ContextCompat.getColor(
                cardView.context,
                if (trip.isVerifiedClient) R.color.mdtp_white else R.color.woodland
            )
        )

        // The card and the open button share this one listener, so both lead to the same screen.
        val openDetailsListener = View.OnClickListener {
            if (trip.tripListTypeEnum == TripListType.TodayOrders) {
                Amplitude.getInstance().logEvent(
                    "DailyOrdersOpen",
                    "from" to "list"
                )
            }
            // The subdriver must be non-null here, or the click throws before any screen opens.
            val tripId = TripIdentification(trip.orderId, trip.tripId, trip.subdriver!!.id)
            // This `when` covers every TripListType, so adding a new type will not compile until
            // it is handled here. Reverse trips also pass the subdriver's transport id, and Push
            // trips additionally clear the activities above an existing details screen.
            val intent = when (trip.tripListTypeEnum) {
                TripListType.Push -> TripDetailsActivity.newIntent(
                    cardView.context,
                    tripId,
                    false
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                TripListType.Reverse -> TripDetailsActivity.newIntent(
                    cardView.context,
                    tripId,
                    false,
                    trip.subdriver!!.transportId
                )
                TripListType.TodayOrders,
                TripListType.TodayOrdersAssistant -> TripDetailsActivity.newIntent(
                    cardView.context,
                    tripId,
                    false
                )
                TripListType.Executing,
                TripListType.Archive -> TripExecutionActivity.newIntent(cardView.context, tripId)
                // Motivation cards must never reach this listener; if one does, the click crashes
                // with this exception.
                TripListType.Motivation -> throw IllegalStateException("Motivational trip do not lead to trip's details")
            }
            // Every intent gets SINGLE_TOP, so a target screen already at the top is reused
            // instead of being stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            cardView.context.startActivity(intent)
        }

        cardView.findViewById<TripCard>(R.id.tripCard).setOnClickListener(openDetailsListener)
        cardView.findViewById<Button>(R.id.openTripButton).setOnClickListener(openDetailsListener)
        cardView.findViewById<Button>(R.id.skipTripButton).setOnClickListener {
            viewModel?.rejectTrip(trip.tripIdentification)
        }
    }

    /**
     * Returns an empty string when there is no timestamp. Otherwise only the largest whole unit is
     * shown, truncated: 3,725,000 ms gives 1 hour, 90,000 ms gives 1 minute, and 45,000 ms gives
     * 45 seconds.
     */
    private fun getTripAppearanceTimeText(actionTimestamp: Long?): String {
        actionTimestamp ?: return ""
        val diff = System.currentTimeMillis() - actionTimestamp

        return with(diff) {
            val hours = TimeUnit.MILLISECONDS.toHours(this)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(this)

            when {
                hours > 0 -> String.format(
                    "%d %s %s",
                    hours,
                    context.getString(R.string.calculate_distance_activity_time_hour),
                    context.getString(R.string.ago)
                )
                minutes > 0 -> String.format(
                    "%d %s %s",
                    minutes,
                    context.getString(R.string.calculate_distance_activity_time_minutes),
                    context.getString(R.string.ago)
                )
                else -> String.format(
                    "%d %s %s",
                    seconds,
                    context.getString(R.string.calculate_distance_activity_time_seconds),
                    context.getString(R.string.ago)
                )
            }
        }
    }
}
