/*
 * Declares the data-binding contract for the fragment_subdriver_cell_entry layout: fourteen view
 * references plus three bindable variables, a Transport item, a DriversAnotherPresenter and a
 * FilterOwner driver. The getters only read the protected fields. The setters are abstract and
 * left to a concrete subclass, which must store the value and schedule a rebind. The static
 * inflate and bind methods go through ViewDataBinding with this layout's resource id, using
 * DataBindingUtil's default component unless a component is passed explicitly.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.DriversAnotherPresenter;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner;
import com.brinodex.dispetcherdriver.filter_kt.service.Transport;

public abstract class FragmentSubdriverCellEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeIndicator;

  @NonNull
  public final TextView dash;

  @NonNull
  public final TextView filterFirstCity;

  @NonNull
  public final ImageView filterFirstCityImage;

  @NonNull
  public final TextView filterSecondCity;

  @NonNull
  public final ImageView filterSecondCityImage;

  @NonNull
  public final TextView inactiveIndicator;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final TextView plusSign;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView trailerDimensions;

  @NonNull
  public final TextView truckDimensions;

  @NonNull
  public final TextView truckLicense;

  @NonNull
  public final TextView truckTitle;

  /**
   * These three fields are what the getters return and what the concrete binding reads when it
   * computes view values. A subclass setter that skipped assigning them would leave the getters
   * stale.
   */
  @Bindable
  protected Transport mItem;

  @Bindable
  protected DriversAnotherPresenter mPresenter;

  @Bindable
  protected FilterOwner mDriver;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks. The
   * view arguments arrive already resolved from the layout and are stored unchanged.
   */
  protected FragmentSubdriverCellEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeIndicator, TextView dash, TextView filterFirstCity,
      ImageView filterFirstCityImage, TextView filterSecondCity, ImageView filterSecondCityImage,
      TextView inactiveIndicator, Space leftSpace, TextView plusSign, Space rightSpace,
      TextView trailerDimensions, TextView truckDimensions, TextView truckLicense,
      TextView truckTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeIndicator = activeIndicator;
    this.dash = dash;
    this.filterFirstCity = filterFirstCity;
    this.filterFirstCityImage = filterFirstCityImage;
    this.filterSecondCity = filterSecondCity;
    this.filterSecondCityImage = filterSecondCityImage;
    this.inactiveIndicator = inactiveIndicator;
    this.leftSpace = leftSpace;
    this.plusSign = plusSign;
    this.rightSpace = rightSpace;
    this.trailerDimensions = trailerDimensions;
    this.truckDimensions = truckDimensions;
    this.truckLicense = truckLicense;
    this.truckTitle = truckTitle;
  }

  /**
   * The implementation is expected to store the value in mItem, mark it dirty and request a
   * rebind. Until that rebind runs, the views still show the previous item.
   */
  public abstract void setItem(@Nullable Transport Item);

  @Nullable
  public Transport getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable DriversAnotherPresenter Presenter);

  @Nullable
  public DriversAnotherPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The driver is kept for click handling. Changing it does not have to alter any displayed text.
   */
  public abstract void setDriver(@Nullable FilterOwner Driver);

  @Nullable
  public FilterOwner getDriver() {
    return mDriver;
  }

  @NonNull
  public static FragmentSubdriverCellEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying whatever DataBindingUtil currently holds
    // as the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubdriverCellEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, honours attachToRoot, and returns the
    // binding created for the inflated view.
    return ViewDataBinding.<FragmentSubdriverCellEntryBinding>inflateInternal(inflater, R.layout.fragment_subdriver_cell_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubdriverCellEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubdriverCellEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentSubdriverCellEntryBinding>inflateInternal(inflater, R.layout.fragment_subdriver_cell_entry, null, false, component);
  }

  public static FragmentSubdriverCellEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubdriverCellEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument ViewDataBinding.bind creates the binding for an already inflated view of
    // this layout. Its general ViewDataBinding result is narrowed here by a cast.
    return (FragmentSubdriverCellEntryBinding)bind(component, view, R.layout.fragment_subdriver_cell_entry);
  }
}
