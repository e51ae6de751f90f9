/*
 * Image view whose onDown dims it to half opacity and whose onUp restores full opacity, so a press
 * shows as transparency; all three constructors just forward to the parent view.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover;

import android.content.Context;
import android.util.AttributeSet;

public class TransparentHoverImageView extends CustomHoverImageView{
    public TransparentHoverImageView(Context context) {
        super(context);
    }

    public TransparentHoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentHoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDown() {
        // Stays at 0.5 until onUp runs, which sets it back to 1.0.
        setAlpha(0.5f);
    }

    @Override
    public void onUp() {
        setAlpha(1.0f);
    }
}
