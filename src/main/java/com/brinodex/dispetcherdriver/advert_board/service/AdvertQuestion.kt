/*
 * Holds one advert question with its answers; AdvertQA builds list items from a question or from
 * an AdvertAnswer.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import java.util.ArrayList

data class AdvertQuestion(
    val questionId: Long,
    val created: Long,
    val text: String,
    val owner: String,
    val isOwn: Boolean,
    val isAnswer: Boolean,
    val answers: ArrayList<AdvertAnswer>
)
