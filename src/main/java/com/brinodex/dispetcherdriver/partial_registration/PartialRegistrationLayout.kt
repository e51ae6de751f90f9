/*
 * Collects a quick-registration form (name, transport type, maximum capacity and loading types)
 * into one shared PartialRegistrationData object, which text watchers, list clicks and checkboxes
 * all write into. onFinishInflate sets up labels, focus handling and two drop-down ShadowLists,
 * and the country code in UserInfo decides which transport types and fields appear.
 * updateTransportTypeValue and updateLoadingTypeValue copy data back into the views. The continue
 * button sends the data with registerFastTransport, and after updateOnLoseServerFocus has been
 * called, losing focus on a field or onPause sends it again with registerFastTransportEdit.
 * fillRegistrationData preloads values and needs a non-null transport type and capacity.
 */
package com.brinodex.dispetcherdriver.partial_registration

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.Models.LoadingType
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.fromHtml
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText
import com.brinodex.dispetcherdriver.custom_ui_elements.FillDataDialogOnContinueClickListener
import com.brinodex.dispetcherdriver.custom_ui_elements.ShadowList
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType
import com.brinodex.dispetcherdriver.getResourceString
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.show

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Implementing FillDataDialogOnContinueClickListener lets a host pass in the success callback and
 * the disposable container through setOnContinueClick.
 */
