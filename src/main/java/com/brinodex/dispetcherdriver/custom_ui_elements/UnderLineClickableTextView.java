/*
 * A CustomHoverTextView whose text is underlined from construction; the underline is removed on
 * onDown and drawn again on onUp, so a pressed link loses its underline as visual feedback.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.CustomHoverTextView;

public class UnderLineClickableTextView extends CustomHoverTextView {

    public UnderLineClickableTextView(Context context) {
        super(context);
        setPaintFlags(((getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG)));
    }

    public UnderLineClickableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(((getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG)));
    }

    public void hideLine() {
        // Clears only the underline bit and keeps other paint flags such as anti-aliasing.
        setPaintFlags(getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
    }

    public void showLine() {
        setPaintFlags((getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG));
    }

    @Override
    public void onDown() {
        super.onDown();
        hideLine();
    }

    @Override
    public void onUp() {
        super.onUp();
        showLine();
    }
}
