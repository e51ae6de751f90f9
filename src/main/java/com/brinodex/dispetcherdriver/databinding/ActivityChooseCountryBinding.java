/*
 * Collects typed references to the views of the country chooser screen: a search field, a list of
 * countries, and a row showing the chosen country's flag and name. inflate builds
 * R.layout.activity_choose_country and passes its root to bind. bind checks each required id in
 * order and either returns a complete instance or throws naming the first missing id. The action
 * bar is an included layout and is wrapped in its own ApplicationToolbarBinding.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar layout; its child views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final ListView countryList;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout selectedCountry;

  private ActivityChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull ImageView countryFlag,
      @NonNull ListView countryList, @NonNull TextView countryName, @NonNull ImageView icon,
      @NonNull ImageView imageView6, @NonNull EditText searchEditText,
      @NonNull RelativeLayout selectedCountry) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.countryFlag = countryFlag;
    this.countryList = countryList;
    this.countryName = countryName;
    this.icon = icon;
    this.imageView6 = imageView6;
    this.searchEditText = searchEditText;
    this.selectedCountry = selectedCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root rather than parent; attaching, if requested,
    // is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first overwrites id, so a null result leaves id naming the missing view. Views
   * after that one are never looked up, and only one missing id is reported per call.
   */
  @NonNull
  public static ActivityChooseCountryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // ApplicationToolbarBinding.bind resolves the toolbar's own children and can throw on its
      // own if one of them is missing.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.countryList;
      ListView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.selectedCountry;
      RelativeLayout selectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountry == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityChooseCountryBinding((LinearLayout) rootView, binding_actionBar,
          countryFlag, countryList, countryName, icon, imageView6, searchEditText,
          selectedCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