class PartialRegistrationLayout(context: Context, attrs: AttributeSet): RelativeLayout(context, attrs),
    FillDataDialogOnContinueClickListener {

    /**
     * Tracks whether the load type drop-down is shown, so toggleLoadTypeList knows whether to open
     * or close it.
     */
    private var loadTypeListIsOpened = false

    /**
     * Starts false and is only ever set to true, by updateOnLoseServerFocus; after that, every
     * focus loss on a field and every onPause calls editData.
     */
    private var needToUpdateOnLoseFocus = false

    private var transportTypeListIsOpened = false

    /**
     * The single form state; every listener below mutates this same instance, and it is the object
     * sent to the backend.
     */
    private val data = PartialRegistrationData()
    /**
     * Both arrow drawables are loaded once and swapped on the two arrow ImageViews as the lists
     * open and close.
     */
    private val arrowOpenedDrawable = ContextCompat.getDrawable(context, R.drawable.drop_down_list_arrow_opened)
    private val arrowClosedDrawable = ContextCompat.getDrawable(context, R.drawable.drop_down_list_arrow_closed)

    /**
     * setLists runs last because, for the Philippines, it fills loading types and writes them into
     * views already set up by setTexts.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setTexts()
        setFocuses()
        setLists()
    }

    private fun setTexts() {
        findViewById<TextView>(R.id.nameLabel).text = fromHtml(context, R.string.tilemenu_registration_name)
        findViewById<TextView>(R.id.transportTypeLabel).text = fromHtml(context, R.string.tilemenu_registration_transport_type)
        // The capacity label shows pounds or tons depending on
        // MetricSystemManager.notMetricSystem().
        findViewById<TextView>(R.id.maxCapacityLabel).fromHtml(context.getString(R.string.tilemenu_registration_transport_max_capacity,
            if (MetricSystemManager.notMetricSystem()) context.getString(R.string.lbs_label) else context.getString(R.string.tons_label)
        ))
        findViewById<TextView>(R.id.loadTypeLabel).text = fromHtml(context, R.string.tilemenu_registration_transport_load_type)

        // The default background is cleared first and then replaced with the form's own edit text
        // drawable.
        findViewById<CustomEditText>(R.id.nameValue).setNullBackground()
        findViewById<CustomEditText>(R.id.maxCapacityValue).setNullBackground()
        findViewById<CustomEditText>(R.id.nameValue).background =
            ContextCompat.getDrawable(context, R.drawable.edit_text_fill_data_dialog)
        findViewById<CustomEditText>(R.id.maxCapacityValue).background =
            ContextCompat.getDrawable(context, R.drawable.edit_text_fill_data_dialog)

        // The lambda lets CustomEditText treat the field as being in its default state while it is
        // empty.
        findViewById<CustomEditText>(R.id.nameValue).setCheckDefaultState {
            findViewById<CustomEditText>(R.id.nameValue).text.isNullOrEmpty()
        }
        findViewById<CustomEditText>(R.id.nameValue).addClearButtonAction {
            findViewById<CustomEditText>(R.id.nameValue).setText("")
        }
        findViewById<CustomEditText>(R.id.maxCapacityValue).setCheckDefaultState {
            findViewById<CustomEditText>(R.id.maxCapacityValue).text.isNullOrEmpty()
        }
        findViewById<CustomEditText>(R.id.maxCapacityValue).addClearButtonAction {
            findViewById<CustomEditText>(R.id.maxCapacityValue).setText("")
        }

        findViewById<CustomEditText>(R.id.nameValue).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Empty text is stored as null rather than as an empty string.
                data.name = if (editable.isNullOrEmpty()) null else editable.toString()
            }
        })

        findViewById<CustomEditText>(R.id.maxCapacityValue).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Text that does not parse becomes null: "12.5" gives 12.5, while "12," or "abc"
                // leaves capacity null.
                data.capacity = if (editable.isNullOrEmpty()) null else editable.toString().toDoubleOrNull()
            }
        })
    }

    private fun setFocuses() {
        findViewById<CustomEditText>(R.id.maxCapacityValue).clearFocus()
        // Losing focus hides the keyboard first, then sends an edit if auto-update is on.
        findViewById<CustomEditText>(R.id.nameValue).onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) hideKeyBoard()
                if (!hasFocus && needToUpdateOnLoseFocus) editData()
            }
        findViewById<CustomEditText>(R.id.maxCapacityValue).onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) hideKeyBoard()
                if (!hasFocus && needToUpdateOnLoseFocus) editData()
            }

        // Gaining focus simulates a click, which toggles the list open; losing focus always closes
        // it.
        findViewById<TextView>(R.id.transportTypeValue).onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) v.performClick() else closeTransportTypeList()
                if (!hasFocus && needToUpdateOnLoseFocus) editData()
            }
        findViewById<TextView>(R.id.loadTypeValue).onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) v.performClick() else closeLoadTypeList()
                if (!hasFocus && needToUpdateOnLoseFocus) editData()
            }

        findViewById<TextView>(R.id.transportTypeValue).setOnClickListener {
            toggleTransportTypeList()
        }
        findViewById<TextView>(R.id.loadTypeValue).setOnClickListener {
            toggleLoadTypeList()
        }
    }

    private fun setLists() {

        //---- Adjust transport types and load types for countries ----

        val isUs = UserInfo.countryAlpha2 == "US"
        val isPh = UserInfo.countryAlpha2 == "PH"

        val transportTypes = if (isUs) {
            TransportType.getOrderedAllowedTransportTypes()
        } else if (isPh) {
            TransportType.getPhilippinesAllowedTransportTypes()
        } else {
            TransportType.getOrderedAllowedTransportTypes() - TransportType.getUsaOnlyTransportTypes()
        }

        // For PH, capacity and load type inputs are hidden, and every LoadingType is preselected
        // so that part of the form needs no input.
        if (isPh) {
            findViewById<TextView>(R.id.maxCapacityLabel).hide()
            findViewById<CustomEditText>(R.id.maxCapacityValue).hide()
            findViewById<TextView>(R.id.loadTypeLabel).hide()
            findViewById<TextView>(R.id.loadTypeValue).hide()
            findViewById<ImageView>(R.id.loadTypeListArrow).hide()

            data.loadingTypes.clear()
            data.loadingTypes.addAll(LoadingType.values().map { it.name.lowercase(Locale.ROOT) })
            updateLoadingTypeValue()
        }


        //---- Localised load type names ----

        val loadingTypes = LoadingType.values()
        // Maps each LoadingType to the string resource named "loading_types_" plus its lowercase
        // name, so a constant X is looked up as "loading_types_x".
        val loadingTypesLocales = loadingTypes.zip(loadingTypes.map {
            context.getResourceString("loading_types_${it.name.lowercase(Locale.ROOT)}")
        }).toMap()


        //---- Transport type list and its item ----

        findViewById<ShadowList>(R.id.transportTypeListLayout).adapter = object: ArrayAdapter<TransportType>(
                context, R.layout.item_transport_type_and_capacity, transportTypes) {

                private val inflater = LayoutInflater.from(context)

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // Reuses convertView when the list recycles a row and inflates the item layout
                    // only when none is given.
                    val view = convertView ?: inflater.inflate(R.layout.item_transport_type_and_capacity, parent, false)

                    val transportType = getItem(position)!!

                    view.findViewById<TextView>(R.id.transportTypeText).text = transportType.representation()

                    val capacity = transportType.capacity
                    // Capacity is shown as whole kilograms, and toInt truncates: 1500.9 becomes
                    // "1500 KG"; types without a capacity show nothing.
                    val capacityText = if (capacity == null) "" else "${capacity.toInt()} KG"
                    view.findViewById<TextView>(R.id.transportTypeCapacity).text = capacityText

                    return view
                }
            }

        findViewById<ShadowList>(R.id.transportTypeListLayout)
            .findViewById<ListView>(R.id.listView)
            .onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val transportType = transportTypes[position]
                data.transportType = transportType.name.lowercase(Locale.ROOT)
                // A type with a fixed capacity overwrites data.capacity, but the capacity edit
                // text is not refreshed here.
                if (transportType.capacity != null) data.capacity = transportType.capacity
                updateTransportTypeValue()
                // Clearing focus fires the focus listener, which closes the list and may send an
                // edit.
                findViewById<TextView>(R.id.transportTypeValue).clearFocus()
            }

        //---- Load type list and its item ----

        findViewById<ShadowList>(R.id.loadTypeListLayout).adapter = object: BaseAdapter() {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                    val inflater = LayoutInflater.from(context)
                    val view = convertView ?: inflater.inflate(R.layout.item_load_type, parent, false)
                    view as CheckBox

                    val loadingType = getItem(position)
                    val loadingTypeString = loadingType.name.lowercase(Locale.ROOT)

                    view.text = loadingTypesLocales[loadingType]

                    // The click listener is reassigned on each bind, so a recycled row always
                    // toggles the type for its current position.
                    view.setOnClickListener {
                        if (!data.loadingTypes.contains(loadingTypeString)) {
                            data.loadingTypes.add(loadingTypeString)
                        } else if (data.loadingTypes.contains(loadingTypeString)) {
                            data.loadingTypes.remove(loadingTypeString)
                        }
                        updateLoadingTypeValue()
                    }

                    // Checked state and typeface are reapplied from data on every bind, so
                    // recycled rows never keep a previous row's look.
                    val checked = data.loadingTypes.contains(loadingTypeString)
                    view.isChecked = checked
                    view.typeface = Typeface.create(if (checked) "sans-serif-black" else "sans-serif-light", Typeface.NORMAL)

                    return view
                }

                override fun getItem(position: Int) = loadingTypes[position]

                override fun getItemId(position: Int) = position.toLong()

                override fun getCount() = loadingTypes.size
            }
    }

    private fun updateTransportTypeValue() {
        // Requires data.transportType to be set; the label becomes the type's text plus " (N KG)"
        // when it has a capacity.
        val transportType = TransportType.valueOf(data.transportType!!)
        val transportTypeCapacity = transportType.capacity
        val transportTypeCapacityValueString =
            if (transportTypeCapacity == null) "" else " (${transportTypeCapacity.toInt()} KG)"

        findViewById<TextView>(R.id.transportTypeValue).text =
            transportType.representation() + transportTypeCapacityValueString
    }

    private fun updateLoadingTypeValue() {
        // Each stored lowercase name is mapped to its localized string, and the results are joined
        // with ", ".
        val loadingTypesString =
            data.loadingTypes.map { context.getResourceString("loading_types_$it") }
        findViewById<TextView>(R.id.loadTypeValue).text = loadingTypesString.joinToString()

        // Only rows currently on screen are updated; off-screen rows pick up their state in
        // getView when next bound.
        for (index in LoadingType.values().indices) {
            val listView = findViewById<ShadowList>(R.id.loadTypeListLayout)
                .findViewById<ListView>(R.id.listView)
            // With firstVisiblePosition 2, index 0 gives getChildAt(-2), which returns null, so
            // the safe calls below skip it.
            val checkBox = listView.getChildAt(index - listView.firstVisiblePosition) as CheckBox?
            val loadingType = LoadingType.values()[index].name.lowercase(Locale.ROOT)
            val checked = data.loadingTypes.contains(loadingType)
            checkBox?.isChecked = checked
            checkBox?.typeface = Typeface.create(if (checked) "sans-serif-black" else "sans-serif-light", Typeface.NORMAL)
        }
    }

    /**
     * Parses a string resource as HTML in legacy mode for the label texts.
     */
    private fun fromHtml(context: Context, idRes: Int): Spanned {
        return HtmlCompat.fromHtml(
            context.getString(idRes),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun toggleTransportTypeList() {
        // Closing also clears focus; otherwise the field would keep focus, and a later tap would
        // not pass through the focus-gain path again.
        if (transportTypeListIsOpened) {
            closeTransportTypeList()
            findViewById<TextView>(R.id.transportTypeValue).clearFocus()
        } else {
            openTransportTypeList()
        }
    }

    private fun toggleLoadTypeList() {
        if (loadTypeListIsOpened) {
            closeLoadTypeList()
            findViewById<TextView>(R.id.loadTypeValue).clearFocus()
        } else {
            openLoadTypeList()
        }
    }

    private fun closeTransportTypeList() {
        findViewById<ShadowList>(R.id.transportTypeListLayout).hide()
        findViewById<ImageView>(R.id.transportTypeListArrow)
            .setImageDrawable(arrowClosedDrawable)
        transportTypeListIsOpened = false
    }

    private fun openTransportTypeList() {
        findViewById<ShadowList>(R.id.transportTypeListLayout).show()
        findViewById<ImageView>(R.id.transportTypeListArrow)
            .setImageDrawable(arrowOpenedDrawable)
        transportTypeListIsOpened = true
    }

    private fun closeLoadTypeList() {
        findViewById<ShadowList>(R.id.loadTypeListLayout).hide()
        findViewById<ImageView>(R.id.loadTypeListArrow)
            .setImageDrawable(arrowClosedDrawable)
        loadTypeListIsOpened = false
    }

    private fun openLoadTypeList() {
        findViewById<ShadowList>(R.id.loadTypeListLayout).show()
        findViewById<ImageView>(R.id.loadTypeListArrow)
            .setImageDrawable(arrowOpenedDrawable)
        loadTypeListIsOpened = true
    }

    private fun hideKeyBoard() {
        // Hides the soft keyboard for the window this layout is attached to.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }


    //---------------------
    //------ Control ------
    //---------------------


    override fun setOnContinueClick(
        onSuccess: () -> Unit,
        compositeDisposable: CompositeDisposable
    ) {
        findViewById<ButtonWithPreloader>(R.id.userRegistrationContinueButton)
            .setOnClickListener {
                // Only a filled form is sent; success logs the "Registration" end event and calls
                // onSuccess, while a failure shows the same toast as invalid input.
                if (data.filled()) {
                    APIUtils.getAPIService()
                        .registerFastTransport(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                Amplitude.getInstance().logEvent("Registration", "type" to "fast", "state" to "end")
                                onSuccess()
                            },
                            { showFieldsFilledWrongToast() }
                        ).addTo(compositeDisposable)
                } else {
                    showFieldsFilledWrongToast()
                }
            }
    }

    private fun showFieldsFilledWrongToast() {
        Toast.makeText(
            context,
            context.getString(R.string.tr_market_post_empty_fields_alert_body),
            Toast.LENGTH_SHORT
        ).show()
        // Resets the continue button's preloader so the user can try again.
        findViewById<ButtonWithPreloader>(R.id.userRegistrationContinueButton).hidePreloader()
    }

    fun fillRegistrationData(registerData: PartialRegistrationData) {
        data.apply {
            name = registerData.name
            // Assigns the same list object, so later checkbox toggles also change registerData's
            // list.
            loadingTypes = registerData.loadingTypes
            capacity = registerData.capacity
            transportType = registerData.transportType
        }
        // Pushes the copied values into the views; updateInputValues requires transportType and
        // capacity to be non-null.
        updateInputValues()
    }

    private fun updateInputValues() {
        // setText fires the text watchers, which write the same values back into data.
        findViewById<CustomEditText>(R.id.nameValue).setText(data.name)
        updateTransportTypeValue()
        updateLoadingTypeValue()
        // Whole numbers are shown without decimals: 20.0 shows as "20", while 20.5 stays "20.5".
        val doubleText = data.capacity!!
        val text = if (doubleText == kotlin.math.floor(doubleText)) doubleText.toInt().toString() else data.capacity.toString()
        findViewById<CustomEditText>(R.id.maxCapacityValue).setText(text)
    }

    /**
     * Turns on auto-editing, so later focus losses and onPause push changes to the server.
     */
    fun updateOnLoseServerFocus() {
        needToUpdateOnLoseFocus = true
    }

    /**
     * Sends the edit without waiting for the result: errors are swallowed, and the subscription is
     * not added to any disposable.
     */
    private fun editData() {
        if (data.filled()) {
            APIUtils.getAPIService()
                .registerFastTransportEdit(data)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }

    /**
     * Flushes pending edits when the host pauses, but only once auto-update has been switched on.
     */
    fun onPause() {
        if (needToUpdateOnLoseFocus) editData()
    }
}
