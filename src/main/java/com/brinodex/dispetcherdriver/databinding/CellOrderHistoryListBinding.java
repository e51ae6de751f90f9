/*
 * Holds typed references to the fifteen child views of the cell_order_history_list layout. These
 * are departure and arrival text pairs for city, date, time, loading status and divider, two
 * status icons, and three plain View lines. bind checks every child in a fixed order and throws on
 * the first one that is absent, and both inflate overloads end in bind. Each field is final and is
 * set once in the private constructor, so a binding always refers to the view tree it was bound
 * to.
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

/**
 * ViewBinding only requires getRoot; the view fields are public and final, so callers update the
 * views through them directly.
 */
public final class CellOrderHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * aboveLine, bottomLine and topLine are typed as plain View, so only View methods such as
   * setVisibility can be used on them without a cast.
   */
  @NonNull
  public final View aboveLine;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cityArrival;

  @NonNull
  public final TextView cityDeparture;

  @NonNull
  public final TextView dateArrival;

  @NonNull
  public final TextView dateDeparture;

  @NonNull
  public final TextView dividerArrival;

  @NonNull
  public final TextView dividerDeparture;

  @NonNull
  public final TextView loadingStatusArrival;

  @NonNull
  public final TextView loadingStatusDeparture;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView statusIconDeparture;

  @NonNull
  public final TextView timeArrival;

  @NonNull
  public final TextView timeDeparture;

  @NonNull
  public final View topLine;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null. The argument order must match the call in bind, because most parameters share the
   * TextView type and a swapped pair would still compile.
   */
  private CellOrderHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull View aboveLine,
      @NonNull View bottomLine, @NonNull TextView cityArrival, @NonNull TextView cityDeparture,
      @NonNull TextView dateArrival, @NonNull TextView dateDeparture,
      @NonNull TextView dividerArrival, @NonNull TextView dividerDeparture,
      @NonNull TextView loadingStatusArrival, @NonNull TextView loadingStatusDeparture,
      @NonNull ImageView statusIcon, @NonNull ImageView statusIconDeparture,
      @NonNull TextView timeArrival, @NonNull TextView timeDeparture,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.aboveLine = aboveLine;
    this.bottomLine = bottomLine;
    this.cityArrival = cityArrival;
    this.cityDeparture = cityDeparture;
    this.dateArrival = dateArrival;
    this.dateDeparture = dateDeparture;
    this.dividerArrival = dividerArrival;
    this.dividerDeparture = dividerDeparture;
    this.loadingStatusArrival = loadingStatusArrival;
    this.loadingStatusDeparture = loadingStatusDeparture;
    this.statusIcon = statusIcon;
    this.statusIconDeparture = statusIconDeparture;
    this.timeArrival = timeArrival;
    this.timeDeparture = timeDeparture;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to any view.
   */
  @NonNull
  public static CellOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call so that inflate returns the layout's root and not
    // the parent; the optional addView follows.
    View root = inflater.inflate(R.layout.cell_order_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderHistoryListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value is still there
    // after the break and can name the missing view.
    int id;
    missingId: {
      // The checks run top to bottom through fifteen IDs. If, for example, dateArrival and topLine
      // are both absent, the first break happens at dateArrival and the later lookups never run.
      id = R.id.aboveLine;
      View aboveLine = ViewBindings.findChildViewById(rootView, id);
      if (aboveLine == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cityArrival;
      TextView cityArrival = ViewBindings.findChildViewById(rootView, id);
      if (cityArrival == null) {
        break missingId;
      }

      id = R.id.cityDeparture;
      TextView cityDeparture = ViewBindings.findChildViewById(rootView, id);
      if (cityDeparture == null) {
        break missingId;
      }

      id = R.id.dateArrival;
      TextView dateArrival = ViewBindings.findChildViewById(rootView, id);
      if (dateArrival == null) {
        break missingId;
      }

      id = R.id.dateDeparture;
      TextView dateDeparture = ViewBindings.findChildViewById(rootView, id);
      if (dateDeparture == null) {
        break missingId;
      }

      id = R.id.dividerArrival;
      TextView dividerArrival = ViewBindings.findChildViewById(rootView, id);
      if (dividerArrival == null) {
        break missingId;
      }

      id = R.id.dividerDeparture;
      TextView dividerDeparture = ViewBindings.findChildViewById(rootView, id);
      if (dividerDeparture == null) {
        break missingId;
      }

      id = R.id.loadingStatusArrival;
      TextView loadingStatusArrival = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusArrival == null) {
        break missingId;
      }

      id = R.id.loadingStatusDeparture;
      TextView loadingStatusDeparture = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusDeparture == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusIconDeparture;
      ImageView statusIconDeparture = ViewBindings.findChildViewById(rootView, id);
      if (statusIconDeparture == null) {
        break missingId;
      }

      id = R.id.timeArrival;
      TextView timeArrival = ViewBindings.findChildViewById(rootView, id);
      if (timeArrival == null) {
        break missingId;
      }

      id = R.id.timeDeparture;
      TextView timeDeparture = ViewBindings.findChildViewById(rootView, id);
      if (timeDeparture == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, and only after all fifteen lookups have succeeded.
      return new CellOrderHistoryListBinding((ConstraintLayout) rootView, aboveLine, bottomLine,
          cityArrival, cityDeparture, dateArrival, dateDeparture, dividerArrival, dividerDeparture,
          loadingStatusArrival, loadingStatusDeparture, statusIcon, statusIconDeparture,
          timeArrival, timeDeparture, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message ends with the resolved
    // resource name, so callers that want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
