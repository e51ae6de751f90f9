/*
 * Gives typed access to the views of the bottom_sheet_content layout, so callers use fields
 * instead of repeated lookups. The inflate overloads build the view tree from the layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order, wraps the
 * lastFeedback child in its own nested binding, and hands everything to the private constructor. A
 * binding therefore exists only when every field is non-null. The first id that cannot be found
 * stops the lookups and becomes a NullPointerException naming that id, and the root must be a
 * RelativeLayout because bind casts it to one.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class BottomSheetContentBinding implements ViewBinding {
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
   * Unlike the other fields this is a nested binding over the included layout found under the
   * lastFeedback id, not a view, so that layout's inner views are reached through this object's
   * own fields.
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
  public final LinearLayout placeInfo;

  @NonNull
  public final LinearLayout placeInfoListView;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final RatingBar placeRatingBarLeaveReview;

  @NonNull
  public final TextView placeType;

  @NonNull
  public final TextView placesLabel;

  /**
   * The RecyclerView is only located here; this class attaches no adapter or layout manager, so a
   * caller must set both before any item appears.
   */
  @NonNull
  public final RecyclerView placesList;

  @NonNull
  public final RelativeLayout placesListLayout;

  @NonNull
  public final TextView placesValue;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final ImageView shapeSliderRectangle23;

  @NonNull
  public final ImageView shapeSliderRectangle3;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final LinearLayout underline;

  /**
   * Arguments follow the field declaration order and bind is the only caller, so adding a view
   * means changing the fields, this signature and the call in bind together.
   */
  private BottomSheetContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allReviewsLayout, @NonNull Button bugReportButton,
      @NonNull TextView discountLabel, @NonNull RelativeLayout discountLayout,
      @NonNull TextView discountValue, @NonNull TextView distanceValue,
      @NonNull LinearLayout feedbackLayout, @NonNull Button getCouponButton,
      @NonNull LinearLayout getCouponLayout, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView iconRadius, @NonNull ImageView imageView22,
      @NonNull CellMapsFeedbackBinding lastFeedback, @NonNull TextView lastReviewLabel,
      @NonNull TextView leaveReviewLabel, @NonNull LinearLayout leaveReviewLayout,
      @NonNull LinearLayout placeInfo, @NonNull LinearLayout placeInfoListView,
      @NonNull TextView placeName, @NonNull RatingBar placeRatingBarLeaveReview,
      @NonNull TextView placeType, @NonNull TextView placesLabel, @NonNull RecyclerView placesList,
      @NonNull RelativeLayout placesListLayout, @NonNull TextView placesValue,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingLabel,
      @NonNull RelativeLayout ratingLayout, @NonNull TextView ratingValue,
      @NonNull ImageView shapeSliderRectangle23, @NonNull ImageView shapeSliderRectangle3,
      @NonNull TextView textView18, @NonNull LinearLayout underline) {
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
    this.placeInfo = placeInfo;
    this.placeInfoListView = placeInfoListView;
    this.placeName = placeName;
    this.placeRatingBarLeaveReview = placeRatingBarLeaveReview;
    this.placeType = placeType;
    this.placesLabel = placesLabel;
    this.placesList = placesList;
    this.placesListLayout = placesListLayout;
    this.placesValue = placesValue;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.ratingLayout = ratingLayout;
    this.ratingValue = ratingValue;
    this.shapeSliderRectangle23 = shapeSliderRectangle23;
    this.shapeSliderRectangle3 = shapeSliderRectangle3;
    this.textView18 = textView18;
    this.underline = underline;
  }

  /**
   * Returns the top-level RelativeLayout of the sheet, narrowed from the View type that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the
    // layout_width and layout_height of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the parent still supplies
    // layout params while inflate returns the layout root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_content, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent; the view is
      // added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // The return inside the block is reached only when every view was found, so the code after the
    // block runs only after a break.
    missingId: {
      // Lookups stop at the first miss. If both discountLabel and underline were absent, the
      // exception would name only discountLabel, and underline would be reported only after
      // discountLabel is restored.
      id = R.id.allReviewsLayout;
      // findChildViewById searches the children of rootView, not rootView itself. The declared
      // local type fixes the cast, so a view with this id but of another class fails here with a
      // ClassCastException rather than the missing-view message.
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
      // Looked up as a plain View because only its presence is checked here; its inner structure
      // is left to the nested binding.
      View lastFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lastFeedback == null) {
        break missingId;
      }
      // The included layout's own views are resolved by CellMapsFeedbackBinding.bind at once,
      // before the later ids here are checked, and the nested binding rather than the raw view is
      // what gets stored.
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

      id = R.id.placeInfo;
      LinearLayout placeInfo = ViewBindings.findChildViewById(rootView, id);
      if (placeInfo == null) {
        break missingId;
      }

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

      id = R.id.placeType;
      TextView placeType = ViewBindings.findChildViewById(rootView, id);
      if (placeType == null) {
        break missingId;
      }

      // The resource id is places_label while the field is placesLabel, and places_value below
      // follows the same split, so a rename in the layout must be matched in the R.id reference,
      // not in the field name.
      id = R.id.places_label;
      TextView placesLabel = ViewBindings.findChildViewById(rootView, id);
      if (placesLabel == null) {
        break missingId;
      }

      id = R.id.placesList;
      RecyclerView placesList = ViewBindings.findChildViewById(rootView, id);
      if (placesList == null) {
        break missingId;
      }

      id = R.id.placesListLayout;
      RelativeLayout placesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesListLayout == null) {
        break missingId;
      }

      id = R.id.places_value;
      TextView placesValue = ViewBindings.findChildViewById(rootView, id);
      if (placesValue == null) {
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

      id = R.id.shapeSliderRectangle23;
      ImageView shapeSliderRectangle23 = ViewBindings.findChildViewById(rootView, id);
      if (shapeSliderRectangle23 == null) {
        break missingId;
      }

      id = R.id.shapeSliderRectangle3;
      ImageView shapeSliderRectangle3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeSliderRectangle3 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.underline;
      LinearLayout underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root's type is not checked beforehand, so a root of another type passes every lookup
      // and then fails here with a ClassCastException instead of the missing-view message.
      return new BottomSheetContentBinding((RelativeLayout) rootView, allReviewsLayout,
          bugReportButton, discountLabel, discountLayout, discountValue, distanceValue,
          feedbackLayout, getCouponButton, getCouponLayout, headerLayout, iconRadius, imageView22,
          binding_lastFeedback, lastReviewLabel, leaveReviewLabel, leaveReviewLayout, placeInfo,
          placeInfoListView, placeName, placeRatingBarLeaveReview, placeType, placesLabel,
          placesList, placesListLayout, placesValue, ratingBar, ratingLabel, ratingLayout,
          ratingValue, shapeSliderRectangle23, shapeSliderRectangle3, textView18, underline);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, ending in id/placeName for example, so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a catcher can tell it apart from
    // other null dereferences only by the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
