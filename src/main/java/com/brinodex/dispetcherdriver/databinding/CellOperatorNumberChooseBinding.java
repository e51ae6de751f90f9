/*
 * Binds a row with an image view and a phone number text view under a LinearLayout root. inflate
 * creates the row and optionally attaches it. bind then finds both children, image first, and
 * builds the binding or throws, naming the first missing id.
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

public final class CellOperatorNumberChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Only bind constructs this, after finding both views.
   */
  private CellOperatorNumberChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView29, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.imageView29 = imageView29;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOperatorNumberChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOperatorNumberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value the row itself, while the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.cell_operator_number_choose, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOperatorNumberChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If both children are missing, the message names imageView29, since it is checked first.
    missingId: {
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, R.id.imageView29);
      if (imageView29 == null) {
        id = R.id.imageView29;
        break missingId;
      }

      TextView phoneNumber = ViewBindings.findChildViewById(rootView, R.id.phoneNumber);
      if (phoneNumber == null) {
        id = R.id.phoneNumber;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CellOperatorNumberChooseBinding((LinearLayout) rootView, imageView29, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
