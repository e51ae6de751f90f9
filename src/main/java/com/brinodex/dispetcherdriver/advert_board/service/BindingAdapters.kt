/*
 * Data-binding adapters for advert cells: one rebuilds a row of read-only category tags, putting
 * categories found in the marked list first and showing them checked in bold; the other formats
 * the remaining-adverts count into a load-more label and hides the label when none are left.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.categoryToString
import com.brinodex.dispetcherdriver.custom_ui_elements.CheckableTagOwner
import com.brinodex.dispetcherdriver.custom_ui_elements.TagOnPreDrawListener
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.show

@BindingAdapter("app:tags_list", "app:marked_tags")
fun setDynamicTags(
    layout: LinearLayout,
    list: ArrayList<AdvertCategory>?,
    markedTags: List<AdvertCategory>
) {

    // Clearing first lets a reused layout be rebound without stacking old tags; a null or empty
    // list leaves it empty.
    layout.removeAllViews()
    if (!list.isNullOrEmpty()) {
        // Sorts the caller's list in place; the sort is stable, so [A, B, C] with only B marked
        // becomes [B, A, C].
        list.sortWith { t1, t2 ->
            // -1 - less than, 1 - greater than, 0 - equal; marked categories go first
            val curr = markedTags.contains(t1)
            val next = markedTags.contains(t2)
            when {
                curr == next -> 0
                curr -> -1
                else -> 1
            }
        }
        layout.viewTreeObserver.addOnPreDrawListener(
            TagOnPreDrawListener(
                layout,
                CheckableTagOwner.ADVERT_CELL
            )
        )
        for (category in list) {
            val tag = LayoutInflater.from(layout.context)
                .inflate(R.layout.checkable_tag, layout, false) as CheckBox
            tag.background = ContextCompat.getDrawable(
                layout.context,
                R.drawable.tag_in_cell_selector
            )
            tag.text = layout.context.categoryToString(category)
            // Disabled so the tags only display state and cannot be toggled by taps.
            tag.isEnabled = false
            if (markedTags.contains(category)) {
                tag.isChecked = true
                tag.typeface = Typeface.DEFAULT_BOLD
            }
            layout.addView(tag)
        }
    }
}

@BindingAdapter("add_more_button_text")
fun setAddMoreButtonText(textView: TextView, advertsLeft: Int) {

    textView.text = textView.context.getString(R.string.load_more_button, advertsLeft)
    // The label text is set either way; for example, 3 left shows it, while 0 or a negative count
    // hides it.
    if (advertsLeft <= 0) {
        textView.hide()
    } else {
        textView.show()
    }

}
