package com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * A button with press feedback: onDown when a touch starts on it, onUp when the touch ends or is
 * cancelled. Subclasses give the look; here both do nothing.
 */
public class CustomHoverButton extends Button implements CustomHoverInterface {

    public CustomHoverButton(Context context) {
        super(context);
    }

    public CustomHoverButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHoverButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dispatchHover(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onDown() {
    }

    @Override
    public void onUp() {
    }
}
