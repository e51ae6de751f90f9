/*
 * Shows the coupon screenshot passed as a PNG byte array and asks the user to rate the place. A
 * user change on the rating bar, or a tap on the main button, opens the feedback screen with the
 * place id, place type and rating, then finishes. The later button leaves through the default back
 * behaviour.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.brinodex.dispetcherdriver.R;

public class CouponReviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupon_review);

        byte[] byteArray = getIntent().getByteArrayExtra("coupon");
        // The coupon extra must be present, since its length is read directly.
        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        ImageView imageView = (ImageView) findViewById(R.id.coupon);
        imageView.setImageBitmap(bmp);

        ((RatingBar) findViewById(R.id.ratingBar)).setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Ratings below 1 are pushed back to 1. The setRating call fires this listener
                // again with fromUser false, so it does not navigate twice.
                if (rating < 1.0f)
                    ratingBar.setRating(1.0f);
                if (fromUser) {
                    Intent intent = getToRatingIntent();
                    // Replaces the bar value put by getToRatingIntent with the value passed to
                    // this listener, raised to at least 1.
                    intent.putExtra("rating", Math.max(rating, 1.0f));
                    startActivity(intent);
                    finish();
                }
            }
        });

        ((RatingBar) findViewById(R.id.ratingBar)).setRating(4.0f);

        // Sends whatever the bar currently shows, which starts at 4.
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getToRatingIntent());
                finish();
            }
        });

        findViewById(R.id.laterButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, bypassing any override in this
                // activity.
                CouponReviewActivity.super.onBackPressed();
            }
        });

    }

    /**
     * Forwards placeId (default 0) and placeType from this screen's intent, together with the
     * bar's current rating.
     */
    private Intent getToRatingIntent() {
        Intent intent = new Intent(CouponReviewActivity.this, PostTruckMapsFeedbackActivity.class);
        intent.putExtra("placeId", getIntent().getIntExtra("placeId", 0));
        intent.putExtra("placeType", getIntent().getStringExtra("placeType"));
        float rating = ((RatingBar) findViewById(R.id.ratingBar)).getRating();
        intent.putExtra("rating", rating);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
