/*
 * Binds a list-cell layout with a LinearLayout root to its three child views and exposes them as
 * final fields. Either inflate overload ends in bind, which checks the children in declaration
 * order. It fails with the id of the first one that is absent.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellChooseTransportMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconChecked;

  @NonNull
  public final TextView transportMarkTitle;

  /**
   * Typed as LinearLayout, so the layout element with this id must be that class or a subclass;
   * otherwise the generic lookup in bind throws ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout underline;

  private CellChooseTransportMarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconChecked, @NonNull TextView transportMarkTitle,
      @NonNull LinearLayout underline) {
    this.rootView = rootView;
    this.iconChecked = iconChecked;
    this.transportMarkTitle = transportMarkTitle;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellChooseTransportMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellChooseTransportMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below; passing parent here only lets its layout params
    // size the root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_choose_transport_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellChooseTransportMarkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run as icon, title, then underline. If both title and underline are absent, the
    // error reports only the title id.
    missingId: {
      id = R.id.iconChecked;
      ImageView iconChecked = ViewBindings.findChildViewById(rootView, id);
      if (iconChecked == null) {
        break missingId;
      }

      id = R.id.transportMarkTitle;
      TextView transportMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (transportMarkTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      LinearLayout underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new CellChooseTransportMarkBinding((LinearLayout) rootView, iconChecked,
          transportMarkTitle, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name, which makes a renamed or deleted id in
    // the layout easy to trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
