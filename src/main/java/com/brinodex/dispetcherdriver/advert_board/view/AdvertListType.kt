/*
 * List modes; QA_ADVERTS switches cells to question-and-answer mode.
 */
package com.brinodex.dispetcherdriver.advert_board.view

enum class AdvertListType {
    PUBLIC_ADVERTS,
    OWN_ADVERTS,
    FAVOURITE_ADVERTS,
    QA_ADVERTS
}
