/*
 * Shows, side by side, how a regular order's trip changed, for the order named by the
 * RegularOrderChangesIds put into the launching intent. onCreate reads those ids, shows the order
 * number and observes the viewModel's loading, error and changes data; each changes value is
 * passed to showChanges. For every changed field, showChanges either fills two waypoint lists or
 * appends a caption, "was" and "became" labels and the two formatted values to a LinearLayout.
 * These views are built in code by the getLabel overloads and getValue. getValue picks a formatter
 * for each TripChangesEnum, mostly from the parse helpers below it.
 */
package com.brinodex.dispetcherdriver.trip.regular_order_change.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.fromHtml
import com.brinodex.dispetcherdriver.formatCurrency
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.LocalisationManagers.PhoneFormatManager
import com.brinodex.dispetcherdriver.Models.stringRepresentation
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.trip.details.service.formatRegularityDays
import com.brinodex.dispetcherdriver.trip.execution.veiwModel.WaypointDataHolder
import com.brinodex.dispetcherdriver.trip.model.MeasureUnit
import com.brinodex.dispetcherdriver.trip.model.PaymentMoment
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.regular_order_change.service.RegularOrderChanges
import com.brinodex.dispetcherdriver.trip.regular_order_change.service.RegularOrderChangesIds
import com.brinodex.dispetcherdriver.trip.regular_order_change.service.TripChangesEnum
import com.brinodex.dispetcherdriver.trip.regular_order_change.viewmodel.RegularOrderChangesViewModel
import com.brinodex.dispetcherdriver.trip.service.cargoDescription
import com.brinodex.dispetcherdriver.trip.view.WaypointsListAdapter

class RegularOrderChangesActivity : BaseMvvmActivity<RegularOrderChangesViewModel>() {

    /**
     * newInstance stores the ids under REGULAR_ORDER_CHANGES_EXTRAS and onCreate reads them back
     * by the same key, so both sides must use this constant.
     */
    companion object {
        const val REGULAR_ORDER_CHANGES_EXTRAS = "REGULAR_ORDER_CHANGES_EXTRAS"
        fun newInstance(context: Context, identification: RegularOrderChangesIds): Intent {
            val intent = Intent(context, RegularOrderChangesActivity::class.java)
            intent.putExtra(REGULAR_ORDER_CHANGES_EXTRAS, identification)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_regular_order_changes)

        // Both the `!!` and the cast throw unless the activity was started with an intent built
        // like newInstance's.
        val extras = intent.extras!!
        val ids = extras.getSerializable(REGULAR_ORDER_CHANGES_EXTRAS) as RegularOrderChangesIds

        findViewById<TextView>(R.id.regularOrderNo).text = getString(R.string.regular_change_order_no, ids.orderId)

        viewModel.isLoading.observe(this, {
            findViewById<View>(R.id.blockingProgressbar).showIf(it)
        })
        // The processed error goes to onError together with a callback that leaves the screen
        // through onBackPressed.
        viewModel.error.observe(this, {
            onError(it.processError()) {
                onBackPressed()
            }
        })
        viewModel.changes.observe(this, {
            showChanges(it)
        })
    }

