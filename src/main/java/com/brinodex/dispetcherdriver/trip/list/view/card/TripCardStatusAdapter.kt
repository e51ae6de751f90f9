/*
 * Fills the status strip of a trip card, choosing between a detailed layout and a simple layout
 * from the trip's origin and taken state. The detailed path spreads posted-by-driver or
 * verified-client labels, star icons and the sub-driver's name and transport over three text
 * views. The simple path shows a localized order status, the paid state, an unread bubble and the
 * transport name. Both paths write to the same views inside tripCardStatus, so each one hides,
 * clears or resets what the other path may have set. Both paths also dereference trip.subdriver
 * with !!, so a trip without a sub-driver throws when its card is bound.
 */
package com.brinodex.dispetcherdriver.trip.list.view.card

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setColor
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.custom_ui_elements.setFontAndSize
import com.brinodex.dispetcherdriver.custom_ui_elements.setSize
import com.brinodex.dispetcherdriver.custom_ui_elements.span
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.trip.model.AssistantOrderStatus
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import com.brinodex.dispetcherdriver.trip.service.alreadyTaken
import com.brinodex.dispetcherdriver.trip.service.belongsToUser
import com.brinodex.dispetcherdriver.trip.service.driverInfoVisible
import com.brinodex.dispetcherdriver.trip.service.fromAssistantDaily
import com.brinodex.dispetcherdriver.trip.service.fromDaily
import com.brinodex.dispetcherdriver.trip.service.fromMotivation
import com.brinodex.dispetcherdriver.trip.service.fromPush
import com.brinodex.dispetcherdriver.trip.service.fromReverse

/**
 * Stateless singleton; every call reads strings and drawables through Application.getContext() or
 * the status view's own context.
 */
object TripCardStatusAdapter {
    fun setupStatus(trip: TripPreview, tripCard: TripCard) {
        // Push, motivation and reverse trips always get the detailed layout, but a daily trip gets
        // it only while not yet taken; a daily trip that alreadyTaken() falls through to the
        // simple status.
        if (trip.fromPush() || trip.fromMotivation()
            || (trip.fromDaily() && !trip.alreadyTaken())
            || trip.fromReverse()
        ) setDetailedStatus(trip, tripCard.findViewById(R.id.tripCardStatus))
        else setSimpleStatus(trip, tripCard.findViewById(R.id.tripCardStatus))

    }

