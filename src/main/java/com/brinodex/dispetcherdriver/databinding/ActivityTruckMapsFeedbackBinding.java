/*
 * Gives typed access to the views of the truck maps feedback screen so callers need no id lookups
 * of their own. A caller either inflates the layout through an inflate method, which ends in bind,
 * or passes an already inflated root to bind directly. bind resolves the toolbar include and three
 * widgets in a fixed order, and it builds an instance only when all four are found.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityTruckMapsFeedbackBinding implements ViewBinding {
  /**
   * The layout's root, taken from the view given to bind; the cast in bind throws
   * ClassCastException if that view is not a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view: it is built by running its own bind on the included toolbar
   * view.
   */
  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final ListView feedbackList;

  @NonNull
  public final RatingBar ratingBarForReview;

  @NonNull
  public final TextView ratingBarLabel;

  private ActivityTruckMapsFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull ListView feedbackList,
      @NonNull RatingBar ratingBarForReview, @NonNull TextView ratingBarLabel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.feedbackList = feedbackList;
    this.ratingBarForReview = ratingBarForReview;
    this.ratingBarLabel = ratingBarLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruckMapsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckMapsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent fixed at false so that parent can still supply
    // layout params, and it is attached afterwards; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_truck_maps_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTruckMapsFeedbackBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Lookups stop at the first null, so only one missing id is reported even when several views
    // are absent.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.feedbackList;
      ListView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      id = R.id.ratingBarForReview;
      RatingBar ratingBarForReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarForReview == null) {
        break missingId;
      }

      id = R.id.ratingBarLabel;
      TextView ratingBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLabel == null) {
        break missingId;
      }

      return new ActivityTruckMapsFeedbackBinding((RelativeLayout) rootView, binding_actionBar,
          feedbackList, ratingBarForReview, ratingBarLabel);
    }
    // For example, if feedbackList is absent, id still holds R.id.feedbackList and the message
    // ends with its full resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
