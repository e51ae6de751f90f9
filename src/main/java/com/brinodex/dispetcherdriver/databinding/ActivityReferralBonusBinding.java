/*
 * Binds the referral bonus screen: a FrameLayout root holding the bonus content area, title rows,
 * value and label text, three price figures with their containers, hand images, close and share
 * controls, and five spacers. Both inflate methods end in bind, which checks twenty-three child
 * ids one after another and fails on the first one absent, naming it in a NullPointerException.
 * Only a fully resolved tree produces an instance, through the private constructor, so every
 * public field is non-null once a caller has the object. The fields refer to views in the inflated
 * tree, so changes made through them show on screen.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityReferralBonusBinding implements ViewBinding {
  /**
   * The root FrameLayout returned by getRoot; it is distinct from inviteDriverLayout, which is a
   * FrameLayout found among its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bonusContent;

  /**
   * Looked up under R.id.bonus_label; several ids here use underscores while their fields use
   * camel case.
   */
  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final LinearLayout bonusTitle;

  @NonNull
  public final LinearLayout bonusTitleFull;

  @NonNull
  public final TextView bonusValue;

  @NonNull
  public final ImageView closeReferralBonusButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final LinearLayout humanCenter;

  /**
   * Each price label and each human_ container is looked up separately, so both must exist in the
   * layout.
   */
  @NonNull
  public final TextView humanCenterPrice;

  @NonNull
  public final LinearLayout humanLeft;

  @NonNull
  public final TextView humanLeftPrice;

  @NonNull
  public final LinearLayout humanRight;

  @NonNull
  public final TextView humanRightPrice;

  @NonNull
  public final FrameLayout inviteDriverLayout;

  @NonNull
  public final ImageView leftHand;

  @NonNull
  public final ImageView rightHand;

  @NonNull
  public final Button share;

  /**
   * The Space fields are required like the rest: a layout without space1asdasd, space2,
   * space3jkty, space5 or space8 makes bind throw.
   */
  @NonNull
  public final Space space1asdasd;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3jkty;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space space8;

  /**
   * Parameter order matches the field order, and bind passes the found views in that same order;
   * since many share a type, swapping two of the same type would compile but bind the wrong view.
   */
  private ActivityReferralBonusBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bonusContent, @NonNull TextView bonusLabel,
      @NonNull LinearLayout bonusTitle, @NonNull LinearLayout bonusTitleFull,
      @NonNull TextView bonusValue, @NonNull ImageView closeReferralBonusButton,
      @NonNull TextView description, @NonNull TextView description2,
      @NonNull LinearLayout humanCenter, @NonNull TextView humanCenterPrice,
      @NonNull LinearLayout humanLeft, @NonNull TextView humanLeftPrice,
      @NonNull LinearLayout humanRight, @NonNull TextView humanRightPrice,
      @NonNull FrameLayout inviteDriverLayout, @NonNull ImageView leftHand,
      @NonNull ImageView rightHand, @NonNull Button share, @NonNull Space space1asdasd,
      @NonNull Space space2, @NonNull Space space3jkty, @NonNull Space space5,
      @NonNull Space space8) {
    this.rootView = rootView;
    this.bonusContent = bonusContent;
    this.bonusLabel = bonusLabel;
    this.bonusTitle = bonusTitle;
    this.bonusTitleFull = bonusTitleFull;
    this.bonusValue = bonusValue;
    this.closeReferralBonusButton = closeReferralBonusButton;
    this.description = description;
    this.description2 = description2;
    this.humanCenter = humanCenter;
    this.humanCenterPrice = humanCenterPrice;
    this.humanLeft = humanLeft;
    this.humanLeftPrice = humanLeftPrice;
    this.humanRight = humanRight;
    this.humanRightPrice = humanRightPrice;
    this.inviteDriverLayout = inviteDriverLayout;
    this.leftHand = leftHand;
    this.rightHand = rightHand;
    this.share = share;
    this.space1asdasd = space1asdasd;
    this.space2 = space2;
    this.space3jkty = space3jkty;
    this.space5 = space5;
    this.space8 = space8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so that the parent is used only for layout parameters;
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_referral_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralBonusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so a break leaves id pointing at the missing view;
    // for example, if share is absent, the seventeen lookups before it succeed and id is
    // R.id.share.
    missingId: {
      id = R.id.bonusContent;
      // findChildViewById searches the root's descendants but not the root, and its result is
      // assigned to the declared type without a check, so an id placed on a view of another type
      // fails with ClassCastException.
      ConstraintLayout bonusContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusContent == null) {
        break missingId;
      }

      id = R.id.bonus_label;
      TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      LinearLayout bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.bonusTitleFull;
      LinearLayout bonusTitleFull = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitleFull == null) {
        break missingId;
      }

      id = R.id.bonusValue;
      TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusValue == null) {
        break missingId;
      }

      id = R.id.closeReferralBonusButton;
      ImageView closeReferralBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (closeReferralBonusButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.human_center;
      LinearLayout humanCenter = ViewBindings.findChildViewById(rootView, id);
      if (humanCenter == null) {
        break missingId;
      }

      id = R.id.human_center_price;
      TextView humanCenterPrice = ViewBindings.findChildViewById(rootView, id);
      if (humanCenterPrice == null) {
        break missingId;
      }

      id = R.id.human_left;
      LinearLayout humanLeft = ViewBindings.findChildViewById(rootView, id);
      if (humanLeft == null) {
        break missingId;
      }

      id = R.id.human_left_price;
      TextView humanLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (humanLeftPrice == null) {
        break missingId;
      }

      id = R.id.human_right;
      LinearLayout humanRight = ViewBindings.findChildViewById(rootView, id);
      if (humanRight == null) {
        break missingId;
      }

      id = R.id.human_right_price;
      TextView humanRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (humanRightPrice == null) {
        break missingId;
      }

      id = R.id.inviteDriverLayout;
      // inviteDriverLayout is a nested FrameLayout found by id, unlike the root, which is never
      // searched for.
      FrameLayout inviteDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteDriverLayout == null) {
        break missingId;
      }

      id = R.id.left_hand;
      ImageView leftHand = ViewBindings.findChildViewById(rootView, id);
      if (leftHand == null) {
        break missingId;
      }

      id = R.id.right_hand;
      ImageView rightHand = ViewBindings.findChildViewById(rootView, id);
      if (rightHand == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.space1asdasd;
      Space space1asdasd = ViewBindings.findChildViewById(rootView, id);
      if (space1asdasd == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3jkty;
      Space space3jkty = ViewBindings.findChildViewById(rootView, id);
      if (space3jkty == null) {
        break missingId;
      }

      id = R.id.space5;
      Space space5 = ViewBindings.findChildViewById(rootView, id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.space8;
      Space space8 = ViewBindings.findChildViewById(rootView, id);
      if (space8 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top view must be one; a different type
      // fails here with ClassCastException after all lookups succeeded.
      return new ActivityReferralBonusBinding((FrameLayout) rootView, bonusContent, bonusLabel,
          bonusTitle, bonusTitleFull, bonusValue, closeReferralBonusButton, description,
          description2, humanCenter, humanCenterPrice, humanLeft, humanLeftPrice, humanRight,
          humanRightPrice, inviteDriverLayout, leftHand, rightHand, share, space1asdasd, space2,
          space3jkty, space5, space8);
    }
    // getResourceName turns the int id back into a full name such as
    // com.brinodex.dispetcherdriver:id/share, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
