/*
 * Trims a LinearLayout of tag TextViews so each tag stays on one line, and puts a "+N" tag from
 * checkable_tag in place of the cut tags. Each pre-draw pass that changes the children returns
 * false, which cancels that frame so the next pass measures the new layout. Once nothing needs
 * trimming, the listener removes itself and lets the draw go ahead.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.brinodex.dispetcherdriver.R

class TagOnPreDrawListener(
    val layout: LinearLayout,
    private val tagOwner: CheckableTagOwner?
): ViewTreeObserver.OnPreDrawListener {
    private var isFirstRedraw = true
    /**
     * Number of tags removed so far, shown as N through postfix_plus.
     */
    private var removedViewsAmount = 0

    override fun onPreDraw(): Boolean {
        if (isFirstRedraw) {
            // With five tags where the third wraps, index 2 matches, the last three are removed
            // and "+3" is added. Returning at once avoids walking the changed children.
            layout.children.forEachIndexed { index, _ ->
                if (childDoesNotFit(index)) {
                    isFirstRedraw = false
                    removedViewsAmount = layout.childCount - index
                    layout.removeViews(index, removedViewsAmount)

                    val plusTV = LayoutInflater.from(layout.context)
                        .inflate(R.layout.checkable_tag, layout, false) as TextView

                    val textBackground =
                        if(tagOwner == CheckableTagOwner.ADVERT_CELL) R.drawable.tag_in_cell_number_background
                        else R.drawable.tag_number_background

                    plusTV.background = ContextCompat.getDrawable(
                        layout.context,
                        textBackground
                    )

                    plusTV.setPadding(8, plusTV.paddingTop + 5, 8, plusTV.paddingBottom + 5)

                    plusTV.text =
                        layout.context.getString(R.string.postfix_plus, removedViewsAmount)
                    layout.addView(plusTV)

                    return false
                }
            }
        } else if (lastChildDoesNotFit()) {
            // Later passes check only the "+N" tag. If it wraps, the tag before it is dropped and
            // the count grows, so "+3" becomes "+4".
            layout.removeViewAt(layout.childCount - 2)
            removedViewsAmount++
            (layout.getChildAt(layout.childCount - 1) as TextView).also {
                if(tagOwner == CheckableTagOwner.ADVERT_CELL) it.setTextColor(ContextCompat.getColor(layout.context,
                    R.color.dark_theme_70per_white_color)) }.text =
                layout.context.getString(R.string.postfix_plus, removedViewsAmount)
            return false
        }
        layout.viewTreeObserver.removeOnPreDrawListener(this)

        return true
    }

    private fun lastChildDoesNotFit(): Boolean {
        return (layout.getChildAt(layout.childCount - 1) as TextView).lineCount > 1
    }

    private fun childDoesNotFit(position: Int): Boolean {
        // Any line count other than one, zero included, counts as not fitting.
        return (layout.getChildAt(position) as TextView).lineCount != 1
    }
}
