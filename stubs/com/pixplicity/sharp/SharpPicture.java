// Stand-in for com.pixplicity.sharp.SharpPicture (com.pixplicity.sharp:sharp, not served here).
package com.pixplicity.sharp;

import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * A loaded SVG: its view box and its filled rects.
 */
public class SharpPicture {
    final RectF viewBox;
    final List<RectF> rects;
    final List<Integer> colors;

    SharpPicture(RectF viewBox, List<RectF> rects, List<Integer> colors) {
        this.viewBox = viewBox;
        this.rects = rects;
        this.colors = colors;
    }

    /** A drawable of the picture for the view. */
    public SharpDrawable getDrawable(View view) {
        return new SharpDrawable(this);
    }
}
