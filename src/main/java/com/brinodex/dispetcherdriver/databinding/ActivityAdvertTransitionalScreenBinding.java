/*
 * Gives typed access to the views of the activity_advert_transitional_screen layout and holds one
 * bindable view model. The static inflate overloads build the layout, and bind() wraps a view that
 * was already inflated from it. Both paths go through ViewDataBinding with this layout id.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel;

/**
 * Binding for activity_advert_transitional_screen, the tutorial shown before the advert board. It
 * exposes the proceed button and the included toolbar, and holds the screen's view model.
 */
public abstract class ActivityAdvertTransitionalScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button proceedButton;

  /**
   * This is the binding of an included layout, not a view. Its root view comes from getRoot().
   */
  @NonNull
  public final ApplicationToolbarMvvmBinding toolBar;

  @Bindable
  protected BaseAndroidViewModel mViewModel;

  /**
   * The button and the toolbar binding are set once here, so the public fields can stay final.
   * _localFieldCount is how many observed fields the concrete binding tracks: it passes 1, for the
   * toolbar.
   */
  protected ActivityAdvertTransitionalScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button proceedButton, ApplicationToolbarMvvmBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proceedButton = proceedButton;
    this.toolBar = toolBar;
  }

  /**
   * Abstract because the concrete binding must also set its dirty bit and request a rebind after
   * it stores the value.
   */
  public abstract void setViewModel(@Nullable BaseAndroidViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null before any call.
   */
  @Nullable
  public BaseAndroidViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdvertTransitionalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertTransitionalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAdvertTransitionalScreenBinding>inflateInternal(inflater, R.layout.activity_advert_transitional_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertTransitionalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertTransitionalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityAdvertTransitionalScreenBinding>inflateInternal(inflater, R.layout.activity_advert_transitional_screen, null, false, component);
  }

  public static ActivityAdvertTransitionalScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertTransitionalScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that bind creates for this layout id from the given view.
    return (ActivityAdvertTransitionalScreenBinding)bind(component, view, R.layout.activity_advert_transitional_screen);
  }
}
