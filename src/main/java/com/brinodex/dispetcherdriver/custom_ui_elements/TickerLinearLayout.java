/*
 * A LinearLayout subclass that adds no behaviour; its three constructors match the framework's so
 * it can be built in code or inflated from XML layouts.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TickerLinearLayout extends LinearLayout {

    public TickerLinearLayout(Context context) {
        super(context);
    }

    public TickerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TickerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
