/*
 * Declares the data-binding contract for the application_toolbar_mvvm layout: public references to
 * its toolbar widgets plus six bindable values, a view model and five strings. Setters are
 * abstract and are supplied by ApplicationToolbarMvvmBindingImpl, while the getters here return
 * the last value stored in the matching protected field. Every static inflate and bind overload
 * ends in the data binding library's inflateInternal or bind, tied to this layout. Overloads
 * without a component argument pass DataBindingUtil's default component, and those taking one are
 * deprecated.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel;

public abstract class ApplicationToolbarMvvmBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ImageView advertListFilterButton;

  @NonNull
  public final TextView centerLightTitleTextView;

  @NonNull
  public final TextView centerTitleTextView;

  @NonNull
  public final LinearLayout idLabel;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView toFavouriteButton;

  @NonNull
  public final ImageView toolbarTrashBin;

  @NonNull
  public final ImageView trMarketButton;

  @NonNull
  public final TextView trMarketButtonText;

  /**
   * Written by the subclass setter and read back by getViewModel; it may be null, in which case
   * the getter returns null.
   */
  @Bindable
  protected BaseAndroidViewModel mViewModel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mLightTitle;

  @Bindable
  protected String mCenterTitle;

  @Bindable
  protected String mCenterLightTitle;

  @Bindable
  protected String mId;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches, and the
   * subclass passes 0. The view arguments are assigned as given, so their order must match the
   * argument order in the subclass constructor call.
   */
  protected ApplicationToolbarMvvmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton actionButton, ImageView advertListFilterButton,
      TextView centerLightTitleTextView, TextView centerTitleTextView, LinearLayout idLabel,
      TextView idValue, TextView titleTextView, ImageView toFavouriteButton,
      ImageView toolbarTrashBin, ImageView trMarketButton, TextView trMarketButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.advertListFilterButton = advertListFilterButton;
    this.centerLightTitleTextView = centerLightTitleTextView;
    this.centerTitleTextView = centerTitleTextView;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.titleTextView = titleTextView;
    this.toFavouriteButton = toFavouriteButton;
    this.toolbarTrashBin = toolbarTrashBin;
    this.trMarketButton = trMarketButton;
    this.trMarketButtonText = trMarketButtonText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; the getter below returns
   * whatever was last stored, including null.
   */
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

  public abstract void setLightTitle(@Nullable String lightTitle);

  @Nullable
  public String getLightTitle() {
    return mLightTitle;
  }

  public abstract void setCenterTitle(@Nullable String centerTitle);

  @Nullable
  public String getCenterTitle() {
    return mCenterTitle;
  }

  public abstract void setCenterLightTitle(@Nullable String centerLightTitle);

  @Nullable
  public String getCenterLightTitle() {
    return mCenterLightTitle;
  }

  public abstract void setId(@Nullable String id);

  @Nullable
  public String getId() {
    return mId;
  }

  @NonNull
  public static ApplicationToolbarMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload below, but with the library's default binding component
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicationToolbarMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; the type argument fixes
    // the result type, so no cast is needed here, unlike bind below.
    return ViewDataBinding.<ApplicationToolbarMvvmBinding>inflateInternal(inflater, R.layout.application_toolbar_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static ApplicationToolbarMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicationToolbarMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ApplicationToolbarMvvmBinding>inflateInternal(inflater, R.layout.application_toolbar_mvvm, null, false, component);
  }

  public static ApplicationToolbarMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplicationToolbarMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast; the cast assumes
    // view is the root of an application_toolbar_mvvm layout.
    return (ApplicationToolbarMvvmBinding)bind(component, view, R.layout.application_toolbar_mvvm);
  }
}
