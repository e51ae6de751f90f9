/*
 * Binds a FrameLayout that stacks a ListView between a top and a bottom shadow view. inflate
 * builds the layout against an optional parent and passes its root to bind. bind looks up the
 * three children by id in a fixed order and stops at the first one missing. On success it returns
 * a binding holding the root and all three children; otherwise it throws with the missing id's
 * resource name.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ListWithShadowsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ListView listView;

  @NonNull
  public final View topShadow;

  private ListWithShadowsBinding(@NonNull FrameLayout rootView, @NonNull View bottomShadow,
      @NonNull ListView listView, @NonNull View topShadow) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.listView = listView;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithShadowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithShadowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.list_with_shadows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithShadowsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the child that was not found.
    missingId: {
      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after all three
      // children were found.
      return new ListWithShadowsBinding((FrameLayout) rootView, bottomShadow, listView, topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a missing list_view child is reported by its
    // package-qualified id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
