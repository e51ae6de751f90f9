/*
 * Binds a country dropdown row with a LinearLayout root to its name text and flag image. Every
 * path to an instance goes through bind, which either finds both children or throws. The error
 * names the first missing id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellCountryDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryName;

  /**
   * Typed as ImageView, so the element with the flag id must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView flag;

  private CellCountryDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryName, @NonNull ImageView flag) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.flag = flag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCountryDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCountryDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout params. When attachToParent is
    // true, addView below is called on parent, which therefore must be non-null.
    View root = inflater.inflate(R.layout.cell_country_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCountryDropdownItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The flag is looked up second, so this id is reported only when countryName was already
      // found.
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      return new CellCountryDropdownItemBinding((LinearLayout) rootView, countryName, flag);
    }
    // At this point id holds the first unresolved child id, and its resource name is placed in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
