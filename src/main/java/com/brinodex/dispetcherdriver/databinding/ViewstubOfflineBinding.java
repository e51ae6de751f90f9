/*
 * Wraps the viewstub_offline layout, a LinearLayout holding one image button; bind finds that
 * button and throws a NullPointerException naming its id if it is absent.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ViewstubOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView onLineButton;

  /**
   * The root view itself, exposed under a second name.
   */
  @NonNull
  public final LinearLayout onlineLayout;

  private ViewstubOfflineBinding(@NonNull LinearLayout rootView, @NonNull ImageView onLineButton,
      @NonNull LinearLayout onlineLayout) {
    this.rootView = rootView;
    this.onLineButton = onLineButton;
    this.onlineLayout = onlineLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent by hand only when attachToParent is true; a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.viewstub_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubOfflineBinding bind(@NonNull View rootView) {
    // id holds the missing view's id when the block is left early
    int id;
    missingId: {
      id = R.id.onLineButton;
      ImageView onLineButton = ViewBindings.findChildViewById(rootView, id);
      if (onLineButton == null) {
        break missingId;
      }

      // Cast, not looked up, so it cannot be missing; a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout onlineLayout = (LinearLayout) rootView;

      return new ViewstubOfflineBinding((LinearLayout) rootView, onLineButton, onlineLayout);
    }
    // Reached only when onLineButton was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
