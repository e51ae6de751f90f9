/*
 * Gives typed access to the seventeen child views of the dialog_custom_alert layout, whose root is
 * a RelativeLayout. They include title and text views, a check box, date and time choosing layouts
 * with a CustomEditText, and five AlertActionButton buttons. inflate produces the view and passes
 * its root to bind; bind can also be used alone with a view inflated elsewhere. bind resolves the
 * children one at a time and calls the private constructor only when every lookup succeeded, so
 * each public field is non-null once a binding exists.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.AlertActionButton;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;

public final class DialogCustomAlertBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, and getRoot hands back this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attentionAlertTitle;

  @NonNull
  public final LinearLayout chooseDateLayout;

  @NonNull
  public final RelativeLayout chooseTimeLayout;

  @NonNull
  public final TextView chooseTimeTextView;

  @NonNull
  public final RelativeLayout choosingLayout;

  @NonNull
  public final TextView customAlertDialogAdditionalInfo;

  @NonNull
  public final CheckBox customAlertDialogCheckBox;

  /**
   * The close and OK buttons each come in a plain and a Vertical form, plus a second vertical OK
   * button. All five must exist in the layout for bind to succeed, whichever of them the dialog
   * shows.
   */
  @NonNull
  public final AlertActionButton customAlertDialogCloseButton;

  @NonNull
  public final AlertActionButton customAlertDialogCloseButtonVertical;

  @NonNull
  public final AlertActionButton customAlertDialogOkButton;

  @NonNull
  public final AlertActionButton customAlertDialogOkButtonVertical;

  @NonNull
  public final AlertActionButton customAlertDialogOkButtonVertical2;

  @NonNull
  public final TextView customAlertDialogText;

  @NonNull
  public final TextView customAlertDialogTitle;

  @NonNull
  public final TextView fromTimeLabel;

  /**
   * bind's lookup assigns this field as a CustomEditText, so the view carrying this id must be a
   * CustomEditText or a subclass.
   */
  @NonNull
  public final CustomEditText fromTimeValue;

  @NonNull
  public final RelativeLayout verticalButtonBlock;

  /**
   * Arguments are positional and many share a type. Swapping two TextView or AlertActionButton
   * arguments here, or in bind's call, still compiles but binds fields to the wrong views, so the
   * order must match the call in bind.
   */
  private DialogCustomAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attentionAlertTitle, @NonNull LinearLayout chooseDateLayout,
      @NonNull RelativeLayout chooseTimeLayout, @NonNull TextView chooseTimeTextView,
      @NonNull RelativeLayout choosingLayout, @NonNull TextView customAlertDialogAdditionalInfo,
      @NonNull CheckBox customAlertDialogCheckBox,
      @NonNull AlertActionButton customAlertDialogCloseButton,
      @NonNull AlertActionButton customAlertDialogCloseButtonVertical,
      @NonNull AlertActionButton customAlertDialogOkButton,
      @NonNull AlertActionButton customAlertDialogOkButtonVertical,
      @NonNull AlertActionButton customAlertDialogOkButtonVertical2,
      @NonNull TextView customAlertDialogText, @NonNull TextView customAlertDialogTitle,
      @NonNull TextView fromTimeLabel, @NonNull CustomEditText fromTimeValue,
      @NonNull RelativeLayout verticalButtonBlock) {
    this.rootView = rootView;
    this.attentionAlertTitle = attentionAlertTitle;
    this.chooseDateLayout = chooseDateLayout;
    this.chooseTimeLayout = chooseTimeLayout;
    this.chooseTimeTextView = chooseTimeTextView;
    this.choosingLayout = choosingLayout;
    this.customAlertDialogAdditionalInfo = customAlertDialogAdditionalInfo;
    this.customAlertDialogCheckBox = customAlertDialogCheckBox;
    this.customAlertDialogCloseButton = customAlertDialogCloseButton;
    this.customAlertDialogCloseButtonVertical = customAlertDialogCloseButtonVertical;
    this.customAlertDialogOkButton = customAlertDialogOkButton;
    this.customAlertDialogOkButtonVertical = customAlertDialogOkButtonVertical;
    this.customAlertDialogOkButtonVertical2 = customAlertDialogOkButtonVertical2;
    this.customAlertDialogText = customAlertDialogText;
    this.customAlertDialogTitle = customAlertDialogTitle;
    this.fromTimeLabel = fromTimeLabel;
    this.fromTimeValue = fromTimeValue;
    this.verticalButtonBlock = verticalButtonBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot wherever the view
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // the parent while still returning the root itself. Attaching happens on the next lines and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. A layout missing several views
      // therefore reports only the earliest one in this sequence.
      id = R.id.attentionAlertTitle;
      TextView attentionAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (attentionAlertTitle == null) {
        break missingId;
      }

      id = R.id.chooseDateLayout;
      // findChildViewById searches the views under rootView, so a view nested inside another bound
      // layout is found as long as it sits anywhere below the root.
      LinearLayout chooseDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateLayout == null) {
        break missingId;
      }

      id = R.id.chooseTimeLayout;
      RelativeLayout chooseTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeLayout == null) {
        break missingId;
      }

      id = R.id.chooseTimeTextView;
      TextView chooseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeTextView == null) {
        break missingId;
      }

      id = R.id.choosingLayout;
      RelativeLayout choosingLayout = ViewBindings.findChildViewById(rootView, id);
      if (choosingLayout == null) {
        break missingId;
      }

      id = R.id.customAlertDialogAdditionalInfo;
      TextView customAlertDialogAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.customAlertDialogCheckBox;
      CheckBox customAlertDialogCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogCheckBox == null) {
        break missingId;
      }

      id = R.id.customAlertDialogCloseButton;
      // The found view is cast to AlertActionButton at this assignment. If the id belongs to a
      // view of another class, a ClassCastException is thrown instead of the missing-view
      // exception.
      AlertActionButton customAlertDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.customAlertDialogCloseButtonVertical;
      AlertActionButton customAlertDialogCloseButtonVertical = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogCloseButtonVertical == null) {
        break missingId;
      }

      id = R.id.customAlertDialogOkButton;
      AlertActionButton customAlertDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogOkButton == null) {
        break missingId;
      }

      id = R.id.customAlertDialogOkButtonVertical;
      AlertActionButton customAlertDialogOkButtonVertical = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogOkButtonVertical == null) {
        break missingId;
      }

      id = R.id.customAlertDialogOkButtonVertical2;
      AlertActionButton customAlertDialogOkButtonVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogOkButtonVertical2 == null) {
        break missingId;
      }

      id = R.id.customAlertDialogText;
      TextView customAlertDialogText = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogText == null) {
        break missingId;
      }

      id = R.id.customAlertDialogTitle;
      TextView customAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogTitle == null) {
        break missingId;
      }

      id = R.id.fromTimeLabel;
      TextView fromTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeLabel == null) {
        break missingId;
      }

      id = R.id.fromTimeValue;
      CustomEditText fromTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeValue == null) {
        break missingId;
      }

      id = R.id.verticalButtonBlock;
      RelativeLayout verticalButtonBlock = ViewBindings.findChildViewById(rootView, id);
      if (verticalButtonBlock == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded here. The root must still be a RelativeLayout, or
      // this cast throws.
      return new DialogCustomAlertBinding((RelativeLayout) rootView, attentionAlertTitle,
          chooseDateLayout, chooseTimeLayout, chooseTimeTextView, choosingLayout,
          customAlertDialogAdditionalInfo, customAlertDialogCheckBox, customAlertDialogCloseButton,
          customAlertDialogCloseButtonVertical, customAlertDialogOkButton,
          customAlertDialogOkButtonVertical, customAlertDialogOkButtonVertical2,
          customAlertDialogText, customAlertDialogTitle, fromTimeLabel, fromTimeValue,
          verticalButtonBlock);
    }
    // Reached only through a break, so id always holds the missing id. The name has the
    // package:type/entry form, e.g. com.brinodex.dispetcherdriver:id/fromTimeValue.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though no null is dereferenced, so
    // code that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
