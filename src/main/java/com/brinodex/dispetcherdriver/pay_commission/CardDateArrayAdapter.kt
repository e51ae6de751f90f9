/*
 * Adapts a list of date strings for a card month or year spinner and reserves position 0 for a
 * placeholder, so every real item sits one position later. The constructor installs a listener on
 * the spinner that records the selected position, which the dropdown rows use to emphasise the
 * current choice. The closed view and the dropdown rows use separate layouts and arrow rotations.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.custom_ui_elements.span
import com.brinodex.dispetcherdriver.hideSoftKeyboard
import com.brinodex.dispetcherdriver.invisibleIf
import com.brinodex.dispetcherdriver.show

class CardDateArrayAdapter(spinner: AppCompatSpinner, activity: Activity?, objects: List<String>, private val default: String) :
    ArrayAdapter<String>(spinner.context, 0, objects) {

    /**
     * Holds adapter positions, where 0 is the placeholder, and is written only by the listener set
     * in init.
     */
    private var selectedItemPos = 0

    init {
        // Assigning this listener replaces any listener already set on the spinner.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedItemPos = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The keyboard is hidden on touch, and the event is then passed to the view's own
        // onTouchEvent so the spinner still handles it.
        spinner.setOnTouchListener { v, event ->
            activity?.let { hideSoftKeyboard(it) }
            return@setOnTouchListener v.onTouchEvent(event)
        }
    }

    // Position 0 is reserved for the placeholder
    override fun getCount(): Int {
        return super.getCount() + 1
    }

    /**
     * The position is shifted back by one, so for the month list position 3 returns "03" and
     * position 0 returns null.
     */
    override fun getItem(position: Int): String? {
        return if (position == 0) {
            null
        } else {
            super.getItem(position - 1)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val userListView: View

        if (convertView != null) {
            userListView = convertView
        } else {
            val inflater = LayoutInflater.from(context)
            userListView = inflater.inflate(
                R.layout.card_date_field_item, parent, false
            )
        }

        val item = getItem(position)
        val dateTV = userListView.findViewById<TextView>(R.id.tvDate)
        val arrow = userListView.findViewById<ImageView>(R.id.ivArrow)

        // A null item, which is only the placeholder, shows the default text instead of the styled
        // value.
        dateTV.text = item?.let { item.span()?.setFont(Font.Medium) } ?: default
        // The placeholder is dimmed to 0.7 alpha, while real values are shown at full opacity.
        dateTV.alpha = if (item != null) 1f else 0.7f
        arrow.rotation = 0f
        arrow.show()

        return userListView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val userListView: View

        if (convertView != null) {
            userListView = convertView
        } else {
            val inflater = LayoutInflater.from(context)
            userListView = inflater.inflate(
                R.layout.card_date_list_item, parent, false
            )
        }

        val item = getItem(position)
        val dateTV = userListView.findViewById<TextView>(R.id.tvDate)
        val arrow = userListView.findViewById<ImageView>(R.id.ivArrow)
        dateTV.text = item ?: default
        // A row is emphasised only when it is the recorded selection and not the placeholder, so a
        // fresh spinner at position 0 has no highlighted row.
        dateTV.alpha = if (position == selectedItemPos && item != null) 1f else 0.7f
        if (position == selectedItemPos && item != null) dateTV.text = dateTV.text.span()?.setFont(Font.Medium)
        // Dropdown rows turn the arrow 180 degrees, while getView resets it to 0, and invisibleIf
        // is passed whether the row holds a real item.
        arrow.rotation = 180f
        arrow.invisibleIf(item != null)

        return userListView
    }

}
