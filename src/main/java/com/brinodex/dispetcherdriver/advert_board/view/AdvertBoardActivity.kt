/*
 * Shows the public advert board: binds the layout to AdvertBoardViewModel, reveals three toolbar
 * buttons and adds the public advert list fragment on first creation. The buttons open the
 * favourites list, the post-advert screen and the navigation activity. The view model's
 * shoutCounter drives a badge on the market button. onResume asks the view model to refresh its
 * counters, so the badge can change after returning from another screen. A result from the filter
 * screen swaps the filter icon between its empty and full drawables.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.advert_board.service.AdvertBoardNavigationActivity
import com.brinodex.dispetcherdriver.advert_board.service.AdvertFilter
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertBoardViewModel
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertBoardBinding
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity

class AdvertBoardActivity: BaseMvvmActivity<AdvertBoardViewModel>() {
    companion object {
        const val FILTER_REQUEST = 3214

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAdvertBoardBinding = DataBindingUtil.setContentView(this, R.layout.activity_advert_board)
        binding.viewModel = viewModel
        with(findViewById<ImageView>(R.id.trMarketButton)) {
            show()
        }
        with(findViewById<ImageView>(R.id.to_favourite_button)) {
            show()
        }
        with(findViewById<ImageView>(R.id.advert_list_filter_button)) {
           show()
        }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it, and adding it again would stack a second list.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.public_advert_list, AdvertListFragment.newInstance(AdvertListType.PUBLIC_ADVERTS))
            .commit()
        findViewById<ImageView>(R.id.to_favourite_button).setOnClickListener {
            startActivity(AdvertListActivity.newInstance(this, AdvertListType.FAVOURITE_ADVERTS))
        }
        findViewById<FloatingActionButton>(R.id.postAdvertFab).setOnClickListener {
            startActivityForResult(PostAdvertActivity.newIntent(this, it), 5643)
        }

        findViewById<ImageView>(R.id.trMarketButton).setOnClickListener {
            startActivity(Intent(this, AdvertBoardNavigationActivity::class.java))
        }

        // The badge is hidden at zero and capped at two digits: 5 shows "5" and 150 shows "99".
        viewModel.shoutCounter.observe(this){
            findViewById<TextView>(R.id.trMarketButtonText).showIf(it > 0)
            findViewById<TextView>(R.id.trMarketButtonText).text =
                if (it == 0L) ""
                else if (it > 99) "99"
                else it.toString()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked here, not the request code, so any child screen returning
        // ADVERT_FILTER_RESULT_CODE updates the icon.
        when (resultCode) {
            // A missing or null advertFilter extra gives the plain filter icon; any filter present
            // gives the full one.
            AdvertFilterActivity.ADVERT_FILTER_RESULT_CODE -> {
                (if (data?.extras?.get("advertFilter") as AdvertFilter? == null) ContextCompat.getDrawable(
                    this,
                    R.drawable.advert_filter
                )
                else ContextCompat.getDrawable(this, R.drawable.advert_filter_full))
                    .also {
                    // Safe calls leave the icon unchanged when the toolbar or the button is
                    // absent.
                    findViewById<View>(R.id.toolbar)
                        ?.findViewById<ImageView>(R.id.advert_list_filter_button)
                        ?.setImageDrawable(it)
                        ?: Unit
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateCounters()
    }
}
