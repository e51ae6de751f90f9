/*
 * Binds cell_transition_point, a ConstraintLayout holding two DashedLine views, three ImageViews,
 * a TextView and a CustomEditText, to typed final fields. Both inflate overloads end in bind,
 * which looks up each child by id in field-name order, casts the root, and builds the binding only
 * if every lookup succeeded. Otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;
import com.xfinity.dahdit.DashedLine;

public final class CellTransitionPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashedLine bottomLine;

  @NonNull
  public final ImageView circleStatus;

  @NonNull
  public final TextView directionLabel;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final DashedLine topLine;

  /**
   * Holds the same object as rootView; bind casts the root into it rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout transitionalPointContainer;

  @NonNull
  public final ImageView transitionalPointImage;

  @NonNull
  public final CustomEditText transitionalPointText;

  private CellTransitionPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashedLine bottomLine, @NonNull ImageView circleStatus,
      @NonNull TextView directionLabel, @NonNull ImageView editImageView,
      @NonNull DashedLine topLine, @NonNull ConstraintLayout transitionalPointContainer,
      @NonNull ImageView transitionalPointImage,
      @NonNull CustomEditText transitionalPointText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.circleStatus = circleStatus;
    this.directionLabel = directionLabel;
    this.editImageView = editImageView;
    this.topLine = topLine;
    this.transitionalPointContainer = transitionalPointContainer;
    this.transitionalPointImage = transitionalPointImage;
    this.transitionalPointText = transitionalPointText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTransitionPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not turned into LayoutParams until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTransitionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the ConstraintLayout itself; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.cell_transition_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTransitionPointBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // id is updated before each lookup so that a break leaves it pointing at the view that was not
    // found.
    missingId: {
      // The first five ids are snake_case in the layout (bottom_line, circle_status,
      // direction_label, edit_image_view, top_line) while their fields are camelCase; renaming an
      // id means editing the matching R.id reference here.
      id = R.id.bottom_line;
      DashedLine bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circle_status;
      ImageView circleStatus = ViewBindings.findChildViewById(rootView, id);
      if (circleStatus == null) {
        break missingId;
      }

      id = R.id.direction_label;
      TextView directionLabel = ViewBindings.findChildViewById(rootView, id);
      if (directionLabel == null) {
        break missingId;
      }

      id = R.id.edit_image_view;
      ImageView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.top_line;
      DashedLine topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup can fail here, but a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout transitionalPointContainer = (ConstraintLayout) rootView;

      id = R.id.transitionalPointImage;
      ImageView transitionalPointImage = ViewBindings.findChildViewById(rootView, id);
      if (transitionalPointImage == null) {
        break missingId;
      }

      id = R.id.transitionalPointText;
      // The assignment to a CustomEditText variable checks the type, so a view with this id of
      // another EditText class throws ClassCastException here rather than breaking out.
      CustomEditText transitionalPointText = ViewBindings.findChildViewById(rootView, id);
      if (transitionalPointText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so no field is ever null.
      return new CellTransitionPointBinding((ConstraintLayout) rootView, bottomLine, circleStatus,
          directionLabel, editImageView, topLine, transitionalPointContainer, transitionalPointImage,
          transitionalPointText);
    }
    // getResourceName turns the id left by the break into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
