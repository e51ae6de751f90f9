// Stand-in for Mapbox Maps v10's com.mapbox.maps.extension.style.StyleInterface (the SDK isn't served here).
package com.mapbox.maps.extension.style

import java.util.Locale

/**
 * The style as the style extensions see it.
 */
interface StyleInterface {
    /** The locale labels are shown in, set by localizeLabels. */
    var labelLocale: Locale?
}
