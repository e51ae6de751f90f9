// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.ILineDataSet (not served here).
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * A line data set as the chart reads it.
 */
public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getHighLightColor();

    float getHighlightLineWidth();
}
