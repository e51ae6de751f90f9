/*
 * Holds one review of an advert owner, together with that owner's details in userInfo.
 */
package com.brinodex.dispetcherdriver.advert_board.review.service

import com.brinodex.dispetcherdriver.advert_board.service.AdvertOwner

data class AdvertOwnerReview(
    val rating: Double,
    val text: String,
    val created: Long,
    val isSeen: Boolean,
    val isOwn: Boolean,
    val userInfo: AdvertOwner)
