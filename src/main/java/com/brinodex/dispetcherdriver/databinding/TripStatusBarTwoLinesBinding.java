/*
 * Binds the two-line status bar layout, a ConstraintLayout root with nine views found by id
 * beneath it. inflate builds the layout and passes its root to bind. bind looks each id up in a
 * fixed order, throws a NullPointerException naming the first one missing, and otherwise hands
 * them all to the private constructor. There are no nested bindings here, so every failure comes
 * from this class's own lookups or from the cast of the root.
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

public final class TripStatusBarTwoLinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final ImageView driverTransportImage;

  /**
   * R.id.driverTransportName is the same id that TripStatusBarOneLineBinding looks up. Each bind
   * searches only under the root it is given, so a view in one status bar is never picked up by
   * the other's binding.
   */
  @NonNull
  public final TextView driverTransportName;

  @NonNull
  public final TextView forDriverLabel;

  @NonNull
  public final TextView forDriverValue;

  @NonNull
  public final ImageView isPaidIcon;

  @NonNull
  public final TextView isPaidStatus;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusLabel;

  /**
   * Private, so bind is the only creator, and it calls this only when every lookup has succeeded.
   */
  private TripStatusBarTwoLinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bubble, @NonNull ImageView driverTransportImage,
      @NonNull TextView driverTransportName, @NonNull TextView forDriverLabel,
      @NonNull TextView forDriverValue, @NonNull ImageView isPaidIcon,
      @NonNull TextView isPaidStatus, @NonNull TextView status, @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.driverTransportImage = driverTransportImage;
    this.driverTransportName = driverTransportName;
    this.forDriverLabel = forDriverLabel;
    this.forDriverValue = forDriverValue;
    this.isPaidIcon = isPaidIcon;
    this.isPaidStatus = isPaidStatus;
    this.status = status;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripStatusBarTwoLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripStatusBarTwoLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, which bind needs.
    // Attaching, when asked for, happens through addView, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.trip_status_bar_two_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripStatusBarTwoLinesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks to the throw after the block, with id still set to the failed id.
    // For example, if isPaidIcon and statusLabel were both missing, only isPaidIcon would be
    // reported because it is checked first.
    missingId: {
      id = R.id.bubble;
      // A view with this id but of another class fails with a ClassCastException at this
      // assignment, rather than being returned as null.
      ImageView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.driverTransportImage;
      ImageView driverTransportImage = ViewBindings.findChildViewById(rootView, id);
      if (driverTransportImage == null) {
        break missingId;
      }

      id = R.id.driverTransportName;
      TextView driverTransportName = ViewBindings.findChildViewById(rootView, id);
      if (driverTransportName == null) {
        break missingId;
      }

      id = R.id.forDriverLabel;
      TextView forDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (forDriverLabel == null) {
        break missingId;
      }

      id = R.id.forDriverValue;
      TextView forDriverValue = ViewBindings.findChildViewById(rootView, id);
      if (forDriverValue == null) {
        break missingId;
      }

      id = R.id.isPaidIcon;
      ImageView isPaidIcon = ViewBindings.findChildViewById(rootView, id);
      if (isPaidIcon == null) {
        break missingId;
      }

      id = R.id.isPaidStatus;
      TextView isPaidStatus = ViewBindings.findChildViewById(rootView, id);
      if (isPaidStatus == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // nine lookups have passed.
      return new TripStatusBarTwoLinesBinding((ConstraintLayout) rootView, bubble,
          driverTransportImage, driverTransportName, forDriverLabel, forDriverValue, isPaidIcon,
          isPaidStatus, status, statusLabel);
    }
    // Reached only by a break, so id is always one of the ids tried above; getResourceName turns
    // it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
