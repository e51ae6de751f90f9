/*
 * Abstract data-binding class for the advert board layout. It exposes the floating action button,
 * the list container and the nested toolbar binding. It also holds a bindable view model, whose
 * setter the concrete subclass implements. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's resource id. The overloads without
 * a component use DataBindingUtil's default component.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel;

public abstract class ActivityAdvertBoardBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton postAdvertFab;

  @NonNull
  public final FrameLayout publicAdvertList;

  @NonNull
  public final ApplicationToolbarMvvmBinding toolbar;

  /**
   * Read through getViewModel. Written only by the subclass's setViewModel, which also schedules a
   * rebind.
   */
  @Bindable
  protected BaseAndroidViewModel mViewModel;

  protected ActivityAdvertBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton postAdvertFab, FrameLayout publicAdvertList,
      ApplicationToolbarMvvmBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postAdvertFab = postAdvertFab;
    this.publicAdvertList = publicAdvertList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BaseAndroidViewModel viewModel);

  @Nullable
  public BaseAndroidViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdvertBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component, then defers to the overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the concrete binding are both left to the data-binding library for
    // this layout id.
    return ViewDataBinding.<ActivityAdvertBoardBinding>inflateInternal(inflater, R.layout.activity_advert_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this always inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertBoardBinding>inflateInternal(inflater, R.layout.activity_advert_board, null, false, component);
  }

  @NonNull
  public static ActivityAdvertBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ActivityAdvertBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Can return null, matching the @Nullable annotation. The cast assumes the view was inflated
    // from the advert board layout.
    return (ActivityAdvertBoardBinding)bind(component, view, R.layout.activity_advert_board);
  }
}
