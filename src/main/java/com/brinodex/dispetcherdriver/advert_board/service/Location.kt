package com.brinodex.dispetcherdriver.advert_board.service

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds an advert place as country, city and coordinates, all nullable, and is Serializable; type
 * is COUNTRY when a constructor call omits it.
 */
data class Location(
    @SerializedName("country")
    val country : String?,

    @SerializedName("city")
    val city : String?,

    @SerializedName("lat")
    val lat : Double?,

    @SerializedName("lon")
    val lon : Double?,

    @SerializedName("type")
    val type : LocationType? = LocationType.COUNTRY
) : Serializable {
}
