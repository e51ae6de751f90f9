/*
 * Advert view count with a mutable order, keyed in the cache by advertId.
 */
package com.brinodex.dispetcherdriver.advert_board.service

data class AdvertViews(
        val advertId: Long,
        val views: Long,
        var order: Int
) : AdvertCacheData {
    override val id: Long
    get() = advertId
}
