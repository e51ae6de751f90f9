/*
 * Gives typed access to the city-choice filter cell: a check image, the city name and a radius row
 * with icon, label, seek bar and value text under a RelativeLayout root. inflate inflates the
 * cell_filter_choose_city layout without attaching it, attaches it to the parent when asked, and
 * then binds it. bind finds each of the seven required children by id. If one is missing, bind
 * looks up that id's resource name and throws a NullPointerException naming it, so any failure
 * points to the exact view that is absent.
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

public final class CellFilterChooseCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final TextView cityNameTo;

  @NonNull
  public final ImageView radiusIcon;

  @NonNull
  public final TextView radiusLabel;

  /**
   * The radius row's container, exposed on its own alongside the views inside it.
   */
  @NonNull
  public final RelativeLayout radiusLayout;

  /**
   * Exposed as a plain SeekBar; this class adds no listener to it, so reading or reacting to its
   * progress happens elsewhere.
   */
  @NonNull
  public final SeekBar radiusSeekBar;

  @NonNull
  public final TextView radiusValue;

  private CellFilterChooseCityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkedImage, @NonNull TextView cityNameTo, @NonNull ImageView radiusIcon,
      @NonNull TextView radiusLabel, @NonNull RelativeLayout radiusLayout,
      @NonNull SeekBar radiusSeekBar, @NonNull TextView radiusValue) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.cityNameTo = cityNameTo;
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
  public static CellFilterChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from the layout alone, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFilterChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind sees the cell's own RelativeLayout root, not the parent.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_filter_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFilterChooseCityBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first null leaves the block with id still
      // holding the missing view's id.
      id = R.id.checkedImage;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.cityNameTo;
      TextView cityNameTo = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTo == null) {
        break missingId;
      }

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

      id = R.id.radiusLayout;
      // radiusLayout must also be found by id like the leaf views; if it is missing, binding fails
      // even when every other view exists.
      RelativeLayout radiusLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusLayout == null) {
        break missingId;
      }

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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new CellFilterChooseCityBinding((RelativeLayout) rootView, checkedImage, cityNameTo,
          radiusIcon, radiusLabel, radiusLayout, radiusSeekBar, radiusValue);
    }
    // getResourceName turns the numeric id into its full resource name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
