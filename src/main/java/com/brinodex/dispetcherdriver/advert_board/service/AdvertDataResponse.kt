package com.brinodex.dispetcherdriver.advert_board.service

import com.google.gson.annotations.SerializedName

/**
 * The getAdvertById reply, {"data": Advert}.
 */
class AdvertDataResponse(
    @SerializedName("data")
    val data: Advert
)
