/*
 * Finds the my-trips screen's pager, tab layout and toolbar in an inflated view tree and holds
 * them as typed fields, with the toolbar wrapped in its own ApplicationToolbarBinding. Both
 * inflate overloads end in bind, which builds the instance only if all three views are found.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brinodex.dispetcherdriver.R;

public final class ActivityMyTripsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewPager2 myTripsPager;

  public final TabLayout myTripsTabLayout;

  public final ApplicationToolbarBinding toolBar;

  private ActivityMyTripsBinding(LinearLayout rootView, ViewPager2 myTripsPager,
      TabLayout myTripsTabLayout, ApplicationToolbarBinding toolBar) {
    this.rootView = rootView;
    this.myTripsPager = myTripsPager;
    this.myTripsTabLayout = myTripsTabLayout;
    this.toolBar = toolBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyTripsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityMyTripsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout's own root, not the parent. The
    // attaching is done next, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyTripsBinding bind(View rootView) {
    // id holds the ID being looked up, so when a lookup fails and breaks out of the labeled block,
    // the message below names that view. Lookups run pager, tabs, toolbar in that order, so only
    // the first missing one is reported.
    int id;
    missingId: {
      id = R.id.myTripsPager;
      ViewPager2 myTripsPager = ViewBindings.findChildViewById(rootView, id);
      if (myTripsPager == null) {
        break missingId;
      }

      id = R.id.myTripsTabLayout;
      TabLayout myTripsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTripsTabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ApplicationToolbarBinding binding_toolBar = ApplicationToolbarBinding.bind(toolBar);

      // The cast expects the root view to be a LinearLayout.
      return new ActivityMyTripsBinding((LinearLayout) rootView, myTripsPager, myTripsTabLayout,
          binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
