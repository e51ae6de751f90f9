/*
 * Arranges child views in wrapped rows, like a flow layout. onMeasure measures every child that is
 * not GONE, counts how many times a row wraps and stores the row step in mHeight. onLayout then
 * walks the children in the same order with the same wrap test and places them using that stored
 * mHeight, so it must run after a measure pass.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brinodex.dispetcherdriver.ApplicationGlobals;

/**
 * Flow layout: visible children go left to right and wrap to a new row when the next one would
 * pass the width. Each row step is mHeight, the tallest child plus PAD_V.
 */
public class TagsLayout extends ViewGroup  {

    /**
     * Horizontal gap added after each child, scaled by screen density (7 dp).
     */
    private static final int PAD_H = Math.round(7.f * ApplicationGlobals.getInstance().getDensity());
    private static final int PAD_V = Math.round(7.f * ApplicationGlobals.getInstance().getDensity());

    private int mHeight;

    public TagsLayout(Context context) {
        super(context);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        widthSize -= getPaddingLeft() + getPaddingRight();
        heightSize -= getPaddingTop() + getPaddingBottom();
        int childCount = getChildCount();
        int left = getPaddingLeft(), top = getPaddingTop(), rows = 0;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Children get the remaining height as an AT_MOST limit only when the parent itself is
        // AT_MOST; EXACTLY and UNSPECIFIED parents measure children with no height limit.
        int childHeight = (heightMode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        mHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST), childHeight);
            int childWidth = child.getMeasuredWidth();
            mHeight = Math.max(mHeight, child.getMeasuredHeight() + PAD_V);

            // Wraps when the child would cross the right padding edge. Example: padding 0, width
            // 300, PAD_H 7, children 100 wide: left goes 0, 107, 214; the third child gives
            // 214+100 > 300, so it starts a new row.
            if (left + childWidth > widthSize + getPaddingLeft()) {
                left = getPaddingLeft();
                rows++;
            }

            left += childWidth + PAD_H;
        }

        // Total height is the padding top plus one mHeight per wrapped row; the last row is added
        // below.
        top += rows * mHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightSize = top + mHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (top + mHeight < heightSize) {
                heightSize = top + mHeight;
            }
        }
        // Adds a fixed 5 px in every mode, so even an EXACTLY spec ends up as its size minus
        // vertical padding plus 5.
        heightSize = heightSize + 5;
        setMeasuredDimension(widthSize + getPaddingLeft() + getPaddingRight(), heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            int wChild = child.getMeasuredWidth();
            int hChild = child.getMeasuredHeight();

            // Same wrap rule as onMeasure, so rows here match the row count used to size the view.
            if (x + wChild > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += mHeight;
            }

            child.layout(x, y, x + wChild, y + hChild);
            x += wChild + PAD_H;
        }
    }
}
