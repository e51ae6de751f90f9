/*
 * Declares typed view handles and bound variables for the cell_driver_another layout, plus static
 * entry points that inflate that layout or attach to an existing view of it. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding with R.layout.cell_driver_another. The
 * constructor receives views that CellDriverAnotherBindingImpl has already located and keeps them
 * in final fields. Presenter, driver and view model live in protected fields: the abstract setters
 * write them and the getters read them back.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brinodex.dispetcherdriver.DriverAnotherPagerViewModel;
import com.brinodex.dispetcherdriver.DriversAnotherPresenter;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner;

abstract public class CellDriverAnotherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout assisted;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final TextView isOnline;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView onlineIndicator;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ViewPager trucksPager;

  @NonNull
  public final ConstraintLayout trucksPagerContainer;

  /**
   * CellDriverAnotherBindingImpl reads this only when a click arrives, not during binding, and it
   * stays null until setPresenter is called.
   */
  @Bindable
  protected DriversAnotherPresenter mPresenter;

  /**
   * Source of the name, phone, online state and transport count shown in the cell. A null driver
   * gives null name and phone text, the offline label and drawable, and hidden arrows.
   */
  @Bindable
  protected FilterOwner mDriver;

  /**
   * Supplies the item list, item binding and adapter that are handed to trucksPager.
   */
  @Bindable
  protected DriverAnotherPagerViewModel mViewModel;

  /**
   * _localFieldCount reserves that many observable slots for the binding to register.
   * CellDriverAnotherBindingImpl passes 1, for the view model's item list.
   */
  protected CellDriverAnotherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assisted, ImageView deleteIcon, ImageView filterIcon, ImageView imageView49,
      TextView isOnline, ImageView leftArrow, TextView name, ImageView onlineIndicator,
      TextView phone, ImageView pinIcon, ImageView rightArrow, ViewPager trucksPager,
      ConstraintLayout trucksPagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assisted = assisted;
    this.deleteIcon = deleteIcon;
    this.filterIcon = filterIcon;
    this.imageView49 = imageView49;
    this.isOnline = isOnline;
    this.leftArrow = leftArrow;
    this.name = name;
    this.onlineIndicator = onlineIndicator;
    this.phone = phone;
    this.pinIcon = pinIcon;
    this.rightArrow = rightArrow;
    this.trucksPager = trucksPager;
    this.trucksPagerContainer = trucksPagerContainer;
  }

  public abstract void setPresenter(@Nullable DriversAnotherPresenter presenter);

  @Nullable
  public DriversAnotherPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setDriver(@Nullable FilterOwner driver);

  @Nullable
  public FilterOwner getDriver() {
    return mDriver;
  }

  public abstract void setViewModel(@Nullable DriverAnotherPagerViewModel viewModel);

  @Nullable
  public DriverAnotherPagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated cell is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CellDriverAnotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDriverAnotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDriverAnotherBinding>inflateInternal(inflater, R.layout.cell_driver_another, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the cell's root layout parameters are not applied until it is
   * placed in a container.
   */
  @NonNull
  public static CellDriverAnotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDriverAnotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDriverAnotherBinding>inflateInternal(inflater, R.layout.cell_driver_another, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from cell_driver_another rather than inflating a new
   * one.
   */
  public static CellDriverAnotherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDriverAnotherBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellDriverAnotherBinding)bind(component, view, R.layout.cell_driver_another);
  }
}
