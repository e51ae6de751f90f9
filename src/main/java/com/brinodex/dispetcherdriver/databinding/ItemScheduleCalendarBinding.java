/*
 * Binds a small layout with a ConstraintLayout root holding a day TextView and a status ImageView.
 * Both inflate overloads lead to bind, which requires both children and names the first absent one
 * in a NullPointerException.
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

public final class ItemScheduleCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView status;

  private ItemScheduleCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull ImageView status) {
    this.rootView = rootView;
    this.day = day;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps attaching as a separate step
    // that happens only when asked. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_schedule_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.status;
      // This lookup is reached only after day was found. If status is absent, id is R.id.status
      // when the block is left, and that name goes into the error.
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Both children are non-null at this point, so the constructed holder never carries null
      // fields.
      return new ItemScheduleCalendarBinding((ConstraintLayout) rootView, day, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
