/*
 * Wraps the viewstub_subscription layout. Its root is a MotivationalTripViewHolder holding an app
 * bar with a collapsing toolbar, a RecyclerView with a shadow image and an expand link, a pay area
 * made of a LinearLayout with an image and a text, a help icon and two title texts. inflate
 * creates the view and passes it to bind. bind looks up all eleven children by id in a fixed order
 * and returns a binding only when every one was found. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.Utils.MotivationalTripViewHolder;

public final class ViewstubSubscriptionBinding implements ViewBinding {
  @NonNull
  private final MotivationalTripViewHolder rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as a plain TextView, so any TextView subclass under this id satisfies the lookup.
   */
  @NonNull
  public final TextView listExpandLink;

  @NonNull
  public final RecyclerView motivationalOrdersList;

  @NonNull
  public final ImageView motivationalOrdersListShadow;

  @NonNull
  public final TextView paySubscriptionActualButton;

  /**
   * The layout must supply a LinearLayout or a subclass under this id, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout paySubscriptionButton;

  @NonNull
  public final ImageView paySubscriptionButtonImage;

  @NonNull
  public final ImageView subscriptionHelpButton;

  /**
   * Both title views are required by bind; a layout lacking either one fails with the
   * NullPointerException below.
   */
  @NonNull
  public final TextView subscriptionWithBonusesTitle;

  @NonNull
  public final TextView subscriptionWithoutBonusesTitle;

  private ViewstubSubscriptionBinding(@NonNull MotivationalTripViewHolder rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView listExpandLink, @NonNull RecyclerView motivationalOrdersList,
      @NonNull ImageView motivationalOrdersListShadow,
      @NonNull TextView paySubscriptionActualButton, @NonNull LinearLayout paySubscriptionButton,
      @NonNull ImageView paySubscriptionButtonImage, @NonNull ImageView subscriptionHelpButton,
      @NonNull TextView subscriptionWithBonusesTitle,
      @NonNull TextView subscriptionWithoutBonusesTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.listExpandLink = listExpandLink;
    this.motivationalOrdersList = motivationalOrdersList;
    this.motivationalOrdersListShadow = motivationalOrdersListShadow;
    this.paySubscriptionActualButton = paySubscriptionActualButton;
    this.paySubscriptionButton = paySubscriptionButton;
    this.paySubscriptionButtonImage = paySubscriptionButtonImage;
    this.subscriptionHelpButton = subscriptionHelpButton;
    this.subscriptionWithBonusesTitle = subscriptionWithBonusesTitle;
    this.subscriptionWithoutBonusesTitle = subscriptionWithoutBonusesTitle;
  }

  @Override
  @NonNull
  public MotivationalTripViewHolder getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it by hand when attachToParent
    // is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.viewstub_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubSubscriptionBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.listExpandLink;
      TextView listExpandLink = ViewBindings.findChildViewById(rootView, id);
      if (listExpandLink == null) {
        break missingId;
      }

      id = R.id.motivationalOrdersList;
      RecyclerView motivationalOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (motivationalOrdersList == null) {
        break missingId;
      }

      id = R.id.motivationalOrdersListShadow;
      ImageView motivationalOrdersListShadow = ViewBindings.findChildViewById(rootView, id);
      if (motivationalOrdersListShadow == null) {
        break missingId;
      }

      id = R.id.paySubscriptionActualButton;
      TextView paySubscriptionActualButton = ViewBindings.findChildViewById(rootView, id);
      if (paySubscriptionActualButton == null) {
        break missingId;
      }

      // Each lookup is typed by its assignment, so a view of the wrong class under one of these
      // ids throws ClassCastException instead of breaking out.
      id = R.id.paySubscriptionButton;
      LinearLayout paySubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (paySubscriptionButton == null) {
        break missingId;
      }

      id = R.id.paySubscriptionButtonImage;
      ImageView paySubscriptionButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (paySubscriptionButtonImage == null) {
        break missingId;
      }

      id = R.id.subscriptionHelpButton;
      ImageView subscriptionHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionHelpButton == null) {
        break missingId;
      }

      id = R.id.subscriptionWithBonusesTitle;
      TextView subscriptionWithBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWithBonusesTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionWithoutBonusesTitle;
      TextView subscriptionWithoutBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWithoutBonusesTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a
      // MotivationalTripViewHolder fails here with ClassCastException.
      return new ViewstubSubscriptionBinding((MotivationalTripViewHolder) rootView, appBarLayout,
          collapsingToolbar, listExpandLink, motivationalOrdersList, motivationalOrdersListShadow,
          paySubscriptionActualButton, paySubscriptionButton, paySubscriptionButtonImage,
          subscriptionHelpButton, subscriptionWithBonusesTitle, subscriptionWithoutBonusesTitle);
    }
    // The numeric id becomes its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; if every child is absent the
    // message names appBarLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
