package com.brinodex.dispetcherdriver.advert_board.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.databinding.ActivityAdvertTransitionalScreenBinding
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity

/**
 * Tutorial shown once before the advert board: "proceed" opens AdvertBoardActivity in its place.
 * It counts as seen ("advert_market") as soon as it is shown.
 */
class AdvertTransitionalScreenActivity : BaseMvvmActivity<BaseAndroidViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAdvertTransitionalScreenBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_advert_transitional_screen)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        ApplicationGlobals.getInstance().setTutorialScreenSeen("advert_market")

        binding.proceedButton.setOnClickListener {
            startActivity(Intent(this, AdvertBoardActivity::class.java))
            finish()
        }
    }
}
