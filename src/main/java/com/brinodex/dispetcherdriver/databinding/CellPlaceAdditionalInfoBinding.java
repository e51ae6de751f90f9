/*
 * Wraps a layout whose root LinearLayout holds a title TextView and a value TextView, and exposes
 * all three as fields. Both inflate overloads inflate without attaching, optionally add the view
 * to a parent, then hand the root to bind. bind looks up the two children and either builds the
 * wrapper or throws naming the first missing id.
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

public final class CellPlaceAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoItemTitle;

  @NonNull
  public final TextView infoItemValue;

  @NonNull
  public final LinearLayout placeAdditionalInfoCell;

  private CellPlaceAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoItemTitle, @NonNull TextView infoItemValue,
      @NonNull LinearLayout placeAdditionalInfoCell) {
    this.rootView = rootView;
    this.infoItemTitle = infoItemTitle;
    this.infoItemValue = infoItemValue;
    this.placeAdditionalInfoCell = placeAdditionalInfoCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlaceAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlaceAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent supplies layout parameters only. Adding is done
    // explicitly below, and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cell_place_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlaceAdditionalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return with id still holding the lookup that failed. Because the
    // title is checked first, it is the one reported when both children are missing.
    missingId: {
      id = R.id.infoItemTitle;
      TextView infoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoItemTitle == null) {
        break missingId;
      }

      id = R.id.infoItemValue;
      TextView infoItemValue = ViewBindings.findChildViewById(rootView, id);
      if (infoItemValue == null) {
        break missingId;
      }

      // The root itself doubles as placeAdditionalInfoCell; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      LinearLayout placeAdditionalInfoCell = (LinearLayout) rootView;

      return new CellPlaceAdditionalInfoBinding((LinearLayout) rootView, infoItemTitle,
          infoItemValue, placeAdditionalInfoCell);
    }
    // getResourceName yields the full package:type/entry name that goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
