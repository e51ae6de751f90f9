package com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover;

import android.view.MotionEvent;

/**
 * Press-feedback callbacks. Whatever onDown changes on the view, onUp has to undo, or the view
 * stays in its pressed look.
 */
public interface CustomHoverInterface {
    void onDown();

    void onUp();

    /**
     * onDown when a touch starts, onUp when it ends or is cancelled.
     */
    default void dispatchHover(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            onDown();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onUp();
        }
    }
}
