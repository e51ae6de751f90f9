/*
 * Holds the views of an inflated layout whose root is a FrameLayout and whose only required child
 * is an included preloader. Both inflate methods build the tree from R.layout.activity_tile_menu
 * and pass its root to bind. bind can also be called directly on a tree inflated elsewhere. Bind
 * finds the child, wraps it and constructs the holder, and because the fields are final the
 * binding stays tied to that one tree.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityTileMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as the nested binding that LayoutBlockingProgressBarBinding.bind builds from the found
   * view, not as the raw View.
   */
  @NonNull
  public final LayoutBlockingProgressBarBinding tileMenuBlockingPreloader;

  private ActivityTileMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBlockingProgressBarBinding tileMenuBlockingPreloader) {
    this.rootView = rootView;
    this.tileMenuBlockingPreloader = tileMenuBlockingPreloader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // parameters; the next line adds the view by hand and throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_tile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTileMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      View tileMenuBlockingPreloader = ViewBindings.findChildViewById(rootView, R.id.tileMenuBlockingPreloader);
      if (tileMenuBlockingPreloader == null) {
        id = R.id.tileMenuBlockingPreloader;
        break missingId;
      }
      LayoutBlockingProgressBarBinding binding_tileMenuBlockingPreloader = LayoutBlockingProgressBarBinding.bind(tileMenuBlockingPreloader);

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new ActivityTileMenuBinding((FrameLayout) rootView, binding_tileMenuBlockingPreloader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
