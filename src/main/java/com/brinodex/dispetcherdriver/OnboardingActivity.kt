/*
 * Runs the onboarding pager and a dialog overlay that sits in front of it. The pager gets its
 * pages from OnboardingAdapter. A page-change listener moves the highlighted dot in the pageDots
 * row. The continue button closes the dialog when the dialog is open. Otherwise it logs an
 * Amplitude event and opens AuthorizationActivity. showPermissionsAlert must run before token is
 * read, and it is the one place that reveals the dialog views.
 */
package com.brinodex.dispetcherdriver

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.authorization.view.AuthorizationActivity
import com.brinodex.dispetcherdriver.custom_ui_elements.DepthPageTransformer

class OnboardingActivity : AbstractBaseActivity() {

	var vpPager: ViewPager? = null
	var adapter: OnboardingAdapter? = null
	/**
	 * Index of the page whose dot is currently green. It starts at 0 to match the first page the
	 * pager shows.
	 */
	var currentFragmentIndex: Int = 0
	/**
	 * Set only by showPermissionsAlert. Reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var token: String
	var loadingPanel: View? = null
	var pageChangeListener: ViewPager.OnPageChangeListener? = null

	var inputParams: Bundle? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		setContentView(R.layout.activity_general_onboarding_screen)
		super.onCreate(savedInstanceState)

		inputParams = savedInstanceState

		vpPager = findViewById<ViewPager>(R.id.pager)
		//Init adapter
		adapter = OnboardingAdapter(this, supportFragmentManager)
		vpPager?.adapter = adapter

		//Listener to handle onboarding switching pages
		pageChangeListener = object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

			}

			// The old dot is greyed before the index is overwritten. Example: a swipe from page 0
			// to page 1 greys dot 0, stores 1 and colours dot 1.
			override fun onPageSelected(position: Int) {

				deactivateDot(currentFragmentIndex)
				currentFragmentIndex = position
				activateDot(currentFragmentIndex)
			}

			override fun onPageScrollStateChanged(state: Int) {

			}
		}

		vpPager?.addOnPageChangeListener(pageChangeListener!!)

		//Setup transition
		vpPager?.setPageTransformer(true, DepthPageTransformer())

		// If either dialog view is VISIBLE, a tap only closes the dialog. The activity stays open
		// after it starts AuthorizationActivity.
		findViewById<Button>(R.id.continueButton).setOnClickListener(View.OnClickListener { view: View? ->
			if (findViewById<FrameLayout>(R.id.dialogBackground).visibility == View.VISIBLE || findViewById<View>(
					R.id.dialogLayout
				).visibility == View.VISIBLE
			) {
				onDismissAction(view!!)
			} else {
				Amplitude.getInstance().logEvent("OnboardingContinueClick")
				startActivity(Intent(this@OnboardingActivity, AuthorizationActivity::class.java))
			}
		})

		findViewById<FrameLayout>(R.id.dialogBackground).setOnClickListener {
			onDismissAction(it!!)
		}

		// On API 29 and above, the dialog message is replaced with the storage_permission string.
		if (Build.VERSION.SDK_INT >= 29) {
			findViewById<TextView>(R.id.message).setText(getString(R.string.storage_permission))
		}
	}

	// highlights the dot of the selected page
	fun activateDot(pIndex: Int) {
		(findViewById<LinearLayout>(R.id.pageDots)).getChildAt(pIndex)
			.setBackgroundResource(R.drawable.app_indicator_intro_dot_green)
	}

	// greys out the dot of the previously selected page
	fun deactivateDot(pIndex: Int) {
		(findViewById<LinearLayout>(R.id.pageDots)).getChildAt(pIndex)
			.setBackgroundResource(R.drawable.app_intro_indicator_dot_grey)
	}

	/**
	 * Keeps the token and calls show() on both dialog views. The continue button's visibility
	 * check then routes taps to onDismissAction.
	 */
	fun showPermissionsAlert(token: String) {
		this.token = token
		findViewById<FrameLayout>(R.id.dialogBackground).show()
		findViewById<View>(R.id.dialogLayout).show()
	}

	/**
	 * Calls hide() on both the background and the dialog layout, whichever view was tapped.
	 */
	fun onDismissAction(view: View) {
		findViewById<FrameLayout>(R.id.dialogBackground).hide()
		findViewById<View>(R.id.dialogLayout).hide()
	}
}
