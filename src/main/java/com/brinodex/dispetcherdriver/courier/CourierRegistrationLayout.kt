/*
 * Builds the courier vehicle form: a typed plate field, a transport-type drop-down and a color
 * drop-down, all writing into one shared CourierRegistrationData. After inflation, onFinishInflate
 * wires the text watcher and the focus and click handlers, then fills both lists. Selecting an
 * item stores a lowercase enum name in the data and rewrites the matching summary TextView. Each
 * drop-down is opened and closed by helpers that keep a boolean flag and its arrow icon in step,
 * and losing focus also closes it. The host calls setOnContinueClick to reveal the continue
 * button, which lets the flow proceed only when a transport type is set.
 */
package com.brinodex.dispetcherdriver.courier

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText
import com.brinodex.dispetcherdriver.custom_ui_elements.FillDataDialogOnContinueClickListener
import com.brinodex.dispetcherdriver.custom_ui_elements.ShadowList
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

class CourierRegistrationLayout(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs), FillDataDialogOnContinueClickListener {
    /**
     * Each view property repeats findViewById on every access, so these resolve only once the
     * layout's children exist, from onFinishInflate on.
     */
    private val licenseValue: CustomEditText get() = findViewById(R.id.licenseValue)
    private val transportTypeValue: TextView get() = findViewById(R.id.transportTypeValue)
    private val colorValue: TextView get() = findViewById(R.id.colorValue)
    private val transportTypeListLayout: ShadowList get() = findViewById(R.id.transportTypeListLayout)
    private val colorListLayout: ShadowList get() = findViewById(R.id.colorListLayout)
    private val transportTypeListArrow: ImageView get() = findViewById(R.id.transportTypeListArrow)
    private val loadTypeListArrow: ImageView get() = findViewById(R.id.loadTypeListArrow)
    private val courierRegistrationContinueButton: ButtonWithPreloader get() = findViewById(R.id.courierRegistrationContinueButton)

    override fun onFinishInflate() {
        super.onFinishInflate()

        setTexts()
        setFocuses()

        setLists()
    }

