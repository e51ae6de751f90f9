/*
 * Declares the statistics warning screen binding: the views that the generated subclass fills in,
 * and three bindable variables. Those variables are a warning model and two presenters, each with
 * a getter here and an abstract setter implemented by the subclass. All inflate and bind overloads
 * resolve to the library's inflateInternal or bind with the activity_statistics_warning layout,
 * and the data binding library decides which concrete binding to return. Overloads without a
 * component argument pass the default component from DataBindingUtil.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.FraudWarningPresenter;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.WarningModel;
import com.brinodex.dispetcherdriver.WarningPresenter;

public abstract class ActivityStatisticsWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button callOperatorTransparentButton;

  @NonNull
  public final LinearLayout fraudAcceptationButton;

  @NonNull
  public final TextView fraudBlockHeader;

  @NonNull
  public final TextView fraudBlockMessage;

  @NonNull
  public final LinearLayout fraudCallButton;

  @NonNull
  public final ImageView fraudImage;

  @NonNull
  public final ConstraintLayout fraudLayout;

  /**
   * This is the binding of the included orders statistics layout; the subclass creates it from
   * slot 9 of the mapped views.
   */
  @NonNull
  public final OrdersStatisticsLayoutBinding ordersStatisticsLayout;

  @NonNull
  public final Button unblockButton;

  /**
   * The subclass's executeBindings reads this model's blocked and can-pay flags to choose texts, a
   * background and visibilities.
   */
  @Bindable
  protected WarningModel mWarningModel;

  /**
   * Set through setFraudPresenter or setVariable id 18, and returned unchanged by
   * getFraudPresenter.
   */
  @Bindable
  protected FraudWarningPresenter mFraudPresenter;

  /**
   * The subclass reads this at click time, not during binding, so replacing it changes what the
   * next click does.
   */
  @Bindable
  protected WarningPresenter mWarningPresenter;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected ActivityStatisticsWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button callOperatorTransparentButton,
      LinearLayout fraudAcceptationButton, TextView fraudBlockHeader, TextView fraudBlockMessage,
      LinearLayout fraudCallButton, ImageView fraudImage, ConstraintLayout fraudLayout,
      OrdersStatisticsLayoutBinding ordersStatisticsLayout, Button unblockButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callOperatorTransparentButton = callOperatorTransparentButton;
    this.fraudAcceptationButton = fraudAcceptationButton;
    this.fraudBlockHeader = fraudBlockHeader;
    this.fraudBlockMessage = fraudBlockMessage;
    this.fraudCallButton = fraudCallButton;
    this.fraudImage = fraudImage;
    this.fraudLayout = fraudLayout;
    this.ordersStatisticsLayout = ordersStatisticsLayout;
    this.unblockButton = unblockButton;
  }

  /**
   * The subclass implements this by storing the model, raising a dirty bit and requesting a
   * rebind.
   */
  public abstract void setWarningModel(@Nullable WarningModel warningModel);

  @Nullable
  public WarningModel getWarningModel() {
    return mWarningModel;
  }

  public abstract void setFraudPresenter(@Nullable FraudWarningPresenter fraudPresenter);

  @Nullable
  public FraudWarningPresenter getFraudPresenter() {
    return mFraudPresenter;
  }

  /**
   * The subclass stores the presenter and raises bit 0x4, which executeBindings does not test.
   */
  public abstract void setWarningPresenter(@Nullable WarningPresenter warningPresenter);

  @Nullable
  public WarningPresenter getWarningPresenter() {
    return mWarningPresenter;
  }

  @NonNull
  public static ActivityStatisticsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil#getDefaultComponent() to get
   * the default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStatisticsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, which is a
    // subclass instance cast to this type.
    return ViewDataBinding.<ActivityStatisticsWarningBinding>inflateInternal(inflater, R.layout.activity_statistics_warning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatisticsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil#getDefaultComponent() to get
   * the default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStatisticsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is created detached and without parent-derived layout
    // params.
    return ViewDataBinding.<ActivityStatisticsWarningBinding>inflateInternal(inflater, R.layout.activity_statistics_warning, null, false, component);
  }

  @NonNull
  public static ActivityStatisticsWarningBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_statistics_warning.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use androidx.databinding.DataBindingUtil#getDefaultComponent() to get
   * the default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStatisticsWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library can build the matching binding for this view.
    return (ActivityStatisticsWarningBinding)bind(component, view, R.layout.activity_statistics_warning);
  }
}
