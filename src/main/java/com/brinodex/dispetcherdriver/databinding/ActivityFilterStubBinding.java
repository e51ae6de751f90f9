/*
 * Binds the filter stub layout under a ConstraintLayout root: a guideline, an image, a message
 * text, and a LinearLayout used as the service activation button. inflate produces the views, then
 * bind finds each one by id. bind returns a holder once all four exist, or throws with the
 * resource name of the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityFilterStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout serviceActivationButton;

  /**
   * Private, so a holder exists only after bind has found all four views.
   */
  private ActivityFilterStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView image, @NonNull TextView message,
      @NonNull LinearLayout serviceActivationButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.message = message;
    this.serviceActivationButton = serviceActivationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_filter_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterStubBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the thrown message names the view that was not found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The image and message ids come from com.mapbox.maps.R rather than the app's R, so these
      // lookups succeed only if the layout uses those same ids.
      id = com.mapbox.maps.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.mapbox.maps.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.serviceActivationButton;
      LinearLayout serviceActivationButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceActivationButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws a ClassCastException if the
      // top element is not a ConstraintLayout.
      return new ActivityFilterStubBinding((ConstraintLayout) rootView, guideline, image, message,
          serviceActivationButton);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
