/*
 * A CustomHoverButton that gives press feedback: it dims to half opacity in onDown and returns to
 * full opacity in onUp.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.util.AttributeSet;

import com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.CustomHoverButton;

public class AlertActionButton extends CustomHoverButton {
    public AlertActionButton(Context context) {
        super(context);
    }

    public AlertActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDown() {
        setAlpha(0.5f);
    }

    @Override
    public void onUp() {
        // If an onDown is ever left without a matching onUp, the button stays at half opacity.
        setAlpha(1.0f);
    }
}
