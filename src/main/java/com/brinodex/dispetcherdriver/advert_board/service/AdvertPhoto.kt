/*
 * Holds one advert photo as full and preview strings with its creation time.
 */
package com.brinodex.dispetcherdriver.advert_board.service

data class AdvertPhoto(

    val full: String,
    val preview: String,
    val photoCreated: Long
)
