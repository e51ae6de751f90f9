/*
 * onCreate fills the form from the intent extras. The button then runs postComment, which sends
 * type, placeId, rating and text to the server. On success the activity finishes. On a failure or
 * a warning the button is enabled again and an alert is shown, so the driver can retry.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.widget.Toolbar;

import com.brinodex.dispetcherdriver.AbstractBaseActivity;
import com.brinodex.dispetcherdriver.AlertDialogManager;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.BackendInteraction.ServerRequestManager;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.databinding.ActivityPostTruckMapsFeefbackBinding;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Writes or edits the driver's review of a place: a star rating (the "rating" extra, at least 1)
 * and a text ("text" extra when editing), sent with editCommentByPlaceId for the "placeId" and
 * "placeType" extras. The screen closes once the review is saved.
 */
public class PostTruckMapsFeedbackActivity extends AbstractBaseActivity {

    private ActivityPostTruckMapsFeefbackBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostTruckMapsFeefbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The activity is registered as the current context before the toolbar is set up.
        ApplicationGlobals.getInstance().setCurrentContext(this);
        ApplicationGlobals.getInstance().setupToolbar((Toolbar) findViewById(R.id.actionBar), false, getString(R.string.customer_feedback));

        // A step of 1 allows whole stars only, so the cast to int in postComment loses nothing.
        binding.feedbackRatingBar.setStepSize(1.0f);
        // Missing or lower ratings are raised to 1: an extra of 0 shows one star.
        binding.feedbackRatingBar.setRating(Math.max(1f, getIntent().getFloatExtra("rating", 1f)));
        binding.feedbackRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Dragging down to zero stars snaps back to one. The listener then runs again with 1,
            // which passes the check, so it does not loop.
            if (rating < 1) {
                ratingBar.setRating(1);
            }
        });
        // This extra is present only when an existing review is edited; a new review starts with
        // an empty field.
        String text = getIntent().getStringExtra("text");
        if (text != null) {
            binding.commentEditText.setText(text);
        }

        binding.postCommentButton.setOnClickListener(view -> postComment());
    }

    /**
     * The place type comes as its text or, from TruckMapsFeedbackActivity, as the PlaceType itself.
     */
    private String placeTypeText() {
        // getSerializableExtra returns null when the extra is missing, and the cast below then
        // gives null too.
        Serializable placeType = getIntent().getSerializableExtra("placeType");
        if (placeType instanceof PlaceType) {
            return ((PlaceType) placeType).getTextRepresentation();
        }
        // Any other Serializable, neither a PlaceType nor a String, would make this cast throw a
        // ClassCastException.
        return (String) placeType;
    }

    private void postComment() {
        // The button stays disabled until the server replies, so repeated taps do not send the
        // review twice.
        binding.postCommentButton.setEnabled(false);
        HashMap<String, Object> commentData = new HashMap<>();
        commentData.put("type", placeTypeText());
        // A missing placeId is sent as 0.
        commentData.put("placeId", getIntent().getIntExtra("placeId", 0));
        commentData.put("rating", (int) binding.feedbackRatingBar.getRating());
        // Surrounding spaces are trimmed, so a blank comment is sent as an empty string.
        commentData.put("text", binding.commentEditText.getText().toString().trim());

        ServerRequestManager.getInstance().editCommentByPlaceId(new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message message) {
                finish();
            }

            @Override
            public void completionHandlerFailed(Message message, int code) {
                binding.postCommentButton.setEnabled(true);
                AlertDialogManager.getInstance().showAlertForErrorCode(PostTruckMapsFeedbackActivity.this, code);
            }

            @Override
            public void completionHandlerWarning(Message message, int code) {
                binding.postCommentButton.setEnabled(true);
                // Closing the warning does nothing more; the screen stays open with the review as
                // typed.
                AlertDialogManager.getInstance().showAlertForWarningCode(PostTruckMapsFeedbackActivity.this, code, () -> { });
            }
        }), commentData);
    }
}
