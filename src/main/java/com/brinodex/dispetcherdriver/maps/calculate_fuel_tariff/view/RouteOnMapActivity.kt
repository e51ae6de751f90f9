/*
 * Shows a computed route on a map together with a bottom sheet that explains it as a fuel
 * calculation, a tariff calculation or a plain trip route, depending on the runtime type of the
 * route model. Callers build the launching intent with newIntent. onCreate then reads the
 * serialized data back from the extras and fills the toolbar, the calculation area, the route
 * texts and the customer block. Map drawing starts only after MapsActivity hands over the map UI
 * in onMapReady. From there showRoute decodes the encoded route segments off the main thread,
 * draws them, moves the camera, optionally adds a dashed deadhead route and finally places
 * numbered waypoint markers. Editing fuel consumption sends two requests, then rebuilds the
 * calculation area from the new server response and stores the value on the trip.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.amplitude.api.Amplitude
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.changeColor
import com.brinodex.dispetcherdriver.formatCurrency
import com.brinodex.dispetcherdriver.fromHtml
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.hideIf
import com.brinodex.dispetcherdriver.invisible
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.custom_ui_elements.EnterFuelConsumptionAlert
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.custom_ui_elements.span
import com.brinodex.dispetcherdriver.maps.MapController
import com.brinodex.dispetcherdriver.maps.MapUI
import com.brinodex.dispetcherdriver.maps.MapsActivity
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.FuelPrices
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapActivityData
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapServerModel
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapServerModel.RouteData
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapServerModel.RouteFuelData
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteOnMapServerModel.RouteTariffData
import com.brinodex.dispetcherdriver.trip.model.FuelType
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.Waypoint.Type.loading
import com.brinodex.dispetcherdriver.trip.model.Waypoint.Type.unloading
import com.brinodex.dispetcherdriver.trip.service.tripDaoWrite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_route_on_map.*

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteOnMapActivity : MapsActivity() {
    /**
     * Assigned only in onMapReady, so showRoute and everything it calls must not run before the
     * map is ready.
     */
    private lateinit var mapUI: RoutOnMapActivityMapUI
    private val layoutRes: Int = R.layout.activity_route_on_map

    /**
     * Both getters deserialize the extras again on every call and throw if the activity was
     * started without them, so the activity has to be launched through newIntent.
     */
    private fun getRouteOnMapData() = intent.extras!!.getSerializable(Extras.ROUTE_ON_MAP_DATA.name) as RouteOnMapActivityData
    private fun getFuelPrices() = intent.extras!!.getSerializable(Extras.ROUTE_ON_MAP_FUEL_PRICES.name) as FuelPrices

    override fun getLayoutRes() = layoutRes

    companion object {
        /**
         * The enum constant names are the extra keys, so newIntent and the getters agree on them
         * by construction.
         */
        private enum class Extras {
            ROUTE_ON_MAP_DATA,
            ROUTE_ON_MAP_FUEL_PRICES
        }

        fun newIntent(context: Context,
                      routeData: RouteOnMapActivityData,
                      fuelPrices: FuelPrices): Intent =
            Intent(context, RouteOnMapActivity::class.java).apply {
                putExtra(Extras.ROUTE_ON_MAP_DATA.name, routeData)
                putExtra(Extras.ROUTE_ON_MAP_FUEL_PRICES.name, fuelPrices)
            }
    }

    /**
     * The visibility flags split three layouts. Route length is hidden in trip mode. Travel time
     * is hidden in trip mode unless the deadhead is visible. The deadhead line appears only when
     * both flags are true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = getRouteOnMapData()
        simpleToolbarBackButton.setOnClickListener { onBackPressed() }
        simpleToolbarCenterText.setText(getToolbarCenterText(data))
        simpleToolbarCenterText.setTextColor(getToolbarCenterColor(data))
        changeImageViewColor(data, simpleToolbarBackButton)
        changeImageViewColor(data, slider)
        setFuelAndTariffLayout(data.routeModel)
        route.text = getRouteText(data)
        routeLength.hideIf(data.areTripDetailsVisible)
        routeLength.text = MetricSystemManager.getValidDistanceString(data.routeModel.routeLength)
        routeTime.hideIf(data.areTripDetailsVisible && !data.isDeadheadVisible)
        // routeLength is treated as meters here, because getTravelTimeString divides it by a speed
        // in meters per second.
        routeTime.text = getRouteTimeText(data.routeModel.routeLength.roundToLong())
        deadhead.showIf(data.areTripDetailsVisible && data.isDeadheadVisible)
        // toLong truncates, so a deadhead of 0.7 becomes 0 and is shown as "≈ 1" by
        // getDeadheadText; a null distance yields empty text.
        deadhead.text = getDeadheadText(data.deadheadDistance?.toLong())
        setCustomerLayout(data)
        BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(getBottomSheetCallback())
        // consumes clicks on the sheet
        bottomSheet.setOnClickListener { }
        // Expanding the sheet fires the callback from getBottomSheetCallback, which hides this
        // button until the sheet is hidden again.
        infoButton.setOnClickListener {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The when branches are tested in order, so a model that is a RouteFuelData or RouteTariffData
     * gets that title even if it is also a RouteData. Any other model type throws with the data's
     * string form.
     */
    @StringRes
    private fun getToolbarCenterText(data: RouteOnMapActivityData): Int =
        when (data.routeModel) {
            is RouteFuelData -> R.string.calculate_distance_activity_title
            is RouteTariffData -> R.string.calculate_distance_activity_tariff_title
            is RouteData -> {
                if (data.areTripDetailsVisible)
                    R.string.way_on_map
                else
                    R.string.button_route_details
            }
            else -> throw IllegalStateException(data.toString())
        }

    /**
     * The colour resource is resolved to an ARGB int because setTextColor takes a colour value,
     * not a resource id.
     */
    @ColorRes
    private fun getToolbarCenterColor(data: RouteOnMapActivityData): Int {
        val colorRes = when (data.routeModel) {
            is RouteFuelData -> R.color.calculation_fuel_color
            is RouteTariffData -> R.color.calculation_tariff_color
            is RouteData -> R.color.mdtp_white
            else -> throw IllegalStateException(data.toString())
        }
        return ContextCompat.getColor(this, colorRes)
    }

    /**
     * Tints the icon's drawable with fixed RGBA components, each in the 0..1 range. Plain routes
     * get opaque white, and unknown model types throw just like the title lookup does.
     */
    private fun changeImageViewColor(data: RouteOnMapActivityData, view: ImageView) =
        when (data.routeModel) {
            is RouteFuelData -> view.drawable.changeColor(.89f, .74f, .23f, 1f)
            is RouteTariffData -> view.drawable.changeColor(.67f, .78f, .57f, 1f)
            is RouteData -> view.drawable.changeColor(1f, 1f, 1f, 1f)
            else -> throw IllegalStateException(data.toString())
        }

    /**
     * Fills the calculation area according to the model type. The when has no else branch, so any
     * other type leaves the views untouched. The tariff branch makes the average price invisible,
     * keeping its space, whereas the plain-route branch hides it and removes the divider as well.
     */
    private fun setFuelAndTariffLayout(routeDataModel: RouteOnMapServerModel) {
        when (routeDataModel) {
            is RouteFuelData -> {
                // Consumption can only be set or edited when the route belongs to a stored trip
                // (compositeId present). Without a volume the "set" group is shown, otherwise the
                // "edit" button; both open the same dialog.
                if (routeDataModel.compositeId != null) {
                    setConsumptionGroup.showIf(routeDataModel.fuelVolume == null)
                    editConsumptionButton.showIf(routeDataModel.fuelVolume != null)
                    setConsumptionButton.setOnClickListener(changeFuelConsumptionClickListener(routeDataModel))
                    editConsumptionButton.setOnClickListener(changeFuelConsumptionClickListener(routeDataModel))
                } else {
                    setConsumptionGroup.hide()
                    editConsumptionButton.hide()
                }
                calculationLabel.showIf(routeDataModel.fuelVolume != null)
                calculationValue.showIf(routeDataModel.fuelVolume != null)
                averageFuelPrice.hideIf(routeDataModel.fuelPrice == null || routeDataModel.fuelVolume == null)
                fuelSponsorGroup.showIf(routeDataModel.sponsor != null)
                // fuelType may be null here; it is passed unchanged as the format argument of the
                // string resource.
                calculationLabel.text = getString(R.string.route_on_map_fuel_label,
                                                  routeDataModel.fuelType)
                calculationValue.text = getCalculationValue(routeDataModel)
                averageFuelPrice.text = getAverageFuelValue(routeDataModel)
                // A sponsor without a fuel type throws at fuelType!!.
                if (routeDataModel.sponsor != null)
                    setSponsor(routeDataModel.sponsor!!, routeDataModel.fuelType!!)
            }

            is RouteTariffData -> {
                setConsumptionGroup.hide()
                editConsumptionButton.hide()
                calculationLabel.text = getString(R.string.route_on_map_tariff_label)
                calculationValue.text = getCalculationValue(routeDataModel)
                averageFuelPrice.invisible()
            }

            is RouteData -> {
                setConsumptionGroup.hide()
                editConsumptionButton.hide()
                calculationLabel.hide()
                calculationValue.hide()
                averageFuelPrice.hide()
                divider.hide()
            }
        }
    }

    /**
     * Opens the consumption dialog, which returns the entered value l and the fuel type. The trip
     * is looked up in Realm by compositeId, and if it is missing, onError(10) is reported and
     * nothing is sent. Otherwise two requests run in parallel: one recalculates fuel for the
     * current waypoints, the other stores the consumption for the trip's transport. Both persist
     * the value locally on success.
     */
    private fun changeFuelConsumptionClickListener(data: RouteFuelData) =
        View.OnClickListener {
            if (data.compositeId == null)
                throw IllegalStateException("compositeId == null")
            EnterFuelConsumptionAlert(this, data.license, data.mark, getFuelPrices()) { (l, type) ->
                val trip = tripRealm.where(Trip::class.java)
                        .equalTo("compositeId", data.compositeId)
                        .findFirst() ?: return@EnterFuelConsumptionAlert onError(10)
                // The progress overlay is hidden only by the recalculation request's callbacks.
                // The consumption-saving request reports its errors but never touches the overlay.
                blockingProgressbarLayout.show()
                compositeDisposable.addAll(
                    APIUtils.getAPIService()
                            .calculateWayFuelRx(
                                hashMapOf(
                                    "fuelType"          to type,
                                    "fuelConsumption"   to MetricSystemManager.getValidFuelConsumption(l.toInt()),
                                    "waypoints"         to getRouteOnMapData().waypoints
                                )
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                {
                                    // The server response lacks vehicle and trip identity, so
                                    // mark, license and compositeId are copied from the stored
                                    // trip. Without compositeId the re-render would hide the set
                                    // and edit buttons, and the next dialog would lack mark and
                                    // license.
                                    val dataResponse = it.data!! as RouteFuelData
                                    dataResponse.mark = trip.subdriver!!.mark
                                    dataResponse.license = trip.subdriver!!.license
                                    dataResponse.compositeId = trip.compositeId
                                    // Re-rendering also replaces both click listeners with ones
                                    // bound to the new response object.
                                    setFuelAndTariffLayout(it.data!!)
                                    tripDaoWrite().setTripFuel(data.compositeId!!, l.toFloat(), type)
                                    blockingProgressbarLayout.hide()
                                },
                                {
                                    onError(it.processError())
                                    blockingProgressbarLayout.hide()
                                }
                            ),
                    APIUtils.getAPIService(true)
                            .setFuelConsumption(
                                hashMapOf(
                                    "fuelConsumption" to l,
                                    "fuelType" to type,
                                    "transportId" to trip.subdriver!!.transportId,
                                    "asSubdriverId" to trip.subdriver!!.id
                                )
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { tripDaoWrite().setTripFuel(data.compositeId!!, l.toFloat(), type) },
                                { onError(it.processError()) }
                            )
                )
            }
        }

    /**
     * Builds "price / volume unit", colouring the price and setting the volume part in the thin
     * font. It returns an empty string if either number is missing, the same case in which the
     * view is hidden. Example: a volume of 123.456 in the user's unit is formatted as "123.46".
     */
    private fun getCalculationValue(data: RouteFuelData): CharSequence {
        data.fuelPrice ?: return ""
        data.fuelVolume ?: return ""
        val result = SpannableStringBuilder()
        val price = ApplicationGlobals.formatPrice(data.fuelPrice!!, UserInfo.currency)
        val fuelColor = ContextCompat.getColor(this, R.color.calculation_fuel_color)
        val volume = "%.2f".format(MetricSystemManager.getValidVolumeFromLitres(data.fuelVolume!!.toDouble()))
        val volumeString = " / $volume ${MetricSystemManager.getValidVolumeLabel()}"
        val volumeThin: Spannable.() -> Unit = { setFont(Font.Thin) }
        val volumeSpannable = volumeString.span(volumeThin)
        val spanPrice = ForegroundColorSpan(fuelColor)
        result
                .append(price)
                .also {
                    // The span range is computed from the builder's length after the append, so it
                    // covers exactly the price text; here that is 0 to price.length, since the
                    // builder started empty.
                    result.setSpan(
                        spanPrice,
                        it.length - price.length,
                        it.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                .append(volumeSpannable)
        // Returns an immutable copy of the builder's text and spans.
        return SpannedString(result)
    }

    /**
     * Builds "≈ price (perUnit currency/unit)" with the approximate price coloured. The per-unit
     * price is wayPrice divided by the route length converted from meters to the user's distance
     * unit. Example: wayPrice 500 over 250 units gives "2.00".
     */
    private fun getCalculationValue(data: RouteTariffData): CharSequence {
        val result = SpannableStringBuilder()
        val currency = formatCurrency(UserInfo.currency)
        val price = ApplicationGlobals.formatPrice(data.wayPrice, currency)
        val tariffColor = ContextCompat.getColor(this, R.color.calculation_tariff_color)
        val pricePerUnit = MetricSystemManager.getValidDistanceFromMeters(data.routeLength)
            .let { "%.2f".format(data.wayPrice.div(it)) }
            .let { "$it $currency/${MetricSystemManager.getValidDistanceLabelShort()}"}
        val pricePerUnitThin: Spannable.() -> Unit = { setFont(Font.Thin) }
        val pricePerUnitSpannable = " ($pricePerUnit)".span(pricePerUnitThin)
        val spanPrice = ForegroundColorSpan(tariffColor)
        val approxPrice = "≈ $price"
        result
                .append(approxPrice)
                .also {
                    result.setSpan(
                        spanPrice,
                        it.length - approxPrice.length,
                        it.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                .append(pricePerUnitSpannable)
        return SpannedString(result)
    }

    /**
     * The average is price divided by volume in the user's unit; for example 150 over 100 gives
     * 1.5. That value is formatted by the string resource together with currency and unit, then
     * rendered from HTML.
     */
    private fun getAverageFuelValue(data: RouteFuelData): CharSequence {
        data.fuelPrice ?: return ""
        data.fuelVolume ?: return ""
        val average = data.fuelPrice!!
            .div(MetricSystemManager.getValidVolumeFromLitres(data.fuelVolume!!.toDouble()))
        val currency = UserInfo.currency
        val tail = getString(R.string.route_on_map_tariff_average, average, formatCurrency(currency), MetricSystemManager.getValidVolumeLabel())
        return fromHtml(tail)
    }

    /**
     * Shows the sponsor's price and shrinks the sponsor name's text until the price is no longer
     * ellipsized. The button opens the sponsor link.
     */
    private fun setSponsor(sponsor: RouteFuelData.FuelSponsor, fuelType: FuelType) {
        sponsorPrice.text = ApplicationGlobals.formatPrice(sponsor.fuelPrice, UserInfo.currency)
        sponsorPrice.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Returning false cancels the current frame so that the next pass can re-measure.
                // Before layout exists, the listener just waits. The name's size is converted from
                // px to whole sp, because the textSize setter takes sp. While the price's last
                // line is ellipsized and the size exceeds 6 sp, it drops by 1 sp per frame; for
                // example 14 sp can shrink to 13 sp, then 12 sp, and so on. Once the price fits or
                // the minimum is reached, the listener removes itself and lets the frame draw.
                override fun onPreDraw(): Boolean {
                    sponsorPrice.layout ?: return false
                    val sponsorNameTextSize =
                        (sponsorName.textSize / resources.displayMetrics.scaledDensity)
                        .roundToLong()
                        .toFloat()
                    return if (sponsorPrice.layout.lineCount > 0 &&
                               sponsorPrice.layout.getEllipsisCount(sponsorPrice.layout.lineCount - 1) > 0 &&
                               sponsorNameTextSize > 6f) {
                        sponsorName.textSize = sponsorNameTextSize - 1
                        false
                    } else {
                        sponsorPrice.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    }
                }
            }
        )
        // Logs the sponsor-opening event with the fuel type, then opens the link with an
        // ACTION_VIEW intent.
        sponsorButton.setOnClickListener {
            Amplitude.getInstance().logEvent("OpenSponsor", ("fuelType" to fuelType))
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.link)))
        }
    }

    private fun getRouteText(data: RouteOnMapActivityData): CharSequence =
        if (data.areTripDetailsVisible) {
            getTripRouteText(data)
        } else {
            getCalculatedRouteText(data)
        }

    /**
     * Renders the current trip waypoint as a flag image, a coloured "loading N" or "unloading N"
     * label with a 1-based position, and the location text. tripCurrentWaypointPos must be
     * non-null and in range, and loadingType non-null. Position 0 is shown as 1.
     */
    private fun getTripRouteText(data: RouteOnMapActivityData): CharSequence {
        val _waypoint = data.waypoints[data.tripCurrentWaypointPos!!]
        val waypointText = data.tripCurrentWaypointPos
            .let { "${ when (_waypoint.loadingType!!) {
                                 loading   -> getString(R.string.waypoint_loading)
                                 unloading -> getString(R.string.waypoint_unloading)
            }} ${it!! + 1}" }
        val color = when (_waypoint.loadingType!!) {
            loading   -> Color.parseColor("#7fd047")
            unloading -> Color.parseColor("#f5a623")
        }
        return SpannableStringBuilder()
            .also {
                // The flag drawable comes from the country looked up by the waypoint's alpha-2
                // code and is given fixed 16×12 bounds through toPx.
                val flag = ApplicationGlobals.getInstance().findCountryByAlpha2(_waypoint.country).correspondingImageId
                val dr = ContextCompat.getDrawable(this, flag)!!.apply {
                    bounds = (Rect(0, 0, 16.toPx(), 12.toPx()))
                }
                val flagSpan: Spannable.() -> Unit = {
                    setSpan(ImageSpan(dr, ImageSpan.ALIGN_BASELINE), 0, length, 0)
                }
                // The "#" character is only a placeholder; the ImageSpan draws the flag over it.
                it.append("#".span(flagSpan))
                it.append(" ")
                val wp = ForegroundColorSpan(color).let { s ->
                    SpannableString(waypointText).apply {
                        setSpan(s, 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                it.append(wp)
                it.append(" ")
                it.append(_waypoint.locationText)
            }
            .let { SpannedString(it) }
    }

    /**
     * Uses only the first and last waypoints. A current-location start gets square bounds aligned
     * to the bottom instead of the flag's 16×12 baseline alignment. Non-breaking spaces keep each
     * flag on the same line as its place name.
     */
    private fun getCalculatedRouteText(data: RouteOnMapActivityData): CharSequence {
        val from = data.waypoints.first()
        val to = data.waypoints.last()
        val fromFlag = from.flagImageRes
        val toFlag = to.flagImageRes
        val fromDr = ContextCompat.getDrawable(this, fromFlag)!!
        val toDr = ContextCompat.getDrawable(this, toFlag)!!
        val standardBounds = Rect(0, 0, 16.toPx(), 12.toPx())
        val bigBounds = Rect(0, 0, 16.toPx(), 16.toPx())
        fromDr.bounds = if (from.isCurrentLocation) bigBounds else standardBounds
        toDr.bounds = standardBounds
        val fromFlagStringBuilder = SpannableString("#")
        fromFlagStringBuilder.setSpan(
            ImageSpan(fromDr, if (from.isCurrentLocation)
                                  ImageSpan.ALIGN_BOTTOM
                              else
                                  ImageSpan.ALIGN_BASELINE),
            0,
            1,
            0)
        val toFlagStringBuilder = SpannableString("#")
        toFlagStringBuilder.setSpan(ImageSpan(toDr, ImageSpan.ALIGN_BASELINE), 0, 1, 0)
        return SpannableStringBuilder()
            .append(fromFlagStringBuilder)
            .append("\u00A0")
            .append(from.locationText)
            .append("\u00A0")
            .append("— ")
            .append(toFlagStringBuilder)
            .append("\u00A0")
            .append(to.locationText)
    }

    /**
     * Combines the label with the travel time set in the medium font; routeLength is expected in
     * meters.
     */
    private fun getRouteTimeText(routeLength: Long): SpannableStringBuilder =
        SpannableStringBuilder()
            .append(SpannableString(getString(R.string.calculate_distance_activity_time_travel)))
            .append(" ")
            .append(
                SpannableString(getTravelTimeString(routeLength))
                    .setFont(Font.Medium)
            )

    /**
     * Assumes a constant 40 km/h (about 11.11 m/s) and rounds the time up to whole seconds, then
     * any partial minute up to a whole minute. Example: 12345 m gives 1111.05 s, so 1112 s, 0
     * hours and 18 full minutes plus 32 s, hence "~ 19 min". A time of 3599 s rounds to 60
     * minutes, which carries into 1 hour and 0 minutes, so only the hour part is printed. A zero
     * time yields just "~ ".
     */
    private fun getTravelTimeString(routeLength: Long): String {
        val averageSpeedMPS = 40.toDouble() / 3.6

        val time = ceil(routeLength / averageSpeedMPS).toInt()

        var hours = time / 3600
        var minutes = (time - hours * 3600) / 60 + if ((time - hours * 3600) % 60 > 0) 1 else 0
        if (minutes == 60) {
            hours++
            minutes = 0
        }
        return "~ ${ if (hours > 0) hours.toString() + " " + this.resources.getString(R.string.calculate_distance_activity_time_hour) + " " else "" }" +
                "${ if (minutes > 0) minutes.toString() + " " + this.resources.getString(R.string.calculate_distance_activity_time_minutes) else "" }"
    }

    /**
     * A zero distance is shown as "≈ 1" plus the distance label rather than as zero; a null
     * distance yields empty text.
     */
    private fun getDeadheadText(distanceToDeparturePoint: Long?): CharSequence {
        distanceToDeparturePoint ?: return ""
        val s = if (distanceToDeparturePoint == 0L)
                    "≈ 1${MetricSystemManager.getValidDistanceLabel()}"
                else
                    MetricSystemManager.getValidDistanceString(distanceToDeparturePoint.toDouble())
        return SpannableStringBuilder()
            .append(SpannableString(getString(R.string.deadhead_label)))
            .append(" ")
            .append(s.span().setFont(Font.Medium))
    }

    /**
     * Only the expanded and hidden states react. Expanding hides the info button; hiding replays
     * the appear animation and shows the button again.
     */
    private fun getBottomSheetCallback() =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when(newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        infoButton.hide()
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        val appear = AnimationUtils.loadAnimation(this@RouteOnMapActivity, R.anim.places_info_btn_up)
                        infoButton.startAnimation(appear)
                        infoButton.show()
                    }
                }
            }
        }

    /**
     * The customer block appears only in trip mode without a deadhead, and only when the current
     * waypoint has both a name and a phone number.
     */
    private fun setCustomerLayout(data: RouteOnMapActivityData) {
        if (!data.areTripDetailsVisible || data.isDeadheadVisible) {
            customerGroup.hide()
        } else {
            val waypointData = data.waypoints[data.tripCurrentWaypointPos!!]
            if (waypointData.customerName == null || waypointData.customerPhoneNumber == null) {
                customerGroup.hide()
            } else {
                customerGroup.show()
                customerNameText.text = waypointData.customerName
                customerPhoneText.text = waypointData.customerPhoneNumber
                // Dialing is started from the application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is added; starting an activity from a non-activity
                // context requires that flag.
                val callCustomer = {
                    ApplicationGlobals.getInstance().mContext.startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${waypointData.customerPhoneNumber}"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                customerPhoneText.setOnClickListener { callCustomer() }
                customerPhoneButton.setOnClickListener { callCustomer() }
            }
        }
    }

    /**
     * MapsActivity calls this factory; onMapReady later casts the result back, so both must use
     * the same type.
     */
    override fun createMapUI(mapController: MapController)
        = RoutOnMapActivityMapUI(this, mapController)

    /**
     * launchWhenResumed suspends the drawing while the activity is not resumed, so views such as
     * bottomSheet have been laid out before their height is read.
     */
    override fun onMapReady(mapUI: MapUI) {
        this.mapUI = mapUI as RoutOnMapActivityMapUI
        lifecycleScope.launchWhenResumed {
            showRoute()
        }
    }

    /**
     * Runs the steps in order: decode, draw the solid route, move the camera using the sheet's
     * current height, wait for the optional deadhead route, then add the markers. The markers are
     * therefore added only after the deadhead attempt finishes.
     */
    private suspend fun showRoute() {
        val routeOnMapData = getRouteOnMapData()
        val way = routeOnMapData.routeModel.way
        val decodedRoutes = getDecodedRoutes(way)
        val route = decodedRoutes.flatten().also { mapUI.drawRoute(it) }
        mapUI.moveMapCameraToRoute(
            route,
            bottomSheet.height)
        showDashedDeadheadRoute(routeOnMapData)
        setIconsOnMap(decodedRoutes, routeOnMapData)
    }

    /**
     * Fetches the deadhead route on the IO dispatcher. Any exception, including a response that is
     * not a RouteData, is swallowed, so only the dashed line is lost.
     */
    private suspend fun showDashedDeadheadRoute(routeOnMapData: RouteOnMapActivityData) {
        try {
            if (!routeOnMapData.isDeadheadVisible) {
                return
            }
            val data = withContext(Dispatchers.IO) {
                routeOnMapData.routeData()
            }
            val way = (data.data!! as RouteData).way
            val decodedRoutes = getDecodedRoutes(way)
            val route = decodedRoutes.flatten()
            mapUI.drawDashedRoute(route)
        } catch (exception: Exception) {
            // the dashed deadhead route is simply not drawn on failure
        }
    }

    /**
     * Decoding runs on the Default dispatcher to keep CPU work off the main thread.
     */
    private suspend fun getDecodedRoutes(encodedRoutes: List<String>) =
        withContext(Dispatchers.Default) { decodeRoutes(encodedRoutes) }

    /**
     * Marker positions are the first point of each decoded segment plus the last point of the last
     * segment, so n segments give n + 1 points. Each waypoint gets a colour by loading type and a
     * 1-based number. zip keeps only as many markers as the shorter list; for example 2 segments
     * and 3 waypoints give 3 markers. An empty route list throws at last().
     */
    private fun setIconsOnMap(decodedRoutes: List<List<Point>>, routeOnMapData: RouteOnMapActivityData) {
        val startRoutePoints = mutableListOf<Point>().apply {
            decodedRoutes.forEach { add(it.first()) }
            add(decodedRoutes.last().last())
        }
        routeOnMapData.waypoints.map { when (it.loadingType) {
            loading -> R.drawable.way_green_point
            unloading -> R.drawable.way_orange_point
            else -> R.drawable.way_blue_point
        } }
            .mapIndexed { i, id -> drawTextToBitmap(id, (i + 1).toString()) }
            .zip(startRoutePoints) { b, p -> p to b }
            .also { mapUI.addMarkers(it) }
    }

    /**
     * Draws a number onto a marker icon. The decoded resource is copied as mutable because a
     * Canvas can draw only on a mutable bitmap. On any exception the plain icon is returned
     * without a number.
     */
    private fun drawTextToBitmap(resourceId: Int, mText: String): Bitmap {
        try {
            val scale = resources.displayMetrics.density
            val bitmap = BitmapFactory.decodeResource(resources, resourceId)
            val bitmapConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
            // set default bitmap config if none
            val bitmapORG = bitmap.copy(bitmapConfig, true)
            val canvas = Canvas(bitmapORG)

            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.parseColor("#99000000")
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
            // The 11 px text size is multiplied by the screen density so the number keeps the same
            // physical size on every screen.
            paint.textSize = (11 * scale)

            val bounds = Rect()
            paint.getTextBounds(mText, 0, mText.length, bounds)
            // Centres the text horizontally using the centre alignment, and vertically by moving
            // the baseline down half the measured text height from the middle. Each axis is also
            // shifted by one pixel.
            canvas.drawText(mText, (canvas.width / 2 - 1).toFloat(), (canvas.height / 2 + abs(bounds.height()) / 2 + 1).toFloat(), paint)
            return bitmapORG
        } catch (e: Exception) {
            return BitmapFactory.decodeResource(resources, resourceId)
        }

    }
}
