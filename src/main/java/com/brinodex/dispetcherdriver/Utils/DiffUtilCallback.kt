/*
 * DiffUtil first asks for the two list sizes. It then asks areItemsTheSame for pairs of positions
 * and, only for pairs found to be the same item, areContentsTheSame.
 */
package com.brinodex.dispetcherdriver.Utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists of DiffUtilItem with the items' own identity and content checks.
 */
class DiffUtilCallback(private val oldList: List<DiffUtilItem>, private val newList: List<DiffUtilItem>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Decides which items are the same entity, so DiffUtil can detect moves instead of removals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].isSameItem(newList[newItemPosition])

    /**
     * A false result here makes the row count as changed, so it is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].isSameContent(newList[newItemPosition])
}
