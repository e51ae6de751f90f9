// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served here).
package com.github.mikephil.charting.components;

/**
 * A vertical axis.
 */
public class YAxis extends AxisBase {
}
