/*
 * Declares the abstract binding for the activity_advert_details layout. It holds public final
 * references to the layout's views and an included tag-layout binding, all assigned once in the
 * constructor, plus a bindable view model field. Every static inflate and bind overload resolves
 * to ViewDataBinding.inflateInternal or bind with the activity_advert_details layout id. When no
 * component is passed, the default one from DataBindingUtil is used, and subclasses supply
 * setViewModel.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;
import com.brinodex.dispetcherdriver.custom_ui_elements.custom_hover.translucent.TranslucentTextView;

/**
 * Subclasses must pass views in the constructor's parameter order, which is the field order below.
 */
public abstract class ActivityAdvertDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TranslucentTextView advertDelete;

  @NonNull
  public final RecyclerView advertDetailsQA;

  @NonNull
  public final ViewPager advertImagePager;

  @NonNull
  public final LinearLayout advertNoImageLayout;

  @NonNull
  public final ImageView advertOwnerAvatar;

  @NonNull
  public final TextView advertOwnerInitials;

  @NonNull
  public final TextView advertOwnerLabel;

  @NonNull
  public final CardView advertOwnerPhoto;

  @NonNull
  public final TextView advertOwnerRegistrationDateLabel;

  @NonNull
  public final UnderLineClickableTextView advertOwnerReviews;

  @NonNull
  public final TextView advertViews;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UnderLineClickableTextView askQuestionButton;

  @NonNull
  public final ImageView callOwnerButton;

  /**
   * An included layout's binding object rather than a view, so its own views are reached through
   * it.
   */
  @NonNull
  public final TagFlexibleLayoutBinding categoryTags;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View coral;

  @NonNull
  public final ImageView emptyQuestionListImage;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View green;

  @NonNull
  public final CheckBox inToolbarFavouriteButton;

  @NonNull
  public final TextView isBusinessLabel;

  @NonNull
  public final TextView moderationRejectedLabel;

  @NonNull
  public final TextView modified;

  @NonNull
  public final CheckBox onImageFavouriteButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View scrim;

  @NonNull
  public final LinearLayout showMoreQuestions;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only through a subclass's setViewModel; null until then.
   */
  @Bindable
  protected AdvertDetailsViewModel mViewModel;

  /**
   * _localFieldCount goes to the superclass as the number of observable slots a subclass may
   * register.
   */
  protected ActivityAdvertDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TranslucentTextView advertDelete, RecyclerView advertDetailsQA, ViewPager advertImagePager,
      LinearLayout advertNoImageLayout, ImageView advertOwnerAvatar,
      TextView advertOwnerInitials, TextView advertOwnerLabel, CardView advertOwnerPhoto,
      TextView advertOwnerRegistrationDateLabel, UnderLineClickableTextView advertOwnerReviews,
      TextView advertViews, AppBarLayout appBar, UnderLineClickableTextView askQuestionButton,
      ImageView callOwnerButton, TagFlexibleLayoutBinding categoryTags, Guideline centerGuideline,
      TextView cityLabel, CollapsingToolbarLayout collapsingToolbar, View coral,
      ImageView emptyQuestionListImage, FrameLayout fragmentContainer, View green,
      CheckBox inToolbarFavouriteButton, TextView isBusinessLabel, TextView moderationRejectedLabel,
      TextView modified, CheckBox onImageFavouriteButton, TextView price, FrameLayout root,
      View scrim, LinearLayout showMoreQuestions, TabLayout tabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertDelete = advertDelete;
    this.advertDetailsQA = advertDetailsQA;
    this.advertImagePager = advertImagePager;
    this.advertNoImageLayout = advertNoImageLayout;
    this.advertOwnerAvatar = advertOwnerAvatar;
    this.advertOwnerInitials = advertOwnerInitials;
    this.advertOwnerLabel = advertOwnerLabel;
    this.advertOwnerPhoto = advertOwnerPhoto;
    this.advertOwnerRegistrationDateLabel = advertOwnerRegistrationDateLabel;
    this.advertOwnerReviews = advertOwnerReviews;
    this.advertViews = advertViews;
    this.appBar = appBar;
    this.askQuestionButton = askQuestionButton;
    this.callOwnerButton = callOwnerButton;
    this.categoryTags = categoryTags;
    this.centerGuideline = centerGuideline;
    this.cityLabel = cityLabel;
    this.collapsingToolbar = collapsingToolbar;
    this.coral = coral;
    this.emptyQuestionListImage = emptyQuestionListImage;
    this.fragmentContainer = fragmentContainer;
    this.green = green;
    this.inToolbarFavouriteButton = inToolbarFavouriteButton;
    this.isBusinessLabel = isBusinessLabel;
    this.moderationRejectedLabel = moderationRejectedLabel;
    this.modified = modified;
    this.onImageFavouriteButton = onImageFavouriteButton;
    this.price = price;
    this.root = root;
    this.scrim = scrim;
    this.showMoreQuestions = showMoreQuestions;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AdvertDetailsViewModel viewModel);

  @Nullable
  public AdvertDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot has its usual LayoutInflater meaning for the
   * given parent.
   */
  @NonNull
  public static ActivityAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that the non-deprecated overload above delegates to.
   */
  @NonNull
  @Deprecated
  public static ActivityAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAdvertDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_advert_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false mirrors the parameters of the overload above.
    return (ActivityAdvertDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_advert_details, null, false, component);
  }

  /**
   * Binds an existing view hierarchy, which is expected to come from activity_advert_details,
   * using the default component.
   */
  public static ActivityAdvertDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the superclass can pick the binding class for that layout.
    return (ActivityAdvertDetailsBinding)bind(component, view, R.layout.activity_advert_details);
  }
}
