/*
 * Binds the cell_places_list layout, whose root is a PlacesListViewItemLayout, to typed fields for
 * its title, location, distance, marker and radius icons, discount and rating groups, and an
 * underline. inflate builds the tree and bind looks up thirteen children by id before handing them
 * to the private constructor. The fields are final, so one instance always points at the same
 * views. A missing child stops bind with a NullPointerException that names the id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.Places.PlacesListViewItemLayout;
import com.brinodex.dispetcherdriver.R;

public final class CellPlacesListBinding implements ViewBinding {
  @NonNull
  private final PlacesListViewItemLayout rootView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final ImageView iconRadius;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final TextView placeLocation;

  @NonNull
  public final TextView placeTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final LinearLayout underline;

  /**
   * Arguments are assigned by position and several share a type (six TextViews, two ImageViews,
   * two RelativeLayouts), so a reordering that mismatches bind's call still compiles; keep the
   * orders aligned.
   */
  private CellPlacesListBinding(@NonNull PlacesListViewItemLayout rootView,
      @NonNull TextView discountLabel, @NonNull RelativeLayout discountLayout,
      @NonNull TextView discountValue, @NonNull TextView distanceValue, @NonNull ImageView iconRadius,
      @NonNull ImageView marker, @NonNull TextView placeLocation, @NonNull TextView placeTitle,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingLabel,
      @NonNull RelativeLayout ratingLayout, @NonNull TextView ratingValue,
      @NonNull LinearLayout underline) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.discountLayout = discountLayout;
    this.discountValue = discountValue;
    this.distanceValue = distanceValue;
    this.iconRadius = iconRadius;
    this.marker = marker;
    this.placeLocation = placeLocation;
    this.placeTitle = placeTitle;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.ratingLayout = ratingLayout;
    this.ratingValue = ratingValue;
    this.underline = underline;
  }

  @Override
  @NonNull
  public PlacesListViewItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlacesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the cell without a parent or attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlacesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the PlacesListViewItemLayout root rather
    // than parent; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_places_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlacesListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step sets id before searching, so after a break id names the first missing view in
    // alphabetical field order, e.g. discountLabel is reported before ratingBar if both are
    // absent.
    missingId: {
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

      id = R.id.iconRadius;
      ImageView iconRadius = ViewBindings.findChildViewById(rootView, id);
      if (iconRadius == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.placeLocation;
      TextView placeLocation = ViewBindings.findChildViewById(rootView, id);
      if (placeLocation == null) {
        break missingId;
      }

      id = R.id.placeTitle;
      TextView placeTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeTitle == null) {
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

      id = R.id.underline;
      LinearLayout underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // This unchecked cast throws ClassCastException if the root is some other view type, even
      // when all thirteen children were found.
      return new CellPlacesListBinding((PlacesListViewItemLayout) rootView, discountLabel,
          discountLayout, discountValue, distanceValue, iconRadius, marker, placeLocation,
          placeTitle, ratingBar, ratingLabel, ratingLayout, ratingValue, underline);
    }
    // Only reached by a break; getResourceName turns the stored id into a package:id/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
