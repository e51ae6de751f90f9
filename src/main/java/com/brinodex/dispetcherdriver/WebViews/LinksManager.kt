/*
 * Resolves the web page addresses the app opens, preferring values from a server-supplied
 * WebViewLinks object and falling back to built-in addresses on one host. A caller stores the
 * server object through setLinks, and every getter reads it again on each access, so a later
 * setLinks call changes what later reads return.
 */
package com.brinodex.dispetcherdriver.WebViews

import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.tile_menu.server.WebViewLinks

object LinksManager {
    private val prefix = "https://" + if (BuildConfig.DEBUG_MODE) "next." else ""

    /**
     * Stays null until setLinks is called, and passing null again makes every getter use its
     * fallback.
     */
    private var links: WebViewLinks? = null

    /**
     * Fallback works per field: if links is set but one of its fields is null, only that getter
     * uses the built-in address.
     */
    fun setLinks(links: WebViewLinks?) {
        LinksManager.links = links
    }

    val help: String
        get() = links?.help ?: (prefix + "cargo-hub.example/driver-app-registration/help/")

    val contest: String
        get() = links?.contest ?: (prefix + "cargo-hub.example/driver-app-registration/contest/")

    val profile: String
        get() = links?.profile ?: (prefix + "cargo-hub.example/driver-app-registration/profile/driver-edit/")

    val balance: String
        get() = links?.balance ?: (prefix + "cargo-hub.example/driver-app-registration/profile/transactions-history/")

    val editTransport: String
        get() = links?.editTransport
            ?: (prefix + "cargo-hub.example/driver-app-registration/profile/transports-edit/")

    val fullRegister: String
        get() = links?.fullRegister ?: (prefix + "cargo-hub.example/driver-app-registration/register/driver/")

    val driverCard: String
        get() = links?.driverCard ?: (prefix + "cargo-hub.example/driver-app-registration/driver-card/")

    val payoffBalance: String
        get() = links?.payoffBalance
            ?: (prefix + "cargo-hub.example/driver-app-registration/profile/transactions-history-client/")

    val postOrder: String
        get() = links?.postOrder ?: (prefix + "cargo-hub.example/cl/driver-app/")

    val helpAssistant: String
        get() = links?.helpAssistant
            ?: (prefix + "cargo-hub.example/driver-app-registration/profile/help-assistant/")


    val privacyPolicy: String
        get() = links?.privacyPolicy ?: (prefix + "cargo-hub.example/driver-app-registration/privacypolicy/")

    val driverCardHelp: String
        get() {
            return links?.driverCardHelp ?: (prefix + "cargo-hub.example/driver-app-registration/help-driver-card/")
        }

    val addTransportForAssistant: String
        get() {
            return links?.addTransportForAssistant ?: (prefix + "cargo-hub.example/driver-app-registration/register/driver/")
        }
}
