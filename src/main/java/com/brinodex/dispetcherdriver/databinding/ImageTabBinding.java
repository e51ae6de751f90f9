/*
 * Wraps a layout whose LinearLayout root holds a counter TextView, a RelativeLayout container and
 * a title TextView, exposing each as a final field. inflate builds the view tree and passes it to
 * bind. bind looks up the three children by ID in the order counter_bubble, layout_container,
 * title, and throws if one is absent.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ImageTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterBubble;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView title;

  private ImageTabBinding(@NonNull LinearLayout rootView, @NonNull TextView counterBubble,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.counterBubble = counterBubble;
    this.layoutContainer = layoutContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below is the only attach step. A caller
    // that passes a parent with attachToParent false therefore gets a detached view.
    View root = inflater.inflate(R.layout.image_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.counter_bubble;
      TextView counterBubble = ViewBindings.findChildViewById(rootView, id);
      if (counterBubble == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Construction is reached only if all three lookups returned views, so none of the public
      // fields can be null. The root must be a LinearLayout or the cast throws a
      // ClassCastException.
      return new ImageTabBinding((LinearLayout) rootView, counterBubble, layoutContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
