/*
 * Binds the trip note screen layout, a LinearLayout root holding a toolbar from an included layout
 * and one TextView. The inflate methods and bind work as in the other bindings: inflate, then look
 * up both views in order and fail on the first one that is missing.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityTripNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final TextView note;

  /**
   * Private, so instances only come from bind; the fields hold the two views that bind found.
   */
  private ActivityTripNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull TextView note) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trip_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Wraps the included toolbar; this call may throw on its own if a view inside that layout is
      // missing, before note is checked.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root.
      return new ActivityTripNoteBinding((LinearLayout) rootView, binding_actionBar, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
