/*
 * Exposes the blocking progress layout, a FrameLayout and its ProgressBar, as a typed data binding
 * with no bound variables. The inflate overloads pass this layout's id to
 * ViewDataBinding.inflateInternal, and bind goes through the library's bind. In both cases the
 * library supplies the concrete subclass that locates both views.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

public abstract class LayoutBlockingProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blockingProgressbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  protected LayoutBlockingProgressBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout blockingProgressbarLayout, ProgressBar progressBar) {
    // Both views have been located by the subclass before this runs; the base class keeps the root
    // and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingProgressbarLayout = blockingProgressbarLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutBlockingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to the one set through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlockingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBlockingProgressBarBinding>inflateInternal(inflater, R.layout.layout_blocking_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBlockingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlockingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<LayoutBlockingProgressBarBinding>inflateInternal(inflater, R.layout.layout_blocking_progress_bar, null, false, component);
  }

  public static LayoutBlockingProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBlockingProgressBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBlockingProgressBarBinding)bind(component, view, R.layout.layout_blocking_progress_bar);
  }
}
