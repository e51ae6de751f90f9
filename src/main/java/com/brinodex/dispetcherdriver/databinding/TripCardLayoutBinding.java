/*
 * Binds the trip_card_layout layout: a ConstraintLayout root holding the trip card together with
 * openTripButton, skipTripButton, tripAppearanceTime and three border views. bind finds each view
 * by id, then passes the view found under tripCard to TripCardBinding.bind, so one call resolves
 * both levels. A view missing at either level ends in a NullPointerException naming its id, and no
 * partial binding is returned.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class TripCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the legacy Space widget, unlike the Guideline of the same name in TripCardBinding;
   * each class reads only its own layout's view.
   */
  @NonNull
  public final Space bottomBorder;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final Button openTripButton;

  @NonNull
  public final Guideline rightBorder;

  @NonNull
  public final Button skipTripButton;

  @NonNull
  public final TextView tripAppearanceTime;

  /**
   * Holds the card's binding, not its view; the card view itself is tripCard.getRoot().
   */
  @NonNull
  public final TripCardBinding tripCard;

  private TripCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomBorder,
      @NonNull Guideline leftBorder, @NonNull Button openTripButton,
      @NonNull Guideline rightBorder, @NonNull Button skipTripButton,
      @NonNull TextView tripAppearanceTime, @NonNull TripCardBinding tripCard) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.leftBorder = leftBorder;
    this.openTripButton = openTripButton;
    this.rightBorder = rightBorder;
    this.skipTripButton = skipTripButton;
    this.tripAppearanceTime = tripAppearanceTime;
    this.tripCard = tripCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the same way as TripCardBinding.inflate: parent only supplies layout params,
    // attaching is done by addView, and attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.trip_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any missing view breaks out to the throw after this block, and the first missing id in this
    // order is the one reported.
    missingId: {
      id = R.id.bottomBorder;
      Space bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      Guideline leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.openTripButton;
      Button openTripButton = ViewBindings.findChildViewById(rootView, id);
      if (openTripButton == null) {
        break missingId;
      }

      id = R.id.rightBorder;
      Guideline rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      id = R.id.skipTripButton;
      Button skipTripButton = ViewBindings.findChildViewById(rootView, id);
      if (skipTripButton == null) {
        break missingId;
      }

      id = R.id.tripAppearanceTime;
      TextView tripAppearanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tripAppearanceTime == null) {
        break missingId;
      }

      id = R.id.tripCard;
      View tripCard = ViewBindings.findChildViewById(rootView, id);
      if (tripCard == null) {
        break missingId;
      }
      // Needs the view with id tripCard to be a TripCard whose subtree holds all of
      // TripCardBinding's ids; otherwise that bind throws and this whole call fails.
      TripCardBinding binding_tripCard = TripCardBinding.bind(tripCard);

      // Throws a ClassCastException if the root is not a ConstraintLayout, after all lookups have
      // succeeded.
      return new TripCardLayoutBinding((ConstraintLayout) rootView, bottomBorder, leftBorder,
          openTripButton, rightBorder, skipTripButton, tripAppearanceTime, binding_tripCard);
    }
    // id is the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
