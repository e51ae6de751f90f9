/*
 * Button that switches its text to a fixed green in onDown and restores the color it had at
 * creation in onUp.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.util.AttributeSet;

import com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.CustomHoverButton;

public class WhiteButton extends CustomHoverButton {
    /**
     * Field initializers run after the superclass constructor, so this captures the text color
     * already set from the XML attributes. A later setTextColor call does not update it.
     */
    private int defaultButtonColor = getTextColors().getDefaultColor();

    public WhiteButton(Context context) {
        super(context);
    }

    public WhiteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDown() {
        setTextColor(getResources().getColor(R.color.green_477e1f));
    }

    @Override
    public void onUp() {
        setTextColor(defaultButtonColor);
    }
}
