/*
 * Holds the two TextViews of the choose_from_popup layout, current location and select city, under
 * a LinearLayout root. inflate creates the tree and hands it to bind, which requires both ids. It
 * throws a NullPointerException naming the first absent one, so the fields are never null.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ChooseFromPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final TextView selectCity;

  private ChooseFromPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView currentLocation,
      @NonNull TextView selectCity) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.selectCity = selectCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFromPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFromPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so parent only supplies layout params; the
    // addView call below does the attaching, and it throws if parent is null.
    View root = inflater.inflate(R.layout.choose_from_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFromPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path after the block reports the view that
      // was missing.
      id = R.id.currentLocation;
      TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.selectCity;
      TextView selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      // Both views were found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ChooseFromPopupBinding((LinearLayout) rootView, currentLocation, selectCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
