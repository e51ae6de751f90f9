/*
 * A map-marker Drawable that picks a marker bitmap by place type and selection state. When the
 * model's discount is positive, it stacks a badge and a "-N%" label on top of the marker. Decoded
 * bitmaps are kept in static caches that every instance shares, so each resource is decoded once
 * per process. getBitmap() renders the drawable into a new bitmap using the intrinsic size, and
 * getBitmap(float) then scales that result.
 */
package com.brinodex.dispetcherdriver.CustomDrawables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.TruckMaps.MarkerModel;

public class CustomMarker extends Drawable {

    /**
     * Indexed by the place type's ordinal, with five slots, so an ordinal of 5 or more throws
     * ArrayIndexOutOfBoundsException. A slot is filled on first use.
     */
    private static Bitmap[] markerCache = {null, null, null, null, null};
    private static Bitmap[] selectedMarkerCache = {null, null, null, null, null};

    private static Bitmap discountCache = null;
    private static Bitmap selectedDiscountCache = null;

    private Bitmap markerDrawable;
    private Bitmap markerDrawablePressed;

    private Bitmap discountDrawable;
    private Bitmap selectedMarkerDrawable;

    private Bitmap selectedDiscountDrawable;
    private Bitmap discountDrawableBig;
    boolean pressed = false;
    private float density;

    private Paint textPaint = new Paint();
    public MarkerModel markerModel;

    public CustomMarker(MarkerModel markerModel) {
        this.markerModel = markerModel;
        pressed = markerModel.isSelected;
        Context cx = ApplicationGlobals.getInstance().mContext;

        if (pressed) {
            if (selectedMarkerCache[markerModel.placeType.ordinal()] == null) {
                // The resource is looked up by a built name, so a type whose text is "fuel" needs
                // a drawable named marker_fuel_pressed.
                selectedMarkerCache[markerModel.placeType.ordinal()] = BitmapFactory.decodeResource(cx.getResources(), cx.getResources().getIdentifier("marker_" + markerModel.placeType.getTextRepresentation() + "_pressed", "drawable", cx.getPackageName()));
            }
            this.markerDrawable = selectedMarkerCache[markerModel.placeType.ordinal()];
            if (CustomMarker.selectedDiscountCache == null)
                CustomMarker.selectedDiscountCache = BitmapFactory.decodeResource(cx.getResources(), R.drawable.disc);
            this.discountDrawable = CustomMarker.selectedDiscountCache;
        } else {
            if (markerCache[markerModel.placeType.ordinal()] == null) {
                markerCache[markerModel.placeType.ordinal()] = BitmapFactory.decodeResource(cx.getResources(), cx.getResources().getIdentifier("marker_" + markerModel.placeType.getTextRepresentation(), "drawable", cx.getPackageName()));
            }
            this.markerDrawable = markerCache[markerModel.placeType.ordinal()];
            if (CustomMarker.discountCache == null)
                CustomMarker.discountCache = BitmapFactory.decodeResource(cx.getResources(), R.drawable.disc);
            this.discountDrawable = CustomMarker.discountCache;
        }

        DisplayMetrics metrics = cx.getResources().getDisplayMetrics();
        this.density = metrics.density;
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setFakeBoldText(true);
        // Text size is 13 × density × scale and doubles when selected. At density 2 and scale 1, a
        // selected marker gets 52 px text.
        textPaint.setTextSize((float) (13 * density * markerModel.scaleModifier * (pressed ? 2 : 1)));
        textPaint.setAntiAlias(true);
    }

    public Bitmap getBitmap() {

        // The canvas is 1.3 times the intrinsic width and twice the intrinsic height, while
        // drawing uses only the intrinsic bounds. The rest stays transparent.
        Bitmap bitmap = Bitmap.createBitmap((int) (this.getIntrinsicWidth() * 1.3), this.getIntrinsicHeight() * 2, Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.setBounds(0, 0, this.getIntrinsicWidth(), this.getIntrinsicHeight());
        this.draw(canvas);
        return bitmap;

    }

    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();

    // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);

    // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // The input bitmap is recycled, so callers must not use bm afterwards. getBitmap(float)
        // passes a freshly rendered bitmap, so it is unaffected.
        bm.recycle();
        return resizedBitmap;
    }

