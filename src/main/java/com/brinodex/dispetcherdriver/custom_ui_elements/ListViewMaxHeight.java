package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that, inside a wrap_content parent, grows with its rows up to half the screen
 * height and scrolls beyond that.
 */
public class ListViewMaxHeight extends ListView {

    public ListViewMaxHeight(Context context) {
        super(context);
    }

    public ListViewMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
