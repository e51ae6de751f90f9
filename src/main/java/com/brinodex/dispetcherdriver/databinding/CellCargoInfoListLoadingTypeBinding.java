/*
 * Binds the loading-type cell, whose RelativeLayout root also serves as loadingTypeLayout,
 * together with a rule text, a TagsLayout and a waypoint name. Both inflate methods end in bind.
 * bind checks the root's type first and then looks up the three children in order. A missing child
 * makes bind throw, naming that child's id.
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
import com.brinodex.dispetcherdriver.TruckMaps.TagsLayout;

public final class CellCargoInfoListLoadingTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so any change made through either field affects the one
   * root view.
   */
  @NonNull
  public final RelativeLayout loadingTypeLayout;

  @NonNull
  public final TextView loadingTypesRule;

  /**
   * The view with id tagsLayout must be a TagsLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TagsLayout tagsLayout;

  @NonNull
  public final TextView waypointName;

  private CellCargoInfoListLoadingTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingTypeLayout, @NonNull TextView loadingTypesRule,
      @NonNull TagsLayout tagsLayout, @NonNull TextView waypointName) {
    this.rootView = rootView;
    this.loadingTypeLayout = loadingTypeLayout;
    this.loadingTypesRule = loadingTypesRule;
    this.tagsLayout = tagsLayout;
    this.waypointName = waypointName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCargoInfoListLoadingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCargoInfoListLoadingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the root inflated here is the one bind receives; it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_cargo_info_list_loading_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCargoInfoListLoadingTypeBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException rather than the missing-view exception.
    missingId: {
      // The root view itself is the loading type layout
      RelativeLayout loadingTypeLayout = (RelativeLayout) rootView;

      // Each id is stored before its lookup, so a break leaves it naming the child that was not
      // found.
      id = R.id.loadingTypesRule;
      TextView loadingTypesRule = ViewBindings.findChildViewById(rootView, id);
      if (loadingTypesRule == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      TagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.waypointName;
      TextView waypointName = ViewBindings.findChildViewById(rootView, id);
      if (waypointName == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as loadingTypeLayout.
      return new CellCargoInfoListLoadingTypeBinding((RelativeLayout) rootView,
          loadingTypeLayout, loadingTypesRule, tagsLayout, waypointName);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
