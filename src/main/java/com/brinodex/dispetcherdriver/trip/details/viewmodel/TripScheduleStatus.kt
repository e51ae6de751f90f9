package com.brinodex.dispetcherdriver.trip.details.viewmodel

import androidx.annotation.DrawableRes
import com.brinodex.dispetcherdriver.R

/**
 * State of one trip of a regular order, with the icon the schedule calendar and list show for it
 * (0 for none).
 */
enum class TripScheduleStatus(@DrawableRes val imageResource: Int) {
    SEARCH(R.drawable.status_icon_orange),
    WAITING(0),
    ACCEPTED(R.drawable.time_ok),
    ON_THE_WAY(R.drawable.status_icon_green),
    END(R.drawable.check),
    CANCELED(R.drawable.time_cancelled);

    companion object {
        /**
         * Reads the server's spelling ("search", "on the way", "ON_THE_WAY"...) into a constant.
         */
        fun fromRaw(raw: String): TripScheduleStatus =
            valueOf(raw.trim().uppercase().replace(' ', '_'))
    }
}
