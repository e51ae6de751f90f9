/*
 * Holds the views of a single feedback card, found either in a given view or in the lastFeedback
 * view of the activity held by the app globals, and fills them from a FeedbackData. Callers set
 * the data with setFeedbackData before calling setInfo.
 */
package com.brinodex.dispetcherdriver.feedback;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager;
import com.brinodex.dispetcherdriver.R;

public class FeedbackView {
    public FeedbackData feedbackData;

    public View feedbackView;

    public TextView commentaryName;
    public TextView commentTime;

    public TextView commentText;

    public ImageView editIcon;
    public RatingBar ratingBar;

    ApplicationGlobals globals = ApplicationGlobals.getInstance();

    public FeedbackView(View view) {
        feedbackView = view;


        commentaryName = (TextView)view.findViewById(R.id.commentaryName);
        commentTime = (TextView)view.findViewById(R.id.commentTime);
        commentText = (TextView)view.findViewById(R.id.commentText);

        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

        editIcon = (ImageView)view.findViewById(R.id.editIcon);
        // Indicator mode makes the bar display-only, so the user cannot change the rating.
        ratingBar.setIsIndicator(true);

    }

    public FeedbackView () {
        // The globals' context must be an Activity whose layout contains lastFeedback, or the cast
        // fails.
        this(((Activity)(ApplicationGlobals.getInstance().mContext)).
                findViewById(R.id.lastFeedback));
    }

    public void setFeedbackData(FeedbackData feedbackData) {
        this.feedbackData = feedbackData;
    }

    public void setInfo() {
        long time = 0;
        try {
            // Parsed as a double and truncated, so "12.9" gives 12; text that is not a number
            // leaves 0.
            Double t = Double.parseDouble(feedbackData.getTime());
            time = new Double(t).longValue();
        } catch(NumberFormatException ex) {

        }

        // A missing or empty name is shown as the generic user string.
        commentaryName.setText( (feedbackData.getName() == null ||
                feedbackData.getName().isEmpty()) ?
                ApplicationGlobals.getInstance().mContext.
                        getString(R.string.transportica_user) :
                feedbackData.getName());
        commentTime.setText(DateFormatManager.formatDate(time, "longDate"));
        commentText.setText(feedbackData.getComment());
        ratingBar.setRating((float)feedbackData.getRating());

        if(feedbackData.isBelongsToUser) {
            editIcon.setVisibility(View.VISIBLE);
        }
        else {
            editIcon.setVisibility(View.GONE);
        }
    }
}
