/*
 * Declares the typed holder for the advert list layout. It has one FrameLayout container field and
 * three bindable variables: a BaseAndroidViewModel, a title and a center title. Each variable has
 * a getter and is written through an abstract setter that a subclass implements to schedule
 * rebinding. The static inflate and bind factories all resolve to R.layout.activity_advert_list.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel;

public abstract class ActivityAdvertListBinding extends ViewDataBinding {
  /**
   * The container with id advert_list; no bound value is applied to it by this binding.
   */
  @NonNull
  public final FrameLayout advertList;

  @Bindable
  protected BaseAndroidViewModel mViewModel;

  /**
   * The implementation passes title and center title to the included toolbar unchanged, including
   * null.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mCenterTitle;

  /**
   * Only advertList is resolved here; the included toolbar stays private to the implementation.
   */
  protected ActivityAdvertListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout advertList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertList = advertList;
  }

  public abstract void setViewModel(@Nullable BaseAndroidViewModel viewModel);

  @Nullable
  public BaseAndroidViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setCenterTitle(@Nullable String centerTitle);

  @Nullable
  public String getCenterTitle() {
    return mCenterTitle;
  }

  @NonNull
  public static ActivityAdvertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertListBinding>inflateInternal(inflater, R.layout.activity_advert_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply.
    return ViewDataBinding.<ActivityAdvertListBinding>inflateInternal(inflater, R.layout.activity_advert_list, null, false, component);
  }

  public static ActivityAdvertListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_advert_list.
    return (ActivityAdvertListBinding)bind(component, view, R.layout.activity_advert_list);
  }
}
