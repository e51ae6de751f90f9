/*
 * Hosts the review list screen. newIntent packs the list type, an optional owner id and an owner
 * name into extras, and the view model reads them back by the same keys. onCreate binds the layout
 * to the view model and then observes two LiveData streams. One sets the toolbar title; the other
 * feeds the RecyclerView, creating its adapter on the first emission and refreshing that adapter
 * on later ones.
 */
package com.brinodex.dispetcherdriver.advert_board.review.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReviewRepository.AdvertOwnerReviewType
import com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertOwnerReviewBinding
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import java.io.Serializable

class AdvertOwnerReviewActivity : BaseMvvmActivity<AdvertOwnerReviewViewModel>() {
    lateinit var reviewListType: AdvertOwnerReviewType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityAdvertOwnerReviewBinding>(this, R.layout.activity_advert_owner_review)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views
        // while the activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.advertOwnerNameAndListType.observe(this, {
            val (reviewer, type) = it
            // The title is the owner name, a space, then the enum constant's name, because string
            // templates call toString.
            findViewById<View>(R.id.toolBar)
                .findViewById<TextView>(R.id.centerTitleTextView)
                .text = "$reviewer $type"
        })

        with(findViewById<RecyclerView>(R.id.reviewsRecyclerView)) {
            layoutManager = LinearLayoutManager(this@AdvertOwnerReviewActivity)
        }

        viewModel.advertOwnerReviewList.observe(this, {
            with(findViewById<RecyclerView>(R.id.reviewsRecyclerView)) {
                // The emitted list is copied into a new ArrayList because the adapter clears and
                // refills its own list on update. Later emissions reuse the existing adapter
                // instead of replacing it.
                if (adapter == null) adapter = AdvertOwnerReviewListAdapter(ArrayList(it), viewModel)
                else if (adapter is AdvertOwnerReviewListAdapter) {
                    (adapter as AdvertOwnerReviewListAdapter).update(it)
                }
            }
        })
    }

    companion object {
        /**
         * These extra keys must match the ones AdvertOwnerReviewViewModel reads from its extras
         * bundle.
         */
        fun newIntent(context: Context, type: AdvertOwnerReviewType, ownerId: Long? = null, advertOwnerName: String? = null): Intent {
            return with(Intent(context, AdvertOwnerReviewActivity::class.java)) {
                putExtra("reviewListType", type as Serializable)
                putExtra("advertOwnerId", ownerId as Serializable?)
                putExtra("advertOwnerName", advertOwnerName)
                this
            }
        }
    }
}
