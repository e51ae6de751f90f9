/*
 * Declares the load-more button binding: one TextView and an Integer advertsLeft variable whose
 * setter a subclass supplies. Each static inflate or bind goes through ViewDataBinding with the
 * load_more_button layout id. The overloads lacking a component argument pass DataBindingUtil's
 * default component. There is no view model; the number is set directly on the binding.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

public abstract class LoadMoreButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadMoreButton;

  /**
   * May be null; the subclass turns null into 0 when it binds.
   */
  @Bindable
  protected Integer mAdvertsLeft;

  /**
   * _localFieldCount is the number of observable fields the subclass may watch.
   */
  protected LoadMoreButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView loadMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreButton = loadMoreButton;
  }

  public abstract void setAdvertsLeft(@Nullable Integer advertsLeft);

  @Nullable
  public Integer getAdvertsLeft() {
    return mAdvertsLeft;
  }

  @NonNull
  public static LoadMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadMoreButtonBinding>inflateInternal(inflater, R.layout.load_more_button, root, attachToRoot, component);
  }

  @NonNull
  public static LoadMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent and without attaching; the caller adds getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadMoreButtonBinding>inflateInternal(inflater, R.layout.load_more_button, null, false, component);
  }

  public static LoadMoreButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadMoreButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from load_more_button.
    return (LoadMoreButtonBinding)bind(component, view, R.layout.load_more_button);
  }
}
