/*
 * Binds the empty_current_orders_stub layout, a RelativeLayout root with two TextViews and an
 * ImageView, plus noDataLayoutCurrent, which is the root itself. inflate inflates and optionally
 * attaches the layout, then calls bind. bind finds the three children by id in order, takes the
 * root by cast, and throws a NullPointerException naming the first missing id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class EmptyCurrentOrdersStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyFragmentText;

  @NonNull
  public final TextView emptyFragmentsubText;

  @NonNull
  public final ImageView emptyFramgentIcon;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout noDataLayoutCurrent;

  private EmptyCurrentOrdersStubBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyFragmentText, @NonNull TextView emptyFragmentsubText,
      @NonNull ImageView emptyFramgentIcon, @NonNull RelativeLayout noDataLayoutCurrent) {
    this.rootView = rootView;
    this.emptyFragmentText = emptyFragmentText;
    this.emptyFragmentsubText = emptyFragmentsubText;
    this.emptyFramgentIcon = emptyFramgentIcon;
    this.noDataLayoutCurrent = noDataLayoutCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCurrentOrdersStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCurrentOrdersStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here so that the layout's root is returned. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_current_orders_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCurrentOrdersStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the report. If both text views are absent, the exception names
      // emptyFragmentText, since the break skips every later lookup.
      id = R.id.emptyFragmentText;
      TextView emptyFragmentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFragmentText == null) {
        break missingId;
      }

      id = R.id.emptyFragmentsubText;
      TextView emptyFragmentsubText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFragmentsubText == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the next line means all three children exist.
      id = R.id.emptyFramgentIcon;
      ImageView emptyFramgentIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyFramgentIcon == null) {
        break missingId;
      }

      // This is taken after the lookups but by a cast, so it cannot trigger the missing-id path. A
      // root other than a RelativeLayout throws ClassCastException.
      RelativeLayout noDataLayoutCurrent = (RelativeLayout) rootView;

      // The same cast is applied to rootView, so the rootView and noDataLayoutCurrent fields hold
      // one object.
      return new EmptyCurrentOrdersStubBinding((RelativeLayout) rootView, emptyFragmentText,
          emptyFragmentsubText, emptyFramgentIcon, noDataLayoutCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
