/*
 * Holds direct references to the views of the feedback layout: the toolbar include, the pager, the
 * tab strip, the progress bar and the layout containers. Callers then avoid repeated id lookups.
 * Both inflate overloads end in bind, which resolves every child once, checks that each one is
 * present, and builds the holder. Callers use getRoot as the content view and read the public
 * final fields afterward. Nothing changes after construction.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brinodex.dispetcherdriver.MyPagerSlidingTabStrip;
import com.brinodex.dispetcherdriver.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MyPagerSlidingTabStrip tabs;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull RelativeLayout deviceLayout,
      @NonNull RelativeLayout loadingPanel, @NonNull RelativeLayout mainLayout,
      @NonNull ViewPager pager, @NonNull ProgressBar progressBar,
      @NonNull MyPagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.deviceLayout = deviceLayout;
    this.loadingPanel = loadingPanel;
    this.mainLayout = mainLayout;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. The view is
    // added by hand below, so attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a break leaves this block, id names
    // the first view not found, and the views after it are never searched.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own nested binding instead of being kept as a plain
      // View.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      // Not a child lookup: deviceLayout is the root itself, cast. It is the same object getRoot
      // returns, and a root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout deviceLayout = (RelativeLayout) rootView;

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      MyPagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, binding_actionBar, deviceLayout,
          loadingPanel, mainLayout, pager, progressBar, tabs);
    }
    // Turns the failing id into its full resource name, for example
    // com.brinodex.dispetcherdriver:id/pager, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
