/*
 * Holds typed references to the three views of the trip-execution toolbar layout under a
 * ConstraintLayout root. Both inflate variants inflate the layout and hand the result to bind.
 * bind resolves actionButton, date and regularInfo by id in that order and throws on the first one
 * absent, so a constructed instance never has a null field.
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

public final class ToolbarTripExecutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView regularInfo;

  private ToolbarTripExecutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionButton, @NonNull TextView date, @NonNull TextView regularInfo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.date = date;
    this.regularInfo = regularInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTripExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTripExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the layout params for the parent while still returning this
    // layout's root. Attaching happens separately, so bind always receives that root.
    View root = inflater.inflate(R.layout.toolbar_trip_execution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTripExecutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Control only leaves this block through a break, which leaves id set to the missing view's
    // id. For example, a layout without regularInfo yields an exception naming regularInfo.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.regularInfo;
      TextView regularInfo = ViewBindings.findChildViewById(rootView, id);
      if (regularInfo == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root; any other type makes the cast throw
      // ClassCastException.
      return new ToolbarTripExecutionBinding((ConstraintLayout) rootView, actionButton, date,
          regularInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
