/*
 * Wraps the feedback screen's inflated layout in an object holding typed references to its
 * toolbar, comment field, rating bar and post button. Either inflate method inflates the layout
 * resource and hands the root to bind. Bind looks up each required child by id in a fixed order
 * and either builds the instance or throws, naming the first id it could not find. The constructor
 * is private, so an instance exists only after every required view was found.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityPostTruckMapsFeefbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a nested binding built from the included toolbar view, not as a raw View.
   */
  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RatingBar feedbackRatingBar;

  @NonNull
  public final Button postCommentButton;

  private ActivityPostTruckMapsFeefbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull EditText commentEditText,
      @NonNull RatingBar feedbackRatingBar, @NonNull Button postCommentButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.commentEditText = commentEditText;
    this.feedbackRatingBar = feedbackRatingBar;
    this.postCommentButton = postCommentButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTruckMapsFeefbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTruckMapsFeefbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; attaching is done separately below, and with attachToParent true the
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_post_truck_maps_feefback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTruckMapsFeefbackBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error path while id still holds
    // the id that failed.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.feedbackRatingBar;
      RatingBar feedbackRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingBar == null) {
        break missingId;
      }

      id = R.id.postCommentButton;
      Button postCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (postCommentButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs the layout's top view to be that type.
      return new ActivityPostTruckMapsFeefbackBinding((RelativeLayout) rootView, binding_actionBar,
          commentEditText, feedbackRatingBar, postCommentButton);
    }
    // For example, if the rating bar is missing, id holds R.id.feedbackRatingBar and the message
    // ends with its full resource name, such as
    // com.brinodex.dispetcherdriver:id/feedbackRatingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
