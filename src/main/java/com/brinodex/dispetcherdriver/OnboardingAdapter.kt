/*
 * Supplies the six onboarding pages to the pager. It builds each page lazily from parallel arrays
 * that are indexed by position. Titles and descriptions are resolved once, when the adapter is
 * constructed, through the ApplicationGlobals context.
 */
package com.brinodex.dispetcherdriver

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brinodex.dispetcherdriver.OnboardingFragmentType.FIT_BOUNDS
import com.brinodex.dispetcherdriver.OnboardingFragmentType.NO_SCALE
import com.brinodex.dispetcherdriver.OnboardingFragmentType.TOP_MARGIN

class OnboardingAdapter(internal var context: Context, fragmentManager: FragmentManager) :
	FragmentPagerAdapter(fragmentManager) {

	/**
	 * A lazy cache with one slot per page. Each slot stays null until getItem first builds that
	 * page.
	 */
	var fragments: Array<OnboardingFragment?> = arrayOfNulls(6)
	var imageNames =
		arrayOf("onboarding_img_1", "onboarding_img_2", "onboarding_img_3", "onboarding_img_4", "onboarding_img_5",
			"onboarding_img_6")
	/**
	 * The string order is 1, 2, 6, 3, 4, 5. So position 2 shows onboarding_title_6 next to
	 * onboarding_img_3 and TOP_MARGIN.
	 */
	var titles = arrayOf(R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_6,
		R.string.onboarding_title_3, R.string.onboarding_title_4, R.string.onboarding_title_5)
		.map { ApplicationGlobals.getInstance().mContext.getString(it) }
		.toTypedArray()
	var descriptions = arrayOf(R.string.onboarding_description_1, R.string.onboarding_description_2,
		R.string.onboarding_description_6, R.string.onboarding_description_3, R.string.onboarding_description_4,
		R.string.onboarding_description_5)
		.map { ApplicationGlobals.getInstance().mContext.getString(it) }
		.toTypedArray()
	/**
	 * Parallel to imageNames, titles and descriptions. All four arrays must hold at least
	 * getCount() entries.
	 */
	var types =
		arrayOf(FIT_BOUNDS, FIT_BOUNDS, TOP_MARGIN, FIT_BOUNDS, NO_SCALE, FIT_BOUNDS)

	/**
	 * Returns the cached fragment, or builds and stores it. A second call for the same position
	 * returns the same instance.
	 */
	override fun getItem(position: Int): Fragment {
		return fragments[position] ?: run {
			val fragment =
				OnboardingFragment.newInstance(position, imageNames[position], titles[position], descriptions[position], types[position])
			fragments[position] = fragment
			return fragments[position]!!
		}
	}

	/**
	 * Fixed at 6 to match the arrays. A larger count would index past them.
	 */
	override fun getCount(): Int {
		return 6
	}
}
