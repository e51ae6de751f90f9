package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change as a step in depth: the page leaving to the left slides away as usual, while the
 * next page waits behind it, fading in and growing from three quarters of its size.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // Holding the page in place against the pager's own scrolling keeps it behind.
            page.setAlpha(1f - position);
            page.setTranslationX(-position * page.getWidth());
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
