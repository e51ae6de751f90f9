/*
 * Shows one menu tile whose type comes from the TileMenuCell styleable attribute and whose label
 * and icon come from TileCellType. The three counter properties are delegated to AfterSet with
 * onCounterUpdated as the callback. That method rewrites the counter texts and swaps the icon, and
 * for the PROFILE tile under moderation it blanks both counters. Bottom tiles get different
 * margins, padding and text style once inflation finishes. Clicks log an Amplitude event and
 * disable the tile, except for CALL_CENTER.
 */
package com.brinodex.dispetcherdriver.tile_menu.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.AfterSet
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.fromHtml
import com.brinodex.dispetcherdriver.toPx

class TileMenuCell(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var centerCounter: Long by AfterSet(0) { onCounterUpdated() }
    var bubbleCounter: Long by AfterSet(0) { onCounterUpdated() }
    var onModeration: Boolean by AfterSet(false) { onCounterUpdated() }

    private val cellType: TileCellType

    init {
        inflate(context, R.layout.layout_tile_menu_cell, this)
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.TileMenuCell)

        // saveAttributeDataForStyleable exists only from API 29, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAttributeDataForStyleable(context, R.styleable.TileMenuCell, attrs, attrsArray, 0, 0)
        }

        // Attribute index 0 is read as an ordinal with a default of 0, so a cell without the
        // attribute becomes DAILY; a value past the last constant throws.
        cellType = TileCellType.values()[attrsArray.getInt(0, 0)]
        attrsArray.recycle()

        // Both counters are still 0 here, so the icon is the type's plain variant.
        findViewById<TextView>(R.id.сellLabel).fromHtml(context.getString(cellType.getStringResource()))
        findViewById<ImageView>(R.id.сellImage).setImageDrawable(
                ContextCompat.getDrawable(context, cellType.getDrawableResource(centerCounter, bubbleCounter))
        )

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bottom tiles move the bubble to the top end corner with 12dp margins and drop the icon's
        // bottom padding. They also reuse the 11dp cell bottom padding as the label spacer's
        // margin.
        if (cellType.isBottomTile()) {
            findViewById<TextView>(R.id.сellBubble).apply {
                val dp12 = 12.toPx()
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = 0
                    topMargin = dp12
                    marginEnd = dp12
                    bottomMargin = 0
                }
            }

            findViewById<ImageView>(R.id.сellImage).apply {
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }

            val bottomPadding = 11.toPx()
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)

            findViewById<Space>(R.id.сellLabelMarginSpace).apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = bottomPadding
                }
            }

            TextViewCompat.setTextAppearance(findViewById(R.id.сellLabel), R.style.LightWhite14)
        }
    }

    private fun onCounterUpdated() {

        findViewById<TextView>(R.id.сellCenterCounter).apply {
            text = if (centerCounter > 0) { centerCounter.toString() } else { "" }
        }

        findViewById<TextView>(R.id.сellBubble).apply {
            // Bubble text is capped at two digits: 150 shows as 99, and 0 or less shows nothing.
            text = if (bubbleCounter > 99) { "99" } else if (bubbleCounter > 0) { bubbleCounter.toString() } else { "" }
        }

        findViewById<ImageView>(R.id.сellImage).apply {
            setImageDrawable(
                    ContextCompat.getDrawable(context, cellType.getDrawableResource(centerCounter, bubbleCounter))
            )
        }

        // This runs after the normal update, so the moderated icon and empty counters override
        // whatever the counters just set.
        if (cellType == TileCellType.PROFILE && onModeration) {
            findViewById<TextView>(R.id.сellCenterCounter).apply { text = "" }
            findViewById<TextView>(R.id.сellBubble).apply { text = "" }

            findViewById<ImageView>(R.id.сellImage).apply {
                setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.selector_tile_my_profile_moderated)
                )
            }
        }

    }

    /**
     * Takes a nullable Kotlin lambda. Null removes the listener; otherwise the click is wrapped
     * with logging.
     */
    fun setOnClickListener(onClick: ((View) -> Unit)?) {
        if (onClick == null) {
            super.setOnClickListener(null)
        } else {
            super.setOnClickListener {
                // Every tile except CALL_CENTER disables itself on tap, so repeat taps are ignored
                // until isEnabled is set back to true.
                if (cellType != TileCellType.CALL_CENTER) {
                    isEnabled = false
                }

                Amplitude.getInstance().logEvent(cellType.amplitudeEventName(),
                    "from" to "tile")

                onClick.invoke(it)
            }
        }
    }

}
