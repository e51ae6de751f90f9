/*
 * Holds typed references to the views of the cell_waypoint layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up nine child views by id in a fixed order and throws on the first one that is absent. A
 * successful bind yields an object whose public fields point at those views and whose getRoot
 * returns the root. The dfg field holds that same root object rather than a separate child, and
 * the object keeps no state beyond these references.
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

public final class CellWaypointBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout dfg;

  @NonNull
  public final TextView estimatedTravelTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView pointFlag;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final TextView waypointAddress;

  @NonNull
  public final TextView waypointArrivalDate;

  @NonNull
  public final TextView waypointName;

  @NonNull
  public final ImageView waypointPhoneButton;

  private CellWaypointBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomLine,
      @NonNull ConstraintLayout dfg, @NonNull TextView estimatedTravelTime,
      @NonNull ImageView icon, @NonNull ImageView pointFlag, @NonNull ImageView topLine,
      @NonNull TextView waypointAddress, @NonNull TextView waypointArrivalDate,
      @NonNull TextView waypointName, @NonNull ImageView waypointPhoneButton) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.dfg = dfg;
    this.estimatedTravelTime = estimatedTravelTime;
    this.icon = icon;
    this.pointFlag = pointFlag;
    this.topLine = topLine;
    this.waypointAddress = waypointAddress;
    this.waypointArrivalDate = waypointArrivalDate;
    this.waypointName = waypointName;
    this.waypointPhoneButton = waypointPhoneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the view
   * is left unattached.
   */
  @NonNull
  public static CellWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters and bind receives the layout's own root rather than the parent. Attaching
   * happens afterwards through addView, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static CellWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; a root that is not a ConstraintLayout
   * throws ClassCastException at the dfg cast instead.
   */
  @NonNull
  public static CellWaypointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the labelled block by break while id still holds that lookup's id;
    // reaching the return means all nine views were found.
    missingId: {
      id = R.id.bottom_line;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // This cast runs only after bottom_line is found, so a wrong root type surfaces as
      // ClassCastException only when that first view exists.
      ConstraintLayout dfg = (ConstraintLayout) rootView;

      id = R.id.estimatedTravelTime;
      TextView estimatedTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTravelTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.point_flag;
      ImageView pointFlag = ViewBindings.findChildViewById(rootView, id);
      if (pointFlag == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.waypoint_address;
      TextView waypointAddress = ViewBindings.findChildViewById(rootView, id);
      if (waypointAddress == null) {
        break missingId;
      }

      id = R.id.waypoint_arrival_date;
      TextView waypointArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (waypointArrivalDate == null) {
        break missingId;
      }

      id = R.id.waypoint_name;
      TextView waypointName = ViewBindings.findChildViewById(rootView, id);
      if (waypointName == null) {
        break missingId;
      }

      id = R.id.waypointPhoneButton;
      ImageView waypointPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (waypointPhoneButton == null) {
        break missingId;
      }

      return new CellWaypointBinding((ConstraintLayout) rootView, bottomLine, dfg,
          estimatedTravelTime, icon, pointFlag, topLine, waypointAddress, waypointArrivalDate,
          waypointName, waypointPhoneButton);
    }
    // getResourceName turns the saved int back into its full name; for example, a missing top_line
    // yields a message ending in com.brinodex.dispetcherdriver:id/top_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
