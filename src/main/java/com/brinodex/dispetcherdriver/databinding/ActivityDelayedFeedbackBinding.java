/*
 * Declares the data binding type for the delayed feedback screen. It exposes seventeen views from
 * that layout as final fields, plus three bindable variables that layout expressions can read: an
 * order model, a presenter and a view model. The class is abstract: a subclass supplies the
 * setters, and the getters return whatever has been stored in the protected fields. Every inflate
 * and bind overload funnels into ViewDataBinding's inflateInternal or bind with this layout's
 * resource ID, using the default binding component unless one is passed in.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel;
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackPresenter;
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackViewModel;

/**
 * Extends ViewDataBinding rather than ViewBinding, so besides holding views it carries variables
 * whose values the layout can bind to.
 */
public abstract class ActivityDelayedFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cargoTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dash;

  @NonNull
  public final RadioGroup feedbackTypeChooser;

  @NonNull
  public final LinearLayout filterFirstCity;

  @NonNull
  public final ImageView filterFirstCityImage;

  @NonNull
  public final TextView filterFirstCityTextView;

  @NonNull
  public final TextView filterSecondCity;

  @NonNull
  public final ImageView filterSecondCityImage;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final Button postCommentButton;

  @NonNull
  public final Button postCommentButtonInactive;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  /**
   * Stays null until setCargoInfo stores a value; getCargoInfo returns this field directly.
   */
  @Bindable
  protected DelayedFeedbackOrderModel mCargoInfo;

  @Bindable
  protected DelayedFeedbackPresenter mPresenter;

  @Bindable
  protected DelayedFeedbackViewModel mViewModel;

  /**
   * The binding component, root and local field count go to the base class; the view arguments are
   * stored unchanged in the final fields.
   */
  protected ActivityDelayedFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, TextView cargoTitle, ImageView closeButton, EditText commentEditText,
      ConstraintLayout content, TextView dash, RadioGroup feedbackTypeChooser,
      LinearLayout filterFirstCity, ImageView filterFirstCityImage,
      TextView filterFirstCityTextView, TextView filterSecondCity,
      ImageView filterSecondCityImage, TextView orderTitle, Button postCommentButton,
      Button postCommentButtonInactive, TextView title, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.cargoTitle = cargoTitle;
    this.closeButton = closeButton;
    this.commentEditText = commentEditText;
    this.content = content;
    this.dash = dash;
    this.feedbackTypeChooser = feedbackTypeChooser;
    this.filterFirstCity = filterFirstCity;
    this.filterFirstCityImage = filterFirstCityImage;
    this.filterFirstCityTextView = filterFirstCityTextView;
    this.filterSecondCity = filterSecondCity;
    this.filterSecondCityImage = filterSecondCityImage;
    this.orderTitle = orderTitle;
    this.postCommentButton = postCommentButton;
    this.postCommentButtonInactive = postCommentButtonInactive;
    this.title = title;
    this.topLine = topLine;
  }

  /**
   * Abstract: the concrete binding decides how a new value is stored and whether the layout is
   * refreshed.
   */
  public abstract void setCargoInfo(@Nullable DelayedFeedbackOrderModel cargoInfo);

  @Nullable
  public DelayedFeedbackOrderModel getCargoInfo() {
    return mCargoInfo;
  }

  public abstract void setPresenter(@Nullable DelayedFeedbackPresenter presenter);

  @Nullable
  public DelayedFeedbackPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable DelayedFeedbackViewModel viewModel);

  @Nullable
  public DelayedFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDelayedFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDelayedFeedbackBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityDelayedFeedbackBinding>inflateInternal(inflater, R.layout.activity_delayed_feedback, null, false, component);
  }

  @NonNull
  public static ActivityDelayedFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to that root,
    // following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDelayedFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityDelayedFeedbackBinding>inflateInternal(inflater, R.layout.activity_delayed_feedback, root, attachToRoot, component);
  }

  /**
   * Unlike the inflate methods, the bind overloads carry no NonNull annotation on their result.
   */
  public static ActivityDelayedFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDelayedFeedbackBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind resolves the binding for this layout ID, and the cast assumes the view
    // was inflated from activity_delayed_feedback.
    return (ActivityDelayedFeedbackBinding)bind(component, view, R.layout.activity_delayed_feedback);
  }
}
