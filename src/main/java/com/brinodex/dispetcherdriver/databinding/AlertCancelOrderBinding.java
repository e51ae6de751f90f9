/*
 * Gives typed access to the views of the alert_cancel_order layout: a RelativeLayout root with a
 * title and text, an info box, a sign and info text, a radio group with three reason buttons, and
 * two action buttons. inflate builds the layout and hands the root to bind. bind looks up every
 * required child id in a fixed order and constructs the binding only when all are found. The first
 * absent id stops the lookup and is reported by resource name in a NullPointerException. All view
 * fields are final and set once by the private constructor.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.AlertActionButton;

/**
 * A view Binding object can be used to reference the views in the parent layout XML file
 */
public final class AlertCancelOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertInfoSign;

  @NonNull
  public final TextView alertInfoText;

  @NonNull
  public final RadioGroup cancelOrderRadioGroup;

  @NonNull
  public final AlertActionButton customAlertDialogCloseButton;

  @NonNull
  public final AlertActionButton customAlertDialogOkButton;

  @NonNull
  public final TextView customAlertDialogText;

  @NonNull
  public final TextView customAlertDialogTitle;

  @NonNull
  public final LinearLayout declineOrderInfoBox;

  @NonNull
  public final RadioButton reason1;

  @NonNull
  public final RadioButton reason2;

  @NonNull
  public final RadioButton reason3;

  /**
   * Private, so a binding is obtained only through bind, which has already checked that no
   * argument is null.
   */
  private AlertCancelOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertInfoSign, @NonNull TextView alertInfoText,
      @NonNull RadioGroup cancelOrderRadioGroup,
      @NonNull AlertActionButton customAlertDialogCloseButton,
      @NonNull AlertActionButton customAlertDialogOkButton,
      @NonNull TextView customAlertDialogText, @NonNull TextView customAlertDialogTitle,
      @NonNull LinearLayout declineOrderInfoBox, @NonNull RadioButton reason1,
      @NonNull RadioButton reason2, @NonNull RadioButton reason3) {
    this.rootView = rootView;
    this.alertInfoSign = alertInfoSign;
    this.alertInfoText = alertInfoText;
    this.cancelOrderRadioGroup = cancelOrderRadioGroup;
    this.customAlertDialogCloseButton = customAlertDialogCloseButton;
    this.customAlertDialogOkButton = customAlertDialogOkButton;
    this.customAlertDialogText = customAlertDialogText;
    this.customAlertDialogTitle = customAlertDialogTitle;
    this.declineOrderInfoBox = declineOrderInfoBox;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the root is added afterwards when asked, so bind
    // receives the layout root itself; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.alert_cancel_order, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.alertInfoSign;
      // findChildViewById searches the descendants of rootView for the id; a null result means the
      // layout lacks that view.
      TextView alertInfoSign = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoSign == null) {
        break missingId;
      }

      id = R.id.alertInfoText;
      TextView alertInfoText = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoText == null) {
        break missingId;
      }

      id = R.id.cancelOrderRadioGroup;
      RadioGroup cancelOrderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderRadioGroup == null) {
        break missingId;
      }

      id = R.id.customAlertDialogCloseButton;
      AlertActionButton customAlertDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.customAlertDialogOkButton;
      AlertActionButton customAlertDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogOkButton == null) {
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

      // The id is decline_order_info_box, while the field uses the camel-case form
      // declineOrderInfoBox.
      id = R.id.decline_order_info_box;
      LinearLayout declineOrderInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (declineOrderInfoBox == null) {
        break missingId;
      }

      id = R.id.reason1;
      RadioButton reason1 = ViewBindings.findChildViewById(rootView, id);
      if (reason1 == null) {
        break missingId;
      }

      id = R.id.reason2;
      RadioButton reason2 = ViewBindings.findChildViewById(rootView, id);
      if (reason2 == null) {
        break missingId;
      }

      id = R.id.reason3;
      RadioButton reason3 = ViewBindings.findChildViewById(rootView, id);
      if (reason3 == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of this layout; any other view type throws
      // ClassCastException on this cast.
      return new AlertCancelOrderBinding((RelativeLayout) rootView, alertInfoSign, alertInfoText,
          cancelOrderRadioGroup, customAlertDialogCloseButton, customAlertDialogOkButton,
          customAlertDialogText, customAlertDialogTitle, declineOrderInfoBox, reason1, reason2,
          reason3);
    }
    // Example: if reason2 is absent, id equals R.id.reason2 and the message ends with its full
    // name in package:id/reason2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
