/*
 * Wraps a layout whose root LinearLayout holds a single TextView with id phone2. inflate inflates
 * without attaching, optionally adds the view to the parent, then calls bind. bind looks up that
 * child and throws a NullPointerException naming the id if it is absent.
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

public final class CellPlaceAdditionalInfoPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phone2;

  private CellPlaceAdditionalInfoPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phone2) {
    this.rootView = rootView;
    this.phone2 = phone2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlaceAdditionalInfoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlaceAdditionalInfoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; adding happens only through addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.cell_place_additional_info_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlaceAdditionalInfoPhoneBinding bind(@NonNull View rootView) {
    // Only one child is required, so a plain check replaces the labelled-block pattern used by the
    // sibling bindings.
    TextView phone2 = ViewBindings.findChildViewById(rootView, R.id.phone2);
    if (phone2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.phone2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root view is not a LinearLayout.
    return new CellPlaceAdditionalInfoPhoneBinding((LinearLayout) rootView, phone2);
  }
}
