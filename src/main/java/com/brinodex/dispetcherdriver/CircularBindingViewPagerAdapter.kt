package com.brinodex.dispetcherdriver

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter

/**
 * Добавляет в начало и конец списка елемент для бесконечной прокрутки в обе стороны
 */
abstract class CircularBindingViewPagerAdapter<Item> : BindingViewPagerAdapter<Item>() {

    /**
     * Holds the unwrapped list; setItems must run before getCount reads it.
     */
    lateinit var mItems: List<Item>

    /**
     * For [A, B, C] the pager list becomes [C, A, B, C, A]; an empty list stays empty.
     */
    override fun setItems(items: List<Item>?) {
        mItems = items!!
        val list = ArrayList<Item>()
        if (items.isNotEmpty()) {
            list.add(items[items.size - 1])
            list.addAll(items)
            list.add(items[0])
        }
        super.setItems(list)
    }

    override fun getCount(): Int {
        val size = mItems.size
        return if (size > 1) size + 2 else size
    }

    override fun getAdapterItem(position: Int): Item {
        // The count already includes the wrap copies, so positions map directly onto the padded list.
        return super.getAdapterItem(position)
    }
}
