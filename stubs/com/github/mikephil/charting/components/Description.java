// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served here).
package com.github.mikephil.charting.components;

/**
 * The chart's description text (not drawn).
 */
public class Description extends ComponentBase {
}
