/*
 * Declares the typed view holder for the advert filter layout. Public final fields expose the
 * category tag block, the location row with its flag, value and clear icon, the results button,
 * the clear-filter link and the included toolbar binding. The bound AdvertFilterViewModel sits in
 * a bindable field. A subclass supplies setViewModel and the rebinding logic. Instances come from
 * the static inflate or bind factories, which all resolve to R.layout.activity_advert_filter. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertFilterViewModel;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public abstract class ActivityAdvertFilterBinding extends ViewDataBinding {
  @NonNull
  public final TagFlexibleLayoutBinding categoryTags;

  @NonNull
  public final UnderLineClickableTextView clearFilter;

  @NonNull
  public final ImageView clearLocation;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final Button resultsButton;

  @NonNull
  public final ApplicationToolbarMvvmBinding toolbar;

  /**
   * Read by getViewModel and stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected AdvertFilterViewModel mViewModel;

  /**
   * Receives views the subclass has already located and stores each one. _localFieldCount goes to
   * ViewDataBinding as the number of observable slots the subclass uses; the filter implementation
   * passes three.
   */
  protected ActivityAdvertFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlexibleLayoutBinding categoryTags, UnderLineClickableTextView clearFilter,
      ImageView clearLocation, ImageView flagImage, TextView locationLabel,
      ConstraintLayout locationLayout, TextView locationValue, Button resultsButton,
      ApplicationToolbarMvvmBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTags = categoryTags;
    this.clearFilter = clearFilter;
    this.clearLocation = clearLocation;
    this.flagImage = flagImage;
    this.locationLabel = locationLabel;
    this.locationLayout = locationLayout;
    this.locationValue = locationValue;
    this.resultsButton = resultsButton;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind as well as store the
   * model.
   */
  public abstract void setViewModel(@Nullable AdvertFilterViewModel viewModel);

  @Nullable
  public AdvertFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdvertFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view takes layout params from root but is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant below, always with
    // R.layout.activity_advert_filter.
    return ViewDataBinding.<ActivityAdvertFilterBinding>inflateInternal(inflater, R.layout.activity_advert_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied.
    return ViewDataBinding.<ActivityAdvertFilterBinding>inflateInternal(inflater, R.layout.activity_advert_filter, null, false, component);
  }

  public static ActivityAdvertFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // R.layout.activity_advert_filter.
    return (ActivityAdvertFilterBinding)bind(component, view, R.layout.activity_advert_filter);
  }
}
