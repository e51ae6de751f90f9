/*
 * Binds the trip-proposals screen layout: inflate inflates the layout and passes its root to bind,
 * which finds the gradient image, collapse label, trip-list fragment container and proposal count
 * label by id. Bind then returns an instance or throws, naming the first missing id. The root
 * ConstraintLayout is exposed twice, as getRoot and as content.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityPushTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomGradient;

  @NonNull
  public final TextView collapse;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FragmentContainerView fragmentTripList;

  @NonNull
  public final TextView orderProposalsAmount;

  private ActivityPushTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomGradient, @NonNull TextView collapse,
      @NonNull ConstraintLayout content, @NonNull FragmentContainerView fragmentTripList,
      @NonNull TextView orderProposalsAmount) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.collapse = collapse;
    this.content = content;
    this.fragmentTripList = fragmentTripList;
    this.orderProposalsAmount = orderProposalsAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_push_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushTripsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches below rootView, in the
      // order bottomGradient, collapse, fragment_trip_list, orderProposalsAmount; the first null
      // stops the chain.
      id = R.id.bottomGradient;
      ImageView bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.collapse;
      TextView collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      // The content view is the root itself, which a child search would not return, so it is taken
      // by cast; this throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The layout id uses underscores while the field uses camel case, so searching the layout
      // for the field name will not find this view.
      id = R.id.fragment_trip_list;
      FragmentContainerView fragmentTripList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTripList == null) {
        break missingId;
      }

      id = R.id.orderProposalsAmount;
      TextView orderProposalsAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderProposalsAmount == null) {
        break missingId;
      }

      return new ActivityPushTripsBinding((ConstraintLayout) rootView, bottomGradient, collapse,
          content, fragmentTripList, orderProposalsAmount);
    }
    // If collapse is absent, id is still R.id.collapse here, so the exception message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
