/*
 * Binds the balance refill screen to typed views: a preloader button, an amount input and its
 * label, three radio buttons with their group, a plain label, and a toolbar exposed as a nested
 * SimpleToolbarBinding. Inflate creates the layout and calls bind. Bind takes the root itself as
 * content, then finds each child by id, stopping at the first one missing and throwing with its
 * resource name. The root view is held in both rootView and content.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;

public final class ActivityRefillBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot; no separate view is searched for it.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * A ButtonWithPreloader from the app's own UI package, bound by type like the platform widgets,
   * so the layout must place that class under R.id.refillButton.
   */
  @NonNull
  public final ButtonWithPreloader refillButton;

  @NonNull
  public final EditText refillInput;

  @NonNull
  public final TextView refillInputLabel;

  /**
   * The radio buttons and their RadioGroup are each checked separately; bind does not test that
   * the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton refillRadioButton1;

  @NonNull
  public final RadioButton refillRadioButton2;

  @NonNull
  public final RadioButton refillRadioButton3;

  @NonNull
  public final RadioGroup refillRadioGroup;

  @NonNull
  public final TextView textView5;

  /**
   * A nested binding over the included toolbar, built after the toolbar view is found.
   */
  @NonNull
  public final SimpleToolbarBinding toolBar;

  private ActivityRefillBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ButtonWithPreloader refillButton,
      @NonNull EditText refillInput, @NonNull TextView refillInputLabel,
      @NonNull RadioButton refillRadioButton1, @NonNull RadioButton refillRadioButton2,
      @NonNull RadioButton refillRadioButton3, @NonNull RadioGroup refillRadioGroup,
      @NonNull TextView textView5, @NonNull SimpleToolbarBinding toolBar) {
    this.rootView = rootView;
    this.content = content;
    this.refillButton = refillButton;
    this.refillInput = refillInput;
    this.refillInputLabel = refillInputLabel;
    this.refillRadioButton1 = refillRadioButton1;
    this.refillRadioButton2 = refillRadioButton2;
    this.refillRadioButton3 = refillRadioButton3;
    this.refillRadioGroup = refillRadioGroup;
    this.textView5 = textView5;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefillBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefillBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent supplies only layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_refill_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefillBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Comes before any lookup because the root is not among the views findChildViewById
      // searches; a root that is not a ConstraintLayout fails here with ClassCastException before
      // any id is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.refillButton;
      ButtonWithPreloader refillButton = ViewBindings.findChildViewById(rootView, id);
      if (refillButton == null) {
        break missingId;
      }

      id = R.id.refillInput;
      EditText refillInput = ViewBindings.findChildViewById(rootView, id);
      if (refillInput == null) {
        break missingId;
      }

      id = R.id.refillInputLabel;
      TextView refillInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (refillInputLabel == null) {
        break missingId;
      }

      id = R.id.refillRadioButton1;
      RadioButton refillRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (refillRadioButton1 == null) {
        break missingId;
      }

      id = R.id.refillRadioButton2;
      RadioButton refillRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (refillRadioButton2 == null) {
        break missingId;
      }

      id = R.id.refillRadioButton3;
      RadioButton refillRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (refillRadioButton3 == null) {
        break missingId;
      }

      id = R.id.refillRadioGroup;
      RadioGroup refillRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (refillRadioGroup == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Found as a plain View and handed to SimpleToolbarBinding.bind only after the null check,
      // so bind is never called with null.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolBar = SimpleToolbarBinding.bind(toolBar);

      return new ActivityRefillBalanceBinding((ConstraintLayout) rootView, content, refillButton,
          refillInput, refillInputLabel, refillRadioButton1, refillRadioButton2, refillRadioButton3,
          refillRadioGroup, textView5, binding_toolBar);
    }
    // For example, with every view present except textView5, the chain stops after
    // refillRadioGroup and the message names the resource of R.id.textView5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
