/*
 * Wraps a layout whose root is a single TextView; there are no children to find, so bind only
 * rejects null and casts the root.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinodex.dispetcherdriver.R;

public final class ItemTransportColorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTransportColorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transport_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportColorBinding bind(@NonNull View rootView) {
    // The null test reports a missing root by name instead of failing later inside the constructor
    // or on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView makes this cast throw a ClassCastException.
    return new ItemTransportColorBinding((TextView) rootView);
  }
}
