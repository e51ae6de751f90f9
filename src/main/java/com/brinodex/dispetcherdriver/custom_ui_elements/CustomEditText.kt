/*
 * Tracks the end compound drawable. The one present at construction, for example from layout
 * attributes, is remembered in endDrawable. It is swapped with the clear icon whenever the text
 * changes or a new default-state test is set. On touch, an ACTION_UP in the end padding counts as
 * a tap on that icon; in right-to-left layouts that padding is on the left. The theme helpers only
 * recolour the text and hint.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.brinodex.dispetcherdriver.R

/**
 * The app's edit field. Unless withoutClearButton is set, it shows a clear button at its end
 * while it is out of its default state (by default: while it has text); the button empties the
 * field and runs the actions added with addClearButtonAction.
 */
open class CustomEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @JvmField
    var withoutClearButton = false

    private val clearIcon: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)
    /**
     * Captured during construction, after the parent has read its attributes. It comes back
     * whenever the clear icon is hidden, so an end drawable set later through the plain setters is
     * replaced at the next update.
     */
    private val endDrawable: Drawable? = compoundDrawablesRelative[2]
    private val clearActions = mutableListOf<Runnable>()
    /**
     * The default test shows the clear button for any non-empty text; setCheckDefaultState swaps
     * in another test.
     */
    private var isInDefaultState: () -> Boolean = { text.isNullOrEmpty() }

    init {
        doAfterTextChanged { updateClearButton() }
    }

    fun addClearButtonAction(action: Runnable) {
        clearActions.add(action)
    }

    /**
     * Re-evaluates at once, since otherwise the button only updates on the next text change.
     */
    fun setCheckDefaultState(check: () -> Boolean) {
        isInDefaultState = check
        updateClearButton()
    }

    /**
     * What the clear button does.
     */
    fun performClear() {
        // Clearing the text fires the doAfterTextChanged hook, so the button state updates before
        // the added actions run.
        text?.clear()
        clearActions.forEach { it.run() }
    }

    fun setNullBackground() {
        background = null
    }

    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Light text, for a dark background.
     */
    fun setLightTheme() {
        setTextColor(ContextCompat.getColor(context, R.color.dark_theme_text_white_color))
        setHintTextColor(ContextCompat.getColor(context, R.color.dark_theme_50per_white_color))
    }

    /**
     * Dark text, for a light background.
     */
    fun setLightBackgroundTheme() {
        setTextColor(ContextCompat.getColor(context, R.color.dark_theme_background_color))
        setHintTextColor(ContextCompat.getColor(context, R.color.dark_theme_50per_black_color))
    }

    private fun updateClearButton() {
        // withoutClearButton is read only here, so setting it takes effect at the next text change
        // or setCheckDefaultState call.
        val showClear = !withoutClearButton && !isInDefaultState()
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], if (showClear) clearIcon else endDrawable, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The identity check makes the tap zone active only while the clear icon itself is shown;
        // the original end drawable in that slot is never treated as a clear button.
        if (event.action == MotionEvent.ACTION_UP && clearIcon != null && compoundDrawablesRelative[2] === clearIcon) {
            // The total padding includes the drawable and its padding, so the hit zone is the
            // whole strip beside the text. For example, width 600 and totalPaddingRight 80 give a
            // hit for x >= 520.
            val onClear = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) event.x <= totalPaddingLeft
            else event.x >= width - totalPaddingRight
            if (onClear) {
                performClear()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
