/*
 * Gives typed access to the trip bottom panel layout: two ButtonWithPreloader buttons with a Space
 * between them, an image, text views for price, price info, commission, contract and manager name,
 * and a constraint Group named priceGroup. The two inflate methods create the tree and call bind,
 * which looks up ten children by id in a fixed order and throws at the first missing one. The root
 * ConstraintLayout is exposed both through getRoot and through the tripBottomView field, so both
 * refer to the same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;

public final class TripBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonWithPreloader actionButton;

  @NonNull
  public final ButtonWithPreloader approvementButton;

  @NonNull
  public final Space betweenButtonsSpace;

  @NonNull
  public final ImageView boxImage;

  @NonNull
  public final TextView commissionInfo;

  @NonNull
  public final TextView companyContractLabel;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final TextView price;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing its
   * visibility overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final TextView priceInfo;

  /**
   * This is filled from rootView itself rather than from a child lookup, so getRoot() and this
   * field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout tripBottomView;

  private TripBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWithPreloader actionButton,
      @NonNull ButtonWithPreloader approvementButton, @NonNull Space betweenButtonsSpace,
      @NonNull ImageView boxImage, @NonNull TextView commissionInfo,
      @NonNull TextView companyContractLabel, @NonNull TextView managerName,
      @NonNull TextView price, @NonNull Group priceGroup, @NonNull TextView priceInfo,
      @NonNull ConstraintLayout tripBottomView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.approvementButton = approvementButton;
    this.betweenButtonsSpace = betweenButtonsSpace;
    this.boxImage = boxImage;
    this.commissionInfo = commissionInfo;
    this.companyContractLabel = companyContractLabel;
    this.managerName = managerName;
    this.price = price;
    this.priceGroup = priceGroup;
    this.priceInfo = priceInfo;
    this.tripBottomView = tripBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root even when a parent is given; the parent only
    // supplies layout params. The root is added below when requested, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.trip_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id set to that view's
    // id. For example, a layout that has the four views before commissionInfo but lacks
    // commissionInfo produces an exception naming commissionInfo.
    missingId: {
      id = R.id.actionButton;
      ButtonWithPreloader actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.approvementButton;
      ButtonWithPreloader approvementButton = ViewBindings.findChildViewById(rootView, id);
      if (approvementButton == null) {
        break missingId;
      }

      id = R.id.betweenButtonsSpace;
      Space betweenButtonsSpace = ViewBindings.findChildViewById(rootView, id);
      if (betweenButtonsSpace == null) {
        break missingId;
      }

      id = R.id.boxImage;
      ImageView boxImage = ViewBindings.findChildViewById(rootView, id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.commissionInfo;
      TextView commissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (commissionInfo == null) {
        break missingId;
      }

      id = R.id.companyContractLabel;
      TextView companyContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyContractLabel == null) {
        break missingId;
      }

      id = R.id.managerName;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      // No lookup is needed because tripBottomView is the root itself; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout tripBottomView = (ConstraintLayout) rootView;

      return new TripBottomViewBinding((ConstraintLayout) rootView, actionButton, approvementButton,
          betweenButtonsSpace, boxImage, commissionInfo, companyContractLabel, managerName, price,
          priceGroup, priceInfo, tripBottomView);
    }
    // This point is reached only by a break, so id holds the id of the failed lookup, and
    // getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
