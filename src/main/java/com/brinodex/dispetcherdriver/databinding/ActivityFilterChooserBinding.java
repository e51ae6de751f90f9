/*
 * Binds the filter chooser layout under a LinearLayout root: a toolbar include, a selected country
 * row with flag, name and edit icon, a search field, a list, and one more image. inflate creates
 * the views and bind resolves each required child by id in a fixed order. It returns a holder only
 * when all eight are found, otherwise it throws naming the first id that was absent. Unlike some
 * sibling holders, no field here aliases the root; every public view is a descendant found by id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityFilterChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView editCountryIcon;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout selectedCountryLayout;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private ActivityFilterChooserBinding(@NonNull LinearLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull ImageView countryFlag,
      @NonNull TextView countryName, @NonNull ImageView editCountryIcon,
      @NonNull ImageView imageView6, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull LinearLayout selectedCountryLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.editCountryIcon = editCountryIcon;
    this.imageView6 = imageView6;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.selectedCountryLayout = selectedCountryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually afterward. attachToParent true with a
    // null parent therefore throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_filter_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterChooserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and id is reassigned before each one. If several views
    // are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The include's root is handed to its own binding class, so its internal views are checked
      // there too.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.editCountryIcon;
      ImageView editCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (editCountryIcon == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.selectedCountryLayout;
      // selectedCountryLayout is a LinearLayout found below the root, distinct from rootView,
      // which stays private and is exposed only through getRoot.
      LinearLayout selectedCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountryLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityFilterChooserBinding((LinearLayout) rootView, binding_actionBar,
          countryFlag, countryName, editCountryIcon, imageView6, recyclerView, searchEditText,
          selectedCountryLayout);
    }
    // Resolves the stored id to a readable resource name, for example
    // com.brinodex.dispetcherdriver:id/searchEditText, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
