/*
 * ViewPager calls instantiateItem for each page it keeps alive, and destroyItem for each page it
 * drops. The ImageView that instantiateItem adds to the container is also the key returned for its
 * page. isViewFromObject then matches a view with its key by identity.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of a place's photo pager, one picture per bitmap; a null bitmap gives an empty page
 * while the photo is still loading.
 */
public class ItemPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The array is kept as given, so a bitmap stored in a slot later shows up after
     * notifyDataSetChanged.
     */
    private final Bitmap[] bitmaps;

    public ItemPagerAdapter(Context context, Bitmap[] bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged throw away and rebuild every page, so a slot
        // that was empty while loading gets its picture.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (bitmaps[position] != null) {
            imageView.setImageBitmap(bitmaps[position]);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
