/*
 * Gives typed access to the single ownerPhone text view inside the order_relevance_owner_phone
 * layout, whose root is a LinearLayout. inflate builds the view and delegates to bind, which
 * throws a NullPointerException naming the id when that child is absent.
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

public final class OrderRelevanceOwnerPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ownerPhone;

  private OrderRelevanceOwnerPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ownerPhone) {
    this.rootView = rootView;
    this.ownerPhone = ownerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRelevanceOwnerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRelevanceOwnerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply while
    // still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.order_relevance_owner_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRelevanceOwnerPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ownerPhone;
      // The search covers the views beneath rootView. With only one required child, any failure
      // here reports ownerPhone.
      TextView ownerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhone == null) {
        break missingId;
      }

      return new OrderRelevanceOwnerPhoneBinding((LinearLayout) rootView, ownerPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
