/*
 * Binding adapters that fill filter views from bound values. One sets the push-notification
 * checkbox and adds a styled hint to its label. The other two pick an icon and a caption for a
 * FilterLocation. Both location adapters switch on locationType and treat a null location or a
 * null type like Current_position. For country-based types they look up the country by its
 * two-letter code through ApplicationGlobals. The icon set depends on whether the view sits inside
 * TileMenuActivity.
 */
package com.brinodex.dispetcherdriver.filter_kt.view

import android.content.ContextWrapper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity

@BindingAdapter("filterTurnOffPushes")
fun setTextAndFont(parent: ViewGroup, isChecked: Boolean) {
    // This local helper can read parent.context for the colour. It styles only the trailing
    // substring of fullStr, so substring must be the end of fullStr.
    fun TextView.setSpannableText(fullStr: String, substring: String) {
        text = SpannableString(fullStr)
            .apply {
                val fontSpan = TypefaceSpan("sans-serif-light")
                val descriptionFontSizeSpan = RelativeSizeSpan(0.867f)
                val dark50perWhiteColorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(parent.context, R.color.dark_theme_50per_white_color)
                )

                // Each span runs from length minus substring.length up to length. For
                // "Title\nHint" with "Hint" that is characters 6 to 10, which leaves the title
                // plain. EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text is inserted at
                // either edge.
                listOf(fontSpan, descriptionFontSizeSpan, dark50perWhiteColorSpan)
                    .forEach { span ->
                        setSpan(
                            span,
                            length - substring.length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
    }

    val titleStr = parent.context.getString(R.string.turn_off_pushes)

    // Both views are found by id inside parent, so the bound layout must contain
    // turnOffPushesCheckBox and turnOffPushesTextView.
    val checkBox = parent.findViewById<CheckBox>(R.id.turnOffPushesCheckBox)
                .apply { this.isChecked = isChecked }

    val textView = parent.findViewById<TextView>(R.id.turnOffPushesTextView)

    // When checked, the label becomes two lines, the title and then the hint, with only the hint
    // dimmed and shrunk. Otherwise it is the bare title.
    if (isChecked) {
        val hintStr = parent.context.getString(R.string.turn_off_pushes_hint)

        textView.setSpannableText(
            "$titleStr\n$hintStr",
            hintStr
        )
    } else {
        textView.text = titleStr
    }
    print("")
}

@BindingAdapter("filterLocationImage")
fun setFilterLocationImage(imageView: ImageView, filterLocation: FilterLocation?) {
    // The context may be a ContextWrapper around the activity, so one level of baseContext is
    // checked as well.
    val isTileMenu = imageView.context is TileMenuActivity
        || (imageView.context as? ContextWrapper)?.baseContext is TileMenuActivity
    val imageId: Int =
        when (filterLocation?.locationType) {
            null, FilterLocation.FilterLocationType.Current_position -> {
                if (isTileMenu)
                    R.drawable.curent_location_grey
                else
                    R.drawable.curent_location
            }
            FilterLocation.FilterLocationType.Anywhere -> {
                if (isTileMenu)
                    R.drawable.flag_grey
                else
                    R.drawable.flag
            }
            FilterLocation.FilterLocationType.Region,
            FilterLocation.FilterLocationType.Country,
            FilterLocation.FilterLocationType.City -> {
                // The !! holds because a non-null locationType implies a non-null filterLocation.
                // The image is the one tied to the country found by its code.
                ApplicationGlobals.getInstance().findCountryByAlpha2(filterLocation!!.country).correspondingImageId
            }
        }
    imageView.setImageResource(imageId)
}

@BindingAdapter("filterLocationText")
fun setFilterLocationText(textView: TextView, filterLocation: FilterLocation?) {
    val context = textView.context
    val printableText: String? =
        when (filterLocation?.locationType) {
            null -> context.getString(R.string.current_geoposition)
            FilterLocation.FilterLocationType.Anywhere -> context.getString(R.string.anywhere)
            FilterLocation.FilterLocationType.Current_position -> context.getString(R.string.current_geoposition)
            FilterLocation.FilterLocationType.Region -> {
                // A region with exactly one state shows that state's name. Zero or several states
                // fall back to the country name.
                if (filterLocation!!.states.size == 1)
                    filterLocation.states[0]
                else
                    ApplicationGlobals.getInstance().findCountryByAlpha2(filterLocation.country).name
            }
            FilterLocation.FilterLocationType.Country -> {
                ApplicationGlobals.getInstance().findCountryByAlpha2(filterLocation!!.country).name
            }
            FilterLocation.FilterLocationType.City -> filterLocation!!.cityName
        }
    textView.text = printableText
}
