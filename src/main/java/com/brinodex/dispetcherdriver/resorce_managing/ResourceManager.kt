/*
 * Gives app-wide access to the screen size and the navigation bar height in pixels, read from the
 * application context's resources.
 */
package com.brinodex.dispetcherdriver.resorce_managing

import com.brinodex.dispetcherdriver.Application

object ResourceManager {
    /**
     * Read once on first access and then cached, so later changes such as a rotation are not
     * reflected here or in screenHeight.
     */
    val screenWidth: Int by lazy {
        Application.getContext().resources.displayMetrics.widthPixels
    }

    val screenHeight: Int by lazy {
        Application.getContext().resources.displayMetrics.heightPixels
    }


    val navBarHeight: Int
    get() {
        // Looked up by name on every read; getIdentifier returns 0 when the resource is missing,
        // and the height is then 0.
        val resourceId: Int = Application.getContext().resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            Application.getContext().resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}
