/*
 * Callback with tick receiving a seconds value and a separate finish call.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

public interface OnTickListener {
	void tick(Long seconds);
	void finish();
}
