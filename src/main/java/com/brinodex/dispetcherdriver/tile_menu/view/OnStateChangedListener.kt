/*
 * Adapts BottomSheetBehavior's callback to one lambda, which receives the callback itself, the
 * sheet view and the new state.
 */
package com.brinodex.dispetcherdriver.tile_menu.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OnStateChangedListener(val onChange: (OnStateChangedListener, View, Int) -> Unit)
    : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide offsets are ignored; only state changes reach onChange.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        onChange(this, bottomSheet, newState)
    }

}
