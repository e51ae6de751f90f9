/*
 * Describes an advert owner: identity, photo, phones, optional rating and an optional comment that
 * Room flattens into prefixed columns.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import androidx.room.Embedded
import com.brinodex.dispetcherdriver.Models.Phone

import java.util.ArrayList

data class AdvertOwner(
    val userId: Long,
        val photo: String?,
    val name: String,
    val created: Long,
    val phones: ArrayList<Phone>,
    val rating: Double?,

    @Embedded(prefix = "comment_") val ownComment: AdvertOwnComment?
) {
    data class AdvertOwnComment(
        val rating: Double,
        val text: String,
        val created: Long
    )
}
