/*
 * Binds the cell_waypoints_list layout, whose root is a RelativeLayout, to six typed view fields.
 * inflate builds the tree and passes its root to bind. bind finds each required child by id in a
 * fixed order, and the first absent child aborts with an exception naming it.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellWaypointsListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView pointInfo;

  @NonNull
  public final TextView pointLabel;

  @NonNull
  public final ImageView waypointIcon;

  @NonNull
  public final TextView waypointName;

  private CellWaypointsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactInfo, @NonNull ImageView imageView17, @NonNull TextView pointInfo,
      @NonNull TextView pointLabel, @NonNull ImageView waypointIcon,
      @NonNull TextView waypointName) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.imageView17 = imageView17;
    this.pointInfo = pointInfo;
    this.pointLabel = pointLabel;
    this.waypointIcon = waypointIcon;
    this.waypointName = waypointName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root keeps no layout parameters from a container and stays
   * unattached.
   */
  @NonNull
  public static CellWaypointsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so bind receives the layout's own root and not the parent.
   * Attaching happens through addView, so a null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  public static CellWaypointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_waypoints_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups in this order; the error message names only the first missing id.
   */
  @NonNull
  public static CellWaypointsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id still set to the failed lookup.
    missingId: {
      id = R.id.contactInfo;
      TextView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.pointInfo;
      TextView pointInfo = ViewBindings.findChildViewById(rootView, id);
      if (pointInfo == null) {
        break missingId;
      }

      id = R.id.pointLabel;
      TextView pointLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointLabel == null) {
        break missingId;
      }

      id = R.id.waypoint_icon;
      ImageView waypointIcon = ViewBindings.findChildViewById(rootView, id);
      if (waypointIcon == null) {
        break missingId;
      }

      id = R.id.waypoint_name;
      TextView waypointName = ViewBindings.findChildViewById(rootView, id);
      if (waypointName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six views are found, so a wrong root type
      // raises ClassCastException instead of the missing-view error.
      return new CellWaypointsListBinding((RelativeLayout) rootView, contactInfo, imageView17,
          pointInfo, pointLabel, waypointIcon, waypointName);
    }
    // Turns the int id into its full resource name, for example
    // com.brinodex.dispetcherdriver:id/pointLabel when pointLabel is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
