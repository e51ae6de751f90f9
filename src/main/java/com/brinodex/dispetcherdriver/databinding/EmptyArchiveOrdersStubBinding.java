/*
 * Binds the empty_archive_orders_stub layout, a RelativeLayout root with an ImageView and a
 * TextView, where noDataLayoutArchive refers to the root itself. bind finds the two children by id
 * and throws a NullPointerException naming the first one missing. inflate reaches bind after
 * inflating the layout and, when asked, attaching it.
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

public final class EmptyArchiveOrdersStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconArchive;

  /**
   * This is the same object as rootView. Both fields hold the root, so a change made through
   * either one affects the same view.
   */
  @NonNull
  public final RelativeLayout noDataLayoutArchive;

  @NonNull
  public final TextView text;

  private EmptyArchiveOrdersStubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconArchive, @NonNull RelativeLayout noDataLayoutArchive,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.iconArchive = iconArchive;
    this.noDataLayoutArchive = noDataLayoutArchive;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyArchiveOrdersStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyArchiveOrdersStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater call so that the root itself is returned. addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_archive_orders_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyArchiveOrdersStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconArchive;
      ImageView iconArchive = ViewBindings.findChildViewById(rootView, id);
      if (iconArchive == null) {
        break missingId;
      }

      // The root is taken by a cast rather than looked up, so it sets no id and has no null check.
      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout noDataLayoutArchive = (RelativeLayout) rootView;

      // If iconArchive is found but text is not, id now holds R.id.text and the message names that
      // resource.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new EmptyArchiveOrdersStubBinding((RelativeLayout) rootView, iconArchive,
          noDataLayoutArchive, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
