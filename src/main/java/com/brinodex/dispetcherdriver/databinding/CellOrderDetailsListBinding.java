/*
 * Gives typed access to the views of the cell_order_details_list layout. The inflate overloads
 * build the view tree and pass its root to bind, which finds each required child by ID and either
 * returns the binding or throws. Callers then use the public image and point-type fields directly,
 * and getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellOrderDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final TextView pointType;

  private CellOrderDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView27, @NonNull TextView pointType) {
    this.rootView = rootView;
    this.imageView27 = imageView27;
    this.pointType = pointType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params and inflate returns the layout's own root for bind; attaching is done by hand
    // on the next step.
    View root = inflater.inflate(R.layout.cell_order_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderDetailsListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block can name that view.
    missingId: {
      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.pointType;
      TextView pointType = ViewBindings.findChildViewById(rootView, id);
      if (pointType == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; binding any other view type fails
      // here with ClassCastException.
      return new CellOrderDetailsListBinding((LinearLayout) rootView, imageView27, pointType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
