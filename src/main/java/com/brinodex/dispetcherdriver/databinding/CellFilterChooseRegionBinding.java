/*
 * Wraps a row layout that holds a single check box, so callers reach the check box through a typed
 * field instead of looking it up by id. Either inflate overload creates the layout and hands the
 * new root to bind. bind finds the check box, checks that it exists and casts the root to its
 * layout type before it builds the object.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellFilterChooseRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox regionCheckBox;

  /**
   * Private, so every instance comes from bind, which has already confirmed that both views are
   * non-null.
   */
  private CellFilterChooseRegionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox regionCheckBox) {
    this.rootView = rootView;
    this.regionCheckBox = regionCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFilterChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFilterChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_filter_choose_region, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFilterChooseRegionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      CheckBox regionCheckBox = ViewBindings.findChildViewById(rootView, R.id.regionCheckBox);
      if (regionCheckBox == null) {
        id = R.id.regionCheckBox;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CellFilterChooseRegionBinding((LinearLayout) rootView, regionCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
