/*
 * Lists packaging kinds for cargo, each able to give a localized label.
 */
package com.brinodex.dispetcherdriver.trip.model

import android.content.Context
import com.brinodex.dispetcherdriver.getResourceString

enum class Boxing {
    no_boxing,
    bag,
    box,
    open_box,
    mesh_bag,
    big_bag,
    barrel,
    roll,
    pallets;

    /**
     * Passes the constant's lowercased name, such as open_box, to getResourceString.
     */
    fun stringRepresentation(context: Context) = toString().lowercase().let {
        context.getResourceString(
            it
        )
    }
}
