/*
 * Binds the current-order card layout, with a LinearLayout root, to sixteen child views. These
 * include text fields, icons, a hint block, and two custom button types from other packages. Both
 * inflate overloads create the view unattached, optionally add it to a parent, and then hand it to
 * bind. bind resolves every child by id in a fixed sequence and stops at the first null with an
 * exception naming that id. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;

public final class CellCurrentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView customer;

  @NonNull
  public final TextView expectedArrivalTimeLabel;

  @NonNull
  public final RelativeLayout expectedArrivalTimeLayout;

  /**
   * Together with firstTimeHint, this gives callers direct access to the hint views without
   * further lookups.
   */
  @NonNull
  public final TextView firstOrderHintShowAgain;

  @NonNull
  public final RelativeLayout firstTimeHint;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView phone2;

  /**
   * Typed as the project's ButtonWithPreloader. The layout element with this id must be that class
   * or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonWithPreloader saveButton;

  /**
   * Typed as OmegaCenterIconButton from an external library, under the same rule: the view with
   * this id must be of that class.
   */
  @NonNull
  public final OmegaCenterIconButton showOnMapButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * Parameter order must match the argument order at the single call site in bind. Neighbouring
   * parameters share types (several TextViews and ImageViews), so a swap would still compile but
   * bind the wrong views.
   */
  private CellCurrentOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView clockIcon, @NonNull TextView customer,
      @NonNull TextView expectedArrivalTimeLabel,
      @NonNull RelativeLayout expectedArrivalTimeLayout,
      @NonNull TextView firstOrderHintShowAgain, @NonNull RelativeLayout firstTimeHint,
      @NonNull ImageView imageView12, @NonNull ImageView imageView23,
      @NonNull ImageView imageView24, @NonNull ImageView imageView8, @NonNull TextView phone2,
      @NonNull ButtonWithPreloader saveButton, @NonNull OmegaCenterIconButton showOnMapButton,
      @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.address = address;
    this.clockIcon = clockIcon;
    this.customer = customer;
    this.expectedArrivalTimeLabel = expectedArrivalTimeLabel;
    this.expectedArrivalTimeLayout = expectedArrivalTimeLayout;
    this.firstOrderHintShowAgain = firstOrderHintShowAgain;
    this.firstTimeHint = firstTimeHint;
    this.imageView12 = imageView12;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView8 = imageView8;
    this.phone2 = phone2;
    this.saveButton = saveButton;
    this.showOnMapButton = showOnMapButton;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCurrentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCurrentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and attaching happens
    // below through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_current_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCurrentOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Sixteen lookups run in sequence, each storing its id before the search. A break therefore
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The layout id uses snake case, clock_icon, while the field is clockIcon. Renaming the id
      // in the layout must be mirrored here.
      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.expectedArrivalTimeLabel;
      TextView expectedArrivalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (expectedArrivalTimeLabel == null) {
        break missingId;
      }

      id = R.id.expectedArrivalTimeLayout;
      RelativeLayout expectedArrivalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (expectedArrivalTimeLayout == null) {
        break missingId;
      }

      id = R.id.firstOrderHintShowAgain;
      TextView firstOrderHintShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (firstOrderHintShowAgain == null) {
        break missingId;
      }

      id = R.id.firstTimeHint;
      RelativeLayout firstTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeHint == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.phone2;
      TextView phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from the declared variable, so the view must
      // really be a ButtonWithPreloader.
      id = R.id.saveButton;
      ButtonWithPreloader saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.showOnMapButton;
      OmegaCenterIconButton showOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showOnMapButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast requires a LinearLayout at
      // the top of the layout.
      return new CellCurrentOrderBinding((LinearLayout) rootView, address, clockIcon, customer,
          expectedArrivalTimeLabel, expectedArrivalTimeLayout, firstOrderHintShowAgain,
          firstTimeHint, imageView12, imageView23, imageView24, imageView8, phone2, saveButton,
          showOnMapButton, textView2, textView4);
    }
    // For example, if every view up to phone2 is found but saveButton is missing, id equals
    // R.id.saveButton, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
