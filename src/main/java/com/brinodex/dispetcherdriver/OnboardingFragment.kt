/*
 * Shows one onboarding page: a title, an HTML description and a drawable chosen by name.
 * newInstance sets the fields and also copies them into the arguments bundle. onCreate reads the
 * bundle back, so a fragment rebuilt without newInstance still gets its data. onCreateView then
 * picks an image view by type.
 */
package com.brinodex.dispetcherdriver

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brinodex.dispetcherdriver.OnboardingFragmentType.NO_SCALE
import com.brinodex.dispetcherdriver.OnboardingFragmentType.TOP_MARGIN

class OnboardingFragment : Fragment() {

	/**
	 * Filled directly by newInstance and also stored in the arguments bundle, read back in onCreate.
	 */
	var pageNumber: Int? = null
	/**
	 * A drawable resource name, looked up by name in onCreateView.
	 */
	var imageResourceString: String? = null
	var entryView: View? = null
	var title: String = ""
	var description: String = ""
	var type: OnboardingFragmentType = NO_SCALE

	/**
	 * Keys missing from the bundle leave the current values. An unknown type name makes valueOf
	 * throw IllegalArgumentException.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let { args ->
			if (args.containsKey("pageNumber")) pageNumber = args.getInt("pageNumber")
			args.getString("imageResourceString")?.let { imageResourceString = it }
			title = args.getString("title", title)
			description = args.getString("description", description)
			args.getString("type")?.let { type = OnboardingFragmentType.valueOf(it) }
		}

	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		//Create new entry view
		val view = inflater.inflate(R.layout.fragment_onboarding_entry, container, false)
		/*imageResourceString gets assigned in newInstance*/
		val mContext = ApplicationGlobals.getInstance().mContext
		//Setup View
		//Setup title
		title.let {
			(view.findViewById<TextView>(R.id.title)).setText(it)
		}

		//Setup description
		(view.findViewById<TextView>(R.id.description)).let {
			it.fromHtml(description)
		}
		//Setup image
		var imageView: ImageView =
			view.findViewById<ImageView>(R.id.onboardingEntryBackgroundNoScale) as ImageView
		// NO_SCALE keeps onboardingEntryBackgroundNoScale. Every other type hides it and shows
		// onboardingEntryBackground instead.
		if (type != NO_SCALE) {
			imageView.visibility = View.GONE
			imageView = view.findViewById<ImageView>(R.id.onboardingEntryBackground) as ImageView
			imageView.visibility = View.VISIBLE
		}
		// Converts 15dp to pixels. For example, a density of 2.0 gives a top margin of 30 pixels.
		// The params object is changed in place.
		if (type == TOP_MARGIN) {
			val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
			layoutParams.topMargin = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15f, resources
					.displayMetrics
			).toInt()
		}
		// Passes the name, the "drawable" type and the app package to getResourceId, and shows the
		// resulting id.
		imageView.setImageResource(
			ApplicationGlobals.getInstance()
				.getResourceId(
					imageResourceString, "drawable",
					mContext.getPackageName()
				)
		)
		entryView = view
		return view
	}

	companion object {

		/**
		 * Type is stored by enum name so that onCreate can turn it back with valueOf.
		 */
		fun newInstance(
			page: Int,
			imageResourceString: String,
			title: String,
			description: String,
			type: OnboardingFragmentType,
		): OnboardingFragment {

			val fragment = OnboardingFragment()
			val args = Bundle()
			fragment.pageNumber = page
			fragment.imageResourceString = imageResourceString
			fragment.title = title
			fragment.description = description
			fragment.type = type
			args.putInt("pageNumber", page)
			args.putString("imageResourceString", imageResourceString)
			args.putString("title", title)
			args.putString("description", description)
			args.putString("type", type.name)
			fragment.arguments = args
			return fragment

		}
	}
}
