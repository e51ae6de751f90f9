/*
 * Binds a commission row with a RelativeLayout root to its three text views and offers the usual
 * inflate and bind entry points. Each inflate call creates the view without attaching it, then
 * optionally adds it to the parent. The instance comes from bind, which requires every child id to
 * be present and throws on the first absent one.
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

public final class CellComissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView commissionRate;

  /**
   * The field name follows the layout id exactly, so renaming either side breaks the
   * R.id.frachtAmmount lookup.
   */
  @NonNull
  public final TextView frachtAmmount;

  private CellComissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView commission,
      @NonNull TextView commissionRate, @NonNull TextView frachtAmmount) {
    this.rootView = rootView;
    this.commission = commission;
    this.commissionRate = commissionRate;
    this.frachtAmmount = frachtAmmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellComissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellComissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done by addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_comission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellComissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checking order is commission, commissionRate, frachtAmmount, and that order decides which id
    // is reported if more than one is missing.
    missingId: {
      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.commissionRate;
      TextView commissionRate = ViewBindings.findChildViewById(rootView, id);
      if (commissionRate == null) {
        break missingId;
      }

      id = R.id.frachtAmmount;
      TextView frachtAmmount = ViewBindings.findChildViewById(rootView, id);
      if (frachtAmmount == null) {
        break missingId;
      }

      // Builds the binding only after all three lookups returned non-null. The root cast requires
      // a RelativeLayout at the top of the layout.
      return new CellComissionBinding((RelativeLayout) rootView, commission, commissionRate,
          frachtAmmount);
    }
    // getResourceName converts the stored int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
