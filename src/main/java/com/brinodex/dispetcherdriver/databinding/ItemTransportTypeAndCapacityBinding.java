/*
 * Binds a layout with a LinearLayout root and two TextViews, found by the IDs
 * transport_type_capacity and transport_type_text. Both inflate overloads pass the new view tree
 * to bind, which builds the holder only if both children exist.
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

public final class ItemTransportTypeAndCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transportTypeCapacity;

  @NonNull
  public final TextView transportTypeText;

  private ItemTransportTypeAndCapacityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView transportTypeCapacity, @NonNull TextView transportTypeText) {
    this.rootView = rootView;
    this.transportTypeCapacity = transportTypeCapacity;
    this.transportTypeText = transportTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportTypeAndCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportTypeAndCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transport_type_and_capacity, parent, false);
    // Attaching happens here rather than in the inflate call. A null parent with attachToParent
    // true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportTypeAndCapacityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.transport_type_capacity;
      TextView transportTypeCapacity = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeCapacity == null) {
        break missingId;
      }

      id = R.id.transport_type_text;
      TextView transportTypeText = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeText == null) {
        break missingId;
      }

      // Both children share the TextView type, so swapping these two arguments would compile but
      // put each view in the other's field.
      return new ItemTransportTypeAndCapacityBinding((LinearLayout) rootView, transportTypeCapacity,
          transportTypeText);
    }
    // If transport_type_capacity is found and transport_type_text is not, id is
    // R.id.transport_type_text here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
