// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served here).
package com.github.mikephil.charting.components;

/**
 * The chart's legend (not drawn).
 */
public class Legend extends ComponentBase {
}
