/*
 * Gives typed access to the views of activity_partial_registration_profile and holds one bindable
 * view model. The toolbar and the progress overlay are data-binding includes, kept as nested
 * binding objects. The registration form is a view-binding include. The remaining fields are plain
 * views. The static inflate overloads build the layout, and bind() wraps an existing view;
 * overloads without a component pass DataBindingUtil's default component.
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
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;
import com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationProfileViewModel;

/**
 * Binding for activity_partial_registration_profile, the profile of a driver whose registration is
 * not finished. It holds the toolbar, the registration form and the progress overlay as included
 * bindings, and a PartialRegistrationProfileViewModel.
 */
public abstract class ActivityPartialRegistrationProfileBinding extends ViewDataBinding {
  /**
   * Binding of the progress overlay include; its root view comes from getRoot().
   */
  @NonNull
  public final LayoutBlockingProgressBarBinding blockingProgressbarLayout;

  /**
   * Plain views with no bound data; callers find them here to attach listeners or read them.
   */
  @NonNull
  public final TextView callOperatorButton;

  /**
   * The included registration form is a view-binding layout; its root is the form itself.
   */
  @NonNull
  public final LayoutPartialRegistrationBinding fillDataRootView;

  @NonNull
  public final UnderLineClickableTextView logOutButton;

  /**
   * The concrete binding sets this text from the view model's phone LiveData.
   */
  @NonNull
  public final TextView phoneValue;

  /**
   * Included toolbar binding that receives the title, the id and the view model.
   */
  @NonNull
  public final ApplicationToolbarMvvmBinding toolBar;

  @Bindable
  protected PartialRegistrationProfileViewModel mViewModel;

  /**
   * Every field is assigned once here. The concrete binding passes 4 as _localFieldCount, for the
   * two LiveData and the two data-binding includes it observes.
   */
  protected ActivityPartialRegistrationProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBlockingProgressBarBinding blockingProgressbarLayout,
      TextView callOperatorButton, LayoutPartialRegistrationBinding fillDataRootView,
      UnderLineClickableTextView logOutButton, TextView phoneValue,
      ApplicationToolbarMvvmBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingProgressbarLayout = blockingProgressbarLayout;
    this.callOperatorButton = callOperatorButton;
    this.fillDataRootView = fillDataRootView;
    this.logOutButton = logOutButton;
    this.phoneValue = phoneValue;
    this.toolBar = toolBar;
  }

  /**
   * The concrete binding implements this; it also sets its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PartialRegistrationProfileViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null before any call.
   */
  @Nullable
  public PartialRegistrationProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPartialRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartialRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityPartialRegistrationProfileBinding>inflateInternal(inflater, R.layout.activity_partial_registration_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPartialRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartialRegistrationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<ActivityPartialRegistrationProfileBinding>inflateInternal(inflater, R.layout.activity_partial_registration_profile, null, false, component);
  }

  public static ActivityPartialRegistrationProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPartialRegistrationProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that bind creates for this layout id from the given view.
    return (ActivityPartialRegistrationProfileBinding)bind(component, view, R.layout.activity_partial_registration_profile);
  }
}
