/*
 * Text view that dims to half opacity in its onDown hook and returns to full opacity in onUp. Both
 * are overrides of the CustomHoverTextView base.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.util.AttributeSet;

import com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.CustomHoverTextView;

public class TransparentHoverTextView extends CustomHoverTextView {
    public TransparentHoverTextView(Context context) {
        super(context);
    }

    public TransparentHoverTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentHoverTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDown() {
        this.setAlpha(0.5f);
    }

    @Override
    public void onUp() {
        this.setAlpha(1f);
    }
}
