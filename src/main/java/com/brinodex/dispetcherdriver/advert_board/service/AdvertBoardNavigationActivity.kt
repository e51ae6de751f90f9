/*
 * Entry screen of the advert board. It binds its view model to the layout and wires two tiles,
 * which open the advert list for own adverts or for Q&A adverts. Tapping a tile disables it before
 * the list activity starts, so a quick second tap cannot launch a duplicate. onResume turns both
 * tiles back on when the user returns.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.view.AdvertListActivity
import com.brinodex.dispetcherdriver.advert_board.view.AdvertListType
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertBoardNavigationViewModel
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertBoardNavigationBinding
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity

class AdvertBoardNavigationActivity : BaseMvvmActivity<AdvertBoardNavigationViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast succeeds only while this layout generates ActivityAdvertBoardNavigationBinding;
        // a different layout would throw ClassCastException here.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_advert_board_navigation) as ActivityAdvertBoardNavigationBinding
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        findViewById<ConstraintLayout>(R.id.myAdverts).setOnClickListener { view -> goToList(view, AdvertListType.OWN_ADVERTS) }
        findViewById<ConstraintLayout>(R.id.qaAdverts).setOnClickListener { view -> goToList(view, AdvertListType.QA_ADVERTS) }
    }

    /**
     * Restores the tiles disabled by goToList once this screen is visible again.
     */
    override fun onResume() {
        super.onResume()
        findViewById<ConstraintLayout>(R.id.myAdverts).isEnabled = true
        findViewById<ConstraintLayout>(R.id.qaAdverts).isEnabled = true
    }

    private fun goToList(view: View, type: AdvertListType) {
        // The tile is disabled before startActivity, so it ignores taps during the transition.
        view.isEnabled = false
        startActivity(AdvertListActivity.newInstance(this, type))
    }
}
