/*
 * Declares the base binding for the advert_cell layout: it holds one final reference per view the
 * layout exposes, plus three bindable variables (advert, view model and marked tags). Their
 * setters are abstract and left to a subclass that pushes the values into the views; the getters
 * only return the stored fields. Static inflate and bind methods build an instance, either by
 * inflating R.layout.advert_cell or by attaching to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory;
import com.brinodex.dispetcherdriver.advert_board.service.AdvertShort;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertListViewModel;
import com.xfinity.dahdit.DottedLine;

import java.util.ArrayList;

/**
 * The view fields are final and set once in the constructor, so a caller may keep them; only the
 * three protected variables change after construction.
 */
public abstract class AdvertCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final TextView answerValue;

  @NonNull
  public final TextView bubble;

  @NonNull
  public final ConstraintLayout cardBottomContent;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final TextView content;

  @NonNull
  public final DottedLine dottedLine;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final Switch favouriteStateSwitch;

  @NonNull
  public final FrameLayout favouriteStateSwitchContainer;

  @NonNull
  public final TextView isBusinessLabel;

  @NonNull
  public final TextView modified;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final CardView photoHolder;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView questionValue;

  @NonNull
  public final TextView rejected;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView title;

  /**
   * Advert currently shown by the cell; the subclass's setAdvert stores it here, and getAdvert
   * returns it unchanged, possibly null.
   */
  @Bindable
  protected AdvertShort mAdvert;

  @Bindable
  protected AdvertListViewModel mViewModel;

  /**
   * Categories to mark among the advert's tags; null is allowed, as with every variable here.
   */
  @Bindable
  protected ArrayList<AdvertCategory> mMarkedTags;

  /**
   * Views arrive in alphabetical order of the field names, and the subclass must pass them in
   * exactly this order; several share the TextView type, so a swap would still compile and bind
   * the wrong view. _localFieldCount tells the base class how many variables it observes.
   */
  protected AdvertCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerLabel, TextView answerValue, TextView bubble,
      ConstraintLayout cardBottomContent, ConstraintLayout cardContainer,
      ConstraintLayout cardContent, TextView content, DottedLine dottedLine, ImageView edit,
      Switch favouriteStateSwitch, FrameLayout favouriteStateSwitchContainer,
      TextView isBusinessLabel, TextView modified, ImageView photo, CardView photoHolder,
      TextView price, TextView questionLabel, TextView questionValue, TextView rejected,
      LinearLayout tagsLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLabel = answerLabel;
    this.answerValue = answerValue;
    this.bubble = bubble;
    this.cardBottomContent = cardBottomContent;
    this.cardContainer = cardContainer;
    this.cardContent = cardContent;
    this.content = content;
    this.dottedLine = dottedLine;
    this.edit = edit;
    this.favouriteStateSwitch = favouriteStateSwitch;
    this.favouriteStateSwitchContainer = favouriteStateSwitchContainer;
    this.isBusinessLabel = isBusinessLabel;
    this.modified = modified;
    this.photo = photo;
    this.photoHolder = photoHolder;
    this.price = price;
    this.questionLabel = questionLabel;
    this.questionValue = questionValue;
    this.rejected = rejected;
    this.tagsLayout = tagsLayout;
    this.title = title;
  }

  /**
   * Abstract so the subclass can register observation of the advert, mark its views dirty and
   * schedule a rebind.
   */
  public abstract void setAdvert(@Nullable AdvertShort advert);

  @Nullable
  public AdvertShort getAdvert() {
    return mAdvert;
  }

  public abstract void setViewModel(@Nullable AdvertListViewModel viewModel);

  @Nullable
  public AdvertListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMarkedTags(@Nullable ArrayList<AdvertCategory> markedTags);

  @Nullable
  public ArrayList<AdvertCategory> getMarkedTags() {
    return mMarkedTags;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root also supplies the layout
   * parameters.
   */
  @NonNull
  public static AdvertCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertCellBinding>inflateInternal(inflater, R.layout.advert_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static AdvertCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvertCellBinding>inflateInternal(inflater, R.layout.advert_cell, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.advert_cell, because the lookup in the
   * deprecated overload is by that layout id.
   */
  public static AdvertCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvertCellBinding)bind(component, view, R.layout.advert_cell);
  }
}
