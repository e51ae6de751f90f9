/*
 * Draws a span of text as a colored rounded tag with its own text color and size, plus optional
 * side margins. getSize reports the tag width plus margins to the layout. draw then paints the
 * rectangle and the text inside it. Both methods work on a copy of the paint, so the line's own
 * paint is left unchanged.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.brinodex.dispetcherdriver.ApplicationGlobals;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private int mBackgroundColor;
    private int mTextColor;
    private float mTextSize;
    /**
     * These pixel sizes are computed once, when the class first loads, from the density in
     * ApplicationGlobals. Each is rounded, so 0.25 dp at density 2 becomes 1 px.
     */
    private static final int CORNER_RADIUS = (int)convertDpToPx(1);
    private static final float PADDING_X = convertDpToPx(4);
    private static final float PADDING_Y = convertDpToPx(0.25);
    private static final float MAGIC_NUMBER = convertDpToPx(2);
    private int mMarginLeft;
    private int mMarginRight;

    public RoundedBackgroundSpan(int backgroundColor, int textColor, float textSize) {
        super();
        this.mBackgroundColor = backgroundColor;
        this.mTextColor = textColor;
        this.mTextSize = textSize;
    }

/**
 * The margins shift the tag right by leftMargin and reserve right pixels after it. The
 * three-argument constructor leaves both margins at 0.
 */
public RoundedBackgroundSpan(int backgroundColor, int textColor, float textSize, int leftMargin, int right) {
        super();
        this.mBackgroundColor = backgroundColor;
        this.mTextColor = textColor;
        this.mTextSize = textSize;
        this.mMarginLeft = leftMargin;
        this.mMarginRight = right;
    }

    private static float convertDpToPx(double dps) {
        float density = ApplicationGlobals.getInstance().getDensity();
        return Math.round(dps * density);
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint taggedPaint = new Paint(paint);
        taggedPaint.setTextSize(mTextSize);
        taggedPaint.setColor(mBackgroundColor);

        float topMargin = convertDpToPx(4);

        float topTagMargin = (int) (topMargin + top);

        // The tag's bottom edge lies two top margins, two vertical paddings and the text size
        // below its top edge. At density 2 with text size 24, bottomTag = top + 8 + 8 + 1 + 24 + 1
        // + 8 = top + 50.
        float bottomTag = topTagMargin + topMargin + PADDING_Y + mTextSize + PADDING_Y + topMargin;

        float leftTag =  x + getTagWidth(text, start, end, taggedPaint);

        RectF rect = new RectF(x + mMarginLeft, topTagMargin, leftTag + mMarginLeft, bottomTag);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, taggedPaint);

        taggedPaint.setColor(mTextColor);
        // The baseline sits above the tag's bottom by the padding, the margin and MAGIC_NUMBER. In
        // the same example that is top + 50 − 1 − 8 − 4 = top + 37.
        canvas.drawText(text, start, end, x + mMarginLeft + PADDING_X, bottomTag - PADDING_Y - topMargin - MAGIC_NUMBER, taggedPaint);
    }

    private int getTagWidth(CharSequence text, int start, int end, Paint taggedPaint) {
        return Math.round(PADDING_X + taggedPaint.measureText(text.subSequence(start, end).toString()) + PADDING_X);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint taggedPaint = new Paint(paint);
        taggedPaint.setTextSize(mTextSize);
        // The font metrics are left untouched, so the span never changes the line height. The
        // right margin is only empty space after the tag.
        return (mMarginLeft + getTagWidth(text, start, end, taggedPaint) + mMarginRight);
    }
}
