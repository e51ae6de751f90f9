/*
 * Declares the views and the view-model variable for the transport pager layout, leaving
 * setViewModel to a subclass such as LayoutTransportPagerBindingImpl. Every static inflate and
 * bind entry passes this layout's resource id to ViewDataBinding's inflateInternal or bind. The
 * overloads without a component argument supply DataBindingUtil's default component. The object
 * returned is built by the data binding library rather than by a constructor call here.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsViewModel;

public abstract class LayoutTransportPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView transportLicense;

  @NonNull
  public final TextView transportName;

  /**
   * Read by getViewModel; the subclass setter writes it and then schedules a rebind.
   */
  @Bindable
  protected MarketStatisticsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the two text views arrive already located by the subclass.
   */
  protected LayoutTransportPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView transportLicense, @NonNull TextView transportName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transportLicense = transportLicense;
    this.transportName = transportName;
  }

  public abstract void setViewModel(@Nullable MarketStatisticsViewModel viewModel);

  @Nullable
  public MarketStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTransportPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep LayoutInflater's meaning, and the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransportPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransportPagerBinding>inflateInternal(inflater, R.layout.layout_transport_pager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransportPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransportPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTransportPagerBinding>inflateInternal(inflater, R.layout.layout_transport_pager, null, false, component);
  }

  public static LayoutTransportPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTransportPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_transport_pager.
    return (LayoutTransportPagerBinding)bind(component, view, R.layout.layout_transport_pager);
  }
}
