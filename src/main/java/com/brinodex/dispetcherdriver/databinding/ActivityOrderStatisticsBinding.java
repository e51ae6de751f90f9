/*
 * Declares the statistics screen's view fields and its two bindable variables, a presenter and an
 * OrderStatisticsViewModel, and leaves their setters to a subclass. The static inflate and bind
 * overloads all go through ViewDataBinding with a binding component. The overloads that take no
 * component pass DataBindingUtil's default one, and each result is cast to this type.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.brinodex.dispetcherdriver.OrderStatisticsContract;
import com.brinodex.dispetcherdriver.OrderStatisticsViewModel;
import com.brinodex.dispetcherdriver.R;

public abstract class ActivityOrderStatisticsBinding extends ViewDataBinding {
  public final LineChart chart;

  public final ImageView cross;

  public final TextView currentMonthButton;

  public final TextView currentOrdersCountTitle;

  public final TextView previousMonthButton;

  public final ConstraintLayout statisticsLayout;

  public final TextView title;

  /**
   * Both variables are read by subclasses. In ActivityOrderStatisticsBindingImpl the presenter's
   * property id is 31 and the view model's is 37.
   */
  @Bindable
  protected OrderStatisticsContract.Presenter mPresenter;

  @Bindable
  protected OrderStatisticsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects a subclass tracks; the Impl passes 2 for
   * its two LiveData values.
   */
  protected ActivityOrderStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, ImageView cross, TextView currentMonthButton,
      TextView currentOrdersCountTitle, TextView previousMonthButton,
      ConstraintLayout statisticsLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.cross = cross;
    this.currentMonthButton = currentMonthButton;
    this.currentOrdersCountTitle = currentOrdersCountTitle;
    this.previousMonthButton = previousMonthButton;
    this.statisticsLayout = statisticsLayout;
    this.title = title;
  }

  /**
   * Abstract so that the implementation can mark its dirty bits and request a rebind as well as
   * storing the value.
   */
  public abstract void setPresenter(OrderStatisticsContract.Presenter presenter);

  public OrderStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(OrderStatisticsViewModel viewModel);

  public OrderStatisticsContract.Presenter getPresenter() {
    return mPresenter;
  }

  public static ActivityOrderStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderStatisticsBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attachment, the same as the single-argument overload.
    return ViewDataBinding.<ActivityOrderStatisticsBinding>inflateInternal(inflater, R.layout.activity_order_statistics, null, false, component);
  }

  public static ActivityOrderStatisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderStatisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityOrderStatisticsBinding>inflateInternal(inflater, R.layout.activity_order_statistics, root, attachToRoot, component);
  }

  public static ActivityOrderStatisticsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderStatisticsBinding bind(View view, Object component) {
    // The view is expected to come from R.layout.activity_order_statistics, since that layout ID
    // is passed to the lookup.
    return (ActivityOrderStatisticsBinding)bind(component, view, R.layout.activity_order_statistics);
  }
}