    private fun setDetailedStatus(trip: TripPreview, tripCardStatus: View) {
        val bubble_oneLine: ImageView = tripCardStatus.findViewById(R.id.bubble_oneLine)
        // The unread bubble is never shown for push trips in this layout, even when isSeen is
        // false.
        bubble_oneLine.showIf(!trip.isSeen && !trip.fromPush())
        val driverTransportName: TextView = tripCardStatus.findViewById(R.id.driverTransportName)
        // These two views are only used by setSimpleStatus, which may have shown them earlier on
        // the same card, so they are hidden explicitly here.
        driverTransportName.hide()
        val isPaidIconSimpleStatus: ImageView =
            tripCardStatus.findViewById(R.id.isPaidIconSimpleStatus)
        isPaidIconSimpleStatus.hide()
        val leftTextView: TextView = tripCardStatus.findViewById(R.id.leftTextView)
        val centerTextView: TextView = tripCardStatus.findViewById(R.id.centerTextView)
        val rightTextView: TextView = tripCardStatus.findViewById(R.id.rightTextView)

        // Which slot gets the driver info depends on the flags: a plain trip with driver info
        // visible gets it in the center, while a posted-by-driver or verified-client trip keeps
        // the label on the left and moves the driver info to the right.
        leftTextView.text = this.getLeftText(trip)
        centerTextView.text = this.getCenterText(trip)

        rightTextView.text = this.getRightText(trip)

        val isPostedByDriverImage = this.getLeftDrawable(trip)
        // The star framing both sides of the center text matches getCenterText's second branch,
        // where the verified-client label sits in the center because driver info is hidden.
        val isVerifiedClientIcon =
            if (trip.isVerifiedClient && !trip.driverInfoVisible()) {
                ContextCompat.getDrawable(
                    tripCardStatus.context,
                    R.drawable.verified_client_star
                )
            } else null

        leftTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            isPostedByDriverImage,
            null,
            null,
            null
        )
        centerTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            isVerifiedClientIcon,
            null,
            isVerifiedClientIcon,
            null
        )
        // Extra bottom padding is added only when transport lines are shown for another user's
        // trip, which is when getDriverInfoText produces its two-line form.
        rightTextView.setPaddingRelative(
            0,
            0,
            0,
            if (trip.subdriver!!.needToShowTransport && !trip.belongsToUser()) 3.toPx() else 0
        )
        // Driver info makes the left text smaller (11 instead of 13 in getLeftText), so the gap to
        // its icon shrinks to match.
        leftTextView.compoundDrawablePadding = (if (trip.driverInfoVisible()) {
            6.toPx()
        } else {
            8.toPx()
        })
    }

    /**
     * Checks run in order, so a posted-by-driver trip never shows the verified-client label. A
     * verified client with hidden driver info gets empty text here because its label is placed in
     * the center view instead.
     */
    private fun getLeftText(trip: TripPreview): Spannable {
        var text: CharSequence = ""
        if (trip.isPostedByDriver && trip.driverInfoVisible()) {
            text = Application.getContext().getString(R.string.posted_by_driver_2_lines)
        } else if (trip.isPostedByDriver && !trip.driverInfoVisible()) {
            text = Application.getContext().getString(R.string.posted_by_driver)
        } else if (trip.isVerifiedClient && trip.driverInfoVisible()) {
            text =
                Application.getContext().getString(R.string.verified_client_2_lines).span()
                    .setColor(Color.WHITE)
        }

        val size = if (trip.driverInfoVisible()) 11 else 13

        return SpannableString(text)
            .setFontAndSize(Font.Light, size)
    }

    /**
     * Driver info goes in the center only when neither left label exists; otherwise getRightText
     * takes it, so it appears at most once per card.
     */
    private fun getCenterText(trip: TripPreview): CharSequence {
        return if (trip.driverInfoVisible() && !trip.isPostedByDriver && !trip.isVerifiedClient) {
            getDriverInfoText(trip)
        } else if (!trip.driverInfoVisible() && trip.isVerifiedClient) {
            Application.getContext().getString(R.string.verified_client)
                .span()
                .setFont(Font.Regular).setColor(Color.WHITE)
        } else ""
    }

    private fun getRightText(trip: TripPreview): CharSequence {
        return if (trip.driverInfoVisible() && (trip.isPostedByDriver || trip.isVerifiedClient)) {
            getDriverInfoText(trip)
        } else ""
    }

    /**
     * The posted-by-driver icon ignores driverInfoVisible, while the left-side star appears only
     * when driver info is visible; with driver info hidden the verified star is drawn around the
     * center text instead.
     */
    private fun getLeftDrawable(trip: TripPreview): Drawable? {
        return if (trip.isPostedByDriver) {
            ContextCompat.getDrawable(
                Application.getContext(),
                R.drawable.posted_by_driver
            )
        } else if (trip.isVerifiedClient && trip.driverInfoVisible()) {
            ContextCompat.getDrawable(
                Application.getContext(),
                R.drawable.verified_client_left_star
            )
        } else null
    }

    /**
     * Builds up to two lines at size 11: "for_label name" with the label light and the name medium
     * (skipped for the user's own trips), then "type, weight mark license". If the trip is the
     * user's own and no transport is needed, the result is empty.
     */
    private fun getDriverInfoText(trip: TripPreview): SpannableStringBuilder {
        val span = SpannableStringBuilder()

        if (!trip.belongsToUser()) {
            val forText = Application.getContext().getString(R.string.for_label)
            val driverName: String = trip.subdriver!!.name

            // The label range starts at 0 because the builder is still empty here; later ranges
            // are measured back from the end because they cover text just appended.
            span.append(forText)
                .append(" ")
                .append(driverName)
                .setFontAndSize(Font.Light, 11, 0, forText.length)

            span.setFontAndSize(
                Font.Medium,
                11,
                span.length - driverName.length,
                span.length
            )

            // The newline is added only when a transport line follows, so a trip without transport
            // ends right after the name.
            if (trip.subdriver!!.needToShowTransport) {
                span.append("\n")
            }
        }

        if (trip.subdriver!!.needToShowTransport) {
            val transportTypeText = ApplicationGlobals.shortTransportType(
                Application.getContext(),
                trip.subdriver!!.transportTypeEnum.name
            )

            val weightCapacity = MetricSystemManager
                .getValidWeightString(trip.subdriver!!.capacity)

            // The pair splits the transport text into a medium-weight part (type and capacity) and
            // a light part (mark and license).
            val transportData =
                "${transportTypeText}, ${weightCapacity}" to "${trip.subdriver!!.mark} ${trip.subdriver!!.license}"

            span.append(transportData.first)
                .append(" ")
                .append(transportData.second)

            // Example: if first has 8 characters and second has 10, the medium range runs from
            // length-19 to length-10, covering first plus the separating space, and the light
            // range covers the last 10.
            span.setFontAndSize(
                Font.Medium,
                11,
                span.length - (transportData.first.length + transportData.second.length + 1),
                span.length - transportData.second.length
            )

            span.setFontAndSize(
                Font.Light,
                11,
                span.length - transportData.second.length,
                span.length
            )

        }

        return span
    }

    /**
     * Clears the center text and all compound drawables and resets padding, since the detailed
     * layout may have set them on these same views.
     */
    private fun setSimpleStatus(trip: TripPreview, tripCardStatus: View) {
        val leftTextView: TextView = tripCardStatus.findViewById(R.id.leftTextView)
        val centerTextView: TextView = tripCardStatus.findViewById(R.id.centerTextView)
        val rightTextView: TextView = tripCardStatus.findViewById(R.id.rightTextView)

        leftTextView.text = getSimpleStatusLeft(trip)
        centerTextView.text = ""
        rightTextView.text = getSimpleStatusRight(trip)

        leftTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        centerTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        rightTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

        leftTextView.setPaddingRelative(10.toPx(), 0, 0, 0)
        rightTextView.setPaddingRelative(0, 0, 0, 0)

        val bubble_oneLine: ImageView = tripCardStatus.findViewById(R.id.bubble_oneLine)
        // In this layout the bubble depends only on isSeen.
        bubble_oneLine.showIf(!trip.isSeen)

        val isPaidIconSimpleStatus: ImageView =
            tripCardStatus.findViewById(R.id.isPaidIconSimpleStatus)
        // isPaid is a nullable Boolean, so both null and false hide the paid icon.
        isPaidIconSimpleStatus.showIf(trip.isPaid == true)

        val driverTransportName: TextView = tripCardStatus.findViewById(R.id.driverTransportName)
        // The transport name is assigned even when the view is hidden, so subdriver must be
        // non-null for the user's own trips too.
        driverTransportName.showIf(!trip.belongsToUser())
        driverTransportName.text = trip.subdriver!!.let { "${it.mark} ${it.license}" }
    }

    /**
     * Produces "title status" with the title light and the status bold, followed on another line
     * by "for_label driver" for trips that belong to someone else.
     */
    private fun getSimpleStatusLeft(trip: TripPreview): Spanned {
        val statusTitle = Application.getContext().getString(R.string.title_current_order_status)
        val statusText = Application.getContext().run {
            if (trip.fromAssistantDaily()) {
                // Assistant daily trips are described by assistantOrderStatusEnum, which must be
                // non-null here; all other trips use statusEnum.
                when (trip.assistantOrderStatusEnum!!) {
                    AssistantOrderStatus.Viewed -> this.getString(R.string.ORDER_STATUS_VIEWED_BY_ASSISTANT)
                    AssistantOrderStatus.Accepted -> this.getString(R.string.ORDER_STATUS_ACCEPTED_BY_ASSISTANT)
                    AssistantOrderStatus.Canceled -> this.getString(R.string.ORDER_STATUS_CANCELED_BY_ASSISTANT)
                    AssistantOrderStatus.Missed -> this.getString(R.string.ORDER_STATUS_MISSED_BY_ASSISTANT)
                }
            } else {
                when (trip.statusEnum) {
                    TripStatus.SEARCH -> this.getString(R.string.ORDER_STATUS_SEARCH)
                    TripStatus.WAITING -> this.getString(R.string.ORDER_STATUS_WAITING)
                    TripStatus.ON_THE_WAY -> this.getString(R.string.ORDER_STATUS_ON_THE_WAY)
                    // Arrival states have courier variants of the text, chosen by isCourier.
                    TripStatus.ARRIVED_FOR_LOADING -> if (!trip.isCourier) {
                        this.getString(R.string.ORDER_STATUS_ARRIVED_AND_READY_FOR_LOADING)
                    } else {
                        this.getString(R.string.ORDER_STATUS_ARRIVED_AND_READY_FOR_LOADING_COURIER)
                    }
                    TripStatus.ARRIVED_FOR_UNLOADING -> if (!trip.isCourier) {
                        this.getString(R.string.ORDER_STATUS_ARRIVED_AND_READY_FOR_UNLOADING)
                    } else {
                        this.getString(R.string.ORDER_STATUS_ARRIVED_AND_READY_FOR_UNLOADING_COURIER)
                    }
                    TripStatus.HOLDED -> this.getString(R.string.ORDER_STATUS_HOLDED)
                    TripStatus.END -> this.getString(R.string.ORDER_STATUS_END)
                    TripStatus.CANCELED -> this.getString(R.string.ORDER_STATUS_CANCELLED)
                    TripStatus.WAITING_FOR_COMPANY_APPROVEMENT -> this.getString(R.string.ORDER_STATUS_COMPANY_DRIVER_APPROVE)
                    TripStatus.WAITING_FOR_ASSISTANT_APPROVEMENT -> this.getString(R.string.ORDER_STATUS_WAITING_FOR_ASSISTANT_APPROVEMENT)
                    TripStatus.WAITING_FOR_DRIVER_APPROVEMENT -> this.getString(R.string.ORDER_STATUS_WAITING_FOR_DRIVER_APPROVEMENT)
                    TripStatus.TAKEN_BY_ANOTHER_DRIVER -> this.getString(R.string.ORDER_STATUS_CANCELLED_DEFERRED)
                }
            }
        }

        // Example: a 7-character title gives a light range 0..7 and a bold range from 7 to the
        // end, so the separating space takes the bold font.
        val tripStatus = SpannableStringBuilder("$statusTitle $statusText")
        tripStatus.setFont(Font.Light, 0, statusTitle.length)
        tripStatus.setFont(Font.Bold, statusTitle.length, tripStatus.length)

        // Only the status part, not the title, is recolored for trips already taken.
        if (trip.alreadyTaken()) {
            tripStatus.setColor(
                Color.parseColor("#FD4259"),
                statusTitle.length,
                tripStatus.length
            )
        }
        tripStatus.setSize(13)

        if (!trip.belongsToUser()) {
            val forLabel =
                Application.getContext().getString(R.string.for_label)
            val driver = trip.subdriver!!.name

            // The driver line is built as its own builder so its font ranges can start at 0, then
            // it is appended after a newline.
            SpannableStringBuilder("$forLabel $driver").run {
                this.setFont(Font.Light, 0, forLabel.length)
                this.setFont(Font.Bold, forLabel.length, this.length)

                tripStatus.append("\n")
                    .append(this)
                    .setSize(12)
            }
        }

        return tripStatus
    }

    /**
     * A null isPaid gives empty text. Otherwise the paid or not-paid string is shown, each in its
     * own fixed color across the whole string.
     */
    private fun getSimpleStatusRight(trip: TripPreview): SpannableString {

        return if (trip.isPaid != null) {
            val statusText = SpannableString(
                Application.getContext().getString(
                    if (trip.isPaid == true) {
                        R.string.paidStatus
                    } else {
                        R.string.notPaidStatus
                    }
                )
            )
            statusText.setColor(
                Color.parseColor(
                    if (trip.isPaid == true) {
                        "#7fc100"
                    } else {
                        "#f93800"
                    }
                )
            )
            statusText
        } else SpannableString("")
    }


}
