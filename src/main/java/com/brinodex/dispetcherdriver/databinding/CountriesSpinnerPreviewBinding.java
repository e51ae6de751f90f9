/*
 * Binds the countries_spinner_preview layout: a RelativeLayout root holding a flag image and a
 * drop-down arrow image. The view tree comes from inflate or from a caller. bind checks both ids
 * in that order and throws a NullPointerException with the resource name of the first one missing.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CountriesSpinnerPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final ImageView dropDownArrow;

  private CountriesSpinnerPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView countryFlag, @NonNull ImageView dropDownArrow) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.dropDownArrow = dropDownArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountriesSpinnerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountriesSpinnerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.countries_spinner_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountriesSpinnerPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view found under this id that is not an ImageView triggers ClassCastException at this
      // assignment, rather than the missing-view error.
      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.dropDownArrow;
      ImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropDownArrow == null) {
        break missingId;
      }

      // Cast for the rootView field; a root of any class other than RelativeLayout throws here,
      // after both lookups have passed.
      return new CountriesSpinnerPreviewBinding((RelativeLayout) rootView, countryFlag,
          dropDownArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
