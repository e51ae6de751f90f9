/*
 * Shows the details of one trip and keeps the screen in sync with TripDetailsViewModel. onCreate
 * reads the trip ids, the transport id and the "from choose screen" flag from the intent, wires
 * observers in subscribeUI, then asks the view model for the trip; onNewIntent repeats that
 * request for a new trip. Each LiveData drives one part of the layout, such as the toolbar,
 * schedule, route, cargo, expeditor, note and customer. The shared flag pendingChooseAfterCall
 * links the phone dialog, call and onStop, so that the view model is told about a pending order
 * action once a call has been made or the screen stops.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomerInfo.CustomerInfoActivity
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.LocalisationManagers.PhoneFormatManager
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.Models.stringRepresentation
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setColor
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.trip.details.service.formatRegularityDays
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripDetailsViewModel
import com.brinodex.dispetcherdriver.trip.model.Boxing
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.view.TripActivity
import com.brinodex.dispetcherdriver.trip.view.Utils
import com.brinodex.dispetcherdriver.trip.view.WaypointsListAdapter
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.hideIf
import com.brinodex.dispetcherdriver.toBlack

import kotlinx.android.synthetic.main.activity_trip_details.*

class TripDetailsActivity : TripActivity<TripDetailsViewModel>() {
    // Read once, on first access, from the launch intent, so later intents from onNewIntent do not
    // change it. The stored 0L is treated as "no transport", so an extra of 0 becomes null;
    // extras!! requires the activity to be started with extras, as newIntent does.
    val transportId: Long? by lazy {
        val transportID = intent.extras!!.getLong(TransportIdCrutch)
        if (transportID == 0L) null else transportID
    }

    // Order matters: the layout must be set before subscribeUI touches its views, and observers
    // must be attached before showTrip starts emitting values.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_trip_details)

        // The first access to the lazy tripIds reads the "trip_ids" extra here.
        executorId = tripIds.executorId

        isFromTrinityChooseScreen = intent.extras!!.getBoolean("fromTrinityChooseScreenTag")
        // The action fragment starts hidden; it is shown later only through the
        // showChooseActionWithOrderFragment observer, and only when the screen was not opened from
        // the choose screen.
        this.showChooseActionWithOrderFragment(false)

        subscribeUI()

        viewModel.showTrip(tripIds, transportId)
    }

    // Attaches every view-model observer and the click handlers, each bound to this activity's
    // lifecycle; called once from onCreate.
    private fun subscribeUI() {
        viewModel.showPreloader.observe(this) { isNeedPreloader ->
            preloader.showIf(isNeedPreloader)
        }

        toolBar.findViewById<ImageView>(R.id.actionButton).setOnClickListener { onBackPressed() }

        toolBar.findViewById<ImageButton>(R.id.crossActionButton).setOnClickListener { onBackPressed() }

        // The value is a pair of the parameter for the reverse-trip list and whether such trips
        // exist; the button is hidden on the choose screen even when they exist.
        viewModel.reverseTripParameter.observe(this) {
            val (reverseTripParameter, hasReverseTrip) = it

            toReverseTrips.showIf(hasReverseTrip && !isFromTrinityChooseScreen)
            // The listener is replaced on each emission, so it always opens the list for the most
            // recent parameter.
            toReverseTrips.setOnClickListener {
                this.toReverseTripsList(reverseTripParameter)
            }
        }

        // The background follows a precedence: the choose screen first, then a verified client,
        // then a regular trip; if none applies the background is left unchanged. Example: a
        // verified regular trip gets the golden gradient, shows the regular label in white and the
        // verified label.
        viewModel.toolbarDetails.observe(this) {
            when {
                isFromTrinityChooseScreen -> toolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_theme_tabbar_color))
                it.isVerifiedClient -> toolBar.setBackgroundResource(R.drawable.golden_gradient)
                it.isRegular -> toolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.regular_trip_toolbar_color))
            }
            // Only the plain regular-trip background gets a black back arrow; the gradient and
            // dark backgrounds keep the default tint.
            if (it.isRegular && !isFromTrinityChooseScreen && !it.isVerifiedClient) {
                toolBar.findViewById<ImageView>(R.id.actionButton).drawable.toBlack()
            }

            toolBar.findViewById<ImageView>(R.id.regularInfoImage).showIf(it.isRegular && !isFromTrinityChooseScreen)
            toolBar.findViewById<TextView>(R.id.regularInfoLabel).showIf(it.isRegular && !isFromTrinityChooseScreen)
            toolBar.findViewById<TextView>(R.id.regularInfoLabel)
                .setTextColor(if (it.isVerifiedClient) Color.WHITE else Color.BLACK)
            toolBar.findViewById<TextView>(R.id.isVerifiedClientLabel).showIf(it.isVerifiedClient)
            // Regular trips and the choose screen hide the date and the posted-by-driver icon;
            // otherwise the date is shown and the icon follows isPostedByDriver.
            if (it.isRegular || isFromTrinityChooseScreen) {
                toolBar.findViewById<TextView>(R.id.date).hide()
                toolBar.findViewById<ImageView>(R.id.postedByDriver).hide()
            } else {
                toolBar.findViewById<TextView>(R.id.date).show()
                toolBar.findViewById<ImageView>(R.id.postedByDriver).showIf(it.isPostedByDriver)
            }

            toolBar.findViewById<ImageView>(R.id.actionButton).hideIf(isFromTrinityChooseScreen)
            toolBar.findViewById<ImageButton>(R.id.crossActionButton).showIf(isFromTrinityChooseScreen)

            toolBar.findViewById<TextView>(R.id.date).text = it.date
        }

        // The pair holds whether the trip is regular and the extras for the schedule screen; the
        // tile text is built only for regular trips.
        viewModel.scheduleInfo.observe(this) {
            val regularSchedule = it.first
            val scheduleExtras = it.second
            scheduleTileGroup.showIf(regularSchedule)

            if (regularSchedule) {
                scheduleTileValue.text = StringBuilder().apply {
                    val startDate = DateFormatManager.formatDate(
                        scheduleExtras.startTime,
                        "shortDateWithoutYear"
                    )
                    // With an end time the text uses the from-to form, otherwise the open-ended
                    // form; both dates use the short format without a year.
                    val regularityText = if (scheduleExtras.endTime != null)
                        getString(
                            R.string.regularity_from_to,
                            startDate,
                            DateFormatManager.formatDate(
                                scheduleExtras.endTime!!.toLong(),
                                "shortDateWithoutYear"
                            )
                        )
                    else
                        getString(R.string.regularity_from_till_end, startDate)
                    append(regularityText)

                    append(". ")

                    // Seven selected days read as "every day"; any other count lists the days,
                    // giving text such as "<range>. <days>".
                    if (scheduleExtras.regularityDays.size == 7) {
                        append(getString(R.string.everyday_uppercase))
                    } else {
                        append(
                            getString(
                                R.string.regularity_days_capital,
                                formatRegularityDays(scheduleExtras.regularityDays, false)
                            )
                        )
                    }
                }
            }

            // The listener is attached even when the tile group is hidden.
            scheduleTile.setOnClickListener {
                startActivityForResult(
                    TripScheduleActivity.newInstance(this, scheduleExtras),
                    TripScheduleActivity.TRIP_SCHEDULE_REQUEST_CODE
                )
            }
        }

        fab.setOnClickListener {
            // Posted so the scroll runs after the pending layout pass; the button hides only after
            // the scroll request.
            tripDetailsScrollView.post {
                tripDetailsScrollView.fullScroll(View.FOCUS_UP)
                fab.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                    override fun onHidden(fab: FloatingActionButton) {
                        super.onHidden(fab)
                        // INVISIBLE, unlike GONE, keeps the button's space in the layout after the
                        // hide animation.
                        fab.visibility = View.INVISIBLE
                    }
                })
            }
        }

        // A count of 0 hides the label; the text, with the count in bold, is still set.
        viewModel.ordersFromUnloadPoint.observe(this) {
            ordersFromUnloadPoint.showIf(it != 0)
            ordersFromUnloadPoint.text = TextUtils.concat(
                getString(R.string.orders_from_unload_label),
                " ",
                SpannableString(it.toString()).setFont(Font.Bold)
            )
        }

        waypointsListView.layoutManager = LinearLayoutManager(this)
        // ::call is passed so that phone taps in the waypoint rows go through this activity's call
        // override.
        waypointsListView.adapter = WaypointsListAdapter(::call, false, true)

        viewModel.waypoints.observe(this) {
            ((waypointsListView.adapter) as WaypointsListAdapter).updateList(it)
        }

        viewModel.routeLengthInM.observe(this) {
            routeLength.text = Utils.formatTripLength(R.string.way_info, it)
        }

        viewModel.distanceInM.observe(this) {
            // A zero deadhead distance hides the label; toLong truncates, so 1234.9 m is formatted
            // as 1234.
            distance.showIf(it != 0.0)
            distance.text = Utils.formatTripLength(R.string.deadhead_label, it.toLong())
        }

        calculateFuel.setOnClickListener {
            // true is passed to calculateRoute for the fuel calculation request.
            viewModel.calculateRoute(true)
        }

        viewModel.cargoDescription.observe(this) {
            cargoDescription.text = it
        }

        viewModel.isPartialLoad.observe(this) {
            partialLoadLabel.showIf(it)
        }

        // Null and 0.0 both hide the label and value; null is formatted as 0.0 so the text is
        // always set.
        viewModel.volume.observe(this) {
            volumeLabel.showIf(it != null && it != 0.0)
            volume.showIf(it != null && it != 0.0)
            volume.text = HtmlCompat.fromHtml(
                MetricSystemManager.getValidVolumeString(it ?: 0.0),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        viewModel.boxing.observe(this) {
            boxingLabel.showIf(it != Boxing.no_boxing)
            boxing.showIf(it != Boxing.no_boxing)

            // No text is set for no_boxing, so the hidden view keeps whatever text it had before.
            if (it != Boxing.no_boxing) {
                boxing.text = it.stringRepresentation(this)
            }
        }

        // The value destructures into the available types, the trip's types and whether all types
        // are required.
        viewModel.loadingTypes.observe(this) { (loadingTypes, tripLoadingTypes, hasAllLoadingTypes) ->
            val requiredLabelColor = ContextCompat.getColor(this, R.color.pine_glade)
            val requiredText = getString(
                when (hasAllLoadingTypes) {
                    true -> R.string.order_details_required_all
                    else -> R.string.order_details_required_some
                }
            )

            loadingTypeLabel.text = SpannableStringBuilder(getString(R.string.loadingTypes)).apply {
                // The span starts at the label's length before the space, so only " " plus the
                // required text is coloured; e.g. a 13-character label gives a span from 13 to the
                // end.
                val startSpan = length
                append(" ")
                append(requiredText)
                setSpan(
                    ForegroundColorSpan(requiredLabelColor),
                    startSpan,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // setLoadingTypes is an extension from LoadingTypeAdapter, brought into scope by with.
            with(LoadingTypeAdapter) { loadingTypeList.setLoadingTypes(loadingTypes, tripLoadingTypes) }
        }

        viewModel.cargoDimensions.observe(this) {
            val dimensions = it.stringRepresentation()
            cargoDimensions.text = dimensions
            // An empty dimension string hides both the label and the value.
            cargoDimensionsLabel.hideIf(dimensions.isEmpty())
            cargoDimensions.hideIf(dimensions.isEmpty())
        }

        // The triple holds conditions, pallets (nullable) and the ready text; the section shows if
        // either conditions or pallets exist.
        viewModel.conditionsAndPallets.observe(this) {
            val condition = it.first
            val pallets = it.second
            val text = it.third

            val hasConditions = condition.hasConditions()
            val hasPallets = pallets != null

            conditions.showIf(hasConditions || hasPallets)
            conditionsLabel.showIf(hasConditions || hasPallets)

            conditions.text = text
        }

        viewModel.documents.observe(this) {
            documents.hideIf(it.isEmpty())
            documentsLabel.hideIf(it.isEmpty())
            // Documents are joined with the default ", " separator; an empty list hides both
            // views.
            documents.text = it.joinToString(transform = { it.stringRepresentation(this) })
        }

        viewModel.expeditor.observe(this) {
            expeditorGroup.showIf(it != null)

            if (it != null) {
                // Without a name, the "order has expeditor" string is shown in the same medium
                // white style.
                expeditorName.text = TextUtils.concat(
                    getString(R.string.expeditor),
                    " ",
                    SpannableString(it.name ?: getString(R.string.order_has_expeditor))
                        .setFont(Font.Medium)
                        .setColor(Color.WHITE)
                )

                expeditorPhone.showIf(it.phone != null)
                expeditorCallButton.showIf(it.phone != null)

                // The number is formatted for the country found by its alpha-2 code; both the text
                // and the button dial the raw number through call.
                it.phone?.let { phone ->
                    expeditorPhone.text = PhoneFormatManager.defaultFormatNumberByCountry(
                        phone.phone,
                        ApplicationGlobals.getInstance().findCountryByAlpha2(phone.phoneCountry)
                    )

                    expeditorPhone.setOnClickListener { call(phone.phone) }
                    expeditorCallButton.setOnClickListener { call(phone.phone) }
                }
            }
        }

        viewModel.id.observe(this) {
            idValue.text = it
        }

        // An empty note hides the group; tapping the background opens the full note screen with
        // the same text.
        viewModel.note.observe(this) { note ->
            noteGroup.showIf(note.isNotEmpty())
            noteValue.text = note

            noteBackground.setOnClickListener { startActivity(TripNoteActivity.newIntent(this, note)) }
        }

        viewModel.customer.observe(this) {
            val customer = it.first
            val customerAdditionalData = it.second

            customerStar.showIf(customerAdditionalData.isDirectClient)
            customerLabel.text =
                if (customerAdditionalData.isDirectClient) getString(R.string.direct_client_colon) else getString(R.string.owner_colon)
            // The name falls back from company to person name, then to the "private person"
            // string.
            customerValue.text = customer.company ?: customer.name ?: getString(R.string.private_person)

            // Builds "positive | negative" with green, grey and red colours, e.g. "12 | 3".
            val feedbackString = SpannableStringBuilder().apply {
                append(
                    SpannableString(customer.positiveCommentsCount.toString()).setColor(ContextCompat.getColor(this@TripDetailsActivity, R.color.dark_theme_text_green_color)).setFont(Font.Regular)
                )
                append(
                    SpannableString(" | ").setColor(Color.parseColor("#a5a5a5")).setFont(Font.Light)
                )
                append(
                    SpannableString(customer.negativeCommentsCount.toString()).setColor(ContextCompat.getColor(this@TripDetailsActivity, R.color.dark_theme_text_red_color)).setFont(Font.Regular)
                )
            }
            customerFeedback.text = feedbackString

            customerBackground.setOnClickListener {
                startActivity(
                    CustomerInfoActivity.newIntent(
                        this,
                        customer.id,
                        customerAdditionalData.canCall,
                        customerAdditionalData.canLeaveFeedback,
                        customerAdditionalData.tripIds
                    )
                )
            }
        }

        // On the choose screen the fragment is never shown from here.
        viewModel.showChooseActionWithOrderFragment.observe(this) {
            if (isFromTrinityChooseScreen.not()) {
                showChooseActionWithOrderFragment(it)
            }
        }

        // The pair's second value identifies what clearTripFromRealm removes, and the removal runs
        // in the onError callback.
        viewModel.pendingTripWasAlreadyTaken.observe(this) {
            if (it.first) {
                onError(10) {
                    viewModel.clearTripFromRealm(it.second)
                }
            }
        }
    }

    // If a call was requested but call returned false, the flag is still set when the screen
    // stops; the view model is then told about the pending action and the flag is cleared so this
    // happens once.
    override fun onStop() {
        if (pendingChooseAfterCall) {
            viewModel.setOrderPendingAction(true)
            pendingChooseAfterCall = false
        }
        super.onStop()
    }

    // Reads the same extras as onCreate, but an absent transport id is detected with -1 instead of
    // 0; the lazy fields keep their first values.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent!!)
        val tripIds = intent.getSerializableExtra("trip_ids") as TripIdentification
        val longExtra = intent.getLongExtra(TransportIdCrutch, -1L)
        val transportId = if (longExtra != -1L) longExtra else null
        viewModel.showTrip(tripIds, transportId)
    }

    // Built on first use and reused; the hint view is made visible and given the HTML-formatted
    // call postscript.
    private val customerPhoneListDialog by lazy {
        val customerPhoneDialog = Dialog(this)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.choose_customer_phone, null)

        dialogView.findViewById<TextView>(R.id.customerPhoneListHint).show()
        dialogView.findViewById<TextView>(R.id.customerPhoneListHint)
            .setText(
                HtmlCompat.fromHtml(
                    getString(R.string.alert_postscript_call_customer),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )

        customerPhoneDialog.setContentView(dialogView)
        customerPhoneDialog
    }

    // Each call replaces the adapter and the click listener, so positions always index the current
    // list.
    fun showCustomerPhoneList(list: ArrayList<Phone>) {
        val adapter = ArrayAdapter<String>(
            this,
            R.layout.customer_phone_item,
            list.map { it.getFormattedPhone(true) })
        customerPhoneListDialog.findViewById<ListView>(R.id.customerPhoneList).adapter = adapter

        customerPhoneListDialog.findViewById<ListView>(R.id.customerPhoneList)
            .setOnItemClickListener { _, _, position, _ ->
                val phoneNumber = list[position].phone

                // When call returns true the view model is told at once; otherwise the flag defers
                // it to the call override or to onStop.
                if (call(phoneNumber)) {
                    viewModel.pendingForChooseAction()
                } else {
                    pendingChooseAfterCall = true
                }

                // The dialog is dismissed after every selection, whatever call returned.
                customerPhoneListDialog.dismiss()
            }

        customerPhoneListDialog.show()
    }

    // Back is ignored while the action fragment in its container is visible; it must be closed
    // another way.
    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.chooseActionWithOrderContainer)
        if (fragment == null || !fragment.isVisible) {
            super.onBackPressed()
        }
    }

    // Wraps the base call: when the base returns true and a choice is still pending from the phone
    // dialog, the view model is told. The base result is returned unchanged.
    override fun call(phone: String): Boolean {
        val isPhoneCall = super.call(phone)
        // The flag is not cleared here; onStop clears it.
        if (isPhoneCall && pendingChooseAfterCall) {
            viewModel.pendingForChooseAction()
        }
        return isPhoneCall
    }

    // Cast to TripIdentification; the launch intent must carry a "trip_ids" extra, or the cast
    // fails.
    val tripIds: TripIdentification by lazy {
        intent.extras!!.getSerializable("trip_ids") as TripIdentification
    }

    // Set in onCreate from the intent; read by many observers to switch to the choose-screen look.
    private var isFromTrinityChooseScreen = false
    // Set when a call from the phone list returns false; read by call and onStop.
    var pendingChooseAfterCall = false

    companion object {
        /**
         * The keys must match the ones read in onCreate and onNewIntent; a null transportId is
         * stored under the key, and both read paths then treat the id as absent.
         */
        fun newIntent(
            context: Context,
            tripIds: TripIdentification,
            fromTrinityChooseScreen: Boolean = false,
            transportId: Long? = null
        ): Intent {
            val intent = Intent(context, TripDetailsActivity::class.java)
            intent.putExtra("trip_ids", tripIds)
            intent.putExtra("fromTrinityChooseScreenTag", fromTrinityChooseScreen)
            intent.putExtra("TransportIdCrutch", transportId)
            return intent
        }

        /**
         * The same literal as the key used in newIntent, so reads and writes share one key.
         */
        const val TransportIdCrutch = "TransportIdCrutch"
    }
}
