/*
 * A RecyclerView that changes what a finger press does during a fling. If the press comes while
 * the list is still settling, it stops the scroll and does not intercept the gesture, so the touch
 * can still reach the child under it.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ClickScrollBehaviorRecycleView extends RecyclerView {

    boolean secondTryHandle = false;

    public ClickScrollBehaviorRecycleView(Context context) {
        super(context);
    }

    public ClickScrollBehaviorRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickScrollBehaviorRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Captured before the super call, because super's handling of ACTION_DOWN can change the
        // scroll state.
        boolean wasScrolling = this.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING;
        boolean result = super.onInterceptTouchEvent(e);
        // a touch during a fling only stops the scroll instead of being swallowed
        if(e.getActionMasked() == MotionEvent.ACTION_DOWN && wasScrolling) {
            // Lets the parent intercept later events of this gesture again, in case an earlier
            // request had disallowed it.
            this.getParent().requestDisallowInterceptTouchEvent(false);
            stopScroll();

            return false;
        }
        return result;
    }
}
