/*
 * Binds the simple trip list layout to its two required children: a fragment container and an
 * included toolbar. The inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and then delegate to bind. bind looks up each child by id and wraps the
 * toolbar view in its own binding; the first missing child aborts with a NullPointerException that
 * names its resource.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

/**
 * A ViewBinding implementation.
 */
public final class ActivitySimpleTripListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentTripList;

  /**
   * This is a nested binding around the included toolbar's root view, not the view itself.
   */
  @NonNull
  public final ApplicationToolbarBinding toolBar;

  private ActivitySimpleTripListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentTripList, @NonNull ApplicationToolbarBinding toolBar) {
    this.rootView = rootView;
    this.fragmentTripList = fragmentTripList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleTripListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent;
    // attachment is done by hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_simple_trip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleTripListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it holding the first missing
    // view's id for the message below.
    missingId: {
      id = R.id.fragment_trip_list;
      FragmentContainerView fragmentTripList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTripList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is found first as a plain View and then bound, so its own children are checked
      // by ApplicationToolbarBinding.
      ApplicationToolbarBinding binding_toolBar = ApplicationToolbarBinding.bind(toolBar);

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ActivitySimpleTripListBinding((ConstraintLayout) rootView, fragmentTripList,
          binding_toolBar);
    }
    // The message uses the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