    /**
     * Adds the "was / became" rows to contentLinearLayout and fills the route lists, all from one
     * RegularOrderChanges value.
     */
    private fun showChanges(changes: RegularOrderChanges) {
        // Visibility is set before the loop, so the whole route block stays hidden when the
        // waypoints did not change.
        setWaypointsVisible(changes.diffs.contains(TripChangesEnum.WAYPOINTS))

        // sorted() orders the diffs by TripChangesEnum's natural order, so rows appear in that
        // order and not in the order of the diffs collection.
        changes.diffs.sorted().forEach {
            // Waypoints are shown as two route lists, every other change as "was / became" text rows
            if (it == TripChangesEnum.WAYPOINTS) {
                findViewById<RecyclerView>(R.id.routeOld).layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.routeNew).layoutManager = LinearLayoutManager(this)

                val adapterOld = WaypointsListAdapter(null, false, false)
                val adapterNew = WaypointsListAdapter(null, false, false)

                findViewById<RecyclerView>(R.id.routeOld).adapter = adapterOld
                findViewById<RecyclerView>(R.id.routeNew).adapter = adapterNew

                // The old trip's waypoints go to routeOld and the new trip's to routeNew, each
                // wrapped in a WaypointDataHolder.
                adapterOld.updateList(WaypointDataHolder(changes.old.waypoints))
                adapterNew.updateList(WaypointDataHolder(changes.new.waypoints))
            } else {
                // Each non-route change yields five views: the field caption, "was", the old
                // value, "became", the new value.
                val label = getLabel(it.labelRes)
                val labelOld = getLabel(true)
                val labelNew = getLabel(false)
                val valueOld = getValue(true, it, changes.old)
                val valueNew = getValue(false, it, changes.new)

                // The addView order below is the on-screen order, so changing it reorders the
                // rows.
                findViewById<LinearLayout>(R.id.contentLinearLayout).addView(label)
                findViewById<LinearLayout>(R.id.contentLinearLayout).addView(labelOld)
                findViewById<LinearLayout>(R.id.contentLinearLayout).addView(valueOld)
                findViewById<LinearLayout>(R.id.contentLinearLayout).addView(labelNew)
                findViewById<LinearLayout>(R.id.contentLinearLayout).addView(valueNew)
            }
        }
    }

    /**
     * Shows or hides the route caption, both sub-labels and both lists together, so the block is
     * never half shown.
     */
    private fun setWaypointsVisible(visible: Boolean) {
        listOf(
            findViewById<TextView>(R.id.routeLabel),
            findViewById<TextView>(R.id.routeLabelWas),
            findViewById<RecyclerView>(R.id.routeOld),
            findViewById<TextView>(R.id.routeLabelBecame),
            findViewById<RecyclerView>(R.id.routeNew)).forEach {
            it.showIf(visible)
        }
    }

    /**
     * Builds a field caption: 15sp black-weight font in the caption color, 25 top and 20 start
     * margin converted by toPx, and text from labelRes.
     */
    private fun getLabel(labelRes: Int): TextView {
        val textView = TextView(this)
        textView.textSize = 15f
        textView.typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.dark_theme_text_caption_color))
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 25.toPx()
        layoutParams.marginStart = 20.toPx()
        // letterSpacing only exists from Lollipop on, so older devices get the caption without
        // extra spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView.letterSpacing = 0.2f
        }
        textView.layoutParams = layoutParams
        textView.text = getString(labelRes)
        return textView
    }

    /**
     * Builds the "was" (old = true) or "became" label; old ones use the half-transparent white.
     * The 35 start margin indents them past the caption's 20.
     */
    private fun getLabel(old: Boolean): TextView {
        val textView = TextView(this)
        textView.textSize = 15f
        textView.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (old) R.color.dark_theme_text_white_color_half_transparent else R.color.dark_theme_text_white_color
            ))
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 7.toPx()
        layoutParams.marginStart = 35.toPx()
        textView.layoutParams = layoutParams
        textView.text = getString(if (old) R.string.regular_change_was else R.string.regular_change_became)
        return textView
    }

    /**
     * Builds the value row for one field of one trip, in the same colors and indent as the
     * matching getLabel(old) label.
     */
    private fun getValue(old: Boolean, change: TripChangesEnum, trip: Trip): TextView {
        val textView = TextView(this)
        textView.textSize = 15f
        textView.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (old) R.color.dark_theme_text_white_color_half_transparent else R.color.dark_theme_text_white_color
            )
        )
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 4.toPx()
        layoutParams.marginStart = 35.toPx()
        textView.layoutParams = layoutParams


        // The when covers every TripChangesEnum value without an else, so a new enum value will
        // not compile until it gets a branch here.
        textView.text = when(change) {
            TripChangesEnum.CARGO_DESCRIPTION -> trip.cargoDescription()
            TripChangesEnum.BOXING -> trip.boxingEnum.stringRepresentation(this)
            TripChangesEnum.LOADING_TYPES -> parseLoadingTypes(trip)
            TripChangesEnum.CARGO_DIMENSIONS -> trip.dimensions.stringRepresentation()
            TripChangesEnum.PAYMENT_FRACHT -> parsePrice(trip)
            TripChangesEnum.PAYMENT_METHOD -> parsePaymentType(trip)
            TripChangesEnum.CARGO_VOLUME -> {
                // A null cargoVolume is shown as 0.0; the manager's string is parsed as HTML.
                val volumeString = MetricSystemManager.getValidVolumeString(trip.cargoVolume ?: 0.0)
                fromHtml(volumeString)
            }
            TripChangesEnum.PERMISSIONS -> trip.permissionList.joinToString { it.stringRepresentation(textView.context) }
            TripChangesEnum.CONDITIONS -> trip.parseConditions()
            TripChangesEnum.EXPEDITOR -> parseExpeditor(trip)
            TripChangesEnum.NOTE -> trip.note
            TripChangesEnum.ORDER_REGULARITY -> parseRegularity(trip)
            TripChangesEnum.IS_DIRECT_CLIENT -> parseDirectClient(trip)
            // WAYPOINTS must never reach getValue; showChanges handles it in its own branch.
            TripChangesEnum.WAYPOINTS -> throw IllegalStateException("$change is wrong type")
        }
        return textView
    }

    /**
     * Price offers show only the request-price label. Otherwise the text is the total, the price
     * per unit and the unit, e.g. "<total> <per unit> (<currency>/<unit>)".
     */
    private fun parsePrice(trip: Trip): CharSequence {
        if (trip.isFrachtOffer) return getString(R.string.request_price_label)

        // The shown total includes frachtChange, not just the base fracht.
        val totalPrice = trip.fracht + trip.frachtChange
        val totalPriceFormatted = ApplicationGlobals.formatPrice(totalPrice, trip.currency)
        // Price per kilometer of the route or per ton of cargo
        val priceByUnit = totalPrice / when (trip.measureUnitEnum) {
            MeasureUnit.KILOMETER -> {
                trip.routeLength.toDouble() / 1000
            }
            MeasureUnit.TON -> {
                trip.cargoWeight
            }
        }
        val priceByUnitFormatted = ApplicationGlobals.formatPrice(priceByUnit, trip.currency)
        // The unit part uses measureUnitEnum's string form as it stands.
        val unitFormatted = "${formatCurrency(trip.currency)}/${trip.measureUnitEnum}"

        return "$totalPriceFormatted $priceByUnitFormatted ($unitFormatted)"
    }

    /**
     * Joins the payment type and moment (their string forms) with paymentInfo, which is empty when
     * null. Prepayment and delayed payment by documents also get an extra resource string after
     * the info.
     */
    private fun parsePaymentType(trip: Trip): String {
        val paymentInfo = trip.paymentInfo ?: ""
        val paymentInfoFull = paymentInfo + when(trip.paymentMomentEnum) {
            PaymentMoment.PREPAYMENT -> " ${Application.getContext().getString(R.string.prepayment_percentage)}"
            PaymentMoment.ACCORDING_TO_DOCUMENTS_WITH_DELAY -> " ${Application.getContext().getString(R.string.according_to_documents_with_delay_days)}"
            else -> ""
        }
        return "${trip.paymentTypeEnum}, ${trip.paymentMomentEnum} $paymentInfoFull"
    }

    /**
     * Prefixes the loading types with "all required" or "some required", then lists them joined by
     * joinToString's default ", ".
     */
    private fun parseLoadingTypes(trip: Trip): String {
        val requiredText =
            getString(if (trip.loadingTypesAllRequire) R.string.order_details_required_all else R.string.order_details_required_some)
        return requiredText + ": " + trip.loadingTypeList.joinToString { it.stringRepresentation(this) }
    }

    /**
     * With an expeditor present, its name and phone are read with `!!`, so a null name or phone
     * throws. Without one, the "no expeditor" text is used and the phone is empty, which leaves a
     * trailing space.
     */
    private fun parseExpeditor(trip: Trip): String {
        val name = if (trip.expeditor != null)
            trip.expeditor!!.name!!
        else
            Application.getContext().getString(R.string.order_has_not_expeditor)
        val phone = if (trip.expeditor != null)
            // The phone is formatted for the country found from its alpha-2 code.
            PhoneFormatManager.defaultFormatNumberByCountry(
                trip.expeditor!!.phone!!.phone,
                ApplicationGlobals.getInstance().findCountryByAlpha2(trip.expeditor!!.phone!!.phoneCountry)
            ) else ""
        return "$name $phone"
    }

    private fun parseDirectClient(trip: Trip): String {
        return Application.getContext().getString(if (trip.isDirectClient) R.string.yes else R.string.no)
    }

    /**
     * Needs trip.order to be non-null (`!!`). The text is "<end date or till end>. <days>": the
     * end date is short and without the year.
     */
    private fun parseRegularity(trip: Trip): CharSequence {
        val builder = StringBuilder()
        val regularity = if (trip.order!!.endTime != null) {
            Application.getContext().getString(R.string.regularity_days_capital, "${DateFormatManager.formatDate(trip.order!!.endTime!!, "shortDateWithoutYear")}")
        } else {
            Application.getContext().getString(R.string.regularity_till_end)
        }

        // All seven regularity days collapse to the "every day" string; any other count is listed
        // by formatRegularityDays.
        val days = if (trip.order!!.regularityDays.size == 7) {
            getString(R.string.everyday_uppercase)
        } else {
            getString(R.string.regularity_days_capital, "${formatRegularityDays(trip.order!!.regularityDays, false)}")
        }

        builder.append(regularity)
        builder.append(". ")

        builder.append(days)
        return builder
    }

    /**
     * Takes a View so it fits the click-handler signature; it closes the screen the same way back
     * does.
     */
    fun onCrossPressed(view: View) {
        onBackPressed()
    }
}
