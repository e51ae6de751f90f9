/*
 * Adds no behaviour of its own: the three constructors pass straight to
 * AppCompatAutoCompleteTextView, so the field acts exactly like the stock view and differs only by
 * its type where layouts declare it.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The auto-complete field whose suggestions CustomAutoCompleteAdapter fetches from the server.
 */
public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
