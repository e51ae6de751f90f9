/*
 * Lists the three reasons an advert is cached, each with its lowercase JSON name for Gson.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import com.google.gson.annotations.SerializedName

enum class AdvertCacheType {
    @SerializedName("own")
    OWN,

    @SerializedName("favourite")
    FAVOURITE,

    @SerializedName("questions")
    QUESTIONS
}
