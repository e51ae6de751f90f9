package com.brinodex.dispetcherdriver.advert_board.view

import androidx.recyclerview.widget.DiffUtil
import com.brinodex.dispetcherdriver.advert_board.service.AdvertShort

/**
 * Compares two advert lists: the same advert by id, the same content by every field.
 */
class AdvertDiffCallback(
    private val oldList: List<AdvertShort>,
    private val newList: List<AdvertShort>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].advertId == newList[newItemPosition].advertId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
