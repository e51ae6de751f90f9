/*
 * Request body carrying an advert owner's id, a rating and review text.
 */
package com.brinodex.dispetcherdriver.advert_board.review.service

data class NewAdvertOwnerReview(
    val advertOwnerId: Long,
    val rating: Double,
    val text: String
)
