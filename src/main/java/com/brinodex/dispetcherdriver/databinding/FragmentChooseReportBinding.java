/*
 * Holds typed references to the report screen's check boxes, message field and send button, plus
 * the bindable viewModel that the generated subclass fills in. The subclass passes the views to
 * the constructor and implements setViewModel. The static inflate and bind methods all go through
 * ViewDataBinding, which picks the concrete binding class for fragment_choose_report.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel;

/**
 * Binding for fragment_choose_report: a check box per report reason, a message field and the send
 * button, over the advert details view model.
 */
public abstract class FragmentChooseReportBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox fraudCheckBox;

  @NonNull
  public final CheckBox irrelevantCheckBox;

  @NonNull
  public final CheckBox poorQualityCheckBox;

  @NonNull
  public final CheckBox prohibitedCheckBox;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final EditText reportMessage;

  @NonNull
  public final CheckBox wrongCategoryCheckBox;

  @Bindable
  protected AdvertDetailsViewModel mViewModel;

  protected FragmentChooseReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox fraudCheckBox, CheckBox irrelevantCheckBox, CheckBox poorQualityCheckBox,
      CheckBox prohibitedCheckBox, Button reportButton, EditText reportMessage,
      CheckBox wrongCategoryCheckBox) {
    // _localFieldCount is the number of observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.fraudCheckBox = fraudCheckBox;
    this.irrelevantCheckBox = irrelevantCheckBox;
    this.poorQualityCheckBox = poorQualityCheckBox;
    this.prohibitedCheckBox = prohibitedCheckBox;
    this.reportButton = reportButton;
    this.reportMessage = reportMessage;
    this.wrongCategoryCheckBox = wrongCategoryCheckBox;
  }

  public abstract void setViewModel(@Nullable AdvertDetailsViewModel viewModel);

  @Nullable
  public AdvertDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChooseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // the layout parameters.
    return ViewDataBinding.<FragmentChooseReportBinding>inflateInternal(inflater, R.layout.fragment_choose_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentChooseReportBinding>inflateInternal(inflater, R.layout.fragment_choose_report, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from fragment_choose_report, for example by a
   * fragment's own inflater.
   */
  public static FragmentChooseReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseReportBinding)bind(component, view, R.layout.fragment_choose_report);
  }
}
