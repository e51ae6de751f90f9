/*
 * Binds the cell_waypoint_courier layout, a ConstraintLayout root with nine required children, to
 * typed public fields. The inflate overloads build the tree and hand its root to bind. bind
 * resolves the children one by one in a fixed order and throws on the first missing id, so an
 * instance exists only when the full set is found. getRoot returns the root so callers can attach
 * or display it. The fields give direct access to the lines, icon, arrow, background, text lines
 * and phone button without repeated lookups.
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

public final class CellWaypointCourierBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final ImageView waypointArrow;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View waypointBackground;

  @NonNull
  public final TextView waypointFirstLine;

  @NonNull
  public final ImageView waypointPhoneButton;

  @NonNull
  public final TextView waypointSecondLine;

  @NonNull
  public final TextView waypointThirdLine;

  private CellWaypointCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLine, @NonNull ImageView icon, @NonNull ImageView topLine,
      @NonNull ImageView waypointArrow, @NonNull View waypointBackground,
      @NonNull TextView waypointFirstLine, @NonNull ImageView waypointPhoneButton,
      @NonNull TextView waypointSecondLine, @NonNull TextView waypointThirdLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.icon = icon;
    this.topLine = topLine;
    this.waypointArrow = waypointArrow;
    this.waypointBackground = waypointBackground;
    this.waypointFirstLine = waypointFirstLine;
    this.waypointPhoneButton = waypointPhoneButton;
    this.waypointSecondLine = waypointSecondLine;
    this.waypointThirdLine = waypointThirdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored and nothing is attached.
   */
  @NonNull
  public static CellWaypointCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only to resolve layout parameters; attachToRoot stays false so bind gets
   * the layout's root. parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static CellWaypointCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_waypoint_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several ids are absent, only the first in lookup order is reported, so reordering the
   * lookups changes which name appears in the error.
   */
  @NonNull
  public static CellWaypointCourierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break exits this block with id holding the failed lookup; falling out of the block is the
    // only way to reach the throw below.
    missingId: {
      id = R.id.bottom_line;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.waypointArrow;
      ImageView waypointArrow = ViewBindings.findChildViewById(rootView, id);
      if (waypointArrow == null) {
        break missingId;
      }

      id = R.id.waypointBackground;
      View waypointBackground = ViewBindings.findChildViewById(rootView, id);
      if (waypointBackground == null) {
        break missingId;
      }

      id = R.id.waypointFirstLine;
      TextView waypointFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (waypointFirstLine == null) {
        break missingId;
      }

      id = R.id.waypointPhoneButton;
      ImageView waypointPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (waypointPhoneButton == null) {
        break missingId;
      }

      id = R.id.waypointSecondLine;
      TextView waypointSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (waypointSecondLine == null) {
        break missingId;
      }

      id = R.id.waypointThirdLine;
      TextView waypointThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (waypointThirdLine == null) {
        break missingId;
      }

      // The root cast runs only here, after every lookup succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new CellWaypointCourierBinding((ConstraintLayout) rootView, bottomLine, icon, topLine,
          waypointArrow, waypointBackground, waypointFirstLine, waypointPhoneButton,
          waypointSecondLine, waypointThirdLine);
    }
    // For example, a missing waypointArrow leaves id at R.id.waypointArrow, and the message ends
    // in the resource name com.brinodex.dispetcherdriver:id/waypointArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
