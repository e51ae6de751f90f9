/*
 * Pairs ticker text with an optional link, which is null when absent.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

data class TickerData(
    val text: String,
    val link: String?
)
