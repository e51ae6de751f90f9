package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab row of a ViewPager: one image_tab per page, titled with the page title, that selects its
 * page on a click, with an indicator line under the current page that follows the scrolling. Each
 * tab has a counter bubble (see Tab), hidden while its count is 0.
 */
public class MyPagerSlidingTabStrip extends LinearLayout {

    /**
     * Fades a counter bubble out and keeps it hidden.
     */
    public static final Animation animateOut = new AlphaAnimation(1f, 0f);

    static {
        animateOut.setDuration(350);
        animateOut.setFillAfter(true);
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int indicatorHeight;
    private int scrollPosition;
    private float scrollOffset;

    public MyPagerSlidingTabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MyPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MyPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.image_tab, this, false);
            tabView.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            Tab tab = new Tab(tabView, String.valueOf(adapter.getPageTitle(i)));
            tab.bubble.setAlpha(0f);
            tabs.add(tab);
        }
        scrollPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }
        });
    }

    /**
     * Sets the counter of the tab at position, or adds value to it when increment is true.
     */
    public void updateCounter(int position, int value, boolean increment) {
        Tab tab = tabs.get(position);
        int count = increment ? tab.bubbleCounter + value : value;
        if (count != 0) {
            // Lifts a finished animateOut, which would otherwise keep the bubble hidden.
            tab.bubble.clearAnimation();
        }
        tab.updateCounter(count);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0 || indicatorHeight == 0) {
            return;
        }
        View current = getChildAt(scrollPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (scrollOffset > 0f && scrollPosition + 1 < getChildCount()) {
            View next = getChildAt(scrollPosition + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
