/*
 * Wraps a layout whose root LinearLayout holds a title TextView and a nested LinearLayout named
 * phones, and exposes them as fields. inflate inflates without attaching, optionally adds the view
 * to the parent, and passes the root to bind. bind resolves both children in order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class CellPlaceAdditionalInfoPhonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoItemTitle;

  @NonNull
  public final LinearLayout phones;

  @NonNull
  public final LinearLayout placeAdditionalInfoCell;

  private CellPlaceAdditionalInfoPhonesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoItemTitle, @NonNull LinearLayout phones,
      @NonNull LinearLayout placeAdditionalInfoCell) {
    this.rootView = rootView;
    this.infoItemTitle = infoItemTitle;
    this.phones = phones;
    this.placeAdditionalInfoCell = placeAdditionalInfoCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlaceAdditionalInfoPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlaceAdditionalInfoPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cell_place_additional_info_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlaceAdditionalInfoPhonesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves the block with id set to the failing lookup. The title is checked before
    // phones, so it is reported first when both are missing.
    missingId: {
      id = R.id.infoItemTitle;
      TextView infoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoItemTitle == null) {
        break missingId;
      }

      id = R.id.phones;
      LinearLayout phones = ViewBindings.findChildViewById(rootView, id);
      if (phones == null) {
        break missingId;
      }

      // The root serves as placeAdditionalInfoCell as well as the root; a non-LinearLayout root
      // fails this cast.
      LinearLayout placeAdditionalInfoCell = (LinearLayout) rootView;

      return new CellPlaceAdditionalInfoPhonesBinding((LinearLayout) rootView, infoItemTitle, phones,
          placeAdditionalInfoCell);
    }
    // Reached only through a break, so id always names a view that findChildViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
