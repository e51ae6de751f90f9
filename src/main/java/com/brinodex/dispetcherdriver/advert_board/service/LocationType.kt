package com.brinodex.dispetcherdriver.advert_board.service

import com.google.gson.annotations.SerializedName

/**
 * Kind of place a Location names; Gson writes the constants as country, city and current_location.
 */
enum class LocationType {
    @SerializedName("country")
    COUNTRY,

    @SerializedName("city")
    CITY,

    @SerializedName("current_location")
    CURRENT_LOCATION,
}
