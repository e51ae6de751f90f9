/*
 * Declares the typed binding for the cell_pay_orders_comission layout. It holds final references
 * to the layout's views and three bindable variables: a payment model, a moderation flag and a
 * presenter. The variables' setters are abstract, so a concrete subclass decides how a new value
 * updates the views, while the getters simply return the stored fields. Callers obtain instances
 * only through the static inflate and bind factories, which hand the layout id to ViewDataBinding
 * and cast the result.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.PayCommissionPresenter;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel;

/**
 * The views are passed in by the subclass constructor, so each field is fixed for the life of the
 * binding and points into one inflated layout.
 */
public abstract class CellPayOrdersComissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigTotalTitle;

  @NonNull
  public final TextView bigTotalValue;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final TextView bonusValue;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final ImageView creditCardImage;

  @NonNull
  public final ImageButton deleteSavedCardImageButton;

  @NonNull
  public final TextView moderationBody;

  @NonNull
  public final LinearLayout moderationCallOperator;

  @NonNull
  public final TextView moderationHeader;

  @NonNull
  public final ImageView moderationImage;

  @NonNull
  public final RelativeLayout moderationText;

  @NonNull
  public final Button payCommissionButton;

  @NonNull
  public final TextView payWithCardTextView;

  @NonNull
  public final ConstraintLayout paymentInfoLayout;

  @NonNull
  public final ConstraintLayout paymentSlidingLayout;

  @NonNull
  public final FrameLayout sliderShape;

  @NonNull
  public final FrameLayout sliderShapeModeration;

  @NonNull
  public final Button startPayButton;

  @NonNull
  public final TextView textBold;

  @NonNull
  public final TextView textLight;

  @NonNull
  public final Barrier totalAndBonusValueBarrier;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final Group withBonus;

  @NonNull
  public final Group withoutBonus;

  /**
   * Set through the abstract setModel; it is null until a subclass stores a value.
   */
  @Bindable
  protected CommissionPaymentModel mModel;

  /**
   * Held as a boxed Boolean, so getOnModeration can return null as well as true or false.
   */
  @Bindable
  protected Boolean mOnModeration;

  @Bindable
  protected PayCommissionPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is forwarded
   * unchanged to ViewDataBinding. The views must arrive in this parameter order.
   */
  protected CellPayOrdersComissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bigTotalTitle, TextView bigTotalValue, TextView bonusTitle, TextView bonusValue,
      TextView cardNumberTextView, ImageView creditCardImage, ImageButton deleteSavedCardImageButton,
      TextView moderationBody, LinearLayout moderationCallOperator, TextView moderationHeader,
      ImageView moderationImage, RelativeLayout moderationText, Button payCommissionButton,
      TextView payWithCardTextView, ConstraintLayout paymentInfoLayout,
      ConstraintLayout paymentSlidingLayout, FrameLayout sliderShape, FrameLayout sliderShapeModeration,
      Button startPayButton, TextView textBold, TextView textLight,
      Barrier totalAndBonusValueBarrier, TextView totalTitle, TextView totalValue, Group withBonus,
      Group withoutBonus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigTotalTitle = bigTotalTitle;
    this.bigTotalValue = bigTotalValue;
    this.bonusTitle = bonusTitle;
    this.bonusValue = bonusValue;
    this.cardNumberTextView = cardNumberTextView;
    this.creditCardImage = creditCardImage;
    this.deleteSavedCardImageButton = deleteSavedCardImageButton;
    this.moderationBody = moderationBody;
    this.moderationCallOperator = moderationCallOperator;
    this.moderationHeader = moderationHeader;
    this.moderationImage = moderationImage;
    this.moderationText = moderationText;
    this.payCommissionButton = payCommissionButton;
    this.payWithCardTextView = payWithCardTextView;
    this.paymentInfoLayout = paymentInfoLayout;
    this.paymentSlidingLayout = paymentSlidingLayout;
    this.sliderShape = sliderShape;
    this.sliderShapeModeration = sliderShapeModeration;
    this.startPayButton = startPayButton;
    this.textBold = textBold;
    this.textLight = textLight;
    this.totalAndBonusValueBarrier = totalAndBonusValueBarrier;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
    this.withBonus = withBonus;
    this.withoutBonus = withoutBonus;
  }

  /**
   * Implementations are expected to store the value in mModel and schedule a rebind; the getter
   * only reads the field.
   */
  public abstract void setModel(@Nullable CommissionPaymentModel model);

  @Nullable
  public CommissionPaymentModel getModel() {
    return mModel;
  }

  public abstract void setOnModeration(@Nullable Boolean onModeration);

  @Nullable
  public Boolean getOnModeration() {
    return mOnModeration;
  }

  public abstract void setPresenter(@Nullable PayCommissionPresenter presenter);

  @Nullable
  public PayCommissionPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot decides whether the inflated cell is added
   * to root or only uses root for layout parameters.
   */
  @NonNull
  public static CellPayOrdersComissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPayOrdersComissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, cast to this type.
    return ViewDataBinding.<CellPayOrdersComissionBinding>inflateInternal(inflater, R.layout.cell_pay_orders_comission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static CellPayOrdersComissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPayOrdersComissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellPayOrdersComissionBinding>inflateInternal(inflater, R.layout.cell_pay_orders_comission, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static CellPayOrdersComissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPayOrdersComissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the lookup can match the view to this binding class; the cast relies
    // on the view coming from cell_pay_orders_comission.
    return (CellPayOrdersComissionBinding)bind(component, view, R.layout.cell_pay_orders_comission);
  }
}
