/*
 * Holds the view tree of a layout rooted in an InterceptiveConstraintLayout, exposing a
 * ButtonWithPreloader, an ImageView and three TextViews. Instances come only from bind, called
 * directly or through either inflate overload. bind resolves the five children by ID one after
 * another and constructs the holder only when all are present. A missing child ends the process
 * with a NullPointerException whose message carries that child's resource name.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.interceptable.InterceptiveConstraintLayout;

public final class InactiveTransportBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as InterceptiveConstraintLayout, so callers get the custom
   * root type without casting.
   */
  @NonNull
  private final InterceptiveConstraintLayout rootView;

  @NonNull
  public final ButtonWithPreloader activateTransportButton;

  @NonNull
  public final TextView textNoOffer;

  @NonNull
  public final TextView transportDescription;

  @NonNull
  public final ImageView transportImage;

  @NonNull
  public final TextView transportInactiveText;

  private InactiveTransportBinding(@NonNull InterceptiveConstraintLayout rootView,
      @NonNull ButtonWithPreloader activateTransportButton, @NonNull TextView textNoOffer,
      @NonNull TextView transportDescription, @NonNull ImageView transportImage,
      @NonNull TextView transportInactiveText) {
    this.rootView = rootView;
    this.activateTransportButton = activateTransportButton;
    this.textNoOffer = textNoOffer;
    this.transportDescription = transportDescription;
    this.transportImage = transportImage;
    this.transportInactiveText = transportInactiveText;
  }

  @Override
  @NonNull
  public InterceptiveConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InactiveTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InactiveTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inactive_transport, parent, false);
    // An attachToParent of true with a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InactiveTransportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.activateTransportButton;
      // The button is typed as ButtonWithPreloader. A view of another class under this ID fails
      // the implicit cast at this assignment with a ClassCastException.
      ButtonWithPreloader activateTransportButton = ViewBindings.findChildViewById(rootView, id);
      if (activateTransportButton == null) {
        break missingId;
      }

      id = R.id.textNoOffer;
      TextView textNoOffer = ViewBindings.findChildViewById(rootView, id);
      if (textNoOffer == null) {
        break missingId;
      }

      id = R.id.transportDescription;
      TextView transportDescription = ViewBindings.findChildViewById(rootView, id);
      if (transportDescription == null) {
        break missingId;
      }

      id = R.id.transportImage;
      ImageView transportImage = ViewBindings.findChildViewById(rootView, id);
      if (transportImage == null) {
        break missingId;
      }

      id = R.id.transportInactiveText;
      TextView transportInactiveText = ViewBindings.findChildViewById(rootView, id);
      if (transportInactiveText == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type surfaces only after all five children
      // have been found.
      return new InactiveTransportBinding((InterceptiveConstraintLayout) rootView,
          activateTransportButton, textNoOffer, transportDescription, transportImage,
          transportInactiveText);
    }
    // For example, if activateTransportButton and textNoOffer are found but transportDescription
    // is not, id was last set to R.id.transportDescription, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
