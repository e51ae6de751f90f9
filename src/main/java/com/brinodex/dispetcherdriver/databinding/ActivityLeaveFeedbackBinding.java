/*
 * Binds the activity_leave_feedback layout to typed fields: a nested toolbar binding, a comment
 * EditText, a RatingBar, a Button, two containers, an image and two TextViews. inflate creates the
 * tree and passes the root to bind. bind fetches each child by id in a fixed order, wraps the
 * actionBar view through ApplicationToolbarBinding.bind, and constructs the binding only when
 * every lookup found a view. The first missing id aborts bind with a NullPointerException naming
 * that id, so the returned object never has a null field.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

/**
 * Nine public fields plus the private root; the private constructor is only reached from bind.
 */
public final class ActivityLeaveFeedbackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the object that ApplicationToolbarBinding.bind returned for the child with id
     * actionBar, not the child view itself.
     */
    @NonNull
    public final ApplicationToolbarBinding actionBar;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final RatingBar feedbackRatingBar;

    @NonNull
    public final ImageView imageView31;

    @NonNull
    public final Button postCommentButton;

    @NonNull
    public final LinearLayout succeessReport;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView9;

    private ActivityLeaveFeedbackBinding(@NonNull RelativeLayout rootView,
            @NonNull ApplicationToolbarBinding actionBar, @NonNull EditText commentEditText,
            @NonNull RelativeLayout content, @NonNull RatingBar feedbackRatingBar,
            @NonNull ImageView imageView31, @NonNull Button postCommentButton,
            @NonNull LinearLayout succeessReport, @NonNull TextView textView21,
            @NonNull TextView textView9) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.commentEditText = commentEditText;
        this.content = content;
        this.feedbackRatingBar = feedbackRatingBar;
        this.imageView31 = imageView31;
        this.postCommentButton = postCommentButton;
        this.succeessReport = succeessReport;
        this.textView21 = textView21;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflation itself never attaches, and addView
     * runs before bind, so a failed bind leaves root already added to parent.
     */
    @NonNull
    public static ActivityLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_leave_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs nine lookups in field order, actionBar through textView9. If both succeessReport and
     * textView9 are absent, only succeessReport is reported, because the first failure ends the
     * block.
     */
    @NonNull
    public static ActivityLeaveFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Runs before commentEditText and the later ids are checked, so whatever the nested
            // bind raises comes first.
            ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

            id = R.id.commentEditText;
            EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = com.mapbox.maps.R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.feedbackRatingBar;
            RatingBar feedbackRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (feedbackRatingBar == null) {
                break missingId;
            }

            id = R.id.imageView31;
            ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
            if (imageView31 == null) {
                break missingId;
            }

            id = R.id.postCommentButton;
            Button postCommentButton = ViewBindings.findChildViewById(rootView, id);
            if (postCommentButton == null) {
                break missingId;
            }

            id = R.id.succeessReport;
            LinearLayout succeessReport = ViewBindings.findChildViewById(rootView, id);
            if (succeessReport == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            // Reached only after all nine views were found. The RelativeLayout cast throws
            // ClassCastException if the root is another type.
            return new ActivityLeaveFeedbackBinding((RelativeLayout) rootView, binding_actionBar,
                    commentEditText, content, feedbackRatingBar, imageView31, postCommentButton,
                    succeessReport, textView21, textView9);
        }
        // For example, a missing feedbackRatingBar leaves id at R.id.feedbackRatingBar, and the
        // message becomes the fixed prefix followed by its name in package:id/feedbackRatingBar
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
