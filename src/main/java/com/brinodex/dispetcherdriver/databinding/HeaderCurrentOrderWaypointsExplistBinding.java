/*
 * Inflates a header layout, or wraps a view tree that already exists, and exposes its LinearLayout
 * root plus four required child views as final fields. Both inflate overloads lead into bind,
 * which looks up each child by ID. bind either builds the holder or throws a NullPointerException
 * naming the first ID it could not find. An instance is built only after all four lookups succeed,
 * so every public field is non-null.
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

public final class HeaderCurrentOrderWaypointsExplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView loadType;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final ImageView statusImageView;

  private HeaderCurrentOrderWaypointsExplistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull TextView loadType,
      @NonNull TextView pointNum, @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.loadType = loadType;
    this.pointNum = pointNum;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCurrentOrderWaypointsExplistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCurrentOrderWaypointsExplistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // gives the root layout params that suit that parent; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.header_current_order_waypoints_explist, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCurrentOrderWaypointsExplistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loadType;
      TextView loadType = ViewBindings.findChildViewById(rootView, id);
      if (loadType == null) {
        break missingId;
      }

      id = R.id.pointNum;
      TextView pointNum = ViewBindings.findChildViewById(rootView, id);
      if (pointNum == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      return new HeaderCurrentOrderWaypointsExplistBinding((LinearLayout) rootView, headerLayout,
          loadType, pointNum, statusImageView);
    }
    // At this point id holds the last ID assigned before the break. For example, if headerLayout
    // and loadType are found but pointNum is not, the message names pointNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
