/*
 * Drives a route calculator screen where the user picks fuel or tariff mode, fuel type,
 * consumption, transport and a list of waypoints, and sees the result on a map. onCreate wires
 * view listeners that push each user edit into the view model's setters. It then observes the view
 * model's LiveData, whose values flow back into the private render methods below. City picking for
 * a waypoint leaves through FilterChooser and returns in onActivityResult, which uses
 * transitionToCityChooserIndex to know which waypoint to fill. Cached input is saved on every
 * pause.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.material.tabs.TabLayout
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.Filter.FilterChooser
import com.brinodex.dispetcherdriver.Filter.FilterLocation
import com.brinodex.dispetcherdriver.Filter.FilterLocationCountry
import com.brinodex.dispetcherdriver.Filter.FilterLocationCurrentPosition
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.FuelPrices
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.RouteCalculationType
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service.TransitionalWaypoint
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.viewModel.CalculateFuelAndTariffViewModel
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.trip.model.FuelType
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.hideIf
import com.brinodex.dispetcherdriver.hideSoftKeyboard
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.toPx

/**
 * Activity for калькулятор тарифа и расхода топлива
 *
 * In onCreate sets listeners to views and observers on view model variables
 *
 * Methods of interface [TransitionalPointListener] are mostly delegated to its viewModel
 * */
