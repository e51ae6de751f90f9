/*
 * Binds the radius filter layout: a toolbar include, an icon, a label, a seek bar and a value
 * text, each resolved once from an inflated or existing root. inflate builds the view tree and
 * hands it to bind. bind looks up every required view in a fixed order and either returns a holder
 * with all of them or throws, naming the first one absent. The fields are final and are set only
 * in the constructor.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityFilterChangeRadiusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final ImageView radiusIcon;

  @NonNull
  public final TextView radiusLabel;

  @NonNull
  public final RelativeLayout radiusLayout;

  @NonNull
  public final SeekBar radiusSeekBar;

  @NonNull
  public final TextView radiusValue;

  private ActivityFilterChangeRadiusBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull ImageView radiusIcon,
      @NonNull TextView radiusLabel, @NonNull RelativeLayout radiusLayout,
      @NonNull SeekBar radiusSeekBar, @NonNull TextView radiusValue) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.radiusIcon = radiusIcon;
    this.radiusLabel = radiusLabel;
    this.radiusLayout = radiusLayout;
    this.radiusSeekBar = radiusSeekBar;
    this.radiusValue = radiusValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterChangeRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterChangeRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding happens below when asked, so a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_filter_change_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterChangeRadiusBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to here. At that point id still holds the id that was being
    // searched, and the code after the block reports it.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar is bound as a nested binding, so callers reach its views through actionBar.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.radiusIcon;
      ImageView radiusIcon = ViewBindings.findChildViewById(rootView, id);
      if (radiusIcon == null) {
        break missingId;
      }

      id = R.id.radiusLabel;
      TextView radiusLabel = ViewBindings.findChildViewById(rootView, id);
      if (radiusLabel == null) {
        break missingId;
      }

      // radiusLayout is the root view cast, not found by id, so it refers to the same
      // RelativeLayout as rootView.
      RelativeLayout radiusLayout = (RelativeLayout) rootView;

      id = R.id.radiusSeekBar;
      SeekBar radiusSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekBar == null) {
        break missingId;
      }

      id = R.id.radiusValue;
      TextView radiusValue = ViewBindings.findChildViewById(rootView, id);
      if (radiusValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast fails with a ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new ActivityFilterChangeRadiusBinding((RelativeLayout) rootView, binding_actionBar,
          radiusIcon, radiusLabel, radiusLayout, radiusSeekBar, radiusValue);
    }
    // getResourceName gives the package, type and entry of the failing id, for example
    // com.brinodex.dispetcherdriver:id/radiusSeekBar, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
