/*
 * Declares the abstract data-binding class for the cargo driver cell. It exposes the cell's views
 * as final fields and keeps the bound driver and presenter as bindable fields. The concrete
 * subclass, created through bind or inflate, implements the setters and writes the values into the
 * views. The static factories either inflate the cell_driver_cargo layout or bind an existing view
 * of it, using the default binding component unless one is passed in.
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

import com.brinodex.dispetcherdriver.DriverAnotherModel;
import com.brinodex.dispetcherdriver.DriversAnotherPresenter;
import com.brinodex.dispetcherdriver.R;

public abstract class CellDriverCargoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout assisted;

  @NonNull
  public final TextView forVehicleLabel;

  @NonNull
  public final TextView forVehicleText;

  @NonNull
  public final ConstraintLayout logistLayout;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView phone2;

  @NonNull
  public final ImageView phoneIcon;

  /**
   * Written only by the subclass setter; the getter returns whatever was last set, which may be
   * null.
   */
  @Bindable
  protected DriverAnotherModel mDriver;

  @Bindable
  protected DriversAnotherPresenter mPresenter;

  /**
   * Views come from the subclass's bindings array in this parameter order. The local field count
   * passes straight to ViewDataBinding.
   */
  protected CellDriverCargoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assisted, TextView forVehicleLabel, TextView forVehicleText,
      ConstraintLayout logistLayout, TextView name2, TextView phone2, ImageView phoneIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assisted = assisted;
    this.forVehicleLabel = forVehicleLabel;
    this.forVehicleText = forVehicleText;
    this.logistLayout = logistLayout;
    this.name2 = name2;
    this.phone2 = phone2;
    this.phoneIcon = phoneIcon;
  }

  /**
   * Implementations store the driver and schedule a rebind. The views change on the next binding
   * pass, not during this call.
   */
  public abstract void setDriver(@Nullable DriverAnotherModel driver);

  @Nullable
  public DriverAnotherModel getDriver() {
    return mDriver;
  }

  public abstract void setPresenter(@Nullable DriversAnotherPresenter presenter);

  @Nullable
  public DriversAnotherPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CellDriverCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overload below does the same
    // work with an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDriverCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type generated for it. When
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<CellDriverCargoBinding>inflateInternal(inflater, R.layout.cell_driver_cargo, root, attachToRoot, component);
  }

  @NonNull
  public static CellDriverCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellDriverCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<CellDriverCargoBinding>inflateInternal(inflater, R.layout.cell_driver_cargo, null, false, component);
  }

  public static CellDriverCargoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellDriverCargoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from cell_driver_cargo; bind checks the
    // layout id it is given against the view.
    return (CellDriverCargoBinding)bind(component, view, R.layout.cell_driver_cargo);
  }
}
