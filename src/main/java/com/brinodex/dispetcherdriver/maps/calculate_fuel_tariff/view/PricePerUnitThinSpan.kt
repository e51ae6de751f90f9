/*
 * A stateless callback that sets the thin font on the given spannable through the project's
 * setFont extension.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view

import android.text.Spannable

import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont

internal object PricePerUnitThinSpan : (Spannable) -> Unit {
    override fun invoke(span: Spannable) {
        span.setFont(Font.Thin)
    }
}
