package com.brinodex.dispetcherdriver.advert_board.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel
import com.brinodex.dispetcherdriver.databinding.FragmentChooseReportBinding
import com.brinodex.dispetcherdriver.mvvm.ViewModelFactory

/**
 * The "report this advert" panel over AdvertDetailsActivity: reason check boxes and a message,
 * bound to the activity's AdvertDetailsViewModel, which sends the report. The activity closes the
 * panel and re-enables its button when the report is answered.
 */
class ChooseReportFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChooseReportBinding.inflate(inflater, container, false)
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity, ViewModelFactory(activity.application, activity.intent.extras))
            .get(AdvertDetailsViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.reportButton.setOnClickListener {
            it.isEnabled = false
            viewModel.report()
        }
        // Taps must not reach the advert below.
        binding.root.isClickable = true
        return binding.root
    }

    companion object {
        fun newInstance() = ChooseReportFragment()
    }
}
