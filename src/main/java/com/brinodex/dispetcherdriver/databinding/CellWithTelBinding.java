/*
 * Binds the cell_with_tel layout, a RelativeLayout root with a single required TextView. inflate
 * builds the tree and passes its root to bind, which either finds telNumber or throws an exception
 * naming its id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellWithTelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView telNumber;

  private CellWithTelBinding(@NonNull RelativeLayout rootView, @NonNull TextView telNumber) {
    this.rootView = rootView;
    this.telNumber = telNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWithTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters, since attachToRoot is false. parent must be
   * non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static CellWithTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_with_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the exception can only ever name telNumber.
   */
  @NonNull
  public static CellWithTelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.telNumber;
      TextView telNumber = ViewBindings.findChildViewById(rootView, id);
      if (telNumber == null) {
        break missingId;
      }

      // The root is cast only after telNumber is found, so a non-RelativeLayout root throws
      // ClassCastException.
      return new CellWithTelBinding((RelativeLayout) rootView, telNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
