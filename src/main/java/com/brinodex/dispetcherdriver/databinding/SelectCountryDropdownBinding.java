/*
 * Binds the select_country_dropdown layout, rooted in a LinearLayout, to a CustomEditText field
 * and a ListView field. inflate inflates the layout and passes the root to bind, which looks up
 * both children by id in order and throws, naming the first one absent, before building the
 * binding.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;

public final class SelectCountryDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText countryAutocomplete;

  @NonNull
  public final ListView countryList;

  private SelectCountryDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText countryAutocomplete, @NonNull ListView countryList) {
    this.rootView = rootView;
    this.countryAutocomplete = countryAutocomplete;
    this.countryList = countryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static SelectCountryDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_country_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countryAutocomplete;
      CustomEditText countryAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (countryAutocomplete == null) {
        break missingId;
      }

      // Reached only after countryAutocomplete was found; if both are missing, the exception names
      // countryAutocomplete because it is checked first.
      id = R.id.countryList;
      ListView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      // The root has no field of its own, so getRoot is the only way to reach it; the cast throws
      // ClassCastException if bind was given a root that is not a LinearLayout.
      return new SelectCountryDropdownBinding((LinearLayout) rootView, countryAutocomplete,
          countryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
