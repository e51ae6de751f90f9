/*
 * Holds a summary of one advert for list display and makes its favourite flag observable to data
 * binding, so bound views refresh when the flag is changed through the setter.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Ignore

data class AdvertShort constructor(
    val advertId: Long,
    val title: String,
    val content: String,
    val photo: ArrayList<AdvertPhoto>?,
    var isFavourite: Boolean,
    val price: Double?,
    val currency: String,
    val modified: Long,
    val isOwn: Boolean,
    val categories: ArrayList<AdvertCategory>,
    val isModerationRejected: Boolean,
    val isBusiness: Boolean,
    val questions: ArrayList<AdvertQuestion>,
    val bubble: Long = 0
) : BaseObservable() {

    @Ignore
    @Bindable
    fun getIsFavourite(): Boolean = isFavourite

    fun setIsFavourite(value: Boolean) {
        // Skipping equal values avoids notifying bound views when nothing changed.
        if (isFavourite != value) {
            isFavourite = value
            notifyPropertyChanged(20)
        }
    }
}
