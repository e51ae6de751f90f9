/*
 * Binds the one-line status bar layout, whose root must be a ConstraintLayout, to typed fields. It
 * can be used alone through inflate, or through bind on a view already in a tree, as
 * TripCardBinding.bind does for tripCardStatus. bind resolves its ids one after another and throws
 * a NullPointerException naming the first one it cannot find, so a returned binding has every
 * field set.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class TripStatusBarOneLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bubbleOneLine;

  @NonNull
  public final TextView centerTextView;

  @NonNull
  public final TextView driverTransportName;

  @NonNull
  public final ImageView isPaidIconSimpleStatus;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView rightTextView;

  /**
   * Private: instances come only from bind, and only after all six lookups have returned a view.
   */
  private TripStatusBarOneLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bubbleOneLine, @NonNull TextView centerTextView,
      @NonNull TextView driverTransportName, @NonNull ImageView isPaidIconSimpleStatus,
      @NonNull TextView leftTextView, @NonNull TextView rightTextView) {
    this.rootView = rootView;
    this.bubbleOneLine = bubbleOneLine;
    this.centerTextView = centerTextView;
    this.driverTransportName = driverTransportName;
    this.isPaidIconSimpleStatus = isPaidIconSimpleStatus;
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripStatusBarOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripStatusBarOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent set to true, the root is added
    // to parent next, which throws if parent is null.
    View root = inflater.inflate(R.layout.trip_status_bar_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripStatusBarOneLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block to the throw below with id still set. Because
    // TripCardBinding.bind calls this method, the message it reports can name a status bar id
    // rather than a card id.
    missingId: {
      id = R.id.bubbleOneLine;
      ImageView bubbleOneLine = ViewBindings.findChildViewById(rootView, id);
      if (bubbleOneLine == null) {
        break missingId;
      }

      id = R.id.centerTextView;
      TextView centerTextView = ViewBindings.findChildViewById(rootView, id);
      if (centerTextView == null) {
        break missingId;
      }

      id = R.id.driverTransportName;
      TextView driverTransportName = ViewBindings.findChildViewById(rootView, id);
      if (driverTransportName == null) {
        break missingId;
      }

      id = R.id.isPaidIconSimpleStatus;
      ImageView isPaidIconSimpleStatus = ViewBindings.findChildViewById(rootView, id);
      if (isPaidIconSimpleStatus == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, even though every child
      // was found.
      return new TripStatusBarOneLineBinding((ConstraintLayout) rootView, bubbleOneLine,
          centerTextView, driverTransportName, isPaidIconSimpleStatus, leftTextView, rightTextView);
    }
    // id holds the id whose lookup returned null, the first such id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
