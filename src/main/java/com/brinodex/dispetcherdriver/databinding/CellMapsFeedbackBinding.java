/*
 * Binds a feedback row under a LinearLayout root: an edit icon, body text, time text, a rating bar
 * and a user name. Either inflate overload inflates the row and delegates to bind, which looks up
 * the five children in a fixed order and builds the binding only when all are found. The binding
 * holds the views but does not fill them; callers set the texts and the rating.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellMapsFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView feedbackBody;

  @NonNull
  public final TextView feedbackTime;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, with every view already non-null.
   */
  private CellMapsFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIcon,
      @NonNull TextView feedbackBody, @NonNull TextView feedbackTime, @NonNull RatingBar ratingBar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.feedbackBody = feedbackBody;
    this.feedbackTime = feedbackTime;
    this.ratingBar = ratingBar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMapsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMapsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the method returns this row's root; attachment happens below only on
    // request.
    View root = inflater.inflate(R.layout.cell_maps_feedback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMapsFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run editIcon, feedbackBody, feedbackTime, ratingBar, userName; if ratingBar and
    // userName are both missing, only ratingBar is reported.
    missingId: {
      ImageView editIcon = ViewBindings.findChildViewById(rootView, R.id.editIcon);
      if (editIcon == null) {
        id = R.id.editIcon;
        break missingId;
      }

      TextView feedbackBody = ViewBindings.findChildViewById(rootView, R.id.feedbackBody);
      if (feedbackBody == null) {
        id = R.id.feedbackBody;
        break missingId;
      }

      TextView feedbackTime = ViewBindings.findChildViewById(rootView, R.id.feedbackTime);
      if (feedbackTime == null) {
        id = R.id.feedbackTime;
        break missingId;
      }

      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
      if (ratingBar == null) {
        id = R.id.ratingBar;
        break missingId;
      }

      TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
      if (userName == null) {
        id = R.id.userName;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CellMapsFeedbackBinding((LinearLayout) rootView, editIcon, feedbackBody,
          feedbackTime, ratingBar, userName);
    }
    // getResourceName turns the stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
