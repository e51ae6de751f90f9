// Stand-in for com.pixplicity.sharp.SharpDrawable (com.pixplicity.sharp:sharp, not served here).
package com.pixplicity.sharp;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws an SVG's rects scaled from its view box to the drawable's bounds.
 */
public class SharpDrawable extends Drawable {
    private final SharpPicture picture;
    private final Paint paint = new Paint();

    SharpDrawable(SharpPicture picture) {
        this.picture = picture;
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(picture.viewBox.width());
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(picture.viewBox.height());
    }

    @Override
    public void draw(Canvas canvas) {
        if (picture.viewBox.width() <= 0 || picture.viewBox.height() <= 0) return;
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        canvas.scale(getBounds().width() / picture.viewBox.width(), getBounds().height() / picture.viewBox.height());
        canvas.translate(-picture.viewBox.left, -picture.viewBox.top);
        // Only the parsed rects are drawn, each in its own colour, whereas the library's drawable
        // plays back the whole SVG picture.
        for (int i = 0; i < picture.rects.size(); i++) {
            paint.setColor(picture.colors.get(i));
            canvas.drawRect(picture.rects.get(i), paint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
