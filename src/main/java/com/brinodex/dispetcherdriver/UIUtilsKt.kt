/*
 * Data binding adapters that map custom XML attributes onto image loading, visibility, HTML text,
 * initials, relative and formatted dates, prices, location icons and labels, and a partly bold
 * label, plus an Activity extension that shows a centered custom toast. The JvmName annotation
 * fixes the class name that Java code uses to reach these top-level functions.
 */
@file:JvmName("UIUtilsKt")

package com.brinodex.dispetcherdriver

import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.advert_board.service.Location
import com.brinodex.dispetcherdriver.advert_board.service.LocationType
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import org.ocpsoft.prettytime.PrettyTime
import java.text.NumberFormat
import java.util.Date

@BindingAdapter("android:src") fun setImageViewResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

/**
 * With requireAll false, any of the three attributes may be absent and arrives as null.
 */
@BindingAdapter(value = ["advert_photo", "advert_photo_created", "advert_photo_preview"], requireAll = false)
fun setAdvertImage(view: ImageView, src: Any?, photoCreatedTime: Long?, srcPreview: String?) {
    val context = view.context
    val fallbackDrawable = ContextCompat.getDrawable(context, R.drawable.add_photo)
    // A spinner placeholder is shown only when there is no preview; with a preview, the thumbnail
    // request fills the view while the full image loads.
    val progressDrawable = if (srcPreview == null) {
        ContextCompat.getDrawable(context, R.drawable.progress_bar_advert_cell)
    } else {
        null
    }

    // The creation time becomes part of the cache key, so a photo recreated at the same source
    // gets a fresh load. A null or zero time adds no signature.
    val requestBuilder = if (photoCreatedTime != null && photoCreatedTime != 0L) {
        Glide
            .with(view.context)
            .load(src)
            .signature(ObjectKey(photoCreatedTime))
    } else {
        Glide
            .with(view.context)
            .load(src)
    }

    requestBuilder
        .fallback(fallbackDrawable)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .thumbnail(Glide.with(view).load(srcPreview))
        .placeholder(progressDrawable)
        .into(view)
}

@BindingAdapter("advert_photo_pending_post") fun setPostAdvertImage(view: ImageView, src: Any?) {
    val context = view.context
    val fallbackDrawable = ContextCompat.getDrawable(context, R.drawable.add_photo)
    val progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_post_advert_cell)

    Glide
        .with(view.context)
        .load(src)
        .fallback(fallbackDrawable)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(progressDrawable)
        .into(view)
}

@BindingAdapter("visibility") fun setVisibility(view: View, visible: Boolean) {
    // Hidden views use GONE, so they give up their layout space instead of leaving a gap.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("htmlText") fun TextView.fromHtml(text: String?) {
    if (text != null) {
        // HTML parsing treats newlines as ordinary whitespace, so they are turned into line-break
        // tags first to keep the line breaks. A null text leaves the view unchanged.
        val htmlString = text.replace("\n", "<br>")
        this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") Html.fromHtml(htmlString)
        }
    }
}

/**
 * Takes the first letter of the first two space-separated words: "Anna Lee" gives "AL" and "Anna"
 * gives "A". A null name leaves the text as it was.
 */
@BindingAdapter("userInitials") fun setInitials(view: TextView, name: String?) {
    name?.also { totalName ->
        val firstName = totalName.split(" ")[0].take(1)
        val secondName = totalName.split(" ").getOrNull(1)?.take(1) ?: ""

        view.text = firstName + secondName
    }
}

@BindingAdapter("pretty_time") fun TextView.prettyTime(timeStamp: Long) {
    // A zero timestamp is treated as unset and leaves the existing text in place; otherwise
    // PrettyTime renders a phrase relative to now.
    if (timeStamp != 0L) {
        val times = PrettyTime().format(Date(timeStamp))
        text = times
    }
}

@BindingAdapter("date_format") fun formatDate(view: TextView, timeStamp: Long) {
    if (timeStamp != 0L) {
        view.text = DateFormatManager.formatDate(timeStamp, "longDateWithSmallDate")
    }
}

@BindingAdapter("price", "currency") fun doubleToPrice(view: TextView, price: Double?, currency: String?) {
    view.text = if (price != null && currency != null) {
        // The number uses the default locale's grouping, followed by the formatted currency. If
        // either value is null, the text is cleared.
        NumberFormat.getNumberInstance().format(price) + " " + ApplicationGlobals.formatCurrency(currency)
    } else {
        ""
    }
}

/**
 * This overloads android:src for Location values. A null location and a current-location type both
 * show the current-location icon.
 */
@BindingAdapter("android:src") fun setImageViewResource(view: ImageView, location: Location?) {
    if (location == null || location.type == LocationType.CURRENT_LOCATION) {
        view.setImageResource(R.drawable.curent_location)
    } else {
        view.setImageResource(ApplicationGlobals.getInstance().findCountryByAlpha2(location.country).correspondingImageId)
    }
}

@BindingAdapter("currentLocationText") fun setCurrentLocationText(view: TextView, location: Location?) {
    view.text = when (location) {
        null -> ""
        else -> {
            when (location.type) {
                LocationType.COUNTRY -> ApplicationGlobals.getInstance().findCountryByAlpha2(location.country).name
                LocationType.CITY -> location.city
                LocationType.CURRENT_LOCATION -> view.context.getString(R.string.current_geoposition)
                // A location whose type is null sets the text to null.
                null -> null
            }
        }
    }
}

@BindingAdapter("textStart", "textEndBold") fun spanBoldEnding(view: TextView, textStart: String, textEndBold: String) {
    val spannable: Spannable = SpannableString("$textStart $textEndBold")
    // Bolding starts at textStart's length, so the joining space is included: "Total" and "10"
    // give "Total 10" with indices 5 to 8 bold.
    spannable.setFont(Font.Bold, textStart.length, spannable.length)
    view.text = spannable
}

fun Activity.showToast(text: CharSequence, isLong: Boolean = false) {
    // Base activities supply their own Toast instance, which is reused here; other activities get
    // a new one.
    val toast: Toast = if (this is AbstractBaseActivity) {
        this.toast
    } else {
        Toast(this)
    }
    val inflater: LayoutInflater = this.layoutInflater
    val view = inflater.inflate(R.layout.tooltip, null)

    view.findViewById<TextView>(R.id.tooltip_text).text = text
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.duration = run {
        if (isLong) {
            Toast.LENGTH_LONG
        } else {
            Toast.LENGTH_SHORT
        }
    }
    toast.view = view
    toast.show()
}
