/*
 * Declares the data-binding type for the cell_order_info_for_payment layout. It holds nineteen
 * view fields and two bindable variables: a CargoModelForPayment and a currency string. The class
 * is abstract, so the bodies of setCargo and setUserCurrency come from a concrete subclass, while
 * the getters here only return the stored fields. The static inflate and bind methods pass either
 * the default binding component or a given one to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and cast the result to this type.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.CargoModelForPayment;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.UnderLineTextView;
import com.xfinity.dahdit.DashedLine;

public abstract class CellOrderInfoForPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cellContent;

  @NonNull
  public final DashedLine dashedLine;

  @NonNull
  public final FrameLayout delimiter;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final UnderLineTextView idValue;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  /**
   * mCargo and mUserCurrency are protected so that the subclass setters can assign them; getCargo
   * and getUserCurrency read them back unchanged.
   */
  @Bindable
  protected CargoModelForPayment mCargo;

  @Bindable
  protected String mUserCurrency;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views must arrive in exactly this
   * order, because eleven parameters are declared as TextView and a mismatch would still compile.
   */
  protected CellOrderInfoForPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cellContent, DashedLine dashedLine, FrameLayout delimiter, TextView idLabel,
      UnderLineTextView idValue, ImageView imageView38, ImageView imageView39, ImageView imageView53,
      ImageView imageView54, TextView textView19, TextView textView72, TextView textView73,
      TextView textView75, TextView textView76, TextView textView77, TextView textView78,
      TextView textView79, TextView textView80, TextView textView81) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellContent = cellContent;
    this.dashedLine = dashedLine;
    this.delimiter = delimiter;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView53 = imageView53;
    this.imageView54 = imageView54;
    this.textView19 = textView19;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.textView81 = textView81;
  }

  /**
   * The setter is abstract, so the concrete binding supplies its body; getCargo beside it only
   * returns mCargo.
   */
  public abstract void setCargo(@Nullable CargoModelForPayment cargo);

  @Nullable
  public CargoModelForPayment getCargo() {
    return mCargo;
  }

  public abstract void setUserCurrency(@Nullable String userCurrency);

  @Nullable
  public String getUserCurrency() {
    return mUserCurrency;
  }

  @NonNull
  public static CellOrderInfoForPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so callers need not pass a binding component. A
    // null root with attachToRoot false leaves the new view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOrderInfoForPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cell_order_info_for_payment with the given root, flag and
    // component, and returns the binding for it, typed through the explicit type argument.
    return ViewDataBinding.<CellOrderInfoForPaymentBinding>inflateInternal(inflater, R.layout.cell_order_info_for_payment, root, attachToRoot, component);
  }

  @NonNull
  public static CellOrderInfoForPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOrderInfoForPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and false, so the inflated root gets no parent layout params and
    // stays detached.
    return ViewDataBinding.<CellOrderInfoForPaymentBinding>inflateInternal(inflater, R.layout.cell_order_info_for_payment, null, false, component);
  }

  public static CellOrderInfoForPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellOrderInfoForPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed together with the view, and the result is cast to this type, so the
    // view should come from R.layout.cell_order_info_for_payment.
    return (CellOrderInfoForPaymentBinding)bind(component, view, R.layout.cell_order_info_for_payment);
  }
}
