package com.brinodex.dispetcherdriver.advert_board.service

import com.google.gson.annotations.SerializedName

/**
 * Action on an advert photo, written by Gson as keep, edit or remove.
 */
enum class PhotoAction {
    @SerializedName("keep")
    KEEP,
    @SerializedName("edit")
    EDIT,
    @SerializedName("remove")
    REMOVE
}
