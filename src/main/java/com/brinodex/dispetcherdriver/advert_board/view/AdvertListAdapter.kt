/*
 * Shows advert summaries in a RecyclerView, one data-bound cell per advert. The adapter owns the
 * advert list and the marked-category list. updateWebList replaces both and redraws every row.
 * updateCacheList replaces only the adverts and animates just the rows a diff finds changed. Each
 * bind passes the advert, view model and shared tag list to the cell, loads the first photo
 * preview with Glide, and sets up the favourite toggle and the tap that opens
 * AdvertDetailsActivity; QA_ADVERTS lists also show the first question and its first answer.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory
import com.brinodex.dispetcherdriver.advert_board.service.AdvertShort
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertListViewModel
import com.brinodex.dispetcherdriver.databinding.AdvertCellBinding
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.show

/**
 * listType is fixed at construction, so every row of one adapter is in the same mode.
 */
open class AdvertListAdapter(
    val viewModel: AdvertListViewModel,
    private val listType: AdvertListType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutated in place, so the same list instance lives for the whole adapter.
     */
    val advertList = arrayListOf<AdvertShort>()
    /**
     * Every cell's binding gets this same instance, so replacing its contents also changes what
     * already-bound cells hold. Only updateWebList changes it.
     */
    private val markedTags = arrayListOf<AdvertCategory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(AdvertCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = advertList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val showQuestions = listType == AdvertListType.QA_ADVERTS
        (holder as ViewHolder).bind(advertList[position], viewModel, markedTags, showQuestions)
    }

    /**
     * A null markedCategories leaves no tags marked. notifyDataSetChanged rebinds all rows because
     * no diff is computed here.
     */
    fun updateWebList(advertList: List<AdvertShort>, markedCategories: List<AdvertCategory>?) {
        this.advertList.clear()
        this.advertList.addAll(advertList)
        markedTags.clear()
        if (markedCategories != null) {
            markedTags.addAll(markedCategories)
        }
        notifyDataSetChanged()
    }

    fun updateCacheList(advertList: List<AdvertShort>) {
        // The callback is handed the live list, so the diff has to run before that list is cleared
        // below; otherwise old and new would compare the same.
        val difference = DiffUtil.calculateDiff(AdvertDiffCallback(this.advertList, advertList))
        this.advertList.clear()
        this.advertList.addAll(advertList)
        // Dispatched after the swap so the rows it rebinds read the new items.
        difference.dispatchUpdatesTo(this)
    }


    class ViewHolder(val binding: AdvertCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Cells are recycled, so each call resets the binding, image, click listeners and
         * mode-dependent views for the new advert.
         */
        fun bind(
            advert: AdvertShort,
            viewModel: AdvertListViewModel,
            markedTags: ArrayList<AdvertCategory>,
            showQuestions: Boolean
        ) {
            binding.advert = advert
            binding.viewModel = viewModel
            binding.markedTags = markedTags

            val context = binding.root.context

            // Glide shows the fallback when the load model is null, for example an advert with no
            // photos; the placeholder shows while loading.
            val fallback = ContextCompat.getDrawable(context, R.drawable.ads_small_fallback)
            val placeholder = ContextCompat.getDrawable(context, R.drawable.progress_bar_advert_cell)


            // Taken only when the first photo has a creation time other than null or 0. For
            // example, photoCreated = 0 goes to the plain load below, with no signature.
            if (advert.photo?.firstOrNull()?.photoCreated != null && advert.photo?.firstOrNull()?.photoCreated != 0L) {
                // The creation time is used as the cache signature so a replaced photo is reloaded
                Glide.with(binding.root)
                    .load(advert.photo!!.first().preview)
                    .signature(ObjectKey(advert.photo!!.first().photoCreated))
                    .fallback(fallback)
                    .placeholder(placeholder)
                    .into(binding.photo)
            } else {
                Glide.with(binding.root)
                    .load(advert.photo?.firstOrNull()?.preview)
                    .fallback(fallback)
                    .placeholder(placeholder)
                    .into(binding.photo)
            }

            // The switch is flipped by hand and its new value is sent with this cell's advertId;
            // the listener is replaced on every bind, so a recycled cell reports its current
            // advert.
            binding.favouriteStateSwitchContainer.setOnClickListener {
                binding.favouriteStateSwitch.isChecked = !binding.favouriteStateSwitch.isChecked
                val newState = binding.favouriteStateSwitch.isChecked
                viewModel.setFavourite(advert.advertId, newState)
            }

            binding.cardContainer.setOnClickListener {
                // Reads the advert bound at click time, not the one captured at bind.
                val boundAdvert = binding.advert
                if (boundAdvert != null) {
                    val intent = Intent(context, AdvertDetailsActivity::class.java)
                    intent.putExtra("advertId", boundAdvert.advertId)
                    // The advert's isOwn flag is passed under the isCachedAdvert key.
                    intent.putExtra("isCachedAdvert", boundAdvert.isOwn)
                    context.startActivity(intent)
                }
            }

            if (showQuestions) {

                // Hides the favourite switch, the edit control and the tags layout.
                simplifyView(binding)

                binding.cardContent.background = ContextCompat.getDrawable(context, R.drawable.advert_cell_top)
                binding.dottedLine.show()
                binding.cardBottomContent.show()
                // For an own advert the labels read "to you" and "from you"; for another's advert
                // they read "from you" and "from owner".
                binding.questionLabel.text = context.getString(if (advert.isOwn) R.string.advert_cell_comment_to_you else R.string.advert_cell_comment_from_you)
                binding.answerLabel.text = context.getString(if (!advert.isOwn) R.string.advert_cell_comment_from_owner else R.string.advert_cell_comment_from_you)
                // Assumes questions is non-null and non-empty, and that answers is non-null;
                // first() and !! throw otherwise.
                val question = advert.questions!!.first()
                binding.questionValue.text = question.text
                if (question.answers!!.isNotEmpty()) {
                    binding.answerLabel.show()
                    binding.answerValue.show()
                    binding.answerValue.text = question.answers?.first()?.text
                } else {
                    binding.answerLabel.hide()
                    binding.answerValue.hide()
                }

            } else {

                // Sets the same views as the question branch so a recycled cell loses its question
                // look.
                binding.cardContent.background = ContextCompat.getDrawable(context, R.drawable.background_advert_cell)
                binding.dottedLine.hide()
                binding.cardBottomContent.hide()

            }

        }

        private fun simplifyView(binding: AdvertCellBinding) {
            val viewsToHide = listOf(binding.favouriteStateSwitch, binding.edit, binding.tagsLayout)
            for (view in viewsToHide) {
                view.hide()
            }
        }

    }


}
