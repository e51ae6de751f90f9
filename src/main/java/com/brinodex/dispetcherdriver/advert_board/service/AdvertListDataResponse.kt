/*
 * Gson target for an advert list response. A data object wraps the AdvertShort list and a count.
 * Because every field has a default, a field missing from the JSON leaves an empty list or a count
 * of 0.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import com.google.gson.annotations.SerializedName

class AdvertListDataResponse {
    @SerializedName("data")
    val data: AdvertListData = AdvertListData()
    class AdvertListData(
        @SerializedName("list")
        val list: List<AdvertShort> = listOf(),
        @SerializedName("count")
        val count: Long = 0
    )
}
