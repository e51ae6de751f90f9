// Stand-in for Mapbox Maps v10's localization extension (com.mapbox.maps.extension.localization); the
// SDK isn't served here.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.extension.style.StyleInterface
import java.util.Locale

/** Shows the style's labels in the given locale (kept on the style). */
fun StyleInterface.localizeLabels(locale: Locale) {
    labelLocale = locale
}
