/*
 * Pages through advert photos, inflating one layout per page and loading the full image with
 * Glide, with the preview shown as a thumbnail until the full image arrives. In the detailed view
 * images fit inside the page; otherwise they are cropped to fill it. When the context is an
 * AppCompatActivity, tapping a photo adds a photo fragment for that position to the back stack,
 * unless one is already present under the PHOTO tag.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.advert_board.service.AdvertPhoto
import com.brinodex.dispetcherdriver.advert_board.view.AdvertDetailsActivity.Companion.FragmentTag

class PhotoPagerAdapter(
        val photos: ArrayList<AdvertPhoto>,
        val context: Context,
        private val isDetailedView: Boolean
) : PagerAdapter() {

    /**
     * Each page's key object is the root view returned from instantiateItem, so an equality check
     * is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return photos.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val parent = LayoutInflater.from(context).inflate(R.layout.layout_advert_photo, container, false) as ViewGroup
        val scaleType = if (isDetailedView) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        parent.findViewById<ImageView>(R.id.image).scaleType = scaleType
        container.addView(parent)

        val advertPhoto = photos[position]

        // Signing the request with the photo's creation value makes Glide treat a replaced photo
        // as a new cache entry even when full stays the same.
        Glide.with(context).load(advertPhoto.full)
                .signature(ObjectKey(advertPhoto.photoCreated))
                .thumbnail(
                        Glide.with(parent.findViewById<ImageView>(R.id.image)).load(advertPhoto.preview)
                )
                .into(parent.findViewById<ImageView>(R.id.image))

        if (context is AppCompatActivity) {
            parent.findViewById<ImageView>(R.id.image).setOnClickListener {
                val activity = context
                val fragment = activity.supportFragmentManager.findFragmentByTag(FragmentTag.PHOTO.name)

                // Checking the tag first keeps repeated taps from stacking several photo fragments
                // on the back stack.
                if (fragment == null) {
                    val photoFragment = AdvertPhotoFragment.newInstance(position)
                    activity.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.accelerate_decelerate_show, 0)
                            .add(R.id.fragment_container, photoFragment, FragmentTag.PHOTO.name)
                            .addToBackStack(null)
                            .commit()
                }
            }
        }
        return parent
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The cast relies on the inflated layout's root being a FrameLayout.
        val layout: FrameLayout = item as FrameLayout
        val pager = container as ViewPager
        pager.removeView(layout)
    }
}
