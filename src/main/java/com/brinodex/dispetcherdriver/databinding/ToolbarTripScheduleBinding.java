/*
 * Binds the trip-schedule toolbar layout, a ConstraintLayout root holding actionButton,
 * toolbarHeader and toolbarOrderNumber. inflate creates the view tree and delegates to bind, and
 * bind can also wrap a tree inflated elsewhere. Either way bind checks the three ids in order and
 * throws at the first missing one, so an instance only exists when all three views are present.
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

public final class ToolbarTripScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView toolbarHeader;

  @NonNull
  public final TextView toolbarOrderNumber;

  private ToolbarTripScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionButton, @NonNull TextView toolbarHeader,
      @NonNull TextView toolbarOrderNumber) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.toolbarHeader = toolbarHeader;
    this.toolbarOrderNumber = toolbarOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTripScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its layout params come only from the layout itself,
    // so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTripScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_trip_schedule, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTripScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw below, with id holding whichever lookup
    // failed first. For example, it holds R.id.toolbarHeader if actionButton exists but the header
    // does not.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      TextView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      id = R.id.toolbarOrderNumber;
      TextView toolbarOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderNumber == null) {
        break missingId;
      }

      return new ToolbarTripScheduleBinding((ConstraintLayout) rootView, actionButton, toolbarHeader,
          toolbarOrderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