class CalculateFuelAndTariffActivity :
    BaseMvvmActivity<CalculateFuelAndTariffViewModel>(),
    TransitionalPointListener {

    /**
     * Popup for choosing a waypoint source, built on first use and shared with
     * TransitionalPointLinearLayout through updateList; its two click handlers are rebound in
     * setWaypointList each time the waypoint list changes.
     */
    private val locationPopupWindow by lazy {
        PopupWindow().apply {
            contentView =
                LayoutInflater.from(this@CalculateFuelAndTariffActivity)
                    .inflate(R.layout.choose_from_popup, null, false) as LinearLayout
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@CalculateFuelAndTariffActivity,
                    R.drawable.country_dropdown
                )
            )
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            // Fixed width of 250 converted to pixels by toPx, unlike the transport popup whose
            // width follows the chooser text view.
            width = 250.toPx()
            // Outside-touchable plus focusable lets a tap outside the popup dismiss it.
            isOutsideTouchable = true
            isFocusable = true
        }
    }

    /**
     * Dropdown listing the user's transports; its adapter and item handler are replaced by
     * setTransportList, and its width is set in setState once the chooser text view has been laid
     * out.
     */
    private val transportPopupWindow: PopupWindow by lazy {
        PopupWindow().apply {
            contentView =
                LayoutInflater.from(this@CalculateFuelAndTariffActivity)
                    .inflate(R.layout.layout_transport_dropdown, null, false) as ListView
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
            // Rotates the arrow back to 0 degrees, undoing the 180 degree turn applied when the
            // dropdown is shown.
            setOnDismissListener {
                findViewById<ImageView>(R.id.transportChooserArrow).animate().rotation(0f).start()
            }
        }
    }

    /**
     * Guards goToLocationChooser against launching the chooser twice before this screen resumes;
     * onResume clears it.
     */
    private var inTransitionToCityChooser = false

    /** to know in onActivityResult, where to add chosen city
     * if -1 no city chosen
     * */
    private var transitionToCityChooserIndex = -1

    /**
     * Order matters: views and tabs are set up before the observers are attached, so values
     * delivered by the observers land on views that already have their listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculate_fuel_and_tariff)

        // Hides the soft keyboard when the consumption field loses focus.
        findViewById<EditText>(R.id.enterFuelConsumption).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.hideSoftKeyboard(this)
            }
        }

        // run on the toolbar view makes the lookup search inside the toolbar; couriers get a
        // different title.
        findViewById<View>(R.id.toolBar).run {
            val titleTextView = findViewById<TextView>(R.id.simpleToolbarCenterText)
            val titleRes = if (UserInfo.isCourier) R.string.calculate_distance_activity_title
            else R.string.calculate_distance_new_activity_title
            titleTextView.setText(titleRes)
        }

        /* щелчок по тулбару скрывает клавиатуру текстового поля */
        findViewById<View>(R.id.toolBar).setOnClickListener {
            findViewById<EditText>(R.id.enterFuelConsumption).hideSoftKeyboard(this)
        }

        // A tap on empty content also dismisses the keyboard of the consumption field.
        findViewById<ConstraintLayout>(R.id.content).setOnClickListener {
            findViewById<EditText>(R.id.enterFuelConsumption).hideSoftKeyboard(this)
        }

        initTabLayout()
        initFuelConsumption()

        // Each LiveData maps to one render step. apiCallSuccess hides the blocking progress
        // overlay, apiCallError hands onBackPressed to onError as its action, and
        // hideButtonPreloaderEvent stops the spinner on the calculate button.
        viewModel.run {
            state.observe(this@CalculateFuelAndTariffActivity) { this@CalculateFuelAndTariffActivity.setState(it) }
            fuelPrices.observe(this@CalculateFuelAndTariffActivity) { setRadioButtons(it) }
            fuelType.observe(this@CalculateFuelAndTariffActivity) { this@CalculateFuelAndTariffActivity.setFuelType(it) }
            fuelConsumption.observe(this@CalculateFuelAndTariffActivity) {
                this@CalculateFuelAndTariffActivity.setFuelConsumption(it.value)
            }
            chosenTransportAndList.observe(this@CalculateFuelAndTariffActivity) {
                setTransportList(it.first, it.second)
            }
            waypointsList.observe(this@CalculateFuelAndTariffActivity) { setWaypointList(it) }
            apiCallSuccess.observe(this@CalculateFuelAndTariffActivity) {
                findViewById<FrameLayout>(R.id.blockingProgressbarLayout).hide()
            }
            apiCallError.observe(this@CalculateFuelAndTariffActivity) { error ->
                onError(error) { onBackPressed() }
            }
            hideButtonPreloaderEvent.observe(this@CalculateFuelAndTariffActivity) {
                findViewById<ButtonWithPreloader>(R.id.calculateFuelOrTariff).hidePreloader()
            }
            goToMapEvent.observe(this@CalculateFuelAndTariffActivity) { this@CalculateFuelAndTariffActivity.goToMap() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables goToLocationChooser once the user is back from the chooser or any other
        // screen.
        inTransitionToCityChooser = false
    }

    override fun onPause() {
        // Saves cached input before the activity pauses.
        viewModel.saveCache()
        super.onPause()
    }

    /**
     * Couriers never see the tabs, so the mode stays whatever the view model sets; for others, tab
     * position 0 means FUEL and any other position means TARIFF. tabColors has two entries indexed
     * by tab.position, so the layout is expected to hold exactly two tabs.
     */
    private fun initTabLayout() {
        if (UserInfo.isCourier) findViewById<TabLayout>(R.id.fuelAndTariffTabLayout).hide()
        else {
            findViewById<TabLayout>(R.id.fuelAndTariffTabLayout).apply {
                show()
                val tabColors =
                    listOf(R.color.calculation_fuel_color, R.color.calculation_tariff_color)
                        .map { ContextCompat.getColor(this@CalculateFuelAndTariffActivity, it) }
                val whiteColor =
                    ContextCompat.getColor(this@CalculateFuelAndTariffActivity, R.color.mdtp_white)

                // Starts with the fuel colour, matching the first tab as the selected one.
                setSelectedTabIndicatorColor(tabColors.first())
                setTabTextColors(whiteColor, tabColors.first())
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        findViewById<TabLayout>(R.id.fuelAndTariffTabLayout)
                            .apply {
                                setSelectedTabIndicatorColor(
                                    tabColors[tab.position]
                                )
                                setTabTextColors(whiteColor, tabColors[tab.position])

                            }
                        viewModel.setState(
                            if (tab.position == 0) RouteCalculationType.FUEL
                            else RouteCalculationType.TARIFF
                        )
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                })
            }
        }
    }

    /**
     * Hides each fuel option whose price is null; for example, prices with only dieselPrice set
     * leave just the diesel button visible. The group listener is replaced on every fuelPrices
     * emission.
     */
    private fun setRadioButtons(fuelPrices: FuelPrices) {
        findViewById<RadioButton>(R.id.dieselCheckBox).hideIf(fuelPrices.dieselPrice == null)
        findViewById<RadioButton>(R.id.petrolCheckBox).hideIf(fuelPrices.gasolinePrice == null)
        findViewById<RadioButton>(R.id.gasCheckBox).hideIf(fuelPrices.lpgPrice == null)
        // The checked button gets a medium typeface and the others a light one; every child is
        // cast to RadioButton, so the group must hold only radio buttons.
        findViewById<RadioGroup>(R.id.selectFuelType).setOnCheckedChangeListener { group, checkedId ->
            group.children.forEach { radioButton ->
                val typeface =
                    if (radioButton.id == checkedId) "sans-serif-medium" else "sans-serif-light"
                (radioButton as RadioButton).setTypeface(
                    Typeface.create(typeface, Typeface.NORMAL)
                )
            }

            // Maps the checked id to a FuelType; any other id, including -1 when the group is
            // cleared, reaches the throwing branch.
            val type = when (checkedId) {
                findViewById<RadioButton>(R.id.dieselCheckBox).id -> FuelType.DIESEL
                findViewById<RadioButton>(R.id.petrolCheckBox).id -> FuelType.GASOLINE
                findViewById<RadioButton>(R.id.gasCheckBox).id -> FuelType.LPG
                else -> throw IllegalStateException()
            }
            viewModel.setFuelType(type)
        }
    }

    /**
     * Sets the label to its metric or non-metric text and turns each edit of the consumption field
     * into a nullable Int for the view model.
     */
    private fun initFuelConsumption() {
        findViewById<TextView>(R.id.middleCostsOfDriverCar).apply {
            setText(
                if (MetricSystemManager.notMetricSystem()) R.string.middle_costs_of_driver_car_non_metric
                else R.string.middle_costs_of_driver_car
            )
        }
        findViewById<EditText>(R.id.enterFuelConsumption).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(sequence: Editable?) {

                // Parses the text: "" or "abc" or a value too large for Int throws
                // NumberFormatException and gives null, "0" gives null, "12" gives 12.
                val value = try {
                    val number = sequence.toString().toInt()
                    if (number == 0) null else number
                } catch (exception: NumberFormatException) {
                    null
                }

                // Italic marks an empty or invalid value, normal style a usable one.
                findViewById<EditText>(R.id.enterFuelConsumption)
                    .setTypeface(null, if (value == null) Typeface.ITALIC else Typeface.NORMAL)
                viewModel.setFuelConsumption(value)
            }
        })
    }

    /**
     * Shows only the view group of the given mode and restyles the calculate button for it.
     */
    private fun setState(state: RouteCalculationType) {
        findViewById<Group>(R.id.fuelStateGroup).showIf(state == RouteCalculationType.FUEL)
        findViewById<Group>(R.id.tariffStateGroup).showIf(state == RouteCalculationType.TARIFF)

        if (state == RouteCalculationType.TARIFF) {
            // post defers the read until after layout, when the text view has a real width for the
            // dropdown.
            findViewById<TextView>(R.id.transportChooserTextView).post {
                transportPopupWindow.width =
                    findViewById<View>(R.id.transportChooserTextView).width
            }
        }

        val buttonTextColor =
            if (state == RouteCalculationType.FUEL) R.color.calculation_fuel_button_text_color
            else R.color.calculation_tariff_button_text_color
        val bgRes =
            if (state == RouteCalculationType.FUEL) R.drawable.calculate_fuel_filled_selector
            else R.drawable.pine_glade_filled_selector
        findViewById<ButtonWithPreloader>(R.id.calculateFuelOrTariff).also {
            it.setButtonTextColor(
                ContextCompat.getColor(
                    this,
                    buttonTextColor
                )
            )
            it.background = ContextCompat.getDrawable(this, bgRes)
            // The listener captures this state, so a click calculates in the mode last rendered.
            it.setOnClickListener { viewModel.calculateWay(state) }
        }
    }

    /**
     * Checks the radio button of the given type; other FuelType values change nothing. Checking a
     * button that was not already checked fires the group listener from setRadioButtons, if set,
     * which passes the same type back to viewModel.setFuelType.
     */
    private fun setFuelType(fuelType: FuelType) {
        when (fuelType) {
            FuelType.GASOLINE -> findViewById<RadioButton>(R.id.petrolCheckBox).isChecked = true
            FuelType.DIESEL -> findViewById<RadioButton>(R.id.dieselCheckBox).isChecked = true
            FuelType.LPG -> findViewById<RadioButton>(R.id.gasCheckBox).isChecked = true
            else -> {}
        }
    }

    /**
     * null renders as an empty field. The text is compared first so an unchanged value does not
     * call setText, which would fire afterTextChanged and send the value back to the view model
     * again.
     */
    private fun setFuelConsumption(consumption: Int?) {
        val consumptionInThings = consumption?.toString() ?: ""
        if (consumptionInThings != findViewById<EditText>(R.id.enterFuelConsumption).text.toString()) {
            findViewById<EditText>(R.id.enterFuelConsumption).setText(consumptionInThings)
        }
    }

    /**
     * Fills the transport dropdown and shows the chosen transport; chosenTransportId must match an
     * entry in transports, or the !! below throws, as it does for an empty list.
     */
    private fun setTransportList(chosenTransportId: Int, transports: List<Transport>) {

        // Uses "mark licensePlate" when both are non-empty, else the name of the transport type,
        // then appends the capacity string, e.g. "<mark> <plate>, <capacity>".
        fun Transport.representation(): String {
            val capacity = MetricSystemManager.getValidWeightString(capacity)
            val text = if (mark.isNotEmpty() && licensePlate.isNotEmpty())
                "$mark $licensePlate"
            else
                TransportType.valueOf(transportType).representation()
            return "$text, $capacity"
        }

        val representations = transports.map { it.representation() }
        (transportPopupWindow.contentView as ListView).run {
            adapter= ArrayAdapter(
                this@CalculateFuelAndTariffActivity,
                R.layout.cell_transport_dropdown_item,
                representations.toTypedArray()
            )
            // The index maps back into the transports list captured by this call, and the chosen
            // id goes to the view model, which is expected to emit the updated pair.
            onItemClickListener = AdapterView.OnItemClickListener { _, _, index, _  ->
                viewModel.setChosenTransport(transports[index].transportId)
                transportPopupWindow.dismiss()
            }
        }

        /* textView with chosen transport */
        transports.find { it.transportId == chosenTransportId }!!.run {
            val representation = representation()
            findViewById<TextView>(R.id.transportChooserTextView).text = representation
        }

        /* if there is only one transport, indicator arrow visual representation must be no */
        if (transports.size < 2) {
            findViewById<ImageView>(R.id.transportChooserArrow).run {
                layoutParams.apply {
                    height = 0
                    width = 0
                }.let { layoutParams = it }
            }
        }
        // The dropdown opens only with two or more transports, 6 dp below the text view, and the
        // arrow turns to point up.
        findViewById<TextView>(R.id.transportChooserTextView).setOnClickListener {
            if (transports.size >= 2) {
                transportPopupWindow.showAsDropDown(findViewById(R.id.transportChooserTextView), 0, 6.toPx())
                findViewById<ImageView>(R.id.transportChooserArrow).animate()
                    .rotation(180f)
                    .start()
            }
        }
    }

    /**
     * Rebinds the popup handlers to the new list and hands the list, this listener and the popup
     * to the waypoint layout for drawing.
     */
    private fun setWaypointList(list: List<TransitionalWaypoint>) {

        locationPopupWindow.contentView.run {
            // Picking a city from the popup always targets waypoint 0 and uses its country;
            // list.first() runs at click time and throws if the list is empty then.
            findViewById<TextView>(R.id.selectCity).setOnClickListener {
                goToLocationChooser(0, list.first().country)
                locationPopupWindow.dismiss()
            }

            findViewById<TextView>(R.id.currentLocation).run {
                setOnClickListener {
                    // Marks the first waypoint as the current location in the view model.
                    viewModel.setFirstWaypointCurrent()
                    locationPopupWindow.dismiss()
                }
            }
        }

        findViewById<TransitionalPointLinearLayout>(R.id.transitionalPoints)
            .updateList(list, this, locationPopupWindow)
    }

    override fun clearPoint(pos: Int) {
        viewModel.clearWaypoint(pos)
    }

    /* to fulfill the position of the pointItemView we must know what point was clicked */
    override fun goToLocationChooser(index: Int, country: String?) {
        // Records the waypoint index for onActivityResult and opens the city chooser, limited to
        // the waypoint's country, or to the current position when country is null.
        if (!inTransitionToCityChooser) {
            inTransitionToCityChooser = true
            transitionToCityChooserIndex = index
            Intent(this, FilterChooser::class.java).apply {
                putExtra("chooserType", FilterLocation.Type.CITY)

                val location: FilterLocation =
                    if (country == null) FilterLocationCurrentPosition()
                    else FilterLocationCountry(country)

                putExtra("location", location)
                // The chooser is told not to offer the current position and not to use a radius.
                putExtra("withCurrentPosition", false)
                putExtra("withoutRadius", true)

                startActivityForResult(this, FilterChooser.CHOOSE_CITY_REQUEST)
                // Slides the chooser up while this screen stays still.
                overridePendingTransition(R.anim.slide_up_in, R.anim.do_nothing)
            }
        }
    }

    override fun addPoint() {
        viewModel.addWaypoint()
    }

    /**
     * Turns a city picked in FilterChooser into a waypoint at the index saved by
     * goToLocationChooser. Results with no data, or with no saved index (-1), are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        when (requestCode) {
            FilterChooser.CHOOSE_CITY_REQUEST -> {
                if (transitionToCityChooserIndex == -1) {
                    return
                }
                // The result must carry a FilterLocation under "location"; a missing or different
                // extra makes this cast throw.
                val location = data.getSerializableExtra("location") as FilterLocation
                // A picked city is never the current location; its coordinates, country and city
                // name come from the chosen location.
                val waypoint = TransitionalWaypoint(
                    lat = location.lat,
                    lon = location.lon,
                    isCurrentLocation = false,
                    country = location.country,
                    city = location.cityName
                )
                viewModel.setWaypoint(transitionToCityChooserIndex, waypoint)
            }
        }
    }

    private fun goToMap() {
        // Passes this activity to the view model, which opens the map screen.
        viewModel.goToMapActivity(this)
    }
}
