/*
 * Lists public adverts twenty per page, ending an incomplete list with a load-more button that
 * shows how many adverts remain beyond the shown pages. Tapping that button or an overscroll
 * bounce-back calls loadMoreAdverts, which advances the page counter and notifies the inserted
 * range. Item count and view types are derived from that counter and the inherited advert list,
 * and advert cells are left to the base adapter.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertListViewModel
import com.brinodex.dispetcherdriver.databinding.LoadMoreButtonBinding
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import kotlin.math.min

class PublicAdvertListAdapter(viewModel: AdvertListViewModel, listType: AdvertListType) : AdvertListAdapter(viewModel, listType) {
    private var page = 1
    private val limit = 20

    override fun getItemCount(): Int {
        // One slot past the shown pages is reserved for the button, so 50 adverts on page 1 give
        // 21 items.
        return min(advertList.size, page * limit + 1)
    }

    override fun getItemViewType(position: Int): Int {
        val index = itemCount - 1
        // With 21 adverts, position 20 is the last advert, so it stays a cell and no button
        // appears.
        return if (position == index && position < advertList.size - 1) {
            ViewHolderType.LOAD_MORE_BUTTON.type
        } else ViewHolderType.ADVERT_CELL.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewHolderType.LOAD_MORE_BUTTON.type -> {
                val view = DataBindingUtil.inflate<LoadMoreButtonBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.load_more_button,
                        parent,
                        false)
                ButtonViewHolder(view.root, view, viewModel)
            }
            ViewHolderType.ADVERT_CELL.type -> super.onCreateViewHolder(parent, viewType)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewHolderType.ADVERT_CELL.type -> super.onBindViewHolder(holder, position)
            else -> {
                if (holder is ButtonViewHolder && advertList.isNotEmpty())
                    // The count includes the advert whose slot the button occupies, for example 30
                    // for 50 adverts on page 1.
                    holder.binding.advertsLeft = advertsLeft()
            }
        }
    }

    fun loadMoreAdverts() {
        val left = advertsLeft()
        // With one or no advert left, every advert is already shown.
        if (left <= 1) return
        // For example, with 50 adverts page 1 inserts 20 at index 20, then page 2 has 10 left and
        // inserts 9 at index 40, because the old last slot already covers one.
        notifyItemRangeInserted(
                limit * page++,
                if (left <= limit) min(left, limit) - 1 else min(left, limit)
        )
    }

    private fun advertsLeft() = advertList.size - page * limit

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        VerticalOverScrollBounceEffectDecorator(object : RecyclerViewOverScrollDecorAdapter(recyclerView) {
            // Never reporting the list as at its start stops overscroll at the top edge.
            override fun isInAbsoluteStart(): Boolean = false
        }).setOverScrollStateListener { _, _, newState ->
            // 3 is the bounce-back state
            if (newState == 3)
                loadMoreAdverts()
        }
    }

    enum class ViewHolderType(val type: Int) {
        ADVERT_CELL(0),
        LOAD_MORE_BUTTON(1)
    }

    inner class ButtonViewHolder(val view: View, val binding: LoadMoreButtonBinding, val viewModel: AdvertListViewModel)
        : RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnClickListener {
                loadMoreAdverts()
            }
        }
    }
}
