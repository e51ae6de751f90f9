/*
 * Declares view handles and a bound presenter and driver for the cell_driver_another_not_approved
 * layout, with static helpers that inflate that layout or attach to an existing view of it. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.cell_driver_another_not_approved. The constructor only stores the views it is given.
 * The setters are abstract and the getters return the protected fields. Unlike
 * CellDriverAnotherBinding, it has no view model variable, so nothing here feeds a pager.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.DriversAnotherPresenter;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner;

abstract public class CellDriverAnotherNotApprovedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout approveButton;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ImageView imageView532;

  @NonNull
  public final TextView name2;

  @NonNull
  public final ConstraintLayout notApproved;

  @NonNull
  public final TextView phone2;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  /**
   * Null until a value is stored through setPresenter; getPresenter returns it unchanged.
   */
  @Bindable
  protected DriversAnotherPresenter mPresenter;

  /**
   * Null until a value is stored through setDriver; getDriver returns it unchanged.
   */
  @Bindable
  protected FilterOwner mDriver;

  /**
   * Receives views already located in the inflated layout. _localFieldCount reserves that many
   * observable slots for the implementing class.
   */
  protected CellDriverAnotherNotApprovedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout approveButton, LinearLayout cancelButton,
      ImageView imageView51, ImageView imageView52, ImageView imageView532, TextView name2,
      ConstraintLayout notApproved, TextView phone2, TextView textView68, TextView textView69) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approveButton = approveButton;
    this.cancelButton = cancelButton;
    this.imageView51 = imageView51;
    this.imageView52 = imageView52;
    this.imageView532 = imageView532;
    this.name2 = name2;
    this.notApproved = notApproved;
    this.phone2 = phone2;
    this.textView68 = textView68;
    this.textView69 = textView69;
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

  /**
   * With attachToRoot true the cell is added to root. With false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static CellDriverAnotherNotApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDriverAnotherNotApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellDriverAnotherNotApprovedBinding>inflateInternal(inflater, R.layout.cell_driver_another_not_approved, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters wait until the cell is added to a
   * container.
   */
  @NonNull
  public static CellDriverAnotherNotApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDriverAnotherNotApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellDriverAnotherNotApprovedBinding>inflateInternal(inflater, R.layout.cell_driver_another_not_approved, null, false, component);
  }

  /**
   * The view must come from cell_driver_another_not_approved, the layout id that the component
   * overload passes on.
   */
  public static CellDriverAnotherNotApprovedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDriverAnotherNotApprovedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CellDriverAnotherNotApprovedBinding)bind(component, view, R.layout.cell_driver_another_not_approved);
  }
}
