/*
 * Binds a list item made of an image, a label and value text pair, and a seek bar, all under a
 * ConstraintLayout root. The inflate overloads create that layout and pass the root to bind. bind
 * resolves the four children in declaration order and either returns a fully populated binding or
 * throws, naming the first absent id. Every field is final and assigned once, so a binding always
 * refers to the views of the one root it was built from.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellLetterSectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView radiusLabel;

  @NonNull
  public final TextView radiusValue;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Arguments arrive in the order bind finds them: image, label, value, seek bar.
   */
  private CellLetterSectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15, @NonNull TextView radiusLabel, @NonNull TextView radiusValue,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.radiusLabel = radiusLabel;
    this.radiusValue = radiusValue;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLetterSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLetterSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so the return value is the row's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.cell_letter_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLetterSectionListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: with imageView15 and radiusLabel present but radiusValue absent, the seek bar is
    // never looked up and the message names radiusValue.
    missingId: {
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, R.id.imageView15);
      if (imageView15 == null) {
        id = R.id.imageView15;
        break missingId;
      }

      TextView radiusLabel = ViewBindings.findChildViewById(rootView, R.id.radiusLabel);
      if (radiusLabel == null) {
        id = R.id.radiusLabel;
        break missingId;
      }

      TextView radiusValue = ViewBindings.findChildViewById(rootView, R.id.radiusValue);
      if (radiusValue == null) {
        id = R.id.radiusValue;
        break missingId;
      }

      SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekBar);
      if (seekBar == null) {
        id = R.id.seekBar;
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new CellLetterSectionListItemBinding((ConstraintLayout) rootView, imageView15,
          radiusLabel, radiusValue, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