    private fun setTexts() {
        licenseValue.setNullBackground()
        licenseValue.background = ContextCompat.getDrawable(context, R.drawable.edit_text_fill_data_dialog)
        // The plate field counts as being in its default state exactly while its text is null or
        // empty.
        licenseValue.setCheckDefaultState {
            (licenseValue.text ?: "").isEmpty()
        }
        licenseValue.addClearButtonAction {
            licenseValue.setText("")
        }
        licenseValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Emptying the field resets markAndNumber to null rather than an empty string;
                // filled() does not check this field.
                data.markAndNumber = if (p0 == null || p0.isEmpty()) null else p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    private fun setFocuses() {
        licenseValue.clearFocus()

        // Leaving the plate field hides the soft keyboard.
        licenseValue.setOnFocusChangeListener { _, b ->
            if (!b) {
                hideKeyBoard()
            }
        }

        // Focusing a value view acts like tapping it, which toggles its list open; losing focus
        // closes it, so moving to another field collapses the list left behind.
        transportTypeValue.setOnFocusChangeListener { view, b ->
            if (b) {
                view.performClick()
            } else {
                closeTransportTypeList()
            }
        }

        colorValue.setOnFocusChangeListener { view, b ->
            if (b) {
                view.performClick()
            } else {
                closeColorList()
            }
        }

        transportTypeValue.setOnClickListener { toggleTransportTypeList() }
        colorValue.setOnClickListener { toggleColorList() }
    }

    private fun setLists() {
        // Picks the selectable types by the user's country code. For example, a code of "DE"
        // yields the ordered list minus every USA-only type, and Kotlin's list minus keeps the
        // remaining order.
        val allowedTypes = when {
            UserInfo.countryAlpha2 == "US" -> {
                TransportType.getOrderedAllowedTransportTypes()
            }
            UserInfo.countryAlpha2 == "PH" -> {
                TransportType.getPhilippinesAllowedTransportTypes()
            }
            else -> {
                TransportType.getOrderedAllowedTransportTypes() - TransportType.getUsaOnlyTransportTypes()
            }
        }

        // Each row shows the type's representation and its capacity, e.g. a capacity of 20 reads
        // "20 KG"; a null capacity leaves that text empty.
        transportTypeListLayout.adapter = object : ArrayAdapter<TransportType>(context, R.layout.item_transport_type_and_capacity, allowedTypes) {
            private val inflater = LayoutInflater.from(context)

            override fun getView(position: Int, p1: View?, p2: ViewGroup): View {
                // Reuses the recycled row when the list passes one and inflates only otherwise.
                val view = p1 ?: inflater.inflate(R.layout.item_transport_type_and_capacity, p2, false)
                val item = getItem(position)!!
                view.findViewById<TextView>(R.id.transportTypeText).text = item.representation()
                view.findViewById<TextView>(R.id.transportTypeCapacity).text = item.capacity?.let { "" + it.toInt() + " KG" } ?: ""

                return view
            }
        }
        // Index i maps straight into allowedTypes because the adapter was built from that same
        // list. Clearing focus then fires the focus listener above, which closes the list.
        transportTypeListLayout.findViewById<ListView>(R.id.listView).setOnItemClickListener { _, _, i, _ ->
            data.transportType = allowedTypes[i].name.toLowerCase(Locale.ENGLISH)
            updateTransportTypeValue()
            transportTypeValue.clearFocus()
        }


        // No backing list is passed; the overrides serve rows straight from CourierColor.values(),
        // so the enum's declaration order and size define the list.
        colorListLayout.adapter = object : ArrayAdapter<CourierColor>(context, R.layout.item_transport_color) {
            override fun getItem(position: Int) = CourierColor.values()[position]
            override fun getCount() = CourierColor.values().size
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, p1: View?, p2: ViewGroup): View {
                val view = (p1 ?: LayoutInflater.from(context).inflate(R.layout.item_transport_color, p2, false)) as TextView
                val item = getItem(position)
                val colorName = item.name.toLowerCase(Locale.ENGLISH)

                view.setText(item.getLocale())

                view.setCompoundDrawablesRelativeWithIntrinsicBounds(getStartDrawable(position), null, null, null)

                // The click handler sits on the row view itself: it stores the color's lowercase
                // name and rewrites the color summary.
                view.setOnClickListener {
                    data.color = colorName
                    updateColorValue()
                }

                //проверяем был ли выбран данный цвет
                val typeFace = if (data.color == colorName) {
                    "sans-serif-black"
                } else {
                    "sans-serif-light"
                }

                // The color currently held in data is drawn in the black weight and every other
                // row in light.
                view.typeface = Typeface.create(typeFace, Typeface.NORMAL)
                return view
            }

            // Builds the oval swatch shown before the row text: sized 9.toPx() square, filled with
            // the constant's color, with a 1.toPx() fixed-color outline.
            fun getStartDrawable(position: Int): GradientDrawable {
                val gd = GradientDrawable()

                //Определяем цвет кружка
                val color = getItem(position).getColor()

                gd.shape = GradientDrawable.OVAL
                gd.setStroke(1.toPx(), Color.parseColor("#828186"))
                gd.setColor(color)
                gd.setSize(9.toPx(), 9.toPx())

                return gd
            }
        }
    }

    private fun updateTransportTypeValue() {
        // Expects data.transportType to be set, since the !! throws otherwise. For a type with
        // capacity 20 the summary reads the representation followed by " (20 KG)".
        val type = TransportType.valueOf(data.transportType!!)

        transportTypeValue.text = "${type.representation()}${type.capacity?.let { " (" + it.toInt() + " KG)" } ?: ""}"
    }

    private fun updateColorValue() {
        if (data.color != null) {
            // Stored names are lowercase, so they are uppercased to match the enum constants.
            // Locale.ENGLISH keeps that conversion independent of the device language.
            colorValue.setText(CourierColor.valueOf(data.color!!.toUpperCase(Locale.ENGLISH)).getLocale())
        } else {
            colorValue.text = ""
        }
    }

