/*
 * Binds the order_action_toast layout, a LinearLayout root holding a text view and a tick image,
 * to typed fields. The inflate overloads create the view and pass it to bind, which looks up both
 * children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class OrderActionToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final ImageView toastTick;

  private OrderActionToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastText,
      @NonNull ImageView toastTick) {
    this.rootView = rootView;
    this.toastText = toastText;
    this.toastTick = toastTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActionToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActionToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the new root rather than the
    // parent. When adding to the parent is requested, it is done separately before binding.
    View root = inflater.inflate(R.layout.order_action_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActionToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // toastText is checked before toastTick, so when both are missing the message names toastText.
    missingId: {
      id = R.id.toastText;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.toastTick;
      ImageView toastTick = ViewBindings.findChildViewById(rootView, id);
      if (toastTick == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new OrderActionToastBinding((LinearLayout) rootView, toastText, toastTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
