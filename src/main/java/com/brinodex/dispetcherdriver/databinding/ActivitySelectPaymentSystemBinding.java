/*
 * Declares the data-binding class for the activity_select_payment_system layout, exposing its
 * views as final fields together with two bindable variables, a presenter and a model. Nothing
 * here looks views up; every static factory passes the layout id to the data-binding library,
 * which provides a concrete subclass and the constructor arguments. setPresenter and setModel are
 * abstract, so that subclass decides how a new value is stored and applied, while the getters read
 * the protected fields directly.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.CardTextView;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel;
import com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter;

/**
 * Abstract, so instances come only from the factory methods below, which return the subclass the
 * data-binding library provides.
 */
public abstract class ActivitySelectPaymentSystemBinding extends ViewDataBinding {
  /**
   * Binding for the included toolbar layout, reached through this object rather than through
   * separate fields.
   */
  @NonNull
  public final ApplicationToolbarBinding actionBar;

  /**
   * The card, googlePay, ibox, privat and transfer options each have an arrow, image, selector
   * view, title, commission text and a Group; the last four also have a bottom Space, while card
   * has cardDivider and extraCardSpace instead.
   */
  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final TextView cardCommission;

  @NonNull
  public final ImageView cardDivider;

  @NonNull
  public final Group cardGroup;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final View cardSelector;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView deleteSavedCard;

  @NonNull
  public final Space extraCardSpace;

  @NonNull
  public final ImageView googlePayArrow;

  @NonNull
  public final Space googlePayBottomSpace;

  @NonNull
  public final TextView googlePayCommission;

  @NonNull
  public final Group googlePayGroup;

  @NonNull
  public final ImageView googlePayImage;

  @NonNull
  public final View googlePaySelector;

  @NonNull
  public final TextView googlePayTitle;

  @NonNull
  public final ImageView iboxArrow;

  @NonNull
  public final Space iboxBottomSpace;

  @NonNull
  public final TextView iboxCommission;

  @NonNull
  public final Group iboxGroup;

  @NonNull
  public final ImageView iboxImage;

  @NonNull
  public final View iboxSelector;

  @NonNull
  public final TextView iboxTitle;

  @NonNull
  public final ImageView privatArrow;

  @NonNull
  public final Space privatBottomSpace;

  @NonNull
  public final TextView privatCommission;

  @NonNull
  public final Group privatGroup;

  @NonNull
  public final ImageView privatImage;

  @NonNull
  public final View privatSelector;

  @NonNull
  public final TextView privatTitle;

  @NonNull
  public final Group savedCardGroup;

  @NonNull
  public final ImageView transferArrow;

  @NonNull
  public final Space transferBottomSpace;

  @NonNull
  public final TextView transferCommission;

  @NonNull
  public final Group transferGroup;

  @NonNull
  public final ImageView transferImage;

  @NonNull
  public final View transferSelector;

  @NonNull
  public final TextView transferTitle;

  @NonNull
  public final TextView yourSavedCardLabel;

  @NonNull
  public final CardTextView yourSavedCardNumber;

  @Bindable
  protected SelectPaymentSystemPresenter mPresenter;

  @Bindable
  protected CommissionPaymentModel mModel;

  /**
   * Called only by the library-provided subclass; _localFieldCount tells the ViewDataBinding base
   * how many observable fields it tracks for this layout.
   */
  protected ActivitySelectPaymentSystemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ApplicationToolbarBinding actionBar, ImageView cardArrow,
      TextView cardCommission, ImageView cardDivider, Group cardGroup, ImageView cardImage,
      View cardSelector, TextView cardTitle, ImageView deleteSavedCard, Space extraCardSpace,
      ImageView googlePayArrow, Space googlePayBottomSpace, TextView googlePayCommission,
      Group googlePayGroup, ImageView googlePayImage, View googlePaySelector,
      TextView googlePayTitle, ImageView iboxArrow, Space iboxBottomSpace, TextView iboxCommission,
      Group iboxGroup, ImageView iboxImage, View iboxSelector, TextView iboxTitle,
      ImageView privatArrow, Space privatBottomSpace, TextView privatCommission, Group privatGroup,
      ImageView privatImage, View privatSelector, TextView privatTitle, Group savedCardGroup,
      ImageView transferArrow, Space transferBottomSpace, TextView transferCommission,
      Group transferGroup, ImageView transferImage, View transferSelector, TextView transferTitle,
      TextView yourSavedCardLabel, CardTextView yourSavedCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cardArrow = cardArrow;
    this.cardCommission = cardCommission;
    this.cardDivider = cardDivider;
    this.cardGroup = cardGroup;
    this.cardImage = cardImage;
    this.cardSelector = cardSelector;
    this.cardTitle = cardTitle;
    this.deleteSavedCard = deleteSavedCard;
    this.extraCardSpace = extraCardSpace;
    this.googlePayArrow = googlePayArrow;
    this.googlePayBottomSpace = googlePayBottomSpace;
    this.googlePayCommission = googlePayCommission;
    this.googlePayGroup = googlePayGroup;
    this.googlePayImage = googlePayImage;
    this.googlePaySelector = googlePaySelector;
    this.googlePayTitle = googlePayTitle;
    this.iboxArrow = iboxArrow;
    this.iboxBottomSpace = iboxBottomSpace;
    this.iboxCommission = iboxCommission;
    this.iboxGroup = iboxGroup;
    this.iboxImage = iboxImage;
    this.iboxSelector = iboxSelector;
    this.iboxTitle = iboxTitle;
    this.privatArrow = privatArrow;
    this.privatBottomSpace = privatBottomSpace;
    this.privatCommission = privatCommission;
    this.privatGroup = privatGroup;
    this.privatImage = privatImage;
    this.privatSelector = privatSelector;
    this.privatTitle = privatTitle;
    this.savedCardGroup = savedCardGroup;
    this.transferArrow = transferArrow;
    this.transferBottomSpace = transferBottomSpace;
    this.transferCommission = transferCommission;
    this.transferGroup = transferGroup;
    this.transferImage = transferImage;
    this.transferSelector = transferSelector;
    this.transferTitle = transferTitle;
    this.yourSavedCardLabel = yourSavedCardLabel;
    this.yourSavedCardNumber = yourSavedCardNumber;
  }

  /**
   * Abstract: storing the presenter and refreshing the bound views is left to the concrete
   * subclass; null is accepted.
   */
  public abstract void setPresenter(@Nullable SelectPaymentSystemPresenter presenter);

  @Nullable
  public SelectPaymentSystemPresenter getPresenter() {
    // Returns the field as stored, so a value given to setPresenter shows up here only once the
    // subclass writes it to mPresenter.
    return mPresenter;
  }

  public abstract void setModel(@Nullable CommissionPaymentModel model);

  @Nullable
  public CommissionPaymentModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySelectPaymentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null unless
    // the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands this layout id to DataBindingUtil.inflate; even with attachToRoot
    // true, the returned binding refers to the inflated layout, not to root.
    return ViewDataBinding.<ActivitySelectPaymentSystemBinding>inflateInternal(inflater, R.layout.activity_select_payment_system, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPaymentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPaymentSystemBinding>inflateInternal(inflater, R.layout.activity_select_payment_system, null, false, component);
  }

  public static ActivitySelectPaymentSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPaymentSystemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the concrete subclass from the layout id through
    // the library and returns it, which is then cast to this type.
    return (ActivitySelectPaymentSystemBinding)bind(component, view, R.layout.activity_select_payment_system);
  }
}
