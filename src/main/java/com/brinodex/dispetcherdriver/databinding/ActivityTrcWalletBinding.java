/*
 * Holds the views of an inflated layout with a ConstraintLayout root and twelve required children,
 * covering a balance, hint elements, transfer controls and an included toolbar. Both inflate
 * methods build the tree from R.layout.activity_trc_wallet and pass its root to bind. bind can
 * also be called directly on a tree inflated elsewhere. Bind checks each child in order and throws
 * at the first absent id. Otherwise it builds the holder, wrapping the included toolbar as a
 * SimpleToolbarBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.GradientTextView;

public final class ActivityTrcWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockedTransferReason;

  /**
   * R.id.coinBalance is also bound by the info screen's binding; lookups are scoped to rootView,
   * so the shared id does not clash, but here too it must be a GradientTextView.
   */
  @NonNull
  public final GradientTextView coinBalance;

  @NonNull
  public final ImageView coinHinImage;

  /**
   * Typed as plain View, as is coinHintShadow, so any view class under the id is accepted and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View coinHintBackground;

  @NonNull
  public final ImageView coinHintButton;

  @NonNull
  public final TextView coinHintLabel;

  @NonNull
  public final View coinHintShadow;

  /**
   * A nested binding created from the included root, so toolbar children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final SimpleToolbarBinding include;

  @NonNull
  public final ImageView trCoinImage;

  @NonNull
  public final TextView transferToEthereumButton;

  @NonNull
  public final ImageView transferToEthereumButtonArrow;

  @NonNull
  public final TextView transferToTRCButton;

  /**
   * Private, so instances exist only after bind found all twelve children; no field is null.
   */
  private ActivityTrcWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockedTransferReason, @NonNull GradientTextView coinBalance,
      @NonNull ImageView coinHinImage, @NonNull View coinHintBackground,
      @NonNull ImageView coinHintButton, @NonNull TextView coinHintLabel,
      @NonNull View coinHintShadow, @NonNull SimpleToolbarBinding include,
      @NonNull ImageView trCoinImage, @NonNull TextView transferToEthereumButton,
      @NonNull ImageView transferToEthereumButtonArrow, @NonNull TextView transferToTRCButton) {
    this.rootView = rootView;
    this.blockedTransferReason = blockedTransferReason;
    this.coinBalance = coinBalance;
    this.coinHinImage = coinHinImage;
    this.coinHintBackground = coinHintBackground;
    this.coinHintButton = coinHintButton;
    this.coinHintLabel = coinHintLabel;
    this.coinHintShadow = coinHintShadow;
    this.include = include;
    this.trCoinImage = trCoinImage;
    this.transferToEthereumButton = transferToEthereumButton;
    this.transferToEthereumButtonArrow = transferToEthereumButtonArrow;
    this.transferToTRCButton = transferToTRCButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrcWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrcWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only lends layout parameters; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_trc_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows declaration order and decides which id is reported when several are
   * missing.
   */
  @NonNull
  public static ActivityTrcWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every success path returns inside this block, so code after it runs only after a break has
    // set id.
    missingId: {
      TextView blockedTransferReason = ViewBindings.findChildViewById(rootView, R.id.blockedTransferReason);
      if (blockedTransferReason == null) {
        id = R.id.blockedTransferReason;
        break missingId;
      }

      GradientTextView coinBalance = ViewBindings.findChildViewById(rootView, R.id.coinBalance);
      if (coinBalance == null) {
        id = R.id.coinBalance;
        break missingId;
      }

      ImageView coinHinImage = ViewBindings.findChildViewById(rootView, R.id.coinHinImage);
      if (coinHinImage == null) {
        id = R.id.coinHinImage;
        break missingId;
      }

      View coinHintBackground = ViewBindings.findChildViewById(rootView, R.id.coinHintBackground);
      if (coinHintBackground == null) {
        id = R.id.coinHintBackground;
        break missingId;
      }

      ImageView coinHintButton = ViewBindings.findChildViewById(rootView, R.id.coinHintButton);
      if (coinHintButton == null) {
        id = R.id.coinHintButton;
        break missingId;
      }

      TextView coinHintLabel = ViewBindings.findChildViewById(rootView, R.id.coinHintLabel);
      if (coinHintLabel == null) {
        id = R.id.coinHintLabel;
        break missingId;
      }

      View coinHintShadow = ViewBindings.findChildViewById(rootView, R.id.coinHintShadow);
      if (coinHintShadow == null) {
        id = R.id.coinHintShadow;
        break missingId;
      }

      // Looked up as a plain View and then handed to SimpleToolbarBinding.bind; a failure there
      // ends the scan before trCoinImage and the transfer views are checked.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      SimpleToolbarBinding binding_include = SimpleToolbarBinding.bind(include);

      ImageView trCoinImage = ViewBindings.findChildViewById(rootView, R.id.trCoinImage);
      if (trCoinImage == null) {
        id = R.id.trCoinImage;
        break missingId;
      }

      TextView transferToEthereumButton = ViewBindings.findChildViewById(rootView, R.id.transferToEthereumButton);
      if (transferToEthereumButton == null) {
        id = R.id.transferToEthereumButton;
        break missingId;
      }

      ImageView transferToEthereumButtonArrow = ViewBindings.findChildViewById(rootView, R.id.transferToEthereumButtonArrow);
      if (transferToEthereumButtonArrow == null) {
        id = R.id.transferToEthereumButtonArrow;
        break missingId;
      }

      TextView transferToTRCButton = ViewBindings.findChildViewById(rootView, R.id.transferToTRCButton);
      if (transferToTRCButton == null) {
        id = R.id.transferToTRCButton;
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityTrcWalletBinding((ConstraintLayout) rootView, blockedTransferReason,
          coinBalance, coinHinImage, coinHintBackground, coinHintButton, coinHintLabel,
          coinHintShadow, binding_include, trCoinImage, transferToEthereumButton,
          transferToEthereumButtonArrow, transferToTRCButton);
    }
    // Resolves the int id to a readable name of the form package:id/coinHinImage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id; later ones were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
