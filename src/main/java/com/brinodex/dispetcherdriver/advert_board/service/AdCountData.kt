/*
 * Exposes, read-only, the count held in a nested AdCount record, which starts at zero.
 */
package com.brinodex.dispetcherdriver.advert_board.service

class AdCountData {
    class AdCount {
        val count: Long = 0
    }

    private val data = AdCount()

    val count: Long
        get() = data.count
}
