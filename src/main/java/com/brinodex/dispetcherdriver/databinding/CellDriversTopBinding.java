/*
 * Holds typed references to the three text views of the top-drivers cell and to its LinearLayout
 * root. bind looks up each required child by id and fails with the first missing id in the error
 * message. The inflate overloads inflate the cell_drivers_top layout and then bind it.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellDriversTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView name2;

  private CellDriversTopBinding(@NonNull LinearLayout rootView, @NonNull TextView distanceValue,
      @NonNull TextView index, @NonNull TextView name2) {
    this.rootView = rootView;
    this.distanceValue = distanceValue;
    this.index = index;
    this.name2 = name2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDriversTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDriversTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that bind receives the layout's own root view, not the
    // parent; the view is attached by hand afterwards when asked. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.cell_drivers_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDriversTopBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    // The lookups run in order, so only the first missing view is reported, even if several are
    // absent.
    missingId: {
      id = R.id.distanceValue;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CellDriversTopBinding((LinearLayout) rootView, distanceValue, index, name2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, not a custom type, with the full resource name of
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
