/*
 * Gives typed access to the views of the alert_enter_fuel_consumption layout: a ConstraintLayout
 * root with a header, a select_fuel_type RadioGroup, three fuel RadioButtons, an
 * enterConsumptionLayout, a label and an EditText for the value, two middleCostToday TextViews,
 * and approve and cancel TransparentHoverTextViews. inflate builds the layout and passes its root
 * to bind, which resolves all twelve required child ids in order. The first missing id aborts with
 * a NullPointerException naming it. Otherwise the private constructor stores each view once in a
 * final field.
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
import com.brinodex.dispetcherdriver.TransparentHoverTextView;

/**
 * A view Binding object can be used to reference the views in the parent layout XML file
 */
public final class AlertEnterFuelConsumptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransparentHoverTextView approve;

  @NonNull
  public final TransparentHoverTextView cancel;

  @NonNull
  public final RadioButton dieselCheckBox;

  @NonNull
  public final ConstraintLayout enterConsumptionLayout;

  @NonNull
  public final TextView fuelConsumptionLabel;

  @NonNull
  public final EditText fuelConsumptionValue;

  @NonNull
  public final RadioButton gasCheckBox;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView middleCostTodayAmount;

  @NonNull
  public final TextView middleCostTodayDate;

  @NonNull
  public final RadioButton petrolCheckBox;

  @NonNull
  public final RadioGroup selectFuelType;

  /**
   * Private; reached only from bind once all twelve lookups have returned a view.
   */
  private AlertEnterFuelConsumptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentHoverTextView approve, @NonNull TransparentHoverTextView cancel,
      @NonNull RadioButton dieselCheckBox, @NonNull ConstraintLayout enterConsumptionLayout,
      @NonNull TextView fuelConsumptionLabel, @NonNull EditText fuelConsumptionValue,
      @NonNull RadioButton gasCheckBox, @NonNull TextView header,
      @NonNull TextView middleCostTodayAmount, @NonNull TextView middleCostTodayDate,
      @NonNull RadioButton petrolCheckBox, @NonNull RadioGroup selectFuelType) {
    this.rootView = rootView;
    this.approve = approve;
    this.cancel = cancel;
    this.dieselCheckBox = dieselCheckBox;
    this.enterConsumptionLayout = enterConsumptionLayout;
    this.fuelConsumptionLabel = fuelConsumptionLabel;
    this.fuelConsumptionValue = fuelConsumptionValue;
    this.gasCheckBox = gasCheckBox;
    this.header = header;
    this.middleCostTodayAmount = middleCostTodayAmount;
    this.middleCostTodayDate = middleCostTodayDate;
    this.petrolCheckBox = petrolCheckBox;
    this.selectFuelType = selectFuelType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEnterFuelConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEnterFuelConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always gets this
    // layout's root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.alert_enter_fuel_consumption, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEnterFuelConsumptionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every null lookup breaks out with id set to the view that was not found, so
    // the throw after the block can name it.
    missingId: {
      id = R.id.approve;
      TransparentHoverTextView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.cancel;
      TransparentHoverTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Snake-case ids such as diesel_check_box map to camel-case fields such as dieselCheckBox,
      // and the same holds for gas, petrol and select_fuel_type.
      id = R.id.diesel_check_box;
      RadioButton dieselCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dieselCheckBox == null) {
        break missingId;
      }

      id = R.id.enterConsumptionLayout;
      ConstraintLayout enterConsumptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterConsumptionLayout == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionLabel;
      TextView fuelConsumptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionLabel == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionValue;
      // Declared as EditText, so a view with this id of a non-EditText type would fail the
      // assignment with ClassCastException.
      EditText fuelConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionValue == null) {
        break missingId;
      }

      id = R.id.gas_check_box;
      RadioButton gasCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (gasCheckBox == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.middleCostTodayAmount;
      TextView middleCostTodayAmount = ViewBindings.findChildViewById(rootView, id);
      if (middleCostTodayAmount == null) {
        break missingId;
      }

      id = R.id.middleCostTodayDate;
      TextView middleCostTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (middleCostTodayDate == null) {
        break missingId;
      }

      id = R.id.petrol_check_box;
      RadioButton petrolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (petrolCheckBox == null) {
        break missingId;
      }

      id = R.id.select_fuel_type;
      RadioGroup selectFuelType = ViewBindings.findChildViewById(rootView, id);
      if (selectFuelType == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; passing a view of another type throws
      // ClassCastException.
      return new AlertEnterFuelConsumptionBinding((ConstraintLayout) rootView, approve, cancel,
          dieselCheckBox, enterConsumptionLayout, fuelConsumptionLabel, fuelConsumptionValue,
          gasCheckBox, header, middleCostTodayAmount, middleCostTodayDate, petrolCheckBox,
          selectFuelType);
    }
    // Example: without a petrol_check_box view, id holds R.id.petrol_check_box and the message
    // ends with id/petrol_check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
