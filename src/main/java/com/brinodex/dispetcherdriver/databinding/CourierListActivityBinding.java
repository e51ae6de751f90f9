/*
 * Binds the courier_list_activity layout: price, payment type and discount texts, a ListView, a
 * DottedLine divider and an included toolbar, all under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind, which checks each id in order and throws a NullPointerException
 * naming the first missing one. The toolbar is kept as a SimpleToolbarBinding rather than as a
 * view, so its inner views are reached through toolBar once its own bind has run.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.xfinity.dahdit.DottedLine;

public final class CourierListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courierListDiscount;

  @NonNull
  public final TextView courierListPaymentType;

  @NonNull
  public final TextView courierListPrice;

  @NonNull
  public final ListView courierListView;

  /**
   * Typed as DottedLine, so the view under R.id.divider in this layout must be of that class; any
   * other class fails bind with ClassCastException.
   */
  @NonNull
  public final DottedLine divider;

  /**
   * A nested binding over the included toolbar layout, built in bind from the view found under
   * R.id.toolBar.
   */
  @NonNull
  public final SimpleToolbarBinding toolBar;

  private CourierListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courierListDiscount, @NonNull TextView courierListPaymentType,
      @NonNull TextView courierListPrice, @NonNull ListView courierListView,
      @NonNull DottedLine divider, @NonNull SimpleToolbarBinding toolBar) {
    this.rootView = rootView;
    this.courierListDiscount = courierListDiscount;
    this.courierListPaymentType = courierListPaymentType;
    this.courierListPrice = courierListPrice;
    this.courierListView = courierListView;
    this.divider = divider;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourierListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, but the inflater never attaches the view; attachment
    // happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.courier_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierListActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the code after the labeled block knows which id was missing.
    int id;
    missingId: {
      id = R.id.courier_list_discount;
      TextView courierListDiscount = ViewBindings.findChildViewById(rootView, id);
      if (courierListDiscount == null) {
        break missingId;
      }

      id = R.id.courier_list_payment_type;
      TextView courierListPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (courierListPaymentType == null) {
        break missingId;
      }

      id = R.id.courier_list_price;
      TextView courierListPrice = ViewBindings.findChildViewById(rootView, id);
      if (courierListPrice == null) {
        break missingId;
      }

      id = R.id.courier_list_view;
      ListView courierListView = ViewBindings.findChildViewById(rootView, id);
      if (courierListView == null) {
        break missingId;
      }

      id = R.id.divider;
      DottedLine divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Only the toolbar's root is looked up here, as a plain View; its children are left to
      // SimpleToolbarBinding.bind on the next line.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind runs before the outer binding is constructed, so any failure inside it
      // stops this bind too and no CourierListActivityBinding is produced.
      SimpleToolbarBinding binding_toolBar = SimpleToolbarBinding.bind(toolBar);

      return new CourierListActivityBinding((ConstraintLayout) rootView, courierListDiscount,
          courierListPaymentType, courierListPrice, courierListView, divider, binding_toolBar);
    }
    // Resolves the failing numeric id to its full resource name for the message; only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