    /**
     * This is the single form state shared by the text watcher, both lists and the continue check.
     * As a property initializer it runs during construction, before onFinishInflate uses it.
     */
    private val data = CourierRegistrationData()

    /**
     * A tap on an open list closes it and also drops focus, so the value view can gain focus, and
     * reopen the list, again later.
     */
    private fun toggleTransportTypeList() {
        if (transportTypeListIsOpened) {
            closeTransportTypeList()
            transportTypeValue.clearFocus()
        } else {
            openTransportTypeList()
        }
    }

    private fun toggleColorList() {
        if (colorListIsOpened) {
            closeColorList()
            colorValue.clearFocus()
        } else {
            openLoadTypeList()
        }
    }

    /**
     * These flags mirror list visibility. Only the open and close helpers below change them, each
     * together with its arrow icon.
     */
    private var colorListIsOpened = false
    private var transportTypeListIsOpened = false

    private fun closeTransportTypeList() {
        transportTypeListLayout.hide()
        transportTypeListArrow.setImageDrawable(arrowClosedDrawable)
        transportTypeListIsOpened = false
    }

    private fun openTransportTypeList() {
        transportTypeListLayout.show()
        transportTypeListArrow.setImageDrawable(arrowOpenedDrawable)
        transportTypeListIsOpened = true
    }

    private fun closeColorList() {
        colorListLayout.hide()
        loadTypeListArrow.setImageDrawable(arrowClosedDrawable)
        colorListIsOpened = false
    }

    private fun openLoadTypeList() {
        colorListLayout.show()
        loadTypeListArrow.setImageDrawable(arrowOpenedDrawable)
        colorListIsOpened = true
    }

    /**
     * The color list shows rows in this declaration order. Each constant supplies a platform Color
     * int for its swatch and a string resource id for its label.
     */
    enum class CourierColor {
        RED, BLUE, BLACK, WHITE, YELLOW, GREEN;

        fun getColor(): Int {
            return when (this) {
                RED -> Color.RED
                BLUE -> Color.BLUE
                BLACK -> Color.BLACK
                WHITE -> Color.WHITE
                YELLOW -> Color.YELLOW
                GREEN -> Color.GREEN
            }
        }

        fun getLocale(): Int {
            return when (this) {
                RED -> R.string.courier_registration_color_red
                BLUE -> R.string.courier_registration_color_blue
                BLACK -> R.string.courier_registration_color_black
                WHITE -> R.string.courier_registration_color_white
                YELLOW -> R.string.courier_registration_color_yellow
                GREEN -> R.string.courier_registration_color_green
            }
        }
    }

    /**
     * Both arrow drawables are loaded once at construction and shared by the two drop-downs.
     */
    private val arrowOpenedDrawable = ContextCompat.getDrawable(context, R.drawable.drop_down_list_arrow_opened)
    private val arrowClosedDrawable = ContextCompat.getDrawable(context, R.drawable.drop_down_list_arrow_closed)

    /**
     * Uses this layout's window token, so it acts only while the view is attached to a window.
     */
    private fun hideKeyBoard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Reveals the continue button and replaces its click handler. onSuccess runs only when a
     * transport type has been chosen; otherwise a toast is shown.
     */
    override fun setOnContinueClick(onSuccess: () -> Unit, compositeDisposable: CompositeDisposable) {
        courierRegistrationContinueButton.show()
        courierRegistrationContinueButton.setOnClickListener {
            if (data.filled()) {
                onSuccess()
            } else {
                showFieldsFilledWrongToast()
            }
        }
    }

    private fun showFieldsFilledWrongToast() {
        // After the failed check it also hides the button's preloader.
        Toast.makeText(context, context.getString(R.string.tr_market_post_empty_fields_alert_body), Toast.LENGTH_SHORT).show()
        courierRegistrationContinueButton.hidePreloader()
    }
}
