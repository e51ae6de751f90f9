/*
 * Shows a full-screen discount coupon for one place, built entirely from the extras of the
 * launching intent. The intent supplies the name, the address, a colour chosen by place type, the
 * discount and an SVG barcode that the user can zoom. The place photo is fetched asynchronously,
 * cropped to a circle, and replaced by a type-specific drawable when no bitmap comes back. The
 * first back press captures the screen as a PNG and passes it, with the place id and type, to the
 * review screen, then finishes this screen.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pixplicity.sharp.Sharp;
import com.pixplicity.sharp.SharpDrawable;
import com.pixplicity.sharp.SharpPicture;
import com.brinodex.dispetcherdriver.AbstractBaseActivity;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.GetRequestManager;
import com.brinodex.dispetcherdriver.R;

import java.io.ByteArrayOutputStream;

import uk.co.senab.photoview.PhotoViewAttacher;

public class CouponActivity extends AbstractBaseActivity {
    ImageView placeImage;
    TextView placeName;
    TextView placeAddress;
    TextView discount;
    TextView discountText;
    ImageView returnButton;
    android.widget.ProgressBar imageProgressBar;
    private PhotoViewAttacher mAttacher;
    private Sharp mSvg;

    /**
     * Cleared on the first back press so that the hand-off to the review screen happens once;
     * later presses use the default behaviour.
     */
    boolean firstBackPressed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupon);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar

        placeImage = (ImageView) findViewById(R.id.placeImage);
        placeName = (TextView) findViewById(R.id.placeName);
        placeAddress = (TextView) findViewById(R.id.placeAddress);
        discount = (TextView) findViewById(R.id.discount);
        discountText = (TextView) findViewById(R.id.discountText);
        returnButton = (ImageView) findViewById(R.id.returnButton);
        imageProgressBar = (android.widget.ProgressBar) findViewById(R.id.imageProgressBar);

        Intent intent = getIntent();
        placeName.setText(intent.getStringExtra("placeName"));
        placeName.setTypeface(null, Typeface.BOLD);

        // The colour name is built from the placeType extra, for example "fuel" looks up
        // dark_theme_maps_fuel. That colour resource must exist, because getIdentifier returns 0
        // for an unknown name and getColor(0) throws.
        int placeColor = getResources().getColor(getResources().getIdentifier("dark_theme_maps_" + intent.getStringExtra("placeType"), "color", getPackageName()));
        placeName.setTextColor(placeColor);
        Typeface type = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        placeAddress.setTypeface(type);
        placeAddress.setText(intent.getStringExtra("placeAddress"));
        // The discount is read as a long extra, 0 when absent, formatted into the string resource
        // and rendered as HTML.
        discount.setText(Html.fromHtml(String.format(getString(R.string.coupon_discount_value), intent.getLongExtra("placeDiscount", 0))));
        discountText.setText(Html.fromHtml(getString(R.string.coupon_discount_as_user)));

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_coupon_circle);

        // MULTIPLY tints the coupon circle shape with the place colour, keeping the shape's
        // transparency.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(placeColor, PorterDuff.Mode.MULTIPLY);
        drawable.setColorFilter(filter);
        placeImage.setBackground(drawable);

        // This is the fallback drawable name used when no photo arrives, for example
        // maps_tile_parking.
        final String imageResourcePath = "maps_tile_" + intent.getStringExtra("placeType");

        Log.e("PLACE_PHOTO", "REQUEST");
        // The photo is requested at a size suffix built from "/list_" and the size reported by
        // PlaceInfoView for this context.
        GetRequestManager.getInstance().getPlacePhoto(intent.getIntExtra("placeId", 0),
                "/list_" + PlaceInfoView.getPhotoRelativeSize(this),
                new GetRequestManager.GetCompletionHandler(new RequestCallback() {
                    @Override
                    public void completionHandlerSucceeded(Message handlerMessage) {
                        // The reply carries the bitmap in obj. Both branches hide the spinner, and
                        // a null bitmap falls back to the type drawable.
                        Bitmap bitmap = (Bitmap) handlerMessage.obj;
                        if (bitmap != null) {
                            placeImage.setImageBitmap(getCircularBitmap(bitmap));
                            imageProgressBar.setVisibility(View.GONE);
                        } else {
                            placeImage.setImageResource(getResources().getIdentifier(imageResourcePath, "drawable", getPackageName()));
                            imageProgressBar.setVisibility(View.GONE);
                        }
                        Log.e("PLACE_PHOTO", "ANSWER");
                    }

                    @Override
                    public void completionHandlerFailed(Message handlerMessage, int errorCode) {
                        // On failure the spinner stays visible over the tinted circle background.
                        Log.e("PLACE_PHOTO", "ANSWER_ER");
                    }

                    @Override
                    public void completionHandlerWarning(Message handlerMessage, int warningCode) {
                    }
                }));

        returnButton.setImageResource(getResources().getIdentifier("close", "drawable", getPackageName()));
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The barcode extra holds SVG markup; loadSvg renders it asynchronously into the zoomable
        // barcode view.
        mSvg = Sharp.loadString(getIntent().getStringExtra("barcode"));
        mAttacher = new PhotoViewAttacher((ImageView) findViewById(R.id.barcode));
        mAttacher.setMaximumScale(10f);
        loadSvg();
    }

    /**
     * The output is a square whose side is the shorter edge, for example 200x100 gives 100x100
     * with r = 50. The source is drawn from the top-left corner, so for non-square images the crop
     * is anchored top-left, not centred.
     */
    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        Bitmap output;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        float r = 0;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            // The division is done on integers before the value becomes a float, so an odd edge
            // loses half a pixel, for example 101 gives r = 50.
            r = bitmap.getHeight() / 2;
        } else {
            r = bitmap.getWidth() / 2;
        }

        paint.setAntiAlias(true);
        // The canvas is cleared to transparent so that everything outside the circle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(r, r, r, paint);
        // SRC_IN keeps bitmap pixels only where the circle was already painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Once the picture is ready, the barcode image is replaced and the attacher is updated, so its
     * zoom and scale limits match the new drawable.
     */
    private void loadSvg() {
        mSvg.getSharpPicture(new Sharp.PictureCallback() {
            @Override
            public void onPictureReady(SharpPicture picture) {
                SharpDrawable drawable = picture.getDrawable((ImageView) findViewById(R.id.barcode));
                ((ImageView) findViewById(R.id.barcode)).setImageDrawable(drawable);
                mAttacher.update();
            }
        });
    }

    /**
     * Returns null when the view has not been laid out yet (zero width or height); otherwise it
     * returns the view as currently drawn.
     */
    public static Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        if (firstBackPressed) {
            firstBackPressed = false;
            Intent intent = new Intent(CouponActivity.this, CouponReviewActivity.class);
            Bitmap bitmap = CouponActivity.screenShot(this.findViewById(android.R.id.content));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            intent.putExtra("coupon", stream.toByteArray());
            intent.putExtra("placeId", getIntent().getIntExtra("placeId", 0));
            intent.putExtra("placeType", getIntent().getStringExtra("placeType"));
            // CLEAR_TOP reuses any review screen already on the back stack, closing the activities
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishing here keeps the coupon from reappearing when the user leaves the review
            // screen.
            this.finish();
        } else
            super.onBackPressed();
    }
}
