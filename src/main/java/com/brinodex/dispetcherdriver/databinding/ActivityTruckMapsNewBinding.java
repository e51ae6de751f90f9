/*
 * Gives typed access to the views of the truck map screen: the map, a toolbar include, app bar
 * layouts, a bottom sheet with a photo pager, and a set of map control buttons. The inflate
 * methods and bind share one path, in which inflate creates the view tree and then hands its root
 * to bind. bind looks up each required view in a fixed order and exits on the first one it cannot
 * find. A successful call returns one immutable holder whose fields point into that tree, so the
 * holder is only valid while the tree it was bound to is still in use.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.maps.MapView;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.mapsbottomsheet.MergedAppBarLayout;

public final class ActivityTruckMapsNewBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root returned by getRoot. It is the same object as coordinatorlayout,
   * because both come from the one cast of the view given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included maps toolbar. Its own bind checks the views inside the
   * include, so a gap there throws from that call, before this class reaches its next lookup.
   */
  @NonNull
  public final MapsToolbarBinding appbar;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final ImageButton compass;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it can never be the missing view
   * named in the error.
   */
  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final ImageButton currentLocationButton;

  @NonNull
  public final ImageButton detailsButton;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The map widget from the Mapbox library. This holder only keeps a reference to it and does not
   * forward any of its lifecycle calls.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MergedAppBarLayout mergedappbarlayout;

  @NonNull
  public final ViewPager photoPager;

  @NonNull
  public final ImageButton placeInfoButton;

  @NonNull
  public final FloatingActionButton wayButton;

  @NonNull
  public final LinearLayout zoomButtons;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  private ActivityTruckMapsNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapsToolbarBinding appbar, @NonNull AppBarLayout appbarlayout,
      @NonNull NestedScrollView bottomSheet, @NonNull ImageButton compass,
      @NonNull CoordinatorLayout coordinatorlayout, @NonNull ImageButton currentLocationButton,
      @NonNull ImageButton detailsButton, @NonNull ProgressBar loadingView, @NonNull MapView mapView,
      @NonNull MergedAppBarLayout mergedappbarlayout, @NonNull ViewPager photoPager,
      @NonNull ImageButton placeInfoButton, @NonNull FloatingActionButton wayButton,
      @NonNull LinearLayout zoomButtons, @NonNull ImageButton zoomInButton,
      @NonNull ImageButton zoomOutButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarlayout = appbarlayout;
    this.bottomSheet = bottomSheet;
    this.compass = compass;
    this.coordinatorlayout = coordinatorlayout;
    this.currentLocationButton = currentLocationButton;
    this.detailsButton = detailsButton;
    this.loadingView = loadingView;
    this.mapView = mapView;
    this.mergedappbarlayout = mergedappbarlayout;
    this.photoPager = photoPager;
    this.placeInfoButton = placeInfoButton;
    this.wayButton = wayButton;
    this.zoomButtons = zoomButtons;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruckMapsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckMapsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view while still letting parent
    // supply layout params. Attaching is then done here only on request, which means
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_truck_maps_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTruckMapsNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Views are checked in the same order as the constructor parameters, except coordinatorlayout,
    // which needs no lookup. If two views are absent, the error names whichever comes first, so
    // removing compass and wayButton reports compass.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar view is checked for null before its nested bind runs, so a missing include is
      // reported under the appbar id rather than failing inside MapsToolbarBinding.
      MapsToolbarBinding binding_appbar = MapsToolbarBinding.bind(appbar);

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      // The id in the R class is bottom_sheet, while the field is camel case; the lookup uses the
      // id as declared.
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.compass;
      ImageButton compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      // The root is cast here and cast again when the instance is built, so a root that is not a
      // CoordinatorLayout throws ClassCastException here, before any of the later lookups run.
      CoordinatorLayout coordinatorlayout = (CoordinatorLayout) rootView;

      id = R.id.currentLocationButton;
      ImageButton currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      ImageButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mergedappbarlayout;
      MergedAppBarLayout mergedappbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (mergedappbarlayout == null) {
        break missingId;
      }

      id = R.id.photoPager;
      ViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.placeInfoButton;
      ImageButton placeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (placeInfoButton == null) {
        break missingId;
      }

      id = R.id.wayButton;
      FloatingActionButton wayButton = ViewBindings.findChildViewById(rootView, id);
      if (wayButton == null) {
        break missingId;
      }

      id = R.id.zoomButtons;
      LinearLayout zoomButtons = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtons == null) {
        break missingId;
      }

      id = R.id.zoomInButton;
      ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoomOutButton;
      ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // The instance is built only after every lookup has succeeded, so no field of a returned
      // binding is null.
      return new ActivityTruckMapsNewBinding((CoordinatorLayout) rootView, binding_appbar,
          appbarlayout, bottomSheet, compass, coordinatorlayout, currentLocationButton,
          detailsButton, loadingView, mapView, mergedappbarlayout, photoPager, placeInfoButton,
          wayButton, zoomButtons, zoomInButton, zoomOutButton);
    }
    // The id variable still holds the value set just before the failed lookup, so getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
