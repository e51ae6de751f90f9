/*
 * Shows the photos of the advert held by the activity-scoped AdvertDetailsViewModel in a
 * ViewPager, opened at a chosen index. newInstance stores that index in the arguments.
 * onCreateView fetches the view model before onViewCreated observes it. Each advert emission
 * installs a fresh PhotoPagerAdapter. With two or more photos it also links the tab indicator and
 * jumps to the stored index.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel

class AdvertPhotoFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var viewModel: AdvertDetailsViewModel

    companion object {
        fun newInstance(position: Int): AdvertPhotoFragment {
            val args = Bundle()
            args.putInt("position", position)
            val fragment = AdvertPhotoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to the activity, so this fragment sees the same advert as the details screen; a
        // detached fragment throws.
        viewModel = activity?.let { ViewModelProvider(it).get(AdvertDetailsViewModel::class.java) } ?: throw Exception("Invalid Activity")

        return inflater.inflate(R.layout.fragment_advert_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Defaults to 0 when no arguments were set.
        val selectedPosition = arguments?.getInt("position", 0) ?: 0

        viewModel.advert.observe(viewLifecycleOwner) {
            requireView().findViewById<ViewPager>(R.id.fragmentAdvertPager).adapter =
                PhotoPagerAdapter(it?.photo ?: arrayListOf(), requireContext(), true)
            // With 0 or 1 photos the tabs are made INVISIBLE, which keeps their space, and the
            // stored position is not applied.
            if ((it?.photo?.size ?: 0) < 2) {
                requireView().findViewById<TabLayout>(R.id.fragmentTabLayout).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<TabLayout>(R.id.fragmentTabLayout).visibility = View.VISIBLE
                requireView().findViewById<TabLayout>(R.id.fragmentTabLayout)
                    .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.fragmentAdvertPager))
                // Runs on every emission, so a new advert value jumps back to selectedPosition
                // without animation.
                requireView().findViewById<ViewPager>(R.id.fragmentAdvertPager).setCurrentItem(selectedPosition, false)
            }
        }

    }

}
