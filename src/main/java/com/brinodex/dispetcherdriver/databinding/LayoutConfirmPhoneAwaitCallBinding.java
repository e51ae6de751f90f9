/*
 * Wraps the phone confirmation await-call layout, exposing only its ConstraintLayout root and no
 * child views.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinodex.dispetcherdriver.R;

public final class LayoutConfirmPhoneAwaitCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutConfirmPhoneAwaitCallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmPhoneAwaitCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmPhoneAwaitCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the binding always wraps this layout's own
    // root rather than the parent; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.layout_confirm_phone_await_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmPhoneAwaitCallBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast to
    // ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutConfirmPhoneAwaitCallBinding((ConstraintLayout) rootView);
  }
}
