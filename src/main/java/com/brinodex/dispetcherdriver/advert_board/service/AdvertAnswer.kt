/*
 * Holds one answer to an advert question, with its author and ownership flags.
 */
package com.brinodex.dispetcherdriver.advert_board.service

data class AdvertAnswer (
    val questionId: Long,
    val answerId: Long,
    val created: Long,
    val text: String,
    val owner: String,
    val isOwn: Boolean,
    val isAnswer: Boolean
)
