/*
 * Constraint layout with two switches for withholding touches. blockChildrenTouch makes the layout
 * intercept every event so its children get none. blockChildrenTouchIfUsualNotWorking clears that
 * switch and instead has the layout's own onTouchEvent consume whatever reaches it. The two flags
 * are separate fields, but only the second setter resets the other.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements.interceptable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class InterceptiveConstraintLayout extends ConstraintLayout implements InterceptiveLayoutInterface {

    private boolean blockTouch = false;
    private boolean weirdBlockTouch = false;

    public InterceptiveConstraintLayout(Context context) {
        super(context);
    }

    public InterceptiveConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptiveConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent's interception logic still runs on every event, even while blocking.
        boolean handheld = super.onInterceptTouchEvent(ev);
        // While blockTouch is true, every event is intercepted, so the children are cut off from
        // the gesture.
        return blockTouch || handheld;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void blockChildrenTouch(boolean blockTouch) {
        this.blockTouch = blockTouch;
    }

    public void blockChildrenTouchIfUsualNotWorking(boolean blockTouch) {
        // Interception is turned off here, so children get events again; only the fallback flag
        // takes effect.
        this.blockTouch = false;
        this.weirdBlockTouch = blockTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the flag is set, super is skipped and true is returned, so events that reach this
        // layout stop here instead of going on to its parent.
        return weirdBlockTouch || super.onTouchEvent(event);
    }
}
