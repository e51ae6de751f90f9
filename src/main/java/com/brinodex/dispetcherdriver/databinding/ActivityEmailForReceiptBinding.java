/*
 * Declares the data-binding holder for activity_email_for_receipt: final references to its views
 * plus two bindable variables, the view model and the email data. The static inflate and bind
 * methods route through ViewDataBinding with this layout's ID. The non-deprecated overloads pass
 * DataBindingUtil's default component. They return the concrete subclass,
 * ActivityEmailForReceiptBindingImpl, which implements the abstract setters by storing the value,
 * marking it dirty and requesting a rebind that copies the data into the views.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.EmailData;
import com.brinodex.dispetcherdriver.EmailForReceiptViewModel;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public abstract class ActivityEmailForReceiptBinding extends ViewDataBinding {
  @NonNull
  public final UnderLineClickableTextView editEmailButton;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final UnderLineClickableTextView linkToMail;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView passwordValue;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Binding of the included application_toolbar_mvvm layout; on rebind the subclass pushes the
   * view model and the title into it.
   */
  @NonNull
  public final ApplicationToolbarMvvmBinding toolbar;

  /**
   * Written by the subclass setter and read back both by getViewModel and during rebind.
   */
  @Bindable
  protected EmailForReceiptViewModel mViewModel;

  @Bindable
  protected EmailData mEmailData;

  protected ActivityEmailForReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UnderLineClickableTextView editEmailButton, TextView emailLabel, TextView emailValue,
      UnderLineClickableTextView linkToMail, TextView passwordLabel, TextView passwordValue,
      ConstraintLayout root, ApplicationToolbarMvvmBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmailButton = editEmailButton;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.linkToMail = linkToMail;
    this.passwordLabel = passwordLabel;
    this.passwordValue = passwordValue;
    this.root = root;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the implementation can set a dirty bit and request a rebind when it stores the
   * value; null is accepted and is passed on to the toolbar as its view model.
   */
  public abstract void setViewModel(@Nullable EmailForReceiptViewModel viewModel);

  @Nullable
  public EmailForReceiptViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEmailData(@Nullable EmailData emailData);

  @Nullable
  public EmailData getEmailData() {
    return mEmailData;
  }

  @NonNull
  public static ActivityEmailForReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailForReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, honours attachToRoot and returns the binding created
    // for it.
    return ViewDataBinding.<ActivityEmailForReceiptBinding>inflateInternal(inflater, R.layout.activity_email_for_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailForReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailForReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailForReceiptBinding>inflateInternal(inflater, R.layout.activity_email_for_receipt, null, false, component);
  }

  @NonNull
  public static ActivityEmailForReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailForReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout ID over an already inflated view; the cast assumes the
    // view came from activity_email_for_receipt.
    return (ActivityEmailForReceiptBinding)bind(component, view, R.layout.activity_email_for_receipt);
  }
}
