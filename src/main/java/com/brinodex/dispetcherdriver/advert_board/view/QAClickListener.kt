/*
 * Callbacks through which an AdvertQA entry can be answered, edited or deleted.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import com.brinodex.dispetcherdriver.advert_board.service.AdvertQA

interface QAClickListener {
    fun answer(advertQA: AdvertQA)
    fun edit(advertQA: AdvertQA)
    fun delete(advertQA: AdvertQA)
}
