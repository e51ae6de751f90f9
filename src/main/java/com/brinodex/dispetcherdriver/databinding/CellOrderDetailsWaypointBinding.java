/*
 * Binds the cell_order_details_waypoint layout to typed fields. The inflate overloads create the
 * view tree and funnel into bind, which resolves six children by ID in a fixed order before it
 * builds the binding. The first child that is absent stops the lookups and is reported by its
 * resource name in a NullPointerException. The RelativeLayout root is exposed both through getRoot
 * and through the dfg field.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellOrderDetailsWaypointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final TextView city;

  @NonNull
  public final RelativeLayout dfg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout image;

  @NonNull
  public final ImageView pointFlag;

  @NonNull
  public final ImageView topLine;

  private CellOrderDetailsWaypointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomLine, @NonNull TextView city, @NonNull RelativeLayout dfg,
      @NonNull ImageView icon, @NonNull LinearLayout image, @NonNull ImageView pointFlag,
      @NonNull ImageView topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.city = city;
    this.dfg = dfg;
    this.icon = icon;
    this.image = image;
    this.pointFlag = pointFlag;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOrderDetailsWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderDetailsWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only provides layout params here; the view is attached on the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_order_details_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderDetailsWaypointBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottomLine, city, icon, image, pointFlag, topLine. For example, if
    // both icon and topLine are absent, id still holds R.id.icon after the break, so only icon is
    // named in the error.
    missingId: {
      id = R.id.bottomLine;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // dfg is not found by ID; it is the root view cast to RelativeLayout, so dfg and getRoot()
      // refer to the same object.
      RelativeLayout dfg = (RelativeLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pointFlag;
      ImageView pointFlag = ViewBindings.findChildViewById(rootView, id);
      if (pointFlag == null) {
        break missingId;
      }

      id = R.id.topLine;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new CellOrderDetailsWaypointBinding((RelativeLayout) rootView, bottomLine, city, dfg,
          icon, image, pointFlag, topLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message can
    // name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
