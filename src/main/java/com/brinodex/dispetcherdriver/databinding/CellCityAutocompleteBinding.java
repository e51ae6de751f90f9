/*
 * Binds an autocomplete row with a LinearLayout root to its two text views for a city and its
 * region. Inflation always goes through bind, which either returns a complete binding or throws.
 * The error names the first child id missing from the hierarchy.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellCityAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityNameTo;

  @NonNull
  public final TextView regionName;

  private CellCityAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView cityNameTo,
      @NonNull TextView regionName) {
    this.rootView = rootView;
    this.cityNameTo = cityNameTo;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCityAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCityAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does it, and only when asked. That call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_city_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCityAutocompleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each search, so when a break happens it still names the view that
      // was not found.
      id = R.id.cityNameTo;
      TextView cityNameTo = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTo == null) {
        break missingId;
      }

      id = R.id.regionName;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new CellCityAutocompleteBinding((LinearLayout) rootView, cityNameTo, regionName);
    }
    // For example, with cityNameTo present and regionName absent, id equals R.id.regionName, and
    // its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
