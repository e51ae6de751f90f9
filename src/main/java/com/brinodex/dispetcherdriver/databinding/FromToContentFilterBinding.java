/*
 * Declares the binding for a from/to filter block: public fields for the layout's widgets, plus
 * two bindable variables, the Transport whose filter is shown and the FilterViewModel that acts on
 * it. The setters are abstract; FromToContentFilterBindingImpl implements them by storing into
 * mFilterData and mViewModel and scheduling a rebind, while the getters here only read those
 * fields back. Every static inflate and bind method ends up on the from_to_content_filter layout,
 * using DataBindingUtil's default component unless a component is passed.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.filter_kt.service.Transport;
import com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel;

public abstract class FromToContentFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editRegionsIcon;

  @NonNull
  public final ImageView fromBulletPoint;

  @NonNull
  public final ImageView fromCross;

  @NonNull
  public final ImageView fromFlag;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final TextView fromRadius;

  @NonNull
  public final ConstraintLayout fromToContent;

  @NonNull
  public final TextView fromValue;

  @NonNull
  public final LinearLayout regionList;

  @NonNull
  public final ImageView regionListArrow;

  @NonNull
  public final ImageView toBulletPoint;

  @NonNull
  public final ImageView toCross;

  @NonNull
  public final ImageView toFlag;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final ConstraintLayout toLayout;

  @NonNull
  public final TextView toRadius;

  @NonNull
  public final TextView toValue;

  /**
   * Read by the subclass both while binding and when a click arrives; while it is null the
   * location views are bound with null locations and no click reaches the view model.
   */
  @Bindable
  protected Transport mFilterData;

  /**
   * While null, the subclass skips every view-model lookup and click action, and the region list
   * is kept visible.
   */
  @Bindable
  protected FilterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for the live values
   * the subclass watches.
   */
  protected FromToContentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editRegionsIcon, ImageView fromBulletPoint, ImageView fromCross, ImageView fromFlag,
      TextView fromLabel, ConstraintLayout fromLayout, TextView fromRadius,
      ConstraintLayout fromToContent, TextView fromValue, LinearLayout regionList,
      ImageView regionListArrow, ImageView toBulletPoint, ImageView toCross, ImageView toFlag,
      TextView toLabel, ConstraintLayout toLayout, TextView toRadius, TextView toValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editRegionsIcon = editRegionsIcon;
    this.fromBulletPoint = fromBulletPoint;
    this.fromCross = fromCross;
    this.fromFlag = fromFlag;
    this.fromLabel = fromLabel;
    this.fromLayout = fromLayout;
    this.fromRadius = fromRadius;
    this.fromToContent = fromToContent;
    this.fromValue = fromValue;
    this.regionList = regionList;
    this.regionListArrow = regionListArrow;
    this.toBulletPoint = toBulletPoint;
    this.toCross = toCross;
    this.toFlag = toFlag;
    this.toLabel = toLabel;
    this.toLayout = toLayout;
    this.toRadius = toRadius;
    this.toValue = toValue;
  }

  /**
   * Setting either variable only marks its part dirty and queues a rebind; the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setFilterData(@Nullable Transport filterData);

  @Nullable
  public Transport getFilterData() {
    return mFilterData;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FromToContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FromToContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding tied to it, honouring root and
    // attachToRoot.
    return ViewDataBinding.<FromToContentFilterBinding>inflateInternal(inflater, R.layout.from_to_content_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FromToContentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the form above but passes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FromToContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the four-argument form, but always detached and without a parent.
    return ViewDataBinding.<FromToContentFilterBinding>inflateInternal(inflater, R.layout.from_to_content_filter, null, false, component);
  }

  public static FromToContentFilterBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FromToContentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from from_to_content_filter; the base bind
    // is told that layout id and returns the binding for it.
    return (FromToContentFilterBinding)bind(component, view, R.layout.from_to_content_filter);
  }
}
