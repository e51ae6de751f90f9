/*
 * Holds direct references to the four text views of advert_filter_choose_from under a LinearLayout
 * root, each found once by id. inflate always inflates without attaching, adds the root to the
 * parent afterwards when asked, then hands the root to bind. bind looks up each id in turn and
 * throws on the first one it cannot find.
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

public final class AdvertFilterChooseFromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final TextView selectCity;

  @NonNull
  public final TextView selectCountry;

  @NonNull
  public final TextView title;

  private AdvertFilterChooseFromBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentLocation, @NonNull TextView selectCity,
      @NonNull TextView selectCountry, @NonNull TextView title) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.selectCity = selectCity;
    this.selectCountry = selectCountry;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertFilterChooseFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertFilterChooseFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes root the returned view rather than
    // the parent. parent must be non-null when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.advert_filter_choose_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertFilterChooseFromBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out while id still names the view that was
    // not found; reaching the end of the block returns the binding instead.
    missingId: {
      id = R.id.currentLocation;
      TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.selectCity;
      TextView selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.selectCountry;
      TextView selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout.
      return new AdvertFilterChooseFromBinding((LinearLayout) rootView, currentLocation, selectCity,
          selectCountry, title);
    }
    // For example, if selectCity is absent, id still holds R.id.selectCity, and the exception
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
