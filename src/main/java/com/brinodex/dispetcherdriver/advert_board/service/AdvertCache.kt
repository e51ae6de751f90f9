/*
 * Holds adverts carried under the JSON key "data"; the list starts empty.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import com.google.gson.annotations.SerializedName

class AdvertCache {
    @SerializedName("data")
    val data: ArrayList<Advert> = arrayListOf()
}
