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

import com.brinodex.dispetcherdriver.FraudWarningPresenter;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.WarningModel;
import com.brinodex.dispetcherdriver.WarningPresenter;

/**
 * Data-binding base for activity_fraud_warning. It exposes the views that have IDs plus three
 * bindable variables whose setters are overridden by the implementation.
 */
public abstract class ActivityFraudWarningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fraudAcceptationButton;

  @NonNull
  public final TextView fraudBlockHeader;

  @NonNull
  public final TextView fraudBlockMessage;

  @NonNull
  public final LinearLayout fraudCallButton;

  @NonNull
  public final TextView fraudHeader;

  @NonNull
  public final ImageView fraudImage;

  @NonNull
  public final ConstraintLayout fraudLayout;

  @NonNull
  public final TextView fraudMessage;

  @NonNull
  public final TextView fraudReason;

  @NonNull
  public final TextView fraudRecallMessage;

  /**
   * Read by the bindings to choose view visibilities and build the warning message.
   */
  @Bindable
  protected WarningModel mWarningModel;

  /**
   * The implementation only stores this value; setting it marks nothing dirty and schedules no
   * rebind.
   */
  @Bindable
  protected FraudWarningPresenter mFraudPresenter;

  @Bindable
  protected WarningPresenter mWarningPresenter;

  protected ActivityFraudWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fraudAcceptationButton, TextView fraudBlockHeader, TextView fraudBlockMessage,
      LinearLayout fraudCallButton, TextView fraudHeader, ImageView fraudImage,
      ConstraintLayout fraudLayout, TextView fraudMessage, TextView fraudReason,
      TextView fraudRecallMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fraudAcceptationButton = fraudAcceptationButton;
    this.fraudBlockHeader = fraudBlockHeader;
    this.fraudBlockMessage = fraudBlockMessage;
    this.fraudCallButton = fraudCallButton;
    this.fraudHeader = fraudHeader;
    this.fraudImage = fraudImage;
    this.fraudLayout = fraudLayout;
    this.fraudMessage = fraudMessage;
    this.fraudReason = fraudReason;
    this.fraudRecallMessage = fraudRecallMessage;
  }

  public abstract void setWarningModel(@Nullable WarningModel WarningModel);

  @Nullable
  public WarningModel getWarningModel() {
    return mWarningModel;
  }

  public abstract void setFraudPresenter(@Nullable FraudWarningPresenter FraudPresenter);

  @Nullable
  public FraudWarningPresenter getFraudPresenter() {
    return mFraudPresenter;
  }

  public abstract void setWarningPresenter(@Nullable WarningPresenter WarningPresenter);

  @Nullable
  public WarningPresenter getWarningPresenter() {
    return mWarningPresenter;
  }

  /**
   * Uses the default component registered with DataBindingUtil; when attachToRoot is true, root
   * must be non-null.
   */
  @NonNull
  public static ActivityFraudWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFraudWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout, locates the bound views and builds the concrete binding.
    return ViewDataBinding.<ActivityFraudWarningBinding>inflateInternal(inflater, R.layout.activity_fraud_warning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFraudWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFraudWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFraudWarningBinding>inflateInternal(inflater, R.layout.activity_fraud_warning, null, false, component);
  }

  public static ActivityFraudWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityFraudWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library bind returns the common ViewDataBinding type; view
    // must be the root of this layout.
    return (ActivityFraudWarningBinding)bind(component, view, R.layout.activity_fraud_warning);
  }
}
