/*
 * Carries the device language code and the raw UTC offset in milliseconds, both read when the
 * object is built.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

import java.util.Calendar
import java.util.Locale

data class MainMenuDataParameters(
    val language: String = Locale.getDefault().language,
    val timezone: Int = Calendar.getInstance().timeZone.rawOffset
)
