/*
 * Gives typed access to every view in the fragment_filter layout and to two data-binding
 * variables, an Integer id and a FilterViewModel, on top of ViewDataBinding. Callers get instances
 * through the static inflate and bind methods. These hand R.layout.fragment_filter to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the shorter overloads use
 * DataBindingUtil.getDefaultComponent() as the component. The constructor passes the component,
 * root and local field count to the base class and then stores each view. A concrete subclass
 * supplies setId and setViewModel, while getId and getViewModel read back the protected fields.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;
import com.brinodex.dispetcherdriver.custom_ui_elements.interceptable.InterceptiveConstraintLayout;
import com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel;

/**
 * Abstract because the variable setters have no body here, so any object that inflate or bind
 * returns is a subclass instance cast to this type.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithPreloader activateTransportButton;

  /**
   * Typed as RadioButton despite its name, as are notPartialLoadsCheckBox and
   * partialLoadsCheckBox, so callers get RadioButton rather than CheckBox methods.
   */
  @NonNull
  public final RadioButton alloadsCheckBox;

  @NonNull
  public final ConstraintLayout chooseTransportLayout;

  @NonNull
  public final UnderLineClickableTextView clearFilter;

  @NonNull
  public final TextView dash;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, so it needs no
   * content set at runtime.
   */
  @NonNull
  public final Guideline dateDivider;

  @NonNull
  public final ImageView dateFromCross;

  @NonNull
  public final ImageView dateFromImage;

  @NonNull
  public final TextView dateFromLabel;

  @NonNull
  public final TextView dateFromValue;

  @NonNull
  public final ImageView dateToCross;

  @NonNull
  public final TextView dateToLabel;

  @NonNull
  public final TextView dateToValue;

  @NonNull
  public final CheckBox exactMatchTransportType;

  @NonNull
  public final ConstraintLayout filterActions;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView frachtCross;

  @NonNull
  public final EditText frachtEditText;

  @NonNull
  public final TextView frachtLabel;

  /**
   * Declared with the custom InterceptiveConstraintLayout type rather than ConstraintLayout, so
   * code using this field can reach that subclass's own members without a cast.
   */
  @NonNull
  public final InterceptiveConstraintLayout inactiveTransportOverlay;

  @NonNull
  public final ImageView massCross;

  @NonNull
  public final ImageView massImage;

  @NonNull
  public final EditText massInput;

  @NonNull
  public final TextView massLabel;

  @NonNull
  public final CheckBox noOrdersWithFrachtOffer;

  @NonNull
  public final RadioButton notPartialLoadsCheckBox;

  @NonNull
  public final RadioButton partialLoadsCheckBox;

  @NonNull
  public final ButtonWithPreloader saveButton;

  @NonNull
  public final RadioGroup selectLoadType;

  @NonNull
  public final CheckBox sendAbroadOrders;

  @NonNull
  public final TextView textNoOffer;

  @NonNull
  public final TextView transportDescription;

  @NonNull
  public final ImageView transportImage;

  @NonNull
  public final TextView transportInactiveText;

  @NonNull
  public final TextView transportLicense;

  @NonNull
  public final TextView transportName;

  @NonNull
  public final CheckBox turnOffPushesCheckBox;

  @NonNull
  public final LinearLayout turnOffPushesLayout;

  @NonNull
  public final TextView turnOffPushesTextView;

  @NonNull
  public final ImageView walletImage;

  /**
   * Boxed Integer, so null is a valid value: it stays null until something assigns it, and getId
   * returns it unchanged.
   */
  @Bindable
  protected Integer mId;

  @Bindable
  protected FilterViewModel mViewModel;

  /**
   * The view parameters after _localFieldCount follow the field order, and each view is stored by
   * reference; _localFieldCount goes to ViewDataBinding as the number of observable local fields
   * this binding tracks.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWithPreloader activateTransportButton, RadioButton alloadsCheckBox,
      ConstraintLayout chooseTransportLayout, UnderLineClickableTextView clearFilter, TextView dash,
      Guideline dateDivider, ImageView dateFromCross, ImageView dateFromImage,
      TextView dateFromLabel, TextView dateFromValue, ImageView dateToCross, TextView dateToLabel,
      TextView dateToValue, CheckBox exactMatchTransportType, ConstraintLayout filterActions,
      LinearLayout filterContainer, ImageView frachtCross, EditText frachtEditText,
      TextView frachtLabel, InterceptiveConstraintLayout inactiveTransportOverlay,
      ImageView massCross, ImageView massImage, EditText massInput, TextView massLabel,
      CheckBox noOrdersWithFrachtOffer, RadioButton notPartialLoadsCheckBox,
      RadioButton partialLoadsCheckBox, ButtonWithPreloader saveButton, RadioGroup selectLoadType,
      CheckBox sendAbroadOrders, TextView textNoOffer, TextView transportDescription,
      ImageView transportImage, TextView transportInactiveText, TextView transportLicense,
      TextView transportName, CheckBox turnOffPushesCheckBox, LinearLayout turnOffPushesLayout,
      TextView turnOffPushesTextView, ImageView walletImage) {
    // Java requires the superclass call first, so the base class is set up with root and component
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activateTransportButton = activateTransportButton;
    this.alloadsCheckBox = alloadsCheckBox;
    this.chooseTransportLayout = chooseTransportLayout;
    this.clearFilter = clearFilter;
    this.dash = dash;
    this.dateDivider = dateDivider;
    this.dateFromCross = dateFromCross;
    this.dateFromImage = dateFromImage;
    this.dateFromLabel = dateFromLabel;
    this.dateFromValue = dateFromValue;
    this.dateToCross = dateToCross;
    this.dateToLabel = dateToLabel;
    this.dateToValue = dateToValue;
    this.exactMatchTransportType = exactMatchTransportType;
    this.filterActions = filterActions;
    this.filterContainer = filterContainer;
    this.frachtCross = frachtCross;
    this.frachtEditText = frachtEditText;
    this.frachtLabel = frachtLabel;
    this.inactiveTransportOverlay = inactiveTransportOverlay;
    this.massCross = massCross;
    this.massImage = massImage;
    this.massInput = massInput;
    this.massLabel = massLabel;
    this.noOrdersWithFrachtOffer = noOrdersWithFrachtOffer;
    this.notPartialLoadsCheckBox = notPartialLoadsCheckBox;
    this.partialLoadsCheckBox = partialLoadsCheckBox;
    this.saveButton = saveButton;
    this.selectLoadType = selectLoadType;
    this.sendAbroadOrders = sendAbroadOrders;
    this.textNoOffer = textNoOffer;
    this.transportDescription = transportDescription;
    this.transportImage = transportImage;
    this.transportInactiveText = transportInactiveText;
    this.transportLicense = transportLicense;
    this.transportName = transportName;
    this.turnOffPushesCheckBox = turnOffPushesCheckBox;
    this.turnOffPushesLayout = turnOffPushesLayout;
    this.turnOffPushesTextView = turnOffPushesTextView;
    this.walletImage = walletImage;
  }

  /**
   * No body here: the concrete subclass decides how the value reaches mId and the bound views.
   */
  public abstract void setId(@Nullable Integer id);

  @Nullable
  public Integer getId() {
    return mId;
  }

  /**
   * Abstract for the same reason as setId; the annotation allows a null view model.
   */
  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortcut for the four-argument form, using the default binding component.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters, or none when it is null. The component is passed straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root carries no parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding, so a cast narrows the result to this type.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
