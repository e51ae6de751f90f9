/*
 * Maps each app font name to the system font family string that TypefaceSpan is given.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

/**
 * Fonts available in the application
 */
enum class Font(val fontFamily: String) {
    Thin("sans-serif-thin"),
    Light("sans-serif-light"),
    Regular("sans-serif"),
    Medium("sans-serif-medium"),
    Bold("sans-serif-black")
}
