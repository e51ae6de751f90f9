/*
 * Exposes the views of the advert owner review cell layout and the two variables it binds, a
 * review and its view model, as a typed data binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the review cell layout id, and bind goes through the
 * library's bind for the same id, so the concrete subclass that the library supplies does the view
 * lookup and the value binding. Callers set the review and view model through the abstract
 * setters, which the subclass implements to schedule a rebind. The getters only return the last
 * value stored.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.review.service.AdvertOwnerReview;
import com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel;

public abstract class LayoutAdvertOwnerReviewCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final TextView created;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewOnLabel;

  /**
   * Holds the last view model passed to setViewModel, so getViewModel and the subclass's click
   * handling read the same instance.
   */
  @Bindable
  protected AdvertOwnerReviewViewModel mViewModel;

  @Bindable
  protected AdvertOwnerReview mReview;

  /**
   * The subclass passes in views it has already located; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected LayoutAdvertOwnerReviewCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardContent, TextView created, ImageView delete,
      ImageView edit, TextView name, RatingBar ratingBar, TextView reviewOnLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
    this.created = created;
    this.delete = delete;
    this.edit = edit;
    this.name = name;
    this.ratingBar = ratingBar;
    this.reviewOnLabel = reviewOnLabel;
  }

  public abstract void setViewModel(@Nullable AdvertOwnerReviewViewModel viewModel);

  @Nullable
  public AdvertOwnerReviewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setReview(@Nullable AdvertOwnerReview Review);

  @Nullable
  public AdvertOwnerReview getReview() {
    return mReview;
  }

  @NonNull
  public static LayoutAdvertOwnerReviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvertOwnerReviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdvertOwnerReviewCellBinding>inflateInternal(inflater, R.layout.layout_advert_owner_review_cell, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvertOwnerReviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvertOwnerReviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<LayoutAdvertOwnerReviewCellBinding>inflateInternal(inflater, R.layout.layout_advert_owner_review_cell, null, false, component);
  }

  public static LayoutAdvertOwnerReviewCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdvertOwnerReviewCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from the review cell
    // layout.
    return (LayoutAdvertOwnerReviewCellBinding)bind(component, view, R.layout.layout_advert_owner_review_cell);
  }
}
