/*
 * AppCompat text view that underlines its text by OR-ing the underline flag into the existing
 * paint flags. Flags already set are kept.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderLineTextView extends androidx.appcompat.widget.AppCompatTextView {
    public UnderLineTextView(Context context) {
        super(context);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * The inflation constructor sets the flag too, so views declared in layouts are underlined.
     */
    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
