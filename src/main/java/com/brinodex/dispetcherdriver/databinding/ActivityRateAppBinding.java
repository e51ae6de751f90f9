/*
 * Binds the app-rating screen layout to typed references for the rate button, rate-later label,
 * rating bar, its description, review text field and two plain labels. Bind looks the seven
 * children up by id in declaration order and returns an instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that was missing, and later views
 * are never searched after a miss. Inflate always routes through bind, so both creation paths run
 * the same checks.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button rateAppButton;

  @NonNull
  public final TextView rateLater;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingDescription;

  @NonNull
  public final EditText reviewEditText;

  /**
   * textView34 and textView41 are required like every other child, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView41;

  private ActivityRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button rateAppButton, @NonNull TextView rateLater, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingDescription, @NonNull EditText reviewEditText,
      @NonNull TextView textView34, @NonNull TextView textView41) {
    this.rootView = rootView;
    this.rateAppButton = rateAppButton;
    this.rateLater = rateLater;
    this.ratingBar = ratingBar;
    this.ratingDescription = ratingDescription;
    this.reviewEditText = reviewEditText;
    this.textView34 = textView34;
    this.textView41 = textView41;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent and does not attach, leaving the caller to place
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only lends layout parameters; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id, then searches for it, so when break runs, id names the view
    // just missed.
    missingId: {
      id = R.id.rateAppButton;
      Button rateAppButton = ViewBindings.findChildViewById(rootView, id);
      if (rateAppButton == null) {
        break missingId;
      }

      id = R.id.rateLater;
      TextView rateLater = ViewBindings.findChildViewById(rootView, id);
      if (rateLater == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingDescription;
      TextView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.reviewEditText;
      EditText reviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityRateAppBinding((ConstraintLayout) rootView, rateAppButton, rateLater,
          ratingBar, ratingDescription, reviewEditText, textView34, textView41);
    }
    // With reviewEditText missing, the first four lookups succeed and the message carries the
    // resource name of R.id.reviewEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
