/*
 * Declares the typed data binding for the filter screen. It exposes the toolbar and blocking
 * progress bar includes as nested bindings, two arrow images, a ViewPager2, and a bindable view
 * model slot. The class is abstract: the concrete subclass fills mViewModel in setViewModel and
 * turns view model values into view state. Every inflate and bind overload goes through
 * ViewDataBinding with R.layout.activity_filter_kt, so the data binding library supplies the
 * concrete instance for that layout.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel;

public abstract class ActivityFilterKtBinding extends ViewDataBinding {
  @NonNull
  public final ApplicationToolbarMvvmBinding actionBar;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final LayoutBlockingProgressBarBinding blockingProgressbarLayout;

  @NonNull
  public final ViewPager2 filterPager;

  @Bindable
  protected FilterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed sub-objects this binding tracks; the
   * subclass passes 2, one for each include.
   */
  protected ActivityFilterKtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ApplicationToolbarMvvmBinding actionBar, ImageView arrowLeft, ImageView arrowRight,
      LayoutBlockingProgressBarBinding blockingProgressbarLayout, ViewPager2 filterPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.blockingProgressbarLayout = blockingProgressbarLayout;
    this.filterPager = filterPager;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a view model.
   */
  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFilterKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component, so every path ends
    // in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterKtBinding>inflateInternal(inflater, R.layout.activity_filter_kt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, so the returned root is not yet attached to
    // any parent.
    return ViewDataBinding.<ActivityFilterKtBinding>inflateInternal(inflater, R.layout.activity_filter_kt, null, false, component);
  }

  @NonNull
  public static ActivityFilterKtBinding bind(@NonNull View view) {
    // Binds to views that already exist, using the default component, as with the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterKtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFilterKtBinding)bind(component, view, R.layout.activity_filter_kt);
  }
}
