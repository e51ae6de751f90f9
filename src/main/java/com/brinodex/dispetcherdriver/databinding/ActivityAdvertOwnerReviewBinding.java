/*
 * Declares the typed holder for the advert owner review layout. It exposes a floating add-review
 * button, the reviews RecyclerView and the included toolbar binding, and keeps an
 * AdvertOwnerReviewViewModel in a bindable field. Setting the model is abstract so a subclass can
 * schedule rebinding. Instances come from the static inflate or bind factories, all resolving to
 * R.layout.activity_advert_owner_review. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel;

public abstract class ActivityAdvertOwnerReviewBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addReviewFab;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  /**
   * Nested binding for the included toolbar; its variables and bindings are reached through this
   * field.
   */
  @NonNull
  public final ApplicationToolbarMvvmBinding toolBar;

  /**
   * Read by getViewModel and null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected AdvertOwnerReviewViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and sets how many observable slots the
   * subclass may register.
   */
  protected ActivityAdvertOwnerReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addReviewFab, RecyclerView reviewsRecyclerView,
      ApplicationToolbarMvvmBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReviewFab = addReviewFab;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable AdvertOwnerReviewViewModel viewModel);

  @Nullable
  public AdvertOwnerReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdvertOwnerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertOwnerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertOwnerReviewBinding>inflateInternal(inflater, R.layout.activity_advert_owner_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertOwnerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertOwnerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply.
    return ViewDataBinding.<ActivityAdvertOwnerReviewBinding>inflateInternal(inflater, R.layout.activity_advert_owner_review, null, false, component);
  }

  public static ActivityAdvertOwnerReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertOwnerReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_advert_owner_review.
    return (ActivityAdvertOwnerReviewBinding)bind(component, view, R.layout.activity_advert_owner_review);
  }
}
