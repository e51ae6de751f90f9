/*
 * Groups thirteen read-only link strings, each passed once through the constructor; the class is
 * open, so a subclass can extend it.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

open class WebViewLinks(
        val help: String,
        val contest: String,
        val profile: String,
        val balance: String,
        val editTransport: String,
        val fullRegister: String,
        val driverCard: String,
        val payoffBalance: String,
        val postOrder: String,
        val helpAssistant: String,
        val privacyPolicy: String,
        val driverCardHelp: String,
        val addTransportForAssistant: String
)
