/*
 * Holds typed references to the views of the market statistics screen, together with a slot for a
 * MarketStatisticsViewModel that the data binding library observes. Callers get an instance from
 * the static inflate or bind factories. These resolve the activity_market_statistics layout
 * through the library, which builds ActivityMarketStatisticsBindingImpl. That subclass supplies
 * setViewModel and writes view model values into four of these text views. Every view field is
 * final and assigned once in the constructor, so each reference stays tied to one inflated layout
 * for the life of the binding.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsViewModel;

public abstract class ActivityMarketStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton amountButton;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RadioButton averageButton;

  @NonNull
  public final TextView bottomLabel;

  /**
   * Chart view from the MPAndroidChart library; ActivityMarketStatisticsBindingImpl never writes
   * to it, so its data comes from whatever code holds this binding.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView midValueText;

  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final LinearLayout periodList;

  /**
   * The subclass fills this with the current period's representation() text, or null when the view
   * model, the period LiveData or its value is null.
   */
  @NonNull
  public final TextView periodValue;

  @NonNull
  public final ImageView slider;

  @NonNull
  public final ImageView sliderBackground;

  @NonNull
  public final RadioGroup statisticsTypeLayout;

  @NonNull
  public final ViewPager2 transportPager;

  @NonNull
  public final LinearLayout transportTypeList;

  /**
   * The subclass fills this with the transport type LiveData's value.
   */
  @NonNull
  public final TextView transportTypeValue;

  /**
   * The subclass fills this with the weight format LiveData's string.
   */
  @NonNull
  public final TextView weightFormat;

  @NonNull
  public final LinearLayout weightList;

  /**
   * The subclass fills this with the capacity Integer turned into text.
   */
  @NonNull
  public final TextView weightValue;

  @Bindable
  protected MarketStatisticsViewModel mViewModel;

  /**
   * Receives views the subclass has already pulled from the inflated layout; _localFieldCount
   * tells the base class how many observable fields the subclass will register, and the Impl
   * passes four.
   */
  protected ActivityMarketStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton amountButton, ImageView arrowLeft, ImageView arrowRight, RadioButton averageButton,
      TextView bottomLabel, LineChart chart, ImageView cross, Guideline guideline, TextView header,
      LinearLayout headerLayout, TextView hint, TextView midValueText, TextView periodLabel,
      LinearLayout periodList, TextView periodValue, ImageView slider, ImageView sliderBackground,
      RadioGroup statisticsTypeLayout, ViewPager2 transportPager, LinearLayout transportTypeList,
      TextView transportTypeValue, TextView weightFormat, LinearLayout weightList,
      TextView weightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountButton = amountButton;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.averageButton = averageButton;
    this.bottomLabel = bottomLabel;
    this.chart = chart;
    this.cross = cross;
    this.guideline = guideline;
    this.header = header;
    this.headerLayout = headerLayout;
    this.hint = hint;
    this.midValueText = midValueText;
    this.periodLabel = periodLabel;
    this.periodList = periodList;
    this.periodValue = periodValue;
    this.slider = slider;
    this.sliderBackground = sliderBackground;
    this.statisticsTypeLayout = statisticsTypeLayout;
    this.transportPager = transportPager;
    this.transportTypeList = transportTypeList;
    this.transportTypeValue = transportTypeValue;
    this.weightFormat = weightFormat;
    this.weightList = weightList;
    this.weightValue = weightValue;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null makes the next pass clear
   * the four bound texts.
   */
  public abstract void setViewModel(@Nullable MarketStatisticsViewModel viewModel);

  @Nullable
  public MarketStatisticsViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityMarketStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component; when attachToRoot is true the inflated
    // tree is added to root, otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_market_statistics and returns the binding the library
    // creates for it.
    return ViewDataBinding.<ActivityMarketStatisticsBinding>inflateInternal(inflater, R.layout.activity_market_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, and the root element's layout
    // params are not applied until it is added to a parent.
    return ViewDataBinding.<ActivityMarketStatisticsBinding>inflateInternal(inflater, R.layout.activity_market_statistics, null, false, component);
  }

  public static ActivityMarketStatisticsBinding bind(@NonNull View view) {
    // The view passed in should be the root of an inflated activity_market_statistics layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this type.
    return (ActivityMarketStatisticsBinding)bind(component, view, R.layout.activity_market_statistics);
  }
}
