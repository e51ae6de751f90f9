/*
 * Binds the tile menu cell layout, a ConstraintLayout root with five child views whose fields use
 * exactly the same names as their ids. inflate builds R.layout.layout_tile_menu_cell and passes
 * its root to bind. bind resolves each view in order and throws with the resource name of the
 * first one missing; otherwise it returns a binding whose fields are all non-null.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class LayoutTileMenuCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView EllBubble;

  @NonNull
  public final TextView EllCenterCounter;

  @NonNull
  public final ImageView EllImage;

  @NonNull
  public final TextView EllLabel;

  /**
   * A Space only takes up room and draws nothing.
   */
  @NonNull
  public final Space EllLabelMarginSpace;

  private LayoutTileMenuCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView EllBubble,
      @NonNull TextView EllCenterCounter, @NonNull ImageView EllImage, @NonNull TextView EllLabel,
      @NonNull Space EllLabelMarginSpace) {
    this.rootView = rootView;
    this.EllBubble = EllBubble;
    this.EllCenterCounter = EllCenterCounter;
    this.EllImage = EllImage;
    this.EllLabel = EllLabel;
    this.EllLabelMarginSpace = EllLabelMarginSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTileMenuCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTileMenuCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so it gets LayoutParams that fit parent, and this
    // call returns the cell root itself.
    View root = inflater.inflate(R.layout.layout_tile_menu_cell, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups in field order, with a break from the labeled block leading to the throw. For
   * example, a cell missing EllImage fails after EllBubble and EllCenterCounter were found, and
   * its message reports EllImage's resource name.
   */
  @NonNull
  public static LayoutTileMenuCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.EllBubble;
      TextView EllBubble = ViewBindings.findChildViewById(rootView, id);
      if (EllBubble == null) {
        break missingId;
      }

      id = R.id.EllCenterCounter;
      TextView EllCenterCounter = ViewBindings.findChildViewById(rootView, id);
      if (EllCenterCounter == null) {
        break missingId;
      }

      id = R.id.EllImage;
      ImageView EllImage = ViewBindings.findChildViewById(rootView, id);
      if (EllImage == null) {
        break missingId;
      }

      id = R.id.EllLabel;
      TextView EllLabel = ViewBindings.findChildViewById(rootView, id);
      if (EllLabel == null) {
        break missingId;
      }

      id = R.id.EllLabelMarginSpace;
      Space EllLabelMarginSpace = ViewBindings.findChildViewById(rootView, id);
      if (EllLabelMarginSpace == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // shows up as ClassCastException only when every child is present.
      return new LayoutTileMenuCellBinding((ConstraintLayout) rootView, EllBubble, EllCenterCounter,
          EllImage, EllLabel, EllLabelMarginSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
