package com.brinodex.dispetcherdriver.custom_ui_elements

/**
 * Used for showing/hiding preloader view
 */
interface PreloaderHolder {
    /**
     * No return value, so callers cannot tell whether a preloader was already shown.
     */
    fun showPreloader()
    fun hidePreloader()
}
