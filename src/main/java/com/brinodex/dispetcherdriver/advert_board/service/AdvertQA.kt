/*
 * Unifies questions and answers into one diffable list item type. A question maps with a null
 * answerId, and an answer keeps both its ids.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import com.brinodex.dispetcherdriver.Utils.DiffUtilItem

data class AdvertQA(
    val questionId: Long,
    val answerId: Long?,
    val created: Long,
    val text: String,
    val owner: String,
    val isOwn: Boolean,
    val isAnswer: Boolean,
    val alreadyHasAnswer: Boolean,
) : DiffUtilItem {

    /**
     * alreadyHasAnswer is true when the question holds at least one answer.
     */
    constructor(question: AdvertQuestion) : this(
        question.questionId,
        null,
        question.created,
        question.text,
        question.owner,
        question.isOwn,
        question.isAnswer,
        question.answers.isNotEmpty()
    )

    /**
     * Answers always report alreadyHasAnswer as false.
     */
    constructor(answer: AdvertAnswer) : this(
        answer.questionId,
        answer.answerId,
        answer.created,
        answer.text,
        answer.owner,
        answer.isOwn,
        answer.isAnswer,
        false
    )

    /**
     * Identity is the id pair, so question 5 (answerId null) and its answer 5/9 are different
     * items.
     */
    override fun isSameItem(other: DiffUtilItem): Boolean {
        return (
                if (other !is AdvertQA) {
                    false
                } else
                    questionId == other.questionId && answerId == other.answerId
                )
    }

    /**
     * Data class equality compares all eight fields.
     */
    override fun isSameContent(other: DiffUtilItem): Boolean {
        return this == other
    }
}
