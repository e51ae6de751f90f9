/*
 * Binds AdvertOwnerReview items to cells inflated from layout_advert_owner_review_cell. Each cell
 * gets both its review and the shared view model, so cell bindings can call back into it. The
 * adapter owns its list, and update replaces the list's contents wholesale.
 */
package com.brinodex.dispetcherdriver.advert_board.review.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReview
import com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel
import com.brinodex.dispetcherdriver.databinding.LayoutAdvertOwnerReviewCellBinding

class AdvertOwnerReviewListAdapter(
    private val list: ArrayList<AdvertOwnerReview>,
    private val viewModel: AdvertOwnerReviewViewModel
) : RecyclerView.Adapter<AdvertOwnerReviewListAdapter.ViewHolder>() {
    class ViewHolder(val binding: LayoutAdvertOwnerReviewCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutAdvertOwnerReviewCellBinding>(LayoutInflater.from(parent.context), R.layout.layout_advert_owner_review_cell, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = list.size

    /**
     * Both binding variables are reassigned on every bind because RecyclerView reuses holders for
     * other positions.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            with(list[position]) {
                binding.viewModel = viewModel
                binding.review = this
            }
        }
    }

    /**
     * notifyDataSetChanged redraws every row, since no per-item difference is computed.
     */
    fun update(newList: List<AdvertOwnerReview>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
