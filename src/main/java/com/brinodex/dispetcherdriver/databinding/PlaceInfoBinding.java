/*
 * Binds the views of the place_info layout to typed fields so callers can reach them without their
 * own id lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * finds each required descendant by id, stops at the first one that is absent and throws with that
 * id's resource name; otherwise it passes every view to the private constructor. The root, a
 * RelativeLayout, is stored twice: as the private root returned by getRoot and as the public
 * placeInfoLayout. The lastFeedback child is wrapped in its own CellMapsFeedbackBinding, and since
 * bind is the only caller of the constructor, every field of a returned instance has passed its
 * check.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

/**
 * Instances are immutable holders: all fields are final and set once in the constructor, so
 * binding a new view tree means calling bind or inflate again for a fresh instance.
 */
public final class PlaceInfoBinding implements ViewBinding {
  /**
   * Same object as placeInfoLayout; getRoot returns it with the narrower RelativeLayout type,
   * which Java allows as a covariant override of the interface method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allReviewsLayout;

  @NonNull
  public final Button bugReportButton;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final Button getCouponButton;

  @NonNull
  public final LinearLayout getCouponLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView iconRadius;

  @NonNull
  public final ImageView imageView22;

  /**
   * Holds the CellMapsFeedbackBinding built over the lastFeedback child view, not the view itself.
   */
  @NonNull
  public final CellMapsFeedbackBinding lastFeedback;

  @NonNull
  public final TextView lastReviewLabel;

  @NonNull
  public final TextView leaveReviewLabel;

  @NonNull
  public final LinearLayout leaveReviewLayout;

  @NonNull
  public final ImageView placeImage;

  /**
   * Refers to the root view, the same object as rootView, not to a descendant found by id.
   */
  @NonNull
  public final RelativeLayout placeInfoLayout;

  @NonNull
  public final LinearLayout placeInfoListView;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final RatingBar placeRatingBarLeaveReview;

  @NonNull
  public final ScrollView placeScroll;

  @NonNull
  public final TextView placeType;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final ImageView shapeSliderRectangle;

  @NonNull
  public final TextView textView18;

