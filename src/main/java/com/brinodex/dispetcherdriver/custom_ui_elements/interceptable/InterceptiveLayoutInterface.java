/*
 * Contract for a layout that can withhold touch events from its child views on demand.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements.interceptable;

public interface InterceptiveLayoutInterface {
    void blockChildrenTouch(boolean blockTouch);
}
