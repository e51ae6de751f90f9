/*
 * Wraps a layout whose root view is itself a CheckBox and has no children to look up, so bind only
 * checks for null and casts.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinodex.dispetcherdriver.R;

public final class ItemLoadTypeBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemLoadTypeBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadTypeBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView instead of
    // letting a null pass into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CheckBox fails this cast with a ClassCastException.
    return new ItemLoadTypeBinding((CheckBox) rootView);
  }
}
