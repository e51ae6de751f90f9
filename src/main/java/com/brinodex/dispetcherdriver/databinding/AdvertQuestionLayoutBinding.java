/*
 * Declares the base binding for advert_question_layout, with final references to its eight views
 * and two bindable variables: an AdvertQA entry and a nullable Boolean flag. The setters are
 * abstract and left to a subclass that pushes values into the views, while the getters return the
 * stored fields, either of which may be null. Static inflate and bind methods build an instance
 * from R.layout.advert_question_layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.service.AdvertQA;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public abstract class AdvertQuestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerFromLabel;

  @NonNull
  public final UnderLineClickableTextView answerQuestionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  /**
   * Entry currently bound to the layout; getAdvertQA returns it as stored, possibly null.
   */
  @Bindable
  protected AdvertQA mAdvertQA;

  /**
   * A boxed Boolean, so null is a third state distinct from false; code that reads it must handle
   * null before unboxing.
   */
  @Bindable
  protected Boolean mIsOwnAdvert;

  /**
   * Views arrive in alphabetical order of the field names, and the subclass must pass them in this
   * order; name, text and time are all TextView, so a swap among them would still compile.
   */
  protected AdvertQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerFromLabel, UnderLineClickableTextView answerQuestionButton,
      ConstraintLayout container, ImageView delete, ImageView edit, TextView name, TextView text,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerFromLabel = answerFromLabel;
    this.answerQuestionButton = answerQuestionButton;
    this.container = container;
    this.delete = delete;
    this.edit = edit;
    this.name = name;
    this.text = text;
    this.time = time;
  }

  public abstract void setAdvertQA(@Nullable AdvertQA advertQA);

  @Nullable
  public AdvertQA getAdvertQA() {
    return mAdvertQA;
  }

  public abstract void setIsOwnAdvert(@Nullable Boolean isOwnAdvert);

  @Nullable
  public Boolean getIsOwnAdvert() {
    return mIsOwnAdvert;
  }

  /**
   * With attachToRoot true the inflated view is added to root, which also supplies the layout
   * parameters.
   */
  @NonNull
  public static AdvertQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertQuestionLayoutBinding>inflateInternal(inflater, R.layout.advert_question_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not applied
   * until the caller adds the view to a parent.
   */
  @NonNull
  @Deprecated
  public static AdvertQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvertQuestionLayoutBinding>inflateInternal(inflater, R.layout.advert_question_layout, null, false, component);
  }

  public static AdvertQuestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from advert_question_layout, since the lookup is by that
   * layout id.
   */
  @Deprecated
  public static AdvertQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvertQuestionLayoutBinding)bind(component, view, R.layout.advert_question_layout);
  }
}
