/*
 * Collects typed references to the views of the phone confirmation screen: buttons to send an SMS,
 * confirm, change the phone or call an operator, a countdown timer and progress indicators.
 * inflate builds R.layout.activity_confirm_phone and passes its root to bind. bind resolves each
 * required id in order and either returns a complete instance or throws naming the first id that
 * is missing. Two ConstraintLayout Groups cover confirmation by code and by call, so each set of
 * views can be shown or hidden as one. content is not a child lookup: it is the root view itself.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.CircularProgressBarTimer;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public final class ActivityConfirmPhoneBinding implements ViewBinding {
  /**
   * Same object as content; bind casts the received view to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UnderLineClickableTextView callOperatorButton;

  @NonNull
  public final UnderLineClickableTextView changePhoneButton;

  @NonNull
  public final CircularProgressBarTimer circularProgressBarTimer;

  @NonNull
  public final LinearLayout codeLinearLayout;

  @NonNull
  public final ButtonWithPreloader confirmButton;

  /**
   * A Group's visibility applies to every view it references, so switching between this group and
   * confirmationViaCodeGroup changes which set of views the screen shows.
   */
  @NonNull
  public final Group confirmationViaCallGroup;

  @NonNull
  public final Group confirmationViaCodeGroup;

  /**
   * Always the root view itself, not a nested layout, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final TextView noCodeLabel;

  @NonNull
  public final TextView ordersInSystem;

  @NonNull
  public final TextView phoneLabelText;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView pressOneLabel;

  @NonNull
  public final ButtonWithPreloader sendSmsButton;

  @NonNull
  public final TextView timerCountdown;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivityConfirmPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnderLineClickableTextView callOperatorButton,
      @NonNull UnderLineClickableTextView changePhoneButton,
      @NonNull CircularProgressBarTimer circularProgressBarTimer,
      @NonNull LinearLayout codeLinearLayout, @NonNull ButtonWithPreloader confirmButton,
      @NonNull Group confirmationViaCallGroup, @NonNull Group confirmationViaCodeGroup,
      @NonNull ConstraintLayout content, @NonNull ProgressBar loginProgressBar,
      @NonNull TextView noCodeLabel, @NonNull TextView ordersInSystem,
      @NonNull TextView phoneLabelText, @NonNull TextView phoneTextView,
      @NonNull TextView pressOneLabel, @NonNull ButtonWithPreloader sendSmsButton,
      @NonNull TextView timerCountdown) {
    this.rootView = rootView;
    this.callOperatorButton = callOperatorButton;
    this.changePhoneButton = changePhoneButton;
    this.circularProgressBarTimer = circularProgressBarTimer;
    this.codeLinearLayout = codeLinearLayout;
    this.confirmButton = confirmButton;
    this.confirmationViaCallGroup = confirmationViaCallGroup;
    this.confirmationViaCodeGroup = confirmationViaCodeGroup;
    this.content = content;
    this.loginProgressBar = loginProgressBar;
    this.noCodeLabel = noCodeLabel;
    this.ordersInSystem = ordersInSystem;
    this.phoneLabelText = phoneLabelText;
    this.phoneTextView = phoneTextView;
    this.pressOneLabel = pressOneLabel;
    this.sendSmsButton = sendSmsButton;
    this.timerCountdown = timerCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root that bind expects; parent is still used to
    // build layout params.
    View root = inflater.inflate(R.layout.activity_confirm_phone, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the view's resource id, so a null result leaves id naming it.
   * For example, if the call-operator button is missing, the first check fails, nothing else is
   * looked up, and the message names callOperatorButton's resource.
   */
  @NonNull
  public static ActivityConfirmPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.callOperatorButton;
      UnderLineClickableTextView callOperatorButton = ViewBindings.findChildViewById(rootView, id);
      if (callOperatorButton == null) {
        break missingId;
      }

      id = R.id.changePhoneButton;
      UnderLineClickableTextView changePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneButton == null) {
        break missingId;
      }

      id = R.id.circularProgressBarTimer;
      CircularProgressBarTimer circularProgressBarTimer = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarTimer == null) {
        break missingId;
      }

      id = R.id.code_linear_layout;
      LinearLayout codeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLinearLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ButtonWithPreloader confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmation_via_call_group;
      Group confirmationViaCallGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmationViaCallGroup == null) {
        break missingId;
      }

      id = R.id.confirmation_via_code_group;
      Group confirmationViaCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmationViaCodeGroup == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById searches only the children of
      // rootView and would not match rootView itself. id keeps its previous value, so a later miss
      // still reports the later view's id.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.login_progressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.noCodeLabel;
      TextView noCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (noCodeLabel == null) {
        break missingId;
      }

      id = R.id.ordersInSystem;
      TextView ordersInSystem = ViewBindings.findChildViewById(rootView, id);
      if (ordersInSystem == null) {
        break missingId;
      }

      id = R.id.phoneLabelText;
      TextView phoneLabelText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabelText == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.press_one_label;
      TextView pressOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (pressOneLabel == null) {
        break missingId;
      }

      id = R.id.sendSmsButton;
      ButtonWithPreloader sendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsButton == null) {
        break missingId;
      }

      id = R.id.timerCountdown;
      TextView timerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (timerCountdown == null) {
        break missingId;
      }

      // rootView is passed as both the root and content; a root that is not a ConstraintLayout
      // causes a ClassCastException here and at the cast above.
      return new ActivityConfirmPhoneBinding((ConstraintLayout) rootView, callOperatorButton,
          changePhoneButton, circularProgressBarTimer, codeLinearLayout, confirmButton,
          confirmationViaCallGroup, confirmationViaCodeGroup, content, loginProgressBar, noCodeLabel,
          ordersInSystem, phoneLabelText, phoneTextView, pressOneLabel, sendSmsButton, timerCountdown);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
