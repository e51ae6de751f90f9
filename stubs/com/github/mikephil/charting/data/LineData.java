// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets a line chart shows.
 */
public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public LineData(List<ILineDataSet> dataSets) {
        // MPAndroidChart also works out the data's minimum and maximum here; this stub only keeps
        // the list.
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * An index out of range throws here, unlike MPAndroidChart, which returns null.
     */
    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
