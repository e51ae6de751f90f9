/*
 * Wraps the cell_place_tags layout so callers get typed references to its title text and its
 * TagsLayout without repeated lookups. Both inflate overloads end in bind, which resolves each
 * child once and stores it in a final field. The root LinearLayout is exposed twice, through
 * getRoot and as placeAdditionalInfoCell.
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
import com.brinodex.dispetcherdriver.TruckMaps.TagsLayout;

public final class CellPlaceTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoItemTitle;

  @NonNull
  public final LinearLayout placeAdditionalInfoCell;

  @NonNull
  public final TagsLayout tagsLayout;

  private CellPlaceTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView infoItemTitle,
      @NonNull LinearLayout placeAdditionalInfoCell, @NonNull TagsLayout tagsLayout) {
    this.rootView = rootView;
    this.infoItemTitle = infoItemTitle;
    this.placeAdditionalInfoCell = placeAdditionalInfoCell;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlaceTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes in XML are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlaceTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the inflated root rather than
    // parent, which is what bind needs; attaching is then done by hand. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cell_place_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlaceTagsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.infoItemTitle;
      TextView infoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoItemTitle == null) {
        break missingId;
      }

      // The cell is the root itself, not a child, so it is cast rather than looked up; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout placeAdditionalInfoCell = (LinearLayout) rootView;

      id = R.id.tagsLayout;
      TagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      return new CellPlaceTagsBinding((LinearLayout) rootView, infoItemTitle,
          placeAdditionalInfoCell, tagsLayout);
    }
    // id still holds the value assigned just before the break, so the message names the absent
    // view, in the form package:id/tagsLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
