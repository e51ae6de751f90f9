/*
 * Wraps a layout whose root is a single ListView. inflate builds the view from the layout
 * resource, optionally adds it to a parent, and passes it to bind, which casts the root and stores
 * it for getRoot.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinodex.dispetcherdriver.R;

public final class LayoutTransportDropdownBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private LayoutTransportDropdownBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransportDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransportDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // separately below, and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_transport_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransportDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView fails here with ClassCastException.
    return new LayoutTransportDropdownBinding((ListView) rootView);
  }
}
