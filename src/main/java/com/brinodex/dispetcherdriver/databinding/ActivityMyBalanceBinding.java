/*
 * Holds typed references to the views of the balance screen layout, including the app's own custom
 * widgets and a nested binding for the toolbar part. Screen code can reach these views without
 * looking them up by id. It declares no binding variables and no view model slot, so its only
 * state is these final references, set once in the constructor. Instances come from the static
 * inflate or bind factories. These resolve the activity_my_balance layout through the data binding
 * library and let it build the concrete binding.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmevex.libs.OmegaCenterIconButton;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public abstract class ActivityMyBalanceBinding extends ViewDataBinding {
  /**
   * A nested binding object, not a view; the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final OmegaCenterIconButton addCardButton;

  @NonNull
  public final ConstraintLayout addCardLayout;

  @NonNull
  public final TextView addCardText;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout balanceHistoryLayout;

  @NonNull
  public final CustomEditText cardNumberEditText;

  @NonNull
  public final RelativeLayout cardOperationsHistory;

  @NonNull
  public final TextView cardOperationsHistoryText;

  @NonNull
  public final TextView commissionPercent;

  @NonNull
  public final ImageView darkBackground;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final TextView daysLeftLabel;

  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final RelativeLayout emailForReceipt;

  @NonNull
  public final TextView emailForReceiptText;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final FrameLayout payComissionLayout;

  @NonNull
  public final ConstraintLayout payoutCardLayout;

  @NonNull
  public final TextView payoutCardNumber;

  @NonNull
  public final TextView payoutCardTitle;

  @NonNull
  public final UnderLineClickableTextView prolongSubscriptionButton;

  @NonNull
  public final TextView refillBalanceButton;

  @NonNull
  public final ImageView removeCardButton;

  @NonNull
  public final ImageView removeSavedCardButton;

  /**
   * A ConstraintLayout Group holds no views itself; visibility set on it applies to each view it
   * references in the layout.
   */
  @NonNull
  public final Group saveAssistantCardGroup;

  @NonNull
  public final ButtonWithPreloader saveCard;

  @NonNull
  public final ConstraintLayout savedCardLayout;

  @NonNull
  public final TextView savedCardNumber;

  @NonNull
  public final TextView savedCardTitle;

  @NonNull
  public final TextView savedCardTitleBold;

  @NonNull
  public final UnderLineClickableTextView sendMoneyText;

  @NonNull
  public final TextView serviceStatus;

  @NonNull
  public final LinearLayout subscriptionExtensionLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView userBalanceTextView;

  /**
   * Receives views the concrete binding has already found in the inflated layout; _localFieldCount
   * is how many observable fields that binding tracks, passed straight to the base class.
   */
  protected ActivityMyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ApplicationToolbarBinding actionBar, OmegaCenterIconButton addCardButton,
      ConstraintLayout addCardLayout, TextView addCardText, ImageView arrow,
      RelativeLayout balanceHistoryLayout, CustomEditText cardNumberEditText,
      RelativeLayout cardOperationsHistory, TextView cardOperationsHistoryText,
      TextView commissionPercent, ImageView darkBackground, TextView daysLeft, TextView daysLeftLabel,
      RelativeLayout deviceLayout, RelativeLayout emailForReceipt, TextView emailForReceiptText,
      ImageView imageView11, ImageView imageView46, RelativeLayout loadingPanel,
      RelativeLayout mainLayout, RelativeLayout mainView, FrameLayout payComissionLayout,
      ConstraintLayout payoutCardLayout, TextView payoutCardNumber, TextView payoutCardTitle,
      UnderLineClickableTextView prolongSubscriptionButton, TextView refillBalanceButton,
      ImageView removeCardButton, ImageView removeSavedCardButton, Group saveAssistantCardGroup,
      ButtonWithPreloader saveCard, ConstraintLayout savedCardLayout, TextView savedCardNumber,
      TextView savedCardTitle, TextView savedCardTitleBold, UnderLineClickableTextView sendMoneyText,
      TextView serviceStatus, LinearLayout subscriptionExtensionLayout, TextView textView13,
      TextView textView3, TextView textView37, TextView userBalanceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so every reference stays tied to this one
    // inflated layout for the binding's life.
    this.actionBar = actionBar;
    this.addCardButton = addCardButton;
    this.addCardLayout = addCardLayout;
    this.addCardText = addCardText;
    this.arrow = arrow;
    this.balanceHistoryLayout = balanceHistoryLayout;
    this.cardNumberEditText = cardNumberEditText;
    this.cardOperationsHistory = cardOperationsHistory;
    this.cardOperationsHistoryText = cardOperationsHistoryText;
    this.commissionPercent = commissionPercent;
    this.darkBackground = darkBackground;
    this.daysLeft = daysLeft;
    this.daysLeftLabel = daysLeftLabel;
    this.deviceLayout = deviceLayout;
    this.emailForReceipt = emailForReceipt;
    this.emailForReceiptText = emailForReceiptText;
    this.imageView11 = imageView11;
    this.imageView46 = imageView46;
    this.loadingPanel = loadingPanel;
    this.mainLayout = mainLayout;
    this.mainView = mainView;
    this.payComissionLayout = payComissionLayout;
    this.payoutCardLayout = payoutCardLayout;
    this.payoutCardNumber = payoutCardNumber;
    this.payoutCardTitle = payoutCardTitle;
    this.prolongSubscriptionButton = prolongSubscriptionButton;
    this.refillBalanceButton = refillBalanceButton;
    this.removeCardButton = removeCardButton;
    this.removeSavedCardButton = removeSavedCardButton;
    this.saveAssistantCardGroup = saveAssistantCardGroup;
    this.saveCard = saveCard;
    this.savedCardLayout = savedCardLayout;
    this.savedCardNumber = savedCardNumber;
    this.savedCardTitle = savedCardTitle;
    this.savedCardTitleBold = savedCardTitleBold;
    this.sendMoneyText = sendMoneyText;
    this.serviceStatus = serviceStatus;
    this.subscriptionExtensionLayout = subscriptionExtensionLayout;
    this.textView13 = textView13;
    this.textView3 = textView3;
    this.textView37 = textView37;
    this.userBalanceTextView = userBalanceTextView;
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot true the inflated tree is
    // added to root, otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_my_balance and returns the binding the library creates for
    // it.
    return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root element's layout params are not applied until
    // the view is added somewhere.
    return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, null, false, component);
  }

  public static ActivityMyBalanceBinding bind(@NonNull View view) {
    // The view passed in should be the root of an inflated activity_my_balance layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this type.
    return (ActivityMyBalanceBinding)bind(component, view, R.layout.activity_my_balance);
  }
}
