/*
 * An AppCompatEditText that forwards every selection change to one optional listener, passing
 * itself and the new start and end offsets.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class EditTextSelectionAware : AppCompatEditText {
    /**
     * Only one listener is held: setting another replaces it, and none exists until the setter is
     * called.
     */
    private var onSelectionChangeListener:((AppCompatEditText, Int, Int)-> Unit)? = null;
    fun setOnSelectionChangeListener(onSelectionChangeListener: (AppCompatEditText, Int, Int)-> Unit){
        this.onSelectionChangeListener = onSelectionChangeListener;
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attrs,
        defStyleAttr
    ) {
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Runs after the superclass has handled the change; with no listener set, nothing else
        // happens.
        onSelectionChangeListener?.invoke(this, selStart, selEnd);
    }
}
