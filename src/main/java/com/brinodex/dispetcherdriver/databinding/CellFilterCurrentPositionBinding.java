/*
 * Binds a current-position filter row: a check mark, text labels, and a nested radius section with
 * a seek bar and a value text. inflate builds the row without attaching it, adds it to the parent
 * only on request, and passes it to bind. bind resolves nine child views in a fixed order and
 * fails on the first one that is absent. The resulting object only holds references, so callers
 * read and change the seek bar and texts themselves.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellFilterCurrentPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final TextView cityNameTo;

  @NonNull
  public final TextView currentPositionHint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView radiusIcon;

  @NonNull
  public final TextView radiusLabel;

  @NonNull
  public final RelativeLayout radiusLayout;

  @NonNull
  public final SeekBar radiusSeekBar;

  @NonNull
  public final TextView radiusValue;

  /**
   * Private; bind is the only caller, and it passes views already checked for null in the same
   * order as the fields.
   */
  private CellFilterCurrentPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkedImage, @NonNull TextView cityNameTo,
      @NonNull TextView currentPositionHint, @NonNull ImageView icon,
      @NonNull ImageView radiusIcon, @NonNull TextView radiusLabel,
      @NonNull RelativeLayout radiusLayout, @NonNull SeekBar radiusSeekBar,
      @NonNull TextView radiusValue) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.cityNameTo = cityNameTo;
    this.currentPositionHint = currentPositionHint;
    this.icon = icon;
    this.radiusIcon = radiusIcon;
    this.radiusLabel = radiusLabel;
    this.radiusLayout = radiusLayout;
    this.radiusSeekBar = radiusSeekBar;
    this.radiusValue = radiusValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFilterCurrentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFilterCurrentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without adding the view, so the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.cell_filter_current_position, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFilterCurrentPositionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup searches only the root's descendants, not the root itself. Order matters for the
    // message: if checkedImage exists but cityNameTo and radiusValue are both absent, the
    // exception names cityNameTo, since the first break ends the search.
    missingId: {
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, R.id.checkedImage);
      if (checkedImage == null) {
        id = R.id.checkedImage;
        break missingId;
      }

      TextView cityNameTo = ViewBindings.findChildViewById(rootView, R.id.cityNameTo);
      if (cityNameTo == null) {
        id = R.id.cityNameTo;
        break missingId;
      }

      TextView currentPositionHint = ViewBindings.findChildViewById(rootView, R.id.currentPositionHint);
      if (currentPositionHint == null) {
        id = R.id.currentPositionHint;
        break missingId;
      }

      // This view is found by an id from the androidx.media library's R class, not the app's own
      // R, so the layout's icon must carry that library-defined id for the lookup to succeed.
      ImageView icon = ViewBindings.findChildViewById(rootView, androidx.media.R.id.icon);
      if (icon == null) {
        id = androidx.media.R.id.icon;
        break missingId;
      }

      ImageView radiusIcon = ViewBindings.findChildViewById(rootView, R.id.radiusIcon);
      if (radiusIcon == null) {
        id = R.id.radiusIcon;
        break missingId;
      }

      TextView radiusLabel = ViewBindings.findChildViewById(rootView, R.id.radiusLabel);
      if (radiusLabel == null) {
        id = R.id.radiusLabel;
        break missingId;
      }

      RelativeLayout radiusLayout = ViewBindings.findChildViewById(rootView, R.id.radiusLayout);
      if (radiusLayout == null) {
        id = R.id.radiusLayout;
        break missingId;
      }

      SeekBar radiusSeekBar = ViewBindings.findChildViewById(rootView, R.id.radiusSeekBar);
      if (radiusSeekBar == null) {
        id = R.id.radiusSeekBar;
        break missingId;
      }

      TextView radiusValue = ViewBindings.findChildViewById(rootView, R.id.radiusValue);
      if (radiusValue == null) {
        id = R.id.radiusValue;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CellFilterCurrentPositionBinding((RelativeLayout) rootView, checkedImage,
          cityNameTo, currentPositionHint, icon, radiusIcon, radiusLabel, radiusLayout,
          radiusSeekBar, radiusValue);
    }
    // The break leaves id holding the missing view's resource id, which is turned into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