    public Bitmap getBitmap(float k) {
        // k scales the whole canvas. With intrinsic 100x150 and k = 0.5 the 130x300 canvas becomes
        // 65x150.
        return this.getResizedBitmap(getBitmap(), (int) (this.getIntrinsicWidth() * 1.3 * k), (int) (this.getIntrinsicHeight() * 2 * k));
    }

    @Override
    public void draw(Canvas canvas) {

        // A new scaled copy is made on every draw, and the same is done for the badge.
        Bitmap markerScaledDrawable = Bitmap.createScaledBitmap(markerDrawable, (int) (markerDrawable.getWidth() * markerModel.scaleModifier), (int) (markerDrawable.getHeight() * markerModel.scaleModifier), true);

        if (markerModel.discount > 0) {
            Bitmap discountScaledDrawable = Bitmap.createScaledBitmap(discountDrawable, (int) (discountDrawable.getWidth() * markerModel.scaleModifier), (int) (discountDrawable.getHeight() * markerModel.scaleModifier), true);
            int discLeft = discountScaledDrawable.getWidth();
            int discTop = discountScaledDrawable.getHeight();
            int markerLeft = markerScaledDrawable.getWidth();
            int markerTop = markerScaledDrawable.getHeight();


            Rect discountRect = new Rect();
            discountRect.set(0, 0, discLeft, discTop);
            Rect discountSourceRect = new Rect();
            discountSourceRect.set(0, 0, discLeft, discTop);

            Rect markerRect = new Rect();
            // The marker is centred under the badge width and its top overlaps the badge. With a
            // badge of 80x40, a marker of 60x90 and density 2, the rectangle is (10, 26, 70, 116).
            markerRect.set((discLeft - markerLeft) / 2, (int) (discTop - 7 - 3.5f * density), (discLeft - markerLeft) / 2 + (markerLeft), markerTop - 7 + (int) (discTop - 3.5f * density));
            Rect markerSourceRect = new Rect();
            markerSourceRect.set(0, 0, markerLeft, markerTop);

            // The marker is drawn before the badge, so the badge covers the overlapping strip.
            canvas.drawBitmap(markerScaledDrawable, markerSourceRect, markerRect, null);
            canvas.drawBitmap(discountScaledDrawable, discountSourceRect, discountRect, null);

            Rect textBound = new Rect();
            // The label is "-", then the digits, then "%", so a discount of 15 gives "-15%" and
            // its length of 4 equals the digit count plus 2.
            textPaint.getTextBounds("-" + String.valueOf(markerModel.discount) + "%", 0, String.valueOf(markerModel.discount).length() + 2, textBound);

            // The label is centred on the marker's width. Its baseline sits at markerTop / 2.75 ×
            // 1.3 below the bounds top, so a 90 px marker puts it at about 42.5.
            canvas.drawText("-" + String.valueOf(markerModel.discount) + "%", getBounds().left + markerLeft / 2 - textBound.width() / 2, getBounds().top + markerTop / 2.75f * 1.3f, textPaint);
        } else {
            int markerLeft = markerScaledDrawable.getWidth();
            int markerTop = markerScaledDrawable.getHeight();

            Rect markerRect = new Rect();
            markerRect.set(0, 0, markerLeft, markerTop);
            Rect markerSourceRect = new Rect();
            markerSourceRect.set(0, 0, markerLeft, markerTop);

            canvas.drawBitmap(markerScaledDrawable, markerSourceRect, markerRect, null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The width grows by a factor of 1.31 when a badge is shown, using the unscaled marker
        // width times the scale.
        return (int) (markerDrawable.getWidth() * (markerModel.scaleModifier) * (markerModel.discount > 0 ? 1.31 : 1));
    }

    @Override
    public int getIntrinsicHeight() {
        // The height adds the unscaled badge height to the marker height before scaling, so it
        // matches the stacked layout used in draw().
        return (int) ((markerDrawable.getHeight() + (markerModel.discount > 0 ? discountDrawable.getHeight() : 0)) * markerModel.scaleModifier * 1.0);
    }

}
