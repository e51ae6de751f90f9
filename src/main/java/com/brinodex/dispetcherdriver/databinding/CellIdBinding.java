/*
 * Binds a row of two texts, a label and a value, to typed fields. inflate creates the row,
 * attaches it only on request and delegates to bind. bind requires both texts under the root and a
 * RelativeLayout root before it constructs the object.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView idValue;

  /**
   * Reached only from bind, after both text views were found.
   */
  private CellIdBinding(@NonNull RelativeLayout rootView, @NonNull TextView idLabel,
      @NonNull TextView idValue) {
    this.rootView = rootView;
    this.idLabel = idLabel;
    this.idValue = idValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_id, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here; the
      // one-argument inflate avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellIdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // idLabel is checked before idValue, so if both are missing the message names only idLabel.
    missingId: {
      TextView idLabel = ViewBindings.findChildViewById(rootView, R.id.idLabel);
      if (idLabel == null) {
        id = R.id.idLabel;
        break missingId;
      }

      TextView idValue = ViewBindings.findChildViewById(rootView, R.id.idValue);
      if (idValue == null) {
        id = R.id.idValue;
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when both texts were
      // found.
      return new CellIdBinding((RelativeLayout) rootView, idLabel, idValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
