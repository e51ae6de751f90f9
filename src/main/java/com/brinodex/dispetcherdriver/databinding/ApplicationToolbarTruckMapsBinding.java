/*
 * Binds the application_toolbar_truck_maps layout, whose root Toolbar holds an action button, a
 * title TextSwitcher, two ImageSwitcher buttons and a RelativeLayout. inflate creates the layout
 * and hands its root to bind. bind finds each child by id in a fixed order and throws an exception
 * naming the first missing id, so an instance exists only when all are present. The root is
 * exposed both through getRoot and as toolbarTruckMaps.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ApplicationToolbarTruckMapsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextSwitcher actionTitle;

  @NonNull
  public final ImageSwitcher calcDistOrListButton;

  @NonNull
  public final ImageSwitcher filtersButton;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final Toolbar toolbarTruckMaps;

  private ApplicationToolbarTruckMapsBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton actionButton, @NonNull TextSwitcher actionTitle,
      @NonNull ImageSwitcher calcDistOrListButton, @NonNull ImageSwitcher filtersButton,
      @NonNull RelativeLayout toolbarLayout, @NonNull Toolbar toolbarTruckMaps) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionTitle = actionTitle;
    this.calcDistOrListButton = calcDistOrListButton;
    this.filtersButton = filtersButton;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTruckMaps = toolbarTruckMaps;
  }

  @NonNull
  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationToolbarTruckMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationToolbarTruckMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives the inflated root. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.application_toolbar_truck_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationToolbarTruckMapsBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to the error below.
    int id;
    // Breaking out leaves id at the value of the failed lookup, for example R.id.filtersButton
    // when only that switcher is absent, and the code after the block reports it.
    missingId: {
      id = R.id.actionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      TextSwitcher actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.calcDistOrListButton;
      ImageSwitcher calcDistOrListButton = ViewBindings.findChildViewById(rootView, id);
      if (calcDistOrListButton == null) {
        break missingId;
      }

      id = R.id.filtersButton;
      ImageSwitcher filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root is this field; a root that is not a Toolbar fails
      // this cast with ClassCastException.
      Toolbar toolbarTruckMaps = (Toolbar) rootView;

      return new ApplicationToolbarTruckMapsBinding((Toolbar) rootView, actionButton, actionTitle,
          calcDistOrListButton, filtersButton, toolbarLayout, toolbarTruckMaps);
    }
    // Runs only after a break, since a successful pass returns inside the block; the resource name
    // makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
