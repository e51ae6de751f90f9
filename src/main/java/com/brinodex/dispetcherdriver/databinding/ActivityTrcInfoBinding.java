/*
 * Holds the views of an inflated layout with a ScrollView root and twenty required children. These
 * include two GradientTextView instances, five numbered list items with five matching image
 * points, three body texts and an included toolbar. Both inflate methods build the tree from
 * R.layout.activity_trc_info and pass its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. Bind looks up each child in a fixed order, stops at the first missing one
 * with a NullPointerException naming its id, and otherwise builds the holder. The included toolbar
 * is exposed as a SimpleToolbarBinding built from its root.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.GradientTextView;

public final class ActivityTrcInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the custom GradientTextView, so the view under R.id.coinBalance in this layout must
   * be that class or bind throws ClassCastException.
   */
  @NonNull
  public final GradientTextView coinBalance;

  /**
   * The five items and five points are separate fields, not an array, so code that handles all of
   * them must name each field.
   */
  @NonNull
  public final TextView coinListItem1;

  @NonNull
  public final TextView coinListItem2;

  @NonNull
  public final TextView coinListItem3;

  @NonNull
  public final TextView coinListItem4;

  @NonNull
  public final TextView coinListItem5;

  @NonNull
  public final ImageView coinListPoint1;

  @NonNull
  public final ImageView coinListPoint2;

  @NonNull
  public final ImageView coinListPoint3;

  @NonNull
  public final ImageView coinListPoint4;

  @NonNull
  public final ImageView coinListPoint5;

  @NonNull
  public final GradientTextView coinRecommendationLabel;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView2;

  /**
   * Holds a nested binding produced by SimpleToolbarBinding.bind from the included root, not the
   * included View itself.
   */
  @NonNull
  public final SimpleToolbarBinding include2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView trcInfoBody1;

  @NonNull
  public final TextView trcInfoBody2;

  @NonNull
  public final TextView trcInfoBody3;

  /**
   * Private, so instances come only from bind after all twenty children were found; no field is
   * null.
   */
  private ActivityTrcInfoBinding(@NonNull ScrollView rootView,
      @NonNull GradientTextView coinBalance, @NonNull TextView coinListItem1,
      @NonNull TextView coinListItem2, @NonNull TextView coinListItem3,
      @NonNull TextView coinListItem4, @NonNull TextView coinListItem5,
      @NonNull ImageView coinListPoint1, @NonNull ImageView coinListPoint2,
      @NonNull ImageView coinListPoint3, @NonNull ImageView coinListPoint4,
      @NonNull ImageView coinListPoint5, @NonNull GradientTextView coinRecommendationLabel,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView2,
      @NonNull SimpleToolbarBinding include2, @NonNull TextView textView,
      @NonNull TextView trcInfoBody1, @NonNull TextView trcInfoBody2,
      @NonNull TextView trcInfoBody3) {
    this.rootView = rootView;
    this.coinBalance = coinBalance;
    this.coinListItem1 = coinListItem1;
    this.coinListItem2 = coinListItem2;
    this.coinListItem3 = coinListItem3;
    this.coinListItem4 = coinListItem4;
    this.coinListItem5 = coinListItem5;
    this.coinListPoint1 = coinListPoint1;
    this.coinListPoint2 = coinListPoint2;
    this.coinListPoint3 = coinListPoint3;
    this.coinListPoint4 = coinListPoint4;
    this.coinListPoint5 = coinListPoint5;
    this.coinRecommendationLabel = coinRecommendationLabel;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView2 = imageView2;
    this.include2 = include2;
    this.textView = textView;
    this.trcInfoBody1 = trcInfoBody1;
    this.trcInfoBody2 = trcInfoBody2;
    this.trcInfoBody3 = trcInfoBody3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached; the caller must place getRoot()
   * itself.
   */
  @NonNull
  public static ActivityTrcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; the addView below throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_trc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the twenty children in declaration order, which fixes which id is named when more than
   * one is absent.
   */
  @NonNull
  public static ActivityTrcInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every success path ends in the return inside this block, so the lines after it run only
    // after a break has set id.
    missingId: {
      GradientTextView coinBalance = ViewBindings.findChildViewById(rootView, R.id.coinBalance);
      if (coinBalance == null) {
        id = R.id.coinBalance;
        break missingId;
      }

      TextView coinListItem1 = ViewBindings.findChildViewById(rootView, R.id.coinListItem1);
      if (coinListItem1 == null) {
        id = R.id.coinListItem1;
        break missingId;
      }

      TextView coinListItem2 = ViewBindings.findChildViewById(rootView, R.id.coinListItem2);
      if (coinListItem2 == null) {
        id = R.id.coinListItem2;
        break missingId;
      }

      TextView coinListItem3 = ViewBindings.findChildViewById(rootView, R.id.coinListItem3);
      if (coinListItem3 == null) {
        id = R.id.coinListItem3;
        break missingId;
      }

      TextView coinListItem4 = ViewBindings.findChildViewById(rootView, R.id.coinListItem4);
      if (coinListItem4 == null) {
        id = R.id.coinListItem4;
        break missingId;
      }

      TextView coinListItem5 = ViewBindings.findChildViewById(rootView, R.id.coinListItem5);
      if (coinListItem5 == null) {
        id = R.id.coinListItem5;
        break missingId;
      }

      ImageView coinListPoint1 = ViewBindings.findChildViewById(rootView, R.id.coinListPoint1);
      if (coinListPoint1 == null) {
        id = R.id.coinListPoint1;
        break missingId;
      }

      ImageView coinListPoint2 = ViewBindings.findChildViewById(rootView, R.id.coinListPoint2);
      if (coinListPoint2 == null) {
        id = R.id.coinListPoint2;
        break missingId;
      }

      ImageView coinListPoint3 = ViewBindings.findChildViewById(rootView, R.id.coinListPoint3);
      if (coinListPoint3 == null) {
        id = R.id.coinListPoint3;
        break missingId;
      }

      ImageView coinListPoint4 = ViewBindings.findChildViewById(rootView, R.id.coinListPoint4);
      if (coinListPoint4 == null) {
        id = R.id.coinListPoint4;
        break missingId;
      }

      ImageView coinListPoint5 = ViewBindings.findChildViewById(rootView, R.id.coinListPoint5);
      if (coinListPoint5 == null) {
        id = R.id.coinListPoint5;
        break missingId;
      }

      GradientTextView coinRecommendationLabel = ViewBindings.findChildViewById(rootView, R.id.coinRecommendationLabel);
      if (coinRecommendationLabel == null) {
        id = R.id.coinRecommendationLabel;
        break missingId;
      }

      ImageView imageView13 = ViewBindings.findChildViewById(rootView, R.id.imageView13);
      if (imageView13 == null) {
        id = R.id.imageView13;
        break missingId;
      }

      ImageView imageView14 = ViewBindings.findChildViewById(rootView, R.id.imageView14);
      if (imageView14 == null) {
        id = R.id.imageView14;
        break missingId;
      }

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        id = R.id.imageView2;
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; the typed wrapper is
      // built on the next step.
      View include2 = ViewBindings.findChildViewById(rootView, R.id.include2);
      if (include2 == null) {
        id = R.id.include2;
        break missingId;
      }
      // Bound in the middle of the scan, so a failure inside the nested bind ends it before
      // textView and the three body views are checked.
      SimpleToolbarBinding binding_include2 = SimpleToolbarBinding.bind(include2);

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      TextView trcInfoBody1 = ViewBindings.findChildViewById(rootView, R.id.trcInfoBody1);
      if (trcInfoBody1 == null) {
        id = R.id.trcInfoBody1;
        break missingId;
      }

      TextView trcInfoBody2 = ViewBindings.findChildViewById(rootView, R.id.trcInfoBody2);
      if (trcInfoBody2 == null) {
        id = R.id.trcInfoBody2;
        break missingId;
      }

      TextView trcInfoBody3 = ViewBindings.findChildViewById(rootView, R.id.trcInfoBody3);
      if (trcInfoBody3 == null) {
        id = R.id.trcInfoBody3;
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // ScrollView.
      return new ActivityTrcInfoBinding((ScrollView) rootView, coinBalance, coinListItem1,
          coinListItem2, coinListItem3, coinListItem4, coinListItem5, coinListPoint1, coinListPoint2,
          coinListPoint3, coinListPoint4, coinListPoint5, coinRecommendationLabel, imageView13,
          imageView14, imageView2, binding_include2, textView, trcInfoBody1, trcInfoBody2,
          trcInfoBody3);
    }
    // Maps the int id to a name of the form package:id/coinBalance so the message is readable; the
    // String may reuse the label's name because labels and variables are separate in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; ids later in the order were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
