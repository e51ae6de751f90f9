/*
 * Shows the list of customer comments for one place and lets a logged-in user rate it. onCreate
 * reads placeId and placeType from the intent and binds the adapter to the feedbackData list.
 * onResume empties that list and refetches comments from the server, and the adapter redraws when
 * they arrive. Moving the rating bar opens PostTruckMapsFeedbackActivity; the bar is hidden when
 * the user is logged out, already has feedback, or the adapter shows a comment owned by the user.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.internal.LinkedTreeMap;
import com.brinodex.dispetcherdriver.AbstractBaseActivity;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.InsecureServerRequestManager;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.feedback.FeedbackData;

import java.util.ArrayList;
import java.util.Map;

public class TruckMapsFeedbackActivity extends AbstractBaseActivity {

    /**
     * Public because TruckMapsFeedbackListViewAdapter reads it by casting its context to this
     * activity.
     */
    public int placeId;

    public PlaceType placeType;

    /**
     * The same list instance is handed to the adapter, so changes here only show after
     * notifyDataSetChanged.
     */
    ArrayList<FeedbackData> feedbackData = new ArrayList<>();
    ListView feedbackListView;
    TruckMapsFeedbackListViewAdapter truckMapsFeedbackListViewAdapter;

    /**
     * Public so the adapter can hide it when it finds the user's own comment.
     */
    public RatingBar ratingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_truck_maps_feedback);

        Intent intent = getIntent();

        Toolbar toolbar = findViewById(R.id.actionBar);
        ApplicationGlobals.getInstance().setupToolbar(toolbar, false, getString(R.string.customer_feedback));

        // Falls back to 0 when the extra is missing.
        placeId = intent.getIntExtra("placeId", 0);
        placeType = PlaceType.fromString(intent.getStringExtra("placeType"));

        feedbackListView = findViewById(R.id.feedbackList);

        truckMapsFeedbackListViewAdapter = new TruckMapsFeedbackListViewAdapter(this, feedbackData);
        feedbackListView.setAdapter(truckMapsFeedbackListViewAdapter);

        ratingBar = findViewById(R.id.ratingBarForReview);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {


                // Ratings below one star become 1. Example: a user drags to 0 and the posted
                // rating is 1.
                if(rating < 1) {
                    ratingBar.setRating(1);
                    rating = 1;
                }
                // Only user-driven changes open the posting screen; a rating set from code does
                // not.
                if(fromUser) {
                    Intent intent = new Intent(TruckMapsFeedbackActivity.this, PostTruckMapsFeedbackActivity.class);
                    intent.putExtra("rating", rating);
                    intent.putExtra("placeId", placeId);
                    intent.putExtra("placeType", placeType);

                    startActivity(intent);
                }

            }
        });

        // Hides both the bar and its label, then asks for a new layout so the freed space is used.
        if(!UserInfo.INSTANCE.isLoggedIn()||intent.getBooleanExtra("hasUserFeedback", false)) {
            ratingBar.setVisibility(View.GONE);
            findViewById(R.id.ratingBarLabel).setVisibility(View.GONE);

            (findViewById(android.R.id.content)).requestLayout();

        }

        // Step 1 means the bar only reports whole stars.
        ratingBar.setStepSize(1.0f);
    }


    @Override
    protected void onResume() {
        super.onResume();
        ApplicationGlobals.getInstance().setCurrentContext(this);
        Toolbar toolbar = findViewById(R.id.actionBar);
        ApplicationGlobals.getInstance().setupToolbar(toolbar, false, getString(R.string.customer_feedback));

        // Clearing before each fetch stops comments from being listed twice when the activity
        // resumes again.
        feedbackData.clear();
        truckMapsFeedbackListViewAdapter.notifyDataSetChanged();

        InsecureServerRequestManager.getInstance().getCommentsByPlaceId(placeType, placeId, new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message msg) {
                // The response is a map whose "data" entry is a list of Gson tree maps, one per
                // comment.
                Map<String, Object> data = ((Map<String, Object>) msg.obj);
                Log.d("PLACE_FEEDBACK_LIST", data.toString());
                for (LinkedTreeMap<String, Object> feedback : ((ArrayList<LinkedTreeMap<String, Object>>) data.get("data"))) {
                    feedbackData.add(new FeedbackData(feedback));
                }

                truckMapsFeedbackListViewAdapter.notifyDataSetChanged();
            }

            // On failure or warning nothing is added, so the list stays empty.
            @Override
            public void completionHandlerFailed(Message msg, int error) {
            }

            @Override
            public void completionHandlerWarning(Message msg, int error) {
            }
        }));
    }
}
