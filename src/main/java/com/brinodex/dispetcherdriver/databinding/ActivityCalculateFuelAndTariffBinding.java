/*
 * Collects typed references to every view of the fuel-and-tariff calculation screen, so callers
 * can use fields instead of looking views up by id again and again. inflate builds the tree from
 * R.layout.activity_calculate_fuel_and_tariff and passes its root to bind. bind resolves each id
 * in a fixed order and either returns a fully populated instance or throws naming the first id it
 * could not find. The toolbar is a layout included in this one and gets its own nested binding.
 * Every field is final and non-null once construction succeeds.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view.TransitionalPointLinearLayout;

/**
 * One instance per bound view tree; it only holds references and never inflates, adds or removes
 * views itself.
 */
public final class ActivityCalculateFuelAndTariffBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's root has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithPreloader calculateFuelOrTariff;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RadioButton dieselCheckBox;

  @NonNull
  public final EditText enterFuelConsumption;

  @NonNull
  public final TabLayout fuelAndTariffTabLayout;

  /**
   * ConstraintLayout Group: a visibility change on it applies to every view it references, so the
   * views it lists can be shown or hidden together with one call.
   */
  @NonNull
  public final Group fuelStateGroup;

  @NonNull
  public final RadioButton gasCheckBox;

  @NonNull
  public final TextView middleCostsOfDriverCar;

  @NonNull
  public final RadioButton petrolCheckBox;

  @NonNull
  public final RadioGroup selectFuelType;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tariffHint;

  @NonNull
  public final Group tariffStateGroup;

  /**
   * Held as a nested binding rather than a raw View, because the toolbar is a separate layout
   * included here; its own children are reached through this object.
   */
  @NonNull
  public final SimpleToolbarBinding toolBar;

  @NonNull
  public final TransitionalPointLinearLayout transitionalPoints;

  @NonNull
  public final ImageView transportChooserArrow;

  @NonNull
  public final TextView transportChooserTextView;

  @NonNull
  public final TextView transportLabel;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling this.
   */
  private ActivityCalculateFuelAndTariffBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithPreloader calculateFuelOrTariff, @NonNull ConstraintLayout content,
      @NonNull RadioButton dieselCheckBox, @NonNull EditText enterFuelConsumption,
      @NonNull TabLayout fuelAndTariffTabLayout, @NonNull Group fuelStateGroup,
      @NonNull RadioButton gasCheckBox, @NonNull TextView middleCostsOfDriverCar,
      @NonNull RadioButton petrolCheckBox, @NonNull RadioGroup selectFuelType, @NonNull Space space,
      @NonNull TextView tariffHint, @NonNull Group tariffStateGroup,
      @NonNull SimpleToolbarBinding toolBar, @NonNull TransitionalPointLinearLayout transitionalPoints,
      @NonNull ImageView transportChooserArrow, @NonNull TextView transportChooserTextView,
      @NonNull TextView transportLabel) {
    this.rootView = rootView;
    this.calculateFuelOrTariff = calculateFuelOrTariff;
    this.content = content;
    this.dieselCheckBox = dieselCheckBox;
    this.enterFuelConsumption = enterFuelConsumption;
    this.fuelAndTariffTabLayout = fuelAndTariffTabLayout;
    this.fuelStateGroup = fuelStateGroup;
    this.gasCheckBox = gasCheckBox;
    this.middleCostsOfDriverCar = middleCostsOfDriverCar;
    this.petrolCheckBox = petrolCheckBox;
    this.selectFuelType = selectFuelType;
    this.space = space;
    this.tariffHint = tariffHint;
    this.tariffStateGroup = tariffStateGroup;
    this.toolBar = toolBar;
    this.transitionalPoints = transitionalPoints;
    this.transportChooserArrow = transportChooserArrow;
    this.transportChooserTextView = transportChooserTextView;
    this.transportLabel = transportLabel;
  }

  /**
   * Returns the same LinearLayout that bind received, so the caller can attach it or pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityCalculateFuelAndTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateFuelAndTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs; the parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_calculate_fuel_and_tariff, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the view's resource id, so when a lookup returns null, id
   * still names that view. For example, if content is absent, id holds R.id.content and the
   * message ends with its resource name, such as package:id/content.
   */
  @NonNull
  public static ActivityCalculateFuelAndTariffBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Labeled block: break missingId skips the constructor call and falls through to the throw;
    // the block ends normally only by returning.
    missingId: {
      id = R.id.calculate_fuel_or_tariff;
      ButtonWithPreloader calculateFuelOrTariff = ViewBindings.findChildViewById(rootView, id);
      if (calculateFuelOrTariff == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dieselCheckBox;
      RadioButton dieselCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dieselCheckBox == null) {
        break missingId;
      }

      id = R.id.enter_fuel_consumption;
      EditText enterFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (enterFuelConsumption == null) {
        break missingId;
      }

      id = R.id.fuelAndTariffTabLayout;
      TabLayout fuelAndTariffTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelAndTariffTabLayout == null) {
        break missingId;
      }

      id = R.id.fuel_state_group;
      Group fuelStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelStateGroup == null) {
        break missingId;
      }

      id = R.id.gasCheckBox;
      RadioButton gasCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (gasCheckBox == null) {
        break missingId;
      }

      id = R.id.middle_costs_of_driver_car;
      TextView middleCostsOfDriverCar = ViewBindings.findChildViewById(rootView, id);
      if (middleCostsOfDriverCar == null) {
        break missingId;
      }

      id = R.id.petrolCheckBox;
      RadioButton petrolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (petrolCheckBox == null) {
        break missingId;
      }

      id = R.id.selectFuelType;
      RadioGroup selectFuelType = ViewBindings.findChildViewById(rootView, id);
      if (selectFuelType == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tariffHint;
      TextView tariffHint = ViewBindings.findChildViewById(rootView, id);
      if (tariffHint == null) {
        break missingId;
      }

      id = R.id.tariff_state_group;
      Group tariffStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tariffStateGroup == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View; SimpleToolbarBinding.bind then resolves that
      // layout's own children and can itself throw if one of them is missing.
      SimpleToolbarBinding binding_toolBar = SimpleToolbarBinding.bind(toolBar);

      id = R.id.transitional_points;
      TransitionalPointLinearLayout transitionalPoints = ViewBindings.findChildViewById(rootView, id);
      if (transitionalPoints == null) {
        break missingId;
      }

      id = R.id.transport_chooser_arrow;
      ImageView transportChooserArrow = ViewBindings.findChildViewById(rootView, id);
      if (transportChooserArrow == null) {
        break missingId;
      }

      id = R.id.transport_chooser_text_view;
      TextView transportChooserTextView = ViewBindings.findChildViewById(rootView, id);
      if (transportChooserTextView == null) {
        break missingId;
      }

      id = R.id.transportLabel;
      TextView transportLabel = ViewBindings.findChildViewById(rootView, id);
      if (transportLabel == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityCalculateFuelAndTariffBinding((LinearLayout) rootView,
          calculateFuelOrTariff, content, dieselCheckBox, enterFuelConsumption,
          fuelAndTariffTabLayout, fuelStateGroup, gasCheckBox, middleCostsOfDriverCar,
          petrolCheckBox, selectFuelType, space, tariffHint, tariffStateGroup, binding_toolBar,
          transitionalPoints, transportChooserArrow, transportChooserTextView, transportLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
