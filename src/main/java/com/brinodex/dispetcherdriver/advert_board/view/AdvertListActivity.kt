/*
 * Shows one kind of advert list, chosen by an AdvertListType extra, by hosting an
 * AdvertListFragment. The view model supplies the type, which sets either the normal or the
 * centred title.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertListViewModel
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity

class AdvertListActivity : BaseMvvmActivity<AdvertListViewModel>() {

    companion object {
        /**
         * Builds the Intent with the type under "advert_list_type".
         */
        fun newInstance(context: Context, type: AdvertListType): Intent {
            val intent = Intent(context, AdvertListActivity::class.java)
            intent.putExtra("advert_list_type", type)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var binding =
            DataBindingUtil.setContentView<com.brinodex.dispetcherdriver.databinding.ActivityAdvertListBinding>(this, R.layout.activity_advert_list)

        binding.viewModel = viewModel
        // Only FAVOURITE_ADVERTS sets title and only OWN_ADVERTS and QA_ADVERTS set centerTitle.
        // Each other case gets an empty string.
        binding.title = when (viewModel.type) {
            AdvertListType.FAVOURITE_ADVERTS -> getString(R.string.tr_market_favorite_adverts)
            else -> ""
        }

        binding.centerTitle = when (viewModel.type) {
            AdvertListType.OWN_ADVERTS -> getString(R.string.tr_market_my_adverts)
            AdvertListType.QA_ADVERTS -> getString(R.string.comments)
            else -> ""
        }

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.advert_list, AdvertListFragment.newInstance(viewModel.type))
                .commit()
        }
    }
}
