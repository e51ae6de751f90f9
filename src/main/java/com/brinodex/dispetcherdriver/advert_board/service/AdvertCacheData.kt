/*
 * Gives cached records a common Long id; Advert returns its advertId.
 */
package com.brinodex.dispetcherdriver.advert_board.service

interface AdvertCacheData {
    val id: Long
}
