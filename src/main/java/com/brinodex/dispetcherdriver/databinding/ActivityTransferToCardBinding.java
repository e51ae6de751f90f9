/*
 * Holds the views of an inflated layout with a ConstraintLayout root and nineteen required
 * children: images, texts, a card and seven Space spacers. Both inflate methods build the tree
 * from R.layout.activity_transfer_to_card and pass its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. Bind looks up every child by id in a fixed order and
 * builds the holder only when all are present. Otherwise it stops at the first missing id and
 * throws, naming that id. Fields are final, so each instance reflects exactly one tree.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brinodex.dispetcherdriver.R;

public final class ActivityTransferToCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  /**
   * The declared type matters: bind assigns the lookup result to a MaterialCardView, so a view of
   * another class under this id fails with ClassCastException, not as a missing view.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView cardNumberField;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView transferCallOPerator;

  @NonNull
  public final ImageView transferImage;

  @NonNull
  public final TextView transferPhone;

  @NonNull
  public final TextView transferTitle;

  /**
   * The seven spacers are required like every other child, so removing one from the layout makes
   * bind throw even though nothing reads it.
   */
  @NonNull
  public final Space transferToCardSpace24;

  @NonNull
  public final Space transferToCardSpace34;

  @NonNull
  public final Space transferToCardSpace44;

  @NonNull
  public final Space transferToCardSpace56;

  @NonNull
  public final Space transferToCardSpace68;

  @NonNull
  public final Space transferToCardSpace75;

  @NonNull
  public final Space transferToCardSpace76;

  @NonNull
  public final TextView workHours;

  /**
   * Private, so instances come only from bind, and only after every lookup returned non-null; no
   * field can be null.
   */
  private ActivityTransferToCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionButton, @NonNull MaterialCardView cardLayout,
      @NonNull TextView cardNumber, @NonNull ImageView cardNumberField,
      @NonNull TextView cardNumberLabel, @NonNull ImageView divider, @NonNull TextView textView28,
      @NonNull TextView transferCallOPerator, @NonNull ImageView transferImage,
      @NonNull TextView transferPhone, @NonNull TextView transferTitle,
      @NonNull Space transferToCardSpace24, @NonNull Space transferToCardSpace34,
      @NonNull Space transferToCardSpace44, @NonNull Space transferToCardSpace56,
      @NonNull Space transferToCardSpace68, @NonNull Space transferToCardSpace75,
      @NonNull Space transferToCardSpace76, @NonNull TextView workHours) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardLayout = cardLayout;
    this.cardNumber = cardNumber;
    this.cardNumberField = cardNumberField;
    this.cardNumberLabel = cardNumberLabel;
    this.divider = divider;
    this.textView28 = textView28;
    this.transferCallOPerator = transferCallOPerator;
    this.transferImage = transferImage;
    this.transferPhone = transferPhone;
    this.transferTitle = transferTitle;
    this.transferToCardSpace24 = transferToCardSpace24;
    this.transferToCardSpace34 = transferToCardSpace34;
    this.transferToCardSpace44 = transferToCardSpace44;
    this.transferToCardSpace56 = transferToCardSpace56;
    this.transferToCardSpace68 = transferToCardSpace68;
    this.transferToCardSpace75 = transferToCardSpace75;
    this.transferToCardSpace76 = transferToCardSpace76;
    this.workHours = workHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root view is left unattached and gets no parent layout parameters; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityTransferToCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while attaching below lets parent shape the root's layout parameters
    // without the inflater adding it; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_transfer_to_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds in declaration order, which is also the order in which missing views are detected;
   * reordering lookups changes which id an error names when several are absent.
   */
  @NonNull
  public static ActivityTransferToCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block works as a jump target: the only normal exit is the return at its end, so
    // code after it runs only once a break has set id.
    missingId: {
      // findChildViewById searches below rootView and its generic return type is cast at this
      // assignment, so a wrong view class throws here rather than taking the missing-view path.
      ImageView actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        id = R.id.actionButton;
        break missingId;
      }

      MaterialCardView cardLayout = ViewBindings.findChildViewById(rootView, R.id.cardLayout);
      if (cardLayout == null) {
        id = R.id.cardLayout;
        break missingId;
      }

      TextView cardNumber = ViewBindings.findChildViewById(rootView, R.id.cardNumber);
      if (cardNumber == null) {
        id = R.id.cardNumber;
        break missingId;
      }

      ImageView cardNumberField = ViewBindings.findChildViewById(rootView, R.id.cardNumberField);
      if (cardNumberField == null) {
        id = R.id.cardNumberField;
        break missingId;
      }

      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, R.id.cardNumberLabel);
      if (cardNumberLabel == null) {
        id = R.id.cardNumberLabel;
        break missingId;
      }

      ImageView divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      TextView textView28 = ViewBindings.findChildViewById(rootView, R.id.textView28);
      if (textView28 == null) {
        id = R.id.textView28;
        break missingId;
      }

      TextView transferCallOPerator = ViewBindings.findChildViewById(rootView, R.id.transferCallOPerator);
      if (transferCallOPerator == null) {
        id = R.id.transferCallOPerator;
        break missingId;
      }

      ImageView transferImage = ViewBindings.findChildViewById(rootView, R.id.transferImage);
      if (transferImage == null) {
        id = R.id.transferImage;
        break missingId;
      }

      TextView transferPhone = ViewBindings.findChildViewById(rootView, R.id.transferPhone);
      if (transferPhone == null) {
        id = R.id.transferPhone;
        break missingId;
      }

      TextView transferTitle = ViewBindings.findChildViewById(rootView, R.id.transferTitle);
      if (transferTitle == null) {
        id = R.id.transferTitle;
        break missingId;
      }

      Space transferToCardSpace24 = ViewBindings.findChildViewById(rootView, R.id.transferToCardSpace24);
      if (transferToCardSpace24 == null) {
        id = R.id.transferToCardSpace24;
        break missingId;
      }

      Space transferToCardSpace34 = ViewBindings.findChildViewById(rootView, R.id.transferToCardSpace34);
      if (transferToCardSpace34 == null) {
        id = R.id.transferToCardSpace34;
        break missingId;
      }

      Space transferToCardSpace44 = ViewBindings.findChildViewById(rootView, R.id.transferToCardSpace44);
      if (transferToCardSpace44 == null) {
        id = R.id.transferToCardSpace44;
        break missingId;
      }

      Space transferToCardSpace56 = ViewBindings.findChildViewById(rootView, R.id.transferToCardSpace56);
      if (transferToCardSpace56 == null) {
        id = R.id.transferToCardSpace56;
        break missingId;
      }

      Space transferToCardSpace68 = ViewBindings.findChildViewById(rootView, R.id.transferToCardSpace68);
      if (transferToCardSpace68 == null) {
        id = R.id.transferToCardSpace68;
        break missingId;
      }

      Space transferToCardSpace75 = ViewBindings.findChildViewById(rootView, R.id.transferToCardSpace75);
      if (transferToCardSpace75 == null) {
        id = R.id.transferToCardSpace75;
        break missingId;
      }

      Space transferToCardSpace76 = ViewBindings.findChildViewById(rootView, R.id.transferToCardSpace76);
      if (transferToCardSpace76 == null) {
        id = R.id.transferToCardSpace76;
        break missingId;
      }

      TextView workHours = ViewBindings.findChildViewById(rootView, R.id.workHours);
      if (workHours == null) {
        id = R.id.workHours;
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout.
      return new ActivityTransferToCardBinding((ConstraintLayout) rootView, actionButton,
          cardLayout, cardNumber, cardNumberField, cardNumberLabel, divider, textView28,
          transferCallOPerator, transferImage, transferPhone, transferTitle, transferToCardSpace24,
          transferToCardSpace34, transferToCardSpace44, transferToCardSpace56, transferToCardSpace68,
          transferToCardSpace75, transferToCardSpace76, workHours);
    }
    // Converts the int id into its resource name of the form package:id/actionButton so the
    // message is readable; the local String may share the label's name because Java keeps labels
    // and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; later ids were never checked, so
    // fixing one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
