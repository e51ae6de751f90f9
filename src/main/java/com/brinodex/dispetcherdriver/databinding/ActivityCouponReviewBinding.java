/*
 * Binds the coupon review layout, whose root is a ConstraintLayout, to six typed child views. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by ID in a
 * fixed order. It returns a binding only if all six are found, and otherwise throws with the first
 * absent ID.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

/**
 * Fields are final and non-null, fixed at construction.
 */
public final class ActivityCouponReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView coupon;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  private ActivityCouponReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView coupon, @NonNull TextView laterButton, @NonNull RatingBar ratingBar,
      @NonNull TextView textView23, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.button = button;
    this.coupon = coupon;
    this.laterButton = laterButton;
    this.ratingBar = ratingBar;
    this.textView23 = textView23;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; attaching happens below through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponReviewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and leaves id set to the ID that was not found.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coupon;
      ImageView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.laterButton;
      TextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // textView23 and textView24 are required like the others; a layout missing either one fails
      // the whole bind.
      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout.
      return new ActivityCouponReviewBinding((ConstraintLayout) rootView, button, coupon,
          laterButton, ratingBar, textView23, textView24);
    }
    // getResourceName turns the numeric id into a readable name for the message; for example, it
    // ends in id/ratingBar when the rating bar is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
