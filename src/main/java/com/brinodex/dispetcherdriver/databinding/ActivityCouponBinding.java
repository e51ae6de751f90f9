/*
 * Binds the coupon screen layout to typed view references. inflate turns the layout resource into
 * a view tree, and bind looks up each required child by ID and keeps it in a final field. The
 * lookups run in a fixed order and stop at the first view not found, which raises an exception
 * naming that ID, so a binding that is returned has every field set. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

/**
 * Holds the root and nine child views, each set once in the constructor and never changed.
 */
public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final TextView placeAddress;

  @NonNull
  public final ImageView placeImage;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final ImageView returnButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcode,
      @NonNull TextView discount, @NonNull TextView discountText,
      @NonNull RelativeLayout imageLayout, @NonNull ProgressBar imageProgressBar,
      @NonNull TextView placeAddress, @NonNull ImageView placeImage, @NonNull TextView placeName,
      @NonNull ImageView returnButton) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.discount = discount;
    this.discountText = discountText;
    this.imageLayout = imageLayout;
    this.imageProgressBar = imageProgressBar;
    this.placeAddress = placeAddress;
    this.placeImage = placeImage;
    this.placeName = placeName;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent; the parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call, and id
    // still holds the ID that was being searched.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.placeAddress;
      TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      id = R.id.placeImage;
      ImageView placeImage = ViewBindings.findChildViewById(rootView, id);
      if (placeImage == null) {
        break missingId;
      }

      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.returnButton;
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCouponBinding((LinearLayout) rootView, barcode, discount, discountText,
          imageLayout, imageProgressBar, placeAddress, placeImage, placeName, returnButton);
    }
    // Example: if discountText is absent, id still equals R.id.discountText, so the message ends
    // with that entry's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
