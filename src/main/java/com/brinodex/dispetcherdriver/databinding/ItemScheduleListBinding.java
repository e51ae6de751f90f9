/*
 * Binds a layout rooted in a ConstraintLayout with three TextViews, an ImageView and one plain
 * View, exposing each as a final field. inflate produces the view tree and calls bind. bind
 * fetches the five children by ID in field order and builds the holder only when all exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemScheduleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTime;

  @NonNull
  public final TextView points;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView time;

  /**
   * This field is typed as plain View, so any view class under this ID satisfies the lookup; no
   * narrower type is checked.
   */
  @NonNull
  public final View whiteBackground;

  private ItemScheduleListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTime,
      @NonNull TextView points, @NonNull ImageView statusImageView, @NonNull TextView time,
      @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.actionTime = actionTime;
    this.points = points;
    this.statusImageView = statusImageView;
    this.time = time;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_list, parent, false);
    // Adding is skipped when attachToParent is false, which leaves the caller to attach the
    // returned root. When it is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.actionTime;
      TextView actionTime = ViewBindings.findChildViewById(rootView, id);
      if (actionTime == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // The constructor arguments must follow the parameter order. Three of them share the
      // TextView type, so a swap would still compile.
      return new ItemScheduleListBinding((ConstraintLayout) rootView, actionTime, points,
          statusImageView, time, whiteBackground);
    }
    // For example, a layout lacking only time reaches here with id set to R.id.time, because
    // actionTime, points and statusImageView were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
