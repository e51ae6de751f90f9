/*
 * Wraps the button_with_preloader layout without looking up any children, so the binding holds
 * only a root view. That root is the caller's parent container, because inflate adds the layout's
 * contents straight into the parent and then binds the parent itself.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brinodex.dispetcherdriver.R;

import java.util.Objects;

public final class ButtonWithPreloaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ButtonWithPreloaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWithPreloaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.button_with_preloader, parent);
    // getRoot() therefore returns the parent that was passed in.
    return bind(parent);
  }

  @NonNull
  public static ButtonWithPreloaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ButtonWithPreloaderBinding(rootView);
  }
}