  /**
   * Private, so instances come only from bind; it stores its arguments without checks because bind
   * has already rejected any missing view.
   */
  private PlaceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allReviewsLayout, @NonNull Button bugReportButton,
      @NonNull TextView discountLabel, @NonNull RelativeLayout discountLayout,
      @NonNull TextView discountValue, @NonNull TextView distanceValue,
      @NonNull LinearLayout feedbackLayout, @NonNull Button getCouponButton,
      @NonNull LinearLayout getCouponLayout, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView iconRadius, @NonNull ImageView imageView22,
      @NonNull CellMapsFeedbackBinding lastFeedback, @NonNull TextView lastReviewLabel,
      @NonNull TextView leaveReviewLabel, @NonNull LinearLayout leaveReviewLayout,
      @NonNull ImageView placeImage, @NonNull RelativeLayout placeInfoLayout,
      @NonNull LinearLayout placeInfoListView, @NonNull TextView placeName,
      @NonNull RatingBar placeRatingBarLeaveReview, @NonNull ScrollView placeScroll,
      @NonNull TextView placeType, @NonNull RatingBar ratingBar, @NonNull TextView ratingLabel,
      @NonNull RelativeLayout ratingLayout, @NonNull TextView ratingValue,
      @NonNull ImageView shapeSliderRectangle, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.allReviewsLayout = allReviewsLayout;
    this.bugReportButton = bugReportButton;
    this.discountLabel = discountLabel;
    this.discountLayout = discountLayout;
    this.discountValue = discountValue;
    this.distanceValue = distanceValue;
    this.feedbackLayout = feedbackLayout;
    this.getCouponButton = getCouponButton;
    this.getCouponLayout = getCouponLayout;
    this.headerLayout = headerLayout;
    this.iconRadius = iconRadius;
    this.imageView22 = imageView22;
    this.lastFeedback = lastFeedback;
    this.lastReviewLabel = lastReviewLabel;
    this.leaveReviewLabel = leaveReviewLabel;
    this.leaveReviewLayout = leaveReviewLayout;
    this.placeImage = placeImage;
    this.placeInfoLayout = placeInfoLayout;
    this.placeInfoListView = placeInfoListView;
    this.placeName = placeName;
    this.placeRatingBarLeaveReview = placeRatingBarLeaveReview;
    this.placeScroll = placeScroll;
    this.placeType = placeType;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.ratingLayout = ratingLayout;
    this.ratingValue = ratingValue;
    this.shapeSliderRectangle = shapeSliderRectangle;
    this.textView18 = textView18;
  }

  /**
   * Returns the inflated root, the view to add to a window or parent, already typed as
   * RelativeLayout so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and, by LayoutInflater rules, its own
   * layout_ attributes have no parent to produce LayoutParams from.
   */
  @NonNull
  public static PlaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * then called on it.
   */
  @NonNull
  public static PlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build LayoutParams for the root
    // without adding it; adding is left to the explicit addView so bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.place_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, not only one inflated here, as long as it is a RelativeLayout with all
   * the ids below among its descendants; the lookups run in the order written and the first one
   * that returns null ends the search.
   */
  @NonNull
  public static PlaceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below
    // with id still naming the view that failed, for example R.id.placeName if every lookup before
    // it succeeded.
    missingId: {
      id = R.id.allReviewsLayout;
      // findChildViewById searches only the descendants, not rootView itself, and its generic
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here rather than reaching the null check.
      RelativeLayout allReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allReviewsLayout == null) {
        break missingId;
      }

      id = R.id.bugReportButton;
      Button bugReportButton = ViewBindings.findChildViewById(rootView, id);
      if (bugReportButton == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.distanceValue;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.getCouponButton;
      Button getCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (getCouponButton == null) {
        break missingId;
      }

      id = R.id.getCouponLayout;
      LinearLayout getCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (getCouponLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconRadius;
      ImageView iconRadius = ViewBindings.findChildViewById(rootView, id);
      if (iconRadius == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.lastFeedback;
      // Looked up as a plain View because it is handed to CellMapsFeedbackBinding.bind instead of
      // being stored directly.
      View lastFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lastFeedback == null) {
        break missingId;
      }
      // Built right after its lookup, before the later ids are checked, so a missing view further
      // down discards this nested binding along with the rest.
      CellMapsFeedbackBinding binding_lastFeedback = CellMapsFeedbackBinding.bind(lastFeedback);

      id = R.id.lastReviewLabel;
      TextView lastReviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastReviewLabel == null) {
        break missingId;
      }

      id = R.id.leaveReviewLabel;
      TextView leaveReviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewLabel == null) {
        break missingId;
      }

      id = R.id.leaveReviewLayout;
      LinearLayout leaveReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewLayout == null) {
        break missingId;
      }

      id = R.id.placeImage;
      ImageView placeImage = ViewBindings.findChildViewById(rootView, id);
      if (placeImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById does not match the root itself;
      // a root that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // exception.
      RelativeLayout placeInfoLayout = (RelativeLayout) rootView;

      id = R.id.placeInfoListView;
      LinearLayout placeInfoListView = ViewBindings.findChildViewById(rootView, id);
      if (placeInfoListView == null) {
        break missingId;
      }

      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.placeRatingBarLeaveReview;
      RatingBar placeRatingBarLeaveReview = ViewBindings.findChildViewById(rootView, id);
      if (placeRatingBarLeaveReview == null) {
        break missingId;
      }

      id = R.id.placeScroll;
      ScrollView placeScroll = ViewBindings.findChildViewById(rootView, id);
      if (placeScroll == null) {
        break missingId;
      }

      id = R.id.placeType;
      TextView placeType = ViewBindings.findChildViewById(rootView, id);
      if (placeType == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.shapeSliderRectangle;
      ImageView shapeSliderRectangle = ViewBindings.findChildViewById(rootView, id);
      if (shapeSliderRectangle == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast to RelativeLayout for the
      // root field and is also passed as placeInfoLayout.
      return new PlaceInfoBinding((RelativeLayout) rootView, allReviewsLayout, bugReportButton,
          discountLabel, discountLayout, discountValue, distanceValue, feedbackLayout,
          getCouponButton, getCouponLayout, headerLayout, iconRadius, imageView22,
          binding_lastFeedback, lastReviewLabel, leaveReviewLabel, leaveReviewLayout, placeImage,
          placeInfoLayout, placeInfoListView, placeName, placeRatingBarLeaveReview, placeScroll,
          placeType, ratingBar, ratingLabel, ratingLayout, ratingValue, shapeSliderRectangle,
          textView18);
    }
    // getResourceName gives the full package:type/entry form, so a missing placeName yields a name
    // ending in id/placeName, prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views;
    // when inflate called this with attachToParent true, the root has already been added to the
    // parent before the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
