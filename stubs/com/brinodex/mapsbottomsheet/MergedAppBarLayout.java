// Stand-in for the in-house com.brinodex.mapsbottomsheet module (not in the sources, not published):
// the app bar shown over the expanded bottom sheet.
package com.brinodex.mapsbottomsheet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An app bar holding one toolbar.
 */
public class MergedAppBarLayout extends AppBarLayout {
    public Toolbar toolbar;

    public MergedAppBarLayout(Context context) {
        this(context, null);
    }

    public MergedAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbar = new Toolbar(context);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
