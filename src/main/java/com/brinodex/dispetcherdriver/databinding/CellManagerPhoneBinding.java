/*
 * Binds a row whose only typed child is the managerName text view: inflate creates the row,
 * optionally attaches it, and bind resolves the text view.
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

public final class CellManagerPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView managerName;

  /**
   * Reached only through bind, which has already checked managerName for null.
   */
  private CellManagerPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView managerName) {
    this.rootView = rootView;
    this.managerName = managerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellManagerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellManagerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_manager_phone, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellManagerPhoneBinding bind(@NonNull View rootView) {
    // Only the root's descendants are searched; a missing view becomes a NullPointerException that
    // carries its full resource name.
    TextView managerName = ViewBindings.findChildViewById(rootView, R.id.managerName);
    if (managerName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.managerName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new CellManagerPhoneBinding((LinearLayout) rootView, managerName);
  }
}
