/*
 * Gives typed, non-null references to the eight views of the trip-details toolbar layout, whose
 * root is a ConstraintLayout. Both inflate methods create the view tree and end in bind, and bind
 * can also wrap a tree inflated elsewhere. bind looks up each child by id in a fixed order and
 * throws at the first one it cannot find instead of returning a partly filled object, so every
 * field set by the private constructor is non-null once an instance exists.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ToolbarTripDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView backButtonBubble;

  @NonNull
  public final ImageButton crossActionButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView isVerifiedClientLabel;

  @NonNull
  public final ImageView postedByDriver;

  @NonNull
  public final ImageView regularInfoImage;

  @NonNull
  public final TextView regularInfoLabel;

  private ToolbarTripDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionButton, @NonNull TextView backButtonBubble,
      @NonNull ImageButton crossActionButton, @NonNull TextView date,
      @NonNull TextView isVerifiedClientLabel, @NonNull ImageView postedByDriver,
      @NonNull ImageView regularInfoImage, @NonNull TextView regularInfoLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButtonBubble = backButtonBubble;
    this.crossActionButton = crossActionButton;
    this.date = date;
    this.isVerifiedClientLabel = isVerifiedClientLabel;
    this.postedByDriver = postedByDriver;
    this.regularInfoImage = regularInfoImage;
    this.regularInfoLabel = regularInfoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's own root rather than the parent; the parent only
    // supplies layout params. The root is added by hand below, which throws NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.toolbar_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTripDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A successful pass returns from inside this labeled block, and any break jumps to the error
    // path with id holding the first missing view's id. For example, if actionButton is found but
    // backButtonBubble is not, the message names backButtonBubble.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButtonBubble;
      TextView backButtonBubble = ViewBindings.findChildViewById(rootView, id);
      if (backButtonBubble == null) {
        break missingId;
      }

      id = R.id.crossActionButton;
      ImageButton crossActionButton = ViewBindings.findChildViewById(rootView, id);
      if (crossActionButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.isVerifiedClientLabel;
      TextView isVerifiedClientLabel = ViewBindings.findChildViewById(rootView, id);
      if (isVerifiedClientLabel == null) {
        break missingId;
      }

      id = R.id.postedByDriver;
      ImageView postedByDriver = ViewBindings.findChildViewById(rootView, id);
      if (postedByDriver == null) {
        break missingId;
      }

      id = R.id.regularInfoImage;
      ImageView regularInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (regularInfoImage == null) {
        break missingId;
      }

      id = R.id.regularInfoLabel;
      TextView regularInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (regularInfoLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ToolbarTripDetailsBinding((ConstraintLayout) rootView, actionButton,
          backButtonBubble, crossActionButton, date, isVerifiedClientLabel, postedByDriver,
          regularInfoImage, regularInfoLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
